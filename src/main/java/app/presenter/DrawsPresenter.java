/*
 * Fetches the multi-draw ticket packets for a MultiDrawTicketPacketsView. attach creates the
 * disposable set and registers the view with the error handler. loadDraws runs the request on the
 * io scheduler and hands the result to the view on the main thread. detach disposes pending work.
 */
package app.presenter;

import io.reactivex.disposables.CompositeDisposable;

import app.account.LotteryApi;

import io.reactivex.android.schedulers.AndroidSchedulers;

import views.MultiDrawTicketPacketsView;

import io.reactivex.schedulers.Schedulers;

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
        // A view that is not the attached one is ignored, so a late detach from an old view leaves
        // the current view's requests running.
        if (view != this.view) return;
        this.disposables.dispose();
        this.view = null;
        errorHandler.detachView(view);
    }

    public void loadDraws() {
        // Needs attach first, because disposables and view are set there.
        disposables.add(api.getMultiDrawTicketPackets()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::onMultiDrawTicketPacketsLoaded, errorHandler::handleError));
    }
}
