package app.presenter;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import international.gg.lottozambia.boundary.protocol.TransactionStatus;
import international.gg.lottozambia.boundary.protocol.TransactionsResponse;

import app.account.LotteryApi;

import ui.TransactionsView;

/**
 * Presenter for the transactions view.
 */
public class TransactionsPresenter
{
    private final LotteryApi apiService;
    private ErrorHandler errorHandler;
    private CompositeDisposable disposables;
    private TransactionsView view;
    /**
     * One page counter shared by deposits and withdrawals; it starts at 1.
     */
    private int page = 1;
    /**
     * Must be set before the first load: with null, the name() call in the loaders throws.
     */
    private TransactionStatus statusFilter;
    /**
     * True when deposits were loaded last, false for withdrawals; reload follows it.
     */
    private boolean isDescending;

    /**
     * Instantiates a new TransactionsPresenter.
     *
     * @param apiService The API service
     */
    public TransactionsPresenter(
            LotteryApi apiService,
            ErrorHandler errorHandler)
    {
        this.apiService = apiService;
        this.errorHandler = errorHandler;
    }

    /**
     * Loads the next page of the list that was requested last.
     */
    public void reload()
    {
        // Continues with the next page of whichever list was requested last.
        if (this.isDescending) {
            this.loadPagedTransactions(false);
        } else {
            this.loadTransactions(false);
        }
    }

    /**
     * Attaches the view and subscribe.
     *
     * @param view The view
     */
    public void attachView(TransactionsView view)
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
    public void detachView(TransactionsView view)
    {
        if (view != this.view) return;
        this.disposables.dispose();
        this.view = null;
        this.errorHandler.detachView(view);
    }

    /**
     * Loads deposit history.
     *
     * @param reset Whether to reset the fetched page count
     */
    public void loadPagedTransactions(final boolean reset)
    {
        this.isDescending = true;
        // The page moves before the request and is rolled back on failure. After a reset,
        // three further calls ask for pages 2, 3 and 4; switching lists without a reset continues
        // the other list's count.
        if (!reset) {
            this.page++;
        } else {
            this.page = 1;
        }

        // ALL_TRANSACTIONS sends a null status, meaning no filter; any other status is sent as its
        // lower-cased enum name.
        String slug = TransactionStatus.ALL_TRANSACTIONS.equals(this.statusFilter)
                ? null
                : this.statusFilter.name().toLowerCase();
        this.disposables.add(this.apiService.getDeposits(slug, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((TransactionsResponse response) -> {
                            // reset is handed to the view together with the page it belongs to.
                            this.onPagedLoaded(reset, response);
                        },
                        error -> this.onPageFailed(reset, error)));
    }

    /**
     * Loads withdrawal history.
     *
     * @param reset Whether to reset the fetched page count
     */
    public void loadTransactions(final boolean reset)
    {
        this.isDescending = false;
        if (!reset) {
            this.page++;
        } else {
            this.page = 1;
        }

        String slug = TransactionStatus.ALL_TRANSACTIONS.equals(this.statusFilter)
                ? null : this.statusFilter.name().toLowerCase();
        this.disposables.add(this.apiService.getWithdrawals(slug, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((TransactionsResponse response) -> {
                            this.onTransactionsLoaded(reset, response);
                        },
                        error -> this.onPageFailed(reset, error)));
    }

    private void onPageFailed(boolean reset, Throwable error)
    {
        if (!reset) {
            this.page--;
        }
        this.errorHandler.handleError(error);
    }

    private void onPagedLoaded(boolean reset, final TransactionsResponse response)
    {
        this.view.showTransactions(response, reset);
    }

    private void onTransactionsLoaded(boolean reset, final TransactionsResponse response)
    {
        this.view.showTransactions(response, reset);
    }

    /**
     * Sets the status the loaded transactions are filtered by.
     *
     * @param filter The status filter
     */
    public void setStatusFilter(TransactionStatus filter)
    {
        this.statusFilter = filter;
    }
}
