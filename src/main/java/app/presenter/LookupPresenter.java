/*
 * Looks up the states of a ticket by its id and shows them on a LookupView. attach must run before
 * lookupTicket, because it creates the disposable set and sets the view. Requests run on the io
 * scheduler, results reach the view on the main thread, and errors go to the shared handler.
 */
package app.presenter;

import io.reactivex.disposables.CompositeDisposable;

import app.account.LotteryApi;

import io.reactivex.android.schedulers.AndroidSchedulers;

import views.LookupView;

import io.reactivex.schedulers.Schedulers;

public class LookupPresenter {

    private final LotteryApi api;
    private ErrorHandler errorHandler;
    private LookupView view;
    private CompositeDisposable disposables;

    public LookupPresenter(LotteryApi api, ErrorHandler errorHandler) {
        this.api = api;
        this.errorHandler = errorHandler;
    }

    public void lookupTicket(String ticketId) {
        // The ticket id is passed to getStates unchanged; this method does not check for null or
        // empty ids.
        disposables.add(api.getStates(ticketId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::showStates, errorHandler::handleError));
    }

    public void attach(LookupView view) {
        this.disposables = new CompositeDisposable();
        this.view = view;
        errorHandler.attachView(view);
    }

    public void detach(LookupView view) {
        // A stale view detaching late does not dispose the requests of the view attached now.
        if (view != this.view) return;
        this.disposables.dispose();
        this.view = null;
        errorHandler.detachView(view);
    }
}
