package app.presenter;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import international.gg.lottozambia.DrawActivity;
import international.gg.lottozambia.boundary.protocol.Draw;

import app.account.LotteryApi;

/**
 * Presenter for the draw screen.
 */
public class DrawPresenter
{
    private final LotteryApi apiService;
    private ErrorHandler errorHandler;
    private CompositeDisposable disposables;
    /**
     * Holds the concrete DrawActivity, which also supplies the ids that loadDraw sends.
     */
    private DrawActivity view;

    /**
     * Instantiates a new DrawPresenter.
     *
     * @param apiService The API service
     */
    public DrawPresenter(LotteryApi apiService, ErrorHandler errorHandler)
    {
        this.apiService = apiService;
        this.errorHandler = errorHandler;
    }

    public void loadDraw()
    {
        // The lottery and draw ids are read from the view at call time, so a view must be
        // attached. setup runs on the main thread before bindDraw.
        this.disposables.add(this.apiService.getDraw(this.view.getLotteryId(), this.view.getDrawId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(Draw::setup)
                .subscribe(this.view::bindDraw, this::onError));
    }

    /**
     * Attaches the view and subscribe.
     *
     * @param view The view
     */
    public void attachView(DrawActivity view)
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
    public void detachView(DrawActivity view)
    {
        // A detach from a view other than the current one is ignored.
        if (view != this.view) return;
        this.disposables.dispose();
        this.view = null;
        this.errorHandler.detachView(view);
    }

    private void onError(Throwable throwable)
    {
        this.errorHandler.handleError(throwable);
    }
}
