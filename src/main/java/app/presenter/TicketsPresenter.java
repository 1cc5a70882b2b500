/*
 * Pages through tickets, either all of them or those of one multi-draw, and hands each page to the
 * attached TicketsView with a replace-or-append flag. Both paths share the page counter and the
 * onPageFailed rollback. attachView keeps an existing live CompositeDisposable, so reattaching
 * does not cancel loads in flight. detachView disposes it, and the next attach creates a new one.
 */
package app.presenter;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import international.gg.lottozambia.boundary.protocol.TicketsResponse;

import app.account.LotteryApi;

import views.TicketsView;

public class TicketsPresenter {
    private final LotteryApi apiService;
    private TicketsView view;
    private CompositeDisposable disposables;
    private final ErrorHandler errorHandler;
    private int page = 1;

    public TicketsPresenter(LotteryApi apiService, ErrorHandler errorHandler) {
        this.apiService = apiService;
        this.errorHandler = errorHandler;
    }

    private void onAllTicketsLoaded(boolean reset, TicketsResponse response) {
        view.showTickets(response, reset);
    }

    private void onSearchTicketsLoaded(boolean reset, TicketsResponse response) {
        view.showTickets(response, reset);
    }

    public void loadTickets(boolean reset, String multidrawId) {
        // Reset restarts at page 1. Otherwise the next page is requested: three non-reset calls
        // after a reset ask for pages 2, 3 and 4. The counter advances before the request and a
        // failed load moves it back.
        page = reset ? 1 : page + 1;
        // A null multidrawId selects the all-tickets endpoint; any other value is sent to
        // getMultiDraw with the same page number.
        if (multidrawId == null) {
            disposables.add(
                    apiService.getTickets(page)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(resp -> onAllTicketsLoaded(reset, resp), error -> onPageFailed(reset, error))
            );
        } else {
            disposables.add(
                    apiService.getMultiDraw(multidrawId, page)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(resp -> onSearchTicketsLoaded(reset, resp), error -> onPageFailed(reset, error))
            );
        }
    }

    /**
     * Example: after a failed load of page 3, the counter returns to 2, so the next non-reset call
     * asks for page 3 again.
     */
    private void onPageFailed(boolean reset, Throwable error) {
        if (!reset) page--;
        errorHandler.handleError(error);
    }

    public void attachView(TicketsView view) {
        if(disposables == null || disposables.isDisposed()) {
            disposables = new CompositeDisposable();
        }
        // The error handler is reattached only when the view changes, so attaching the same view
        // twice registers it once.
        if(this.view == null || this.view != view) {
            this.view = view;
            errorHandler.attachView(view);
        }
    }

    public void detachView(TicketsView view) {
        if(view != this.view) return;
        disposables.dispose();
        this.view = null;
        errorHandler.detachView(view);
    }
}
