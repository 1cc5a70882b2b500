/*
 * Fetches the FAQ list from LotteryApi off the main thread and passes it to the attached
 * FaqActivity's showFaqs; failures go to the shared ErrorHandler. attachView must come before
 * loadFaq, which needs both the view and the CompositeDisposable created there. detachView
 * disposes any pending load.
 */
package app.presenter;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import app.account.LotteryApi;

import international.gg.lottozambia.FaqActivity;

public class FaqPresenter {
    private final LotteryApi apiService;
    private FaqActivity view;
    private CompositeDisposable disposables;
    private ErrorHandler errorHandler;

    public FaqPresenter(LotteryApi apiService, ErrorHandler errorHandler) {
        this.apiService = apiService;
        this.errorHandler = errorHandler;
    }

    public void loadFaq() {
        disposables.add(
                apiService.getFaqs()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this.view::showFaqs, this.errorHandler::handleError)
        );
    }

    public void attachView(FaqActivity view) {
        disposables = new CompositeDisposable();
        this.view = view;
        this.errorHandler.attachView(view);
    }

    public void detachView(FaqActivity view) {
        if (view != this.view) return;
        disposables.dispose();
        this.view = null;
        this.errorHandler.detachView(view);
    }
}
