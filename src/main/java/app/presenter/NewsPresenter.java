package app.presenter;

import disposables.CompositeDisposable;

import app.account.LotteryApi;

import mainthread.MainThreadScheduler;

import international.gg.lottozambia.boundary.protocol.NewsListResponse;

import views.NewsListView;

import schedulers.IoScheduler;

public class NewsPresenter {

    private final LotteryApi api;
    private ErrorHandler errorHandler;
    private CompositeDisposable disposables;
    private int page = 1;
    private NewsListView view;

    public NewsPresenter(LotteryApi api, ErrorHandler errorHandler) {
        this.api = api;
        this.errorHandler = errorHandler;
    }

    /**
     * reset restarts at page 1, otherwise the page advances before the request: reset followed by
     * two loads asks for page 3. Requires attach first.
     */
    public void loadNews(boolean reset) {
        if (!reset) page++;
        else page = 1;
        disposables.a(api.getNews(page)
                .subscribeOn(IoScheduler.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(news -> showNews(reset, news), this::onError));
    }

    public void attach(NewsListView view) {
        this.disposables = new CompositeDisposable();
        this.view = view;
        errorHandler.attachView(view);
    }

    /**
     * Re-attaches after a detach. attach must have run once first, because the container starts
     * out null.
     */
    public void attachIfNeeded(NewsListView view) {
        if (disposables.isDisposed() || this.view == null) {
            attach(view);
        }
    }

    /**
     * Detaches whatever view is current, without comparing it to the argument.
     */
    public void detach(NewsListView view) {
        this.disposables.f();
        this.view = null;
        errorHandler.detachView(view);
    }

    private void showNews(boolean reset, NewsListResponse newsListResponse) {
        view.displayNews(newsListResponse, reset);
    }


    private void onError(Throwable error) {
        errorHandler.handleError(error);
    }
}
