package app.presenter;

import d8.a_2;

import app.account.LotteryApi;

import app.view.SessionView;

public class SessionPresenter {

    private final LotteryApi apiService;
    private ErrorHandler errorHandler;
    private a_2 disposables;
    private SessionView view;

    public SessionPresenter(LotteryApi apiService, ErrorHandler errorHandler) {
        this.apiService = apiService;
        this.errorHandler = errorHandler;
    }

    public void attachView(SessionView view) {
        this.disposables = new a_2();
        this.view = view;
        errorHandler.attachView(view);
    }

    /**
     * Unlike the other presenters, this does not check which view is detaching. Any call cancels
     * all requests and clears the current view.
     */
    public void detachView(SessionView view) {
        this.disposables.f();
        this.view = null;
        errorHandler.detachView(view);
    }

    /**
     * Reads the session id from the view, so a view must be attached. It calls
     * apiService.getNewsById.
     */
    public void refreshSession() {
        disposables.a(apiService.getNewsById(view.getSessionId())
                .q(n8.a_2.a())
                .i(c8.a_2.a())
                .n(view::onSessionRefreshed, this::handleError));
    }

    private void handleError(Throwable error) {
        errorHandler.handleError(error);
    }
}
