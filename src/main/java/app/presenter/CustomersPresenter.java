/*
 * Loads pages of customers from LotteryApi on an IO thread and hands each response to the attached
 * CustomersView on the main thread, with a flag that says whether to replace or append. attachView
 * must run before loadCustomers because it creates the CompositeDisposable the request joins.
 * detachView disposes that CompositeDisposable, so late responses never reach a detached view.
 * Errors go to the shared ErrorHandler, which is attached and detached along with the view.
 */
package app.presenter;

import io.reactivex.disposables.CompositeDisposable;

import international.gg.lottozambia.boundary.protocol.CustomersResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import app.account.LotteryApi;

import views.CustomersView;

public class CustomersPresenter {
    private final LotteryApi apiService;
    private CustomersView view;
    private CompositeDisposable disposables;
    private ErrorHandler errorHandler;
    /**
     * Last page requested. It starts at 1 and is moved only by loadCustomers and its failure
     * rollback.
     */
    private int page = 1;

    public CustomersPresenter(LotteryApi apiService, ErrorHandler errorHandler) {
        this.apiService = apiService;
        this.errorHandler = errorHandler;
    }

    public void attachView(CustomersView view) {
        disposables = new CompositeDisposable();
        this.view = view;
        errorHandler.attachView(view);
    }

    public void detachView(CustomersView view) {
        if(view != this.view) return;
        disposables.dispose();
        this.view = null;
        errorHandler.detachView(view);
    }

    private void onCustomersLoaded(boolean reset, CustomersResponse response) {
        view.onCustomersLoaded(response, reset);
    }

    public void loadCustomers(boolean reset) {
        // Page 1 on reset, otherwise one past the last requested page. A failed next page moves
        // the counter back.
        page = reset ? 1 : page + 1;
        disposables.add(
                apiService.getCustomers(page)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(resp -> onCustomersLoaded(reset, resp), error -> {
                            if (!reset) page--;
                            errorHandler.handleError(error);
                        })
        );
    }

    /**
     * Loads the next page and appends it; it does not restart at page 1.
     */
    public void refresh() {
        loadCustomers(false);
    }
}
