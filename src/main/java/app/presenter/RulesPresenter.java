package app.presenter;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import international.gg.lottozambia.boundary.protocol.RulesResponse;

import app.account.LotteryApi;

import ui.BallPickerCallback;

/**
 * Presenter for lottery rules.
 */
public class RulesPresenter
{
    private final LotteryApi apiService;
    private final ErrorHandler errorHandler;
    private CompositeDisposable disposables;
    private BallPickerCallback view;

    /**
     * Instantiates a new RulesPresenter.
     *
     * @param apiService The API service
     */
    public RulesPresenter(LotteryApi apiService, ErrorHandler errorHander)
    {
        this.apiService = apiService;
        this.errorHandler = errorHander;
    }

    /**
     * drawId is unboxed in the comparison, so a null id throws; an id of 0 or a missing view sends
     * nothing.
     */
    public void loadRules(Integer drawId)
    {
        if (this.view == null) return;
        else if (drawId == 0) return;

        // setup runs on the main thread, after observeOn, and before showRules receives the
        // response.
        this.disposables.add(this.apiService.getRules(drawId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(RulesResponse::setup)
                .subscribe(this.view::onRulesReceived, this.errorHandler::handleError));
    }

    /**
     * Attaches the view and subscribe.
     *
     * @param view The view
     */
    public void attachView(BallPickerCallback view)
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
    public void detachView(BallPickerCallback view)
    {
        // Disposes and clears whichever view is passed, without comparing it to the attached one.
        this.disposables.dispose();
        this.view = null;
        this.errorHandler.detachView(view);
    }
}
