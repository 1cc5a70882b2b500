package app.presenter;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import international.gg.lottozambia.boundary.protocol.SSOTokenResponse;

import app.account.LotteryApi;

import ui.SessionListener;

/**
 * Requests an SSO token and hands it to a SessionListener along with redirect data from the
 * caller; failures go to the shared error handler.
 */
public class SsoPresenter
{
    private final LotteryApi apiService;
    private final ErrorHandler errorHandler;

    private CompositeDisposable disposables;
    private SessionListener view;

    /**
     * Instantiates a new SsoPresenter.
     *
     * @param apiService The API service
     */
    public SsoPresenter(LotteryApi apiService, ErrorHandler errorHandler)
    {
        this.apiService = apiService;
        this.errorHandler = errorHandler;
    }

    /**
     * Attaches the view and subscribe.
     *
     * @param view The view
     */
    public void attachView(SessionListener view)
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
    public void detachView(SessionListener view)
    {
        // A detach from a view other than the current one is ignored.
        if (view != this.view) return;
        this.disposables.dispose();
        this.view = null;
        this.errorHandler.detachView(view);
    }

    /**
     * Sends a request for an SSO token (session token).
     *
     * @param redirectUrl Passed on to the view together with the token
     * @param retailerSession Passed on to the view together with the token
     */
    public void loginWithSso(String redirectUrl, String retailerSession)
    {
        // The token request takes no arguments; redirectUrl and retailerSession only travel with
        // the token to the view.
        this.disposables.add(this.apiService.getSsoToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((SSOTokenResponse response) -> {
                    this.onSsoSuccess(redirectUrl, retailerSession, response);
                }, this.errorHandler::handleError));
    }

    private void onSsoSuccess(String redirectUrl, String retailerSession, SSOTokenResponse response)
    {
        // Runs on the main thread and uses the view without a null check, so it must still be
        // attached.
        this.view.redirectWithToken(response, redirectUrl, retailerSession);
    }
}
