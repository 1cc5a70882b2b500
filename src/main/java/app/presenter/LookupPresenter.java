package app.presenter;

import disposables.CompositeDisposable;

import app.account.LotteryApi;

import mainthread.MainThreadScheduler;

import views.LookupView;

import schedulers.IoScheduler;

public class LookupPresenter {

    private final LotteryApi api;
    private ErrorHandler errorHandler;
    private LookupView view;
    private CompositeDisposable disposables;

    public LookupPresenter(LotteryApi api, ErrorHandler errorHandler) {
        this.api = api;
        this.errorHandler = errorHandler;
    }

    /**
     * Requires attach first. The result goes to the view on the main thread and any failure goes
     * to the shared handler.
     */
    public void lookupTicket(String ticketId) {
        disposables.a(api.getStates(ticketId)
                .subscribeOn(IoScheduler.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(view::showLookupResult, errorHandler::handleError));
    }

    public void attach(LookupView view) {
        this.disposables = new CompositeDisposable();
        this.view = view;
        errorHandler.attachView(view);
    }

    public void detach(LookupView view) {
        // Ignores a detach from a view other than the current one.
        if (view != this.view) return;
        this.disposables.f();
        this.view = null;
        errorHandler.detachView(view);
    }
}
