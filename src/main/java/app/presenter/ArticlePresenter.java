package app.presenter;

import d8.a_2;

import app.account.LotteryApi;

import international.gg.lottozambia.boundary.protocol.Article;

import app.view.ArticleView;

public class ArticlePresenter {

    private final LotteryApi apiService;
    private final ErrorHandler errorHandler;
    private a_2 disposables;
    private ArticleView view;

    public ArticlePresenter(LotteryApi apiService, ErrorHandler errorHandler) {
        this.apiService = apiService;
        this.errorHandler = errorHandler;
    }

    public void loadArticle(String id, String gameType) {
        disposables.a(apiService.getArticle(id, gameType)
                .q(n8.a_2.a())
                .i(c8.a_2.a())
                .n(view::showArticle, this::handleError));
    }

    public void attachView(ArticleView view) {
        this.disposables = new a_2();
        this.view = view;
        errorHandler.attachView(view);
    }

    public void detachView(ArticleView view) {
        if (view != this.view) {
            return;
        }
        disposables.f();
        this.view = null;
        errorHandler.detachView(view);
    }

    /**
     * Attaches again when disposables.e() is true or no view is held. attachView must have run at
     * least once, or disposables is null.
     */
    public void maybeAttachView(ArticleView view) {
        if (disposables.e() || this.view == null) {
            attachView(view);
        }
    }

    /**
     * Every failure shows a placeholder Article built from an empty string. Nothing reaches
     * ErrorHandler from here.
     */
    private void handleError(Throwable error) {
        view.showArticle(new Article(""));
    }
}
