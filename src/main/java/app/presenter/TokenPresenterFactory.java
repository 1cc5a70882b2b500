/*
 * Injection factory for TokenPresenter. Each get pulls a LotteryApi and an ErrorHandler from its
 * providers and constructs a new TokenPresenter from them, keeping no instance. create builds the
 * factory from providers, and newInstance builds a presenter directly from ready dependencies, in
 * the argument order of the constructor it calls.
 */
package app.presenter;

import app.account.LotteryApi;

import javax.inject.Provider;

public final class TokenPresenterFactory implements Provider<TokenPresenter>
{
    private final Provider<LotteryApi> apiProvider;
    private final Provider<ErrorHandler> errorHandlerProvider;

    public TokenPresenterFactory(final Provider<LotteryApi> apiProvider, final Provider<ErrorHandler> errorHandlerProvider) {
        this.apiProvider = apiProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static TokenPresenterFactory create(final Provider<LotteryApi> apiProvider, final Provider<ErrorHandler> errorHandlerProvider) {
        return new TokenPresenterFactory(apiProvider, errorHandlerProvider);
    }

    public static TokenPresenter newInstance(final LotteryApi apiService, final ErrorHandler errorHandler) {
        return new TokenPresenter(apiService, errorHandler);
    }

    @Override
    public TokenPresenter get() {
        return newInstance(this.apiProvider.get(), this.errorHandlerProvider.get());
    }
}
