/*
 * Supplies AccountLoginPresenter instances for dependency injection. The factory keeps one
 * javax.inject Provider per constructor argument and asks each for a value on every get, so every
 * get returns a new presenter. Whether those presenters share their stores, API and error handler
 * depends on what the providers return. create builds the factory from providers, and newInstance
 * builds a presenter straight from ready values.
 */
package app.presenter;

import app.account.AccountHelper;
import app.account.LotteryApi;
import app.account.TokenStorage;

import javax.inject.Provider;

public final class AccountLoginPresenterFactory implements Provider<AccountLoginPresenter>
{
    private final Provider<AccountHelper> userStoreProvider;
    private final Provider<TokenStorage> sessionStoreProvider;
    private final Provider<LotteryApi> apiServiceProvider;
    private final Provider<ErrorHandler> errorHandlerProvider;

    public AccountLoginPresenterFactory(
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
    public AccountLoginPresenter get()
    {
        // get delegates to newInstance, so both paths construct the presenter the same way, with
        // arguments in constructor order.
        return AccountLoginPresenterFactory.newInstance(
                this.userStoreProvider.get(),
                this.sessionStoreProvider.get(),
                this.apiServiceProvider.get(),
                this.errorHandlerProvider.get()
        );

    }

    public static AccountLoginPresenterFactory create(
            Provider<AccountHelper> userStoreProvider,
            Provider<TokenStorage> sessionStoreProvider,
            Provider<LotteryApi> apiServiceProvider,
            Provider<ErrorHandler> errorHandlerProvider
    ) {
        // create adds nothing to the public constructor; it is another way to obtain the same
        // factory.
        return new AccountLoginPresenterFactory(
                userStoreProvider, sessionStoreProvider, apiServiceProvider, errorHandlerProvider);
    }

    public static AccountLoginPresenter newInstance(
            AccountHelper userStore,
            TokenStorage sessionStore,
            LotteryApi apiService,
            ErrorHandler errorHandler
    ) {
        return new AccountLoginPresenter(userStore, sessionStore, apiService, errorHandler);
    }
}
