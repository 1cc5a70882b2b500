/*
 * Finds and prints tickets for a LotteryPlayListener. searchByNumber sends the string to
 * getTicket, and searchByGame sends it to getTicketByUuid; both open the found ticket on the view.
 * searchByText calls printTicket and only logs success. Each request runs on the io scheduler,
 * delivers on the main thread and sends errors to the shared handler. attach must run first,
 * because it creates the disposable set.
 */
package app.presenter;

import io.reactivex.disposables.CompositeDisposable;

import app.account.LotteryApi;

import io.reactivex.android.schedulers.AndroidSchedulers;

import views.LotteryPlayListener;

import io.reactivex.schedulers.Schedulers;

import logging.Logger2;

public class SearchPresenter {

    private final LotteryApi api;
    private ErrorHandler errorHandler;
    private LotteryPlayListener view;
    private CompositeDisposable disposables;

    public SearchPresenter(LotteryApi api, ErrorHandler errorHandler) {
        this.api = api;
        this.errorHandler = errorHandler;
    }

    public void searchByNumber(String ticketId) {
        disposables.add(api.getTicket(ticketId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::openTicket, errorHandler::handleError));
    }

    public void searchByGame(String ticketId) {
        disposables.add(api.getTicketByUuid(ticketId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::openTicket, errorHandler::handleError));
    }

    public void attach(LotteryPlayListener view) {
        this.disposables = new CompositeDisposable();
        this.view = view;
        errorHandler.attachView(view);
    }

    public void detach(LotteryPlayListener view) {
        // A stale view detaching late does not dispose the requests of the view attached now.
        if (view != this.view) return;
        this.disposables.dispose();
        this.view = null;
        errorHandler.detachView(view);
    }

    public void searchByText(String ticketId) {
        // The print result never reaches the view; success only writes a log entry.
        disposables.add(api.printTicket(ticketId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SearchPresenter::printResult, errorHandler::handleError));
    }

    /**
     * The response is ignored; every successful print logs the same text.
     */
    private static void printResult(Object o) {
        Logger2.log("printed");
    }
}
