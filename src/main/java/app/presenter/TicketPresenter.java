/*
 * Fetches single transactions for a ResultView. loadResults reads a deposit and loadHistory reads
 * a withdrawal, and both are shown through view.showTransaction; loadTicket cancels a withdrawal
 * and reports through onCancelSuccess. Every request runs on the io scheduler, returns on the main
 * thread and sends its failures to the shared ErrorHandler. attachView must come before any load,
 * since it creates the CompositeDisposable and sets the view whose methods are bound when each
 * request is built.
 */
package app.presenter;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import app.account.LotteryApi;

import ui.ResultView;

public class TicketPresenter
{
    private final LotteryApi apiService;
    private ErrorHandler errorHandler;
    private CompositeDisposable disposables;
    private ResultView view;

    /**
     * Instantiates a new TicketPresenter.
     *
     * @param apiService The API service
     * @param errorHandler The Error handler
     */
    public TicketPresenter(
            LotteryApi apiService,
            ErrorHandler errorHandler)
    {
        this.apiService = apiService;
        this.errorHandler = errorHandler;
    }

    /**
     * Cancels the withdrawal with the given id and shows the returned ticket.
     */
    public void loadTicket(String id)
    {
        // this.view::onCancelSuccess captures the view when this line runs, so attachView must come
        // first.
        this.disposables.add(this.apiService.cancelWithdrawal(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this.view::onCancelSuccess, this.errorHandler::handleError));
    }

    public void attachView(ResultView view)
    {
        this.disposables = new CompositeDisposable();
        this.view = view;
        this.errorHandler.attachView(view);
    }

    public void detachView(ResultView view)
    {
        // Only the attached view can detach; disposing stops pending results from reaching it.
        if (view != this.view) return;
        this.disposables.dispose();
        this.view = null;
        this.errorHandler.detachView(view);
    }

    public void loadResults(String id)
    {
        // With no view attached, this.view::showTransaction throws NullPointerException before the
        // request starts.
        this.disposables.add(this.apiService.getDeposit(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this.view::showTransaction, this.errorHandler::handleError));
    }

    public void loadHistory(String id)
    {
        // A withdrawal reaches the view through the same showTransaction callback as a deposit.
        this.disposables.add(this.apiService.getWithdrawal(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this.view::showTransaction, this.errorHandler::handleError));
    }
}
