/*
 * Fetches a news item whose id comes from the attached view, and passes it to view.showNews on the
 * main thread. All failures go to the shared ErrorHandler. attachView must run before
 * refreshSession.
 */
package app.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.CompositeDisposable;

import app.account.LotteryApi;

import app.view.SessionView;

public class SessionPresenter {

    private final LotteryApi apiService;
    private ErrorHandler errorHandler;
    private CompositeDisposable disposables;
    private SessionView view;

    public SessionPresenter(LotteryApi apiService, ErrorHandler errorHandler) {
        this.apiService = apiService;
        this.errorHandler = errorHandler;
    }

    public void attachView(SessionView view) {
        this.disposables = new CompositeDisposable();
        this.view = view;
        errorHandler.attachView(view);
    }

    /**
     * Disposes pending requests and clears the view whichever view is passed.
     */
    public void detachView(SessionView view) {
        this.disposables.dispose();
        this.view = null;
        errorHandler.detachView(view);
    }

    public void refreshSession() {
        // The id is read from the view when the call is made, on the calling thread.
        disposables.add(apiService.getNewsById(view.getNewsId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::showNews, this::handleError));
    }

    private void handleError(Throwable error) {
        errorHandler.handleError(error);
    }
}
