/*
 * Injection factory for ErrorHandler, the handler that the presenters in this package attach to
 * their views. Each get takes a TokenStorage, a RawService and an AccountHelper from its providers
 * and passes them, in that order, to a new ErrorHandler. Nothing is cached, so repeated calls
 * return separate handlers. The static create and newInstance build the factory or a handler
 * without going through get.
 */
package app.presenter;

import app.account.AccountHelper;
import app.account.RawService;
import app.account.TokenStorage;

import javax.inject.Provider;

public final class ViewErrorHandlerProvider implements Provider<ErrorHandler>
{
    private final Provider<TokenStorage> sessionProvider;
    private final Provider<RawService> configProvider;
    private final Provider<AccountHelper> userProvider;

    public ViewErrorHandlerProvider(final Provider<TokenStorage> sessionProvider, final Provider<RawService> configProvider, final Provider<AccountHelper> userProvider) {
        this.sessionProvider = sessionProvider;
        this.configProvider = configProvider;
        this.userProvider = userProvider;
    }

    public static ViewErrorHandlerProvider create(final Provider<TokenStorage> sessionProvider, final Provider<RawService> configProvider, final Provider<AccountHelper> userProvider) {
        return new ViewErrorHandlerProvider(sessionProvider, configProvider, userProvider);
    }

    public static ErrorHandler newInstance(final TokenStorage session, final RawService config, final AccountHelper user) {
        return new ErrorHandler(session, config, user);
    }

    @Override
    public ErrorHandler get() {
        return newInstance(this.sessionProvider.get(), this.configProvider.get(), this.userProvider.get());
    }
}
