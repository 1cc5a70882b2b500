/*
 * Injection factory for PasswordChangePresenter. Each get pulls a LotteryApi, an ErrorHandler and
 * a TokenStorage from its three providers and builds a new presenter from them. newInstance takes
 * its arguments in the constructor's order: API, error handler, then token store. No instance is
 * kept, so every get returns a separate presenter.
 */
package app.presenter;

import app.account.LotteryApi;
import app.account.TokenStorage;

import javax.inject.Provider;

public final class PasswordChangePresenterProvider implements Provider<PasswordChangePresenter>
{
    private final Provider<LotteryApi> apiProvider;
    private final Provider<ErrorHandler> errorHandlerProvider;
    private final Provider<TokenStorage> sessionProvider;

    public PasswordChangePresenterProvider(final Provider<LotteryApi> apiProvider, final Provider<ErrorHandler> errorHandlerProvider, final Provider<TokenStorage> sessionProvider) {
        this.apiProvider = apiProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.sessionProvider = sessionProvider;
    }

    public static PasswordChangePresenterProvider create(final Provider<LotteryApi> apiProvider, final Provider<ErrorHandler> errorHandlerProvider, final Provider<TokenStorage> sessionProvider) {
        return new PasswordChangePresenterProvider(apiProvider, errorHandlerProvider, sessionProvider);
    }

    public static PasswordChangePresenter newInstance(final LotteryApi apiService, final ErrorHandler errorHandler, final TokenStorage sessionStore) {
        return new PasswordChangePresenter(apiService, errorHandler, sessionStore);
    }

    @Override
    public PasswordChangePresenter get() {
        return newInstance(this.apiProvider.get(), this.errorHandlerProvider.get(), this.sessionProvider.get());
    }
}
