package app.presenter;

import disposables.CompositeDisposable;

import app.account.LotteryApi;

import mainthread.MainThreadScheduler;

import views.LotteryPlayListener;

import schedulers.IoScheduler;

import logging.Logger2;

/**
 * Ticket searches by number or by uuid. Every call requires attach first and an attached view.
 */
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
        disposables.a(api.getTicket(ticketId)
                .subscribeOn(IoScheduler.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(view::showSearchResult, errorHandler::handleError));
    }

    public void searchByGame(String ticketId) {
        disposables.a(api.getTicketByUuid(ticketId)
                .subscribeOn(IoScheduler.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(view::showSearchResult, errorHandler::handleError));
    }

    public void attach(LotteryPlayListener view) {
        this.disposables = new CompositeDisposable();
        this.view = view;
        errorHandler.attachView(view);
    }

    public void detach(LotteryPlayListener view) {
        // Ignores a detach from a view other than the current one.
        if (view != this.view) return;
        this.disposables.f();
        this.view = null;
        errorHandler.detachView(view);
    }

    /**
     * Sends the print request for the ticket. Success is not passed to the view, and only failures
     * reach the shared handler.
     */
    public void searchByText(String ticketId) {
        disposables.a(api.printTicket(ticketId)
                .subscribeOn(IoScheduler.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(SearchPresenter::printResult, errorHandler::handleError));
    }

    /**
     * Ignores the payload and only logs that printing succeeded.
     */
    private static void printResult(Object o) {
        Logger2.log("printed");
    }
}
