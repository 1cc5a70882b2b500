/*
 * Builds LoginPresenter instances for injection. It holds four javax.inject providers, one per
 * constructor argument, and get asks each of them for a value every time it runs, so it hands out
 * a new presenter per call. create wraps the given providers in a factory, and newInstance
 * constructs a presenter directly from values the caller already has.
 */
package app.presenter;

import app.account.AccountHelper;
import app.account.LotteryApi;
import app.account.TokenStorage;

import javax.inject.Provider;

public final class LoginPresenterFactory implements Provider<LoginPresenter>
{
    private final Provider<AccountHelper> userStoreProvider;
    private final Provider<TokenStorage> sessionStoreProvider;
    private final Provider<LotteryApi> apiServiceProvider;
    private final Provider<ErrorHandler> errorHandlerProvider;

    public LoginPresenterFactory(
            Provider<AccountHelper> userStoreProvider,
            Provider<TokenStorage> sessionStoreProvider,
            Provider<LotteryApi> apiServiceProvider,
            Provider<ErrorHandler> errorHandlerProvider
    ) {
        this.userStoreProvider = userStoreProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public LoginPresenter get()
    {
        // get and newInstance share one construction path, so a change to the LoginPresenter
        // constructor only needs to be mirrored in newInstance and in the provider list.
        return LoginPresenterFactory.newInstance(
                this.userStoreProvider.get(),
                this.sessionStoreProvider.get(),
                this.apiServiceProvider.get(),
                this.errorHandlerProvider.get()
        );
    }

    /**
     * The first parameter is named userStore, but like the others it is a provider, and it is
     * passed on in constructor order.
     */
    public static LoginPresenterFactory create(
            Provider<AccountHelper> userStore,
            Provider<TokenStorage> sessionStoreProvider,
            Provider<LotteryApi> apiServiceProvider,
            Provider<ErrorHandler> errorHandlerProvider
    ) {
        return new LoginPresenterFactory(userStore, sessionStoreProvider, apiServiceProvider, errorHandlerProvider);
    }

    public static LoginPresenter newInstance(
            AccountHelper userStore,
            TokenStorage sessionStore,
            LotteryApi apiService,
            ErrorHandler errorHandler
    ) {
        return new LoginPresenter(userStore, sessionStore, apiService, errorHandler);
    }
}
