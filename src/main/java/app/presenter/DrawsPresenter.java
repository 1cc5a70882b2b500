package app.presenter;

import disposables.CompositeDisposable;

import app.account.LotteryApi;

import mainthread.MainThreadScheduler;

import views.MultiDrawTicketPacketsView;

import schedulers.IoScheduler;

public class DrawsPresenter {

    private final LotteryApi api;
    private final ErrorHandler errorHandler;
    private MultiDrawTicketPacketsView view;
    private CompositeDisposable disposables;

    public DrawsPresenter(LotteryApi api, ErrorHandler errorHandler) {
        this.api = api;
        this.errorHandler = errorHandler;
    }

    public void attach(MultiDrawTicketPacketsView view) {
        this.disposables = new CompositeDisposable();
        this.view = view;
        errorHandler.attachView(view);
    }

    public void detach(MultiDrawTicketPacketsView view) {
        // Only the currently attached view can detach, so a stale view's detach leaves the current
        // subscriptions running.
        if (view != this.view) return;
        this.disposables.f();
        this.view = null;
        errorHandler.detachView(view);
    }

    /**
     * Requires attach first and an attached view, because the view method is bound at subscribe
     * time. Failures go to the shared handler.
     */
    public void loadDraws() {
        disposables.a(api.getMultiDrawTicketPackets()
                .subscribeOn(IoScheduler.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(view::showTicketPackets, errorHandler::handleError));
    }
}
