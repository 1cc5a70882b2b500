package app.presenter;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import app.account.LotteryApi;

import ui.LotteriesListView;

/**
 * Presenter for the lotteries list.
 */
public class LotteriesPresenter
{
    private final LotteryApi apiService;
    private ErrorHandler errorHandler;
    private CompositeDisposable disposables;
    private LotteriesListView view;

    /**
     * Instantiates a new LotteriesPresenter.
     *
     * @param apiService The API service
     */
    public LotteriesPresenter(LotteryApi apiService, ErrorHandler errorHandler)
    {
        this.apiService = apiService;
        this.errorHandler = errorHandler;
    }

    public void loadLotteries()
    {
        // Returns without a request when no view is attached, because the success callback binds
        // to the view.
        if (this.view == null) return;
        // The list comes from getLotteries and goes to onLotteriesLoaded.
        this.disposables.add(this.apiService.getLotteries()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this.view::onLotteriesLoaded, this::onError));
    }

    /**
     * Attaches the view and subscribe.
     *
     * @param view The view
     */
    public void attachView(LotteriesListView view)
    {
        this.disposables = new CompositeDisposable();
        this.view = view;
        this.errorHandler.attachView(view);
    }

    /**
     * Detaches the view and disposes the disposables.
     *
     * @param view The view
     */
    public void detachView(LotteriesListView view)
    {
        // A detach from a view other than the current one is ignored.
        if (view != this.view) return;
        this.disposables.dispose();
        this.view = null;
        this.errorHandler.detachView(view);
    }

    private void onError(Throwable throwable)
    {
        // All failures go to the shared error handler.
        this.errorHandler.handleError(throwable);
    }
}
