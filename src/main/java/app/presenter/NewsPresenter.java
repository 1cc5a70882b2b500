/*
 * Loads news page by page for a NewsListView. attach creates the disposable set and registers the
 * view with the error handler. loadNews requests the page held by the shared counter on the io
 * scheduler, passes the response and the reset flag to the view on the main thread, and sends
 * failures to the error handler. detach disposes pending requests.
 */
package app.presenter;

import io.reactivex.disposables.CompositeDisposable;

import app.account.LotteryApi;

import io.reactivex.android.schedulers.AndroidSchedulers;

import international.gg.lottozambia.boundary.protocol.NewsListResponse;

import views.NewsListView;

import io.reactivex.schedulers.Schedulers;

public class NewsPresenter {

    private final LotteryApi api;
    private ErrorHandler errorHandler;
    private CompositeDisposable disposables;
    /**
     * Last page requested; it is shared across calls, so overlapping follow-on loads each advance
     * it.
     */
    private int page = 1;
    private NewsListView view;

    public NewsPresenter(LotteryApi api, ErrorHandler errorHandler) {
        this.api = api;
        this.errorHandler = errorHandler;
    }

    /**
     * reset restarts at page 1, otherwise the page advances before the request and steps back if
     * it fails: reset followed by two loads asks for page 3. Requires attach first.
     */
    public void loadNews(boolean reset) {
        if (!reset) page++;
        else page = 1;
        // The request carries only the page number.
        disposables.add(api.getNews(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(news -> showNews(reset, news), error -> {
                    if (!reset) page--;
                    onError(error);
                }));
    }

    public void attach(NewsListView view) {
        this.disposables = new CompositeDisposable();
        this.view = view;
        errorHandler.attachView(view);
    }

    /**
     * Reads disposables, so attach must have run once before. The view is attached again after a
     * detach, or when the set was disposed.
     */
    public void attachIfNeeded(NewsListView view) {
        if (disposables.isDisposed() || this.view == null) {
            attach(view);
        }
    }

    /**
     * Unlike the other presenters, this clears whatever view is attached; the argument only
     * reaches the error handler.
     */
    public void detach(NewsListView view) {
        this.disposables.dispose();
        this.view = null;
        errorHandler.detachView(view);
    }

    private void showNews(boolean reset, NewsListResponse newsListResponse) {
        // The reset flag goes to the view together with the response.
        view.onNewsLoaded(newsListResponse, reset);
    }


    private void onError(Throwable error) {
        errorHandler.handleError(error);
    }
}
