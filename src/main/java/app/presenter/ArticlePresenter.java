/*
 * Fetches one article by id and game type on the io scheduler, and delivers it to the attached
 * view on the Android main thread. attachView creates a fresh CompositeDisposable and also
 * registers the view with the shared ErrorHandler. detachView disposes pending requests, so
 * results stop arriving after the view goes away.
 */
package app.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.CompositeDisposable;

import app.account.LotteryApi;

import international.gg.lottozambia.boundary.protocol.Article;

import app.view.ArticleView;

public class ArticlePresenter {

    private final LotteryApi apiService;
    private final ErrorHandler errorHandler;
    private CompositeDisposable disposables;
    private ArticleView view;

    public ArticlePresenter(LotteryApi apiService, ErrorHandler errorHandler) {
        this.apiService = apiService;
        this.errorHandler = errorHandler;
    }

    /**
     * attachView must run first. Before that, both disposables and view are null.
     */
    public void loadArticle(String id, String gameType) {
        disposables.add(apiService.getArticle(id, gameType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::showArticle, this::handleError));
    }

    public void attachView(ArticleView view) {
        this.disposables = new CompositeDisposable();
        this.view = view;
        errorHandler.attachView(view);
    }

    /**
     * A detach call from a view other than the one currently held is ignored, so it cannot cancel
     * the current view's requests.
     */
    public void detachView(ArticleView view) {
        if (view != this.view) {
            return;
        }
        disposables.dispose();
        this.view = null;
        errorHandler.detachView(view);
    }

    /**
     * Attaches again when disposables.isDisposed() is true or no view is held. attachView must have run at
     * least once, or disposables is null.
     */
    public void maybeAttachView(ArticleView view) {
        if (disposables.isDisposed() || this.view == null) {
            attachView(view);
        }
    }

    /**
     * A failed request shows an Article built from an empty string. The error never reaches
     * errorHandler.
     */
    private void handleError(Throwable error) {
        view.showArticle(new Article(""));
    }
}
