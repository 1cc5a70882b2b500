/*
 * Loads one lottery's draws page by page for a DrawsFragment. attach creates the disposable set
 * and registers the view with the error handler. loadDraws builds each request from the view's
 * lottery and a shared page counter, runs it on the io scheduler and delivers the result on the
 * main thread. detach disposes pending requests and clears the view.
 */
package app.presenter;

import io.reactivex.disposables.CompositeDisposable;

import app.account.LotteryApi;

import app.fragments.DrawsFragment;

import international.gg.lottozambia.boundary.protocol.DrawsResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

public class DrawsListPresenter {

    private final LotteryApi api;
    private DrawsFragment view;
    private CompositeDisposable disposables;
    private final ErrorHandler errorHandler;
    /**
     * Last page requested; loadDraws moves it before each request.
     */
    private int page = 1;

    public DrawsListPresenter(LotteryApi api, ErrorHandler errorHandler) {
        this.api = api;
        this.errorHandler = errorHandler;
    }

    public void attach(DrawsFragment view) {
        this.disposables = new CompositeDisposable();
        this.view = view;
        errorHandler.attachView(view);
    }

    public void detach(DrawsFragment view) {
        this.disposables.dispose();
        this.view = null;
        errorHandler.detachView(view);
    }

    public void attachIfNeeded(DrawsFragment view) {
        // Reads disposables, so attach must have run at least once before this is called.
        if (disposables.isDisposed() || this.view == null) {
            attach(view);
        }
    }

    public void loadDraws(boolean reset) {
        // Any failed guard returns before the page counter changes, so a skipped load does not
        // shift paging.
        if (view == null) return;
        if (view.isDetached()) return;
        if (view.getActivity() == null) return;
        if (view.getLottery() == null) return;
        if (!reset) page++;
        else page = 1;
        // Pages hold 15 draws. Example: reset, then two more loads, asks for pages 1, 2 and 3.
        disposables.add(api.getDraws(view.getLottery().getId(), page, 15, "ASC")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(DrawsResponse::setup)
                .subscribe(res -> showDraws(reset, res), error -> {
                    // Only a follow-on load advanced the counter, so only it steps back; a retry
                    // then asks for the same page again.
                    if (!reset) page--;
                    errorHandler.handleError(error);
                }));
    }

    private void showDraws(boolean reset, DrawsResponse response) {
        view.addDraws(response, reset);
    }
}
