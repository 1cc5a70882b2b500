/*
 * Injection factory for FaqPresenter. Each get takes a fresh LotteryApi and ErrorHandler from its
 * providers and builds a new presenter, with no caching. The static create and newInstance let
 * wiring code build the factory or the presenter directly.
 */
package app.presenter;

import app.account.LotteryApi;

import javax.inject.Provider;

public final class FaqPresenterProvider implements Provider<FaqPresenter>
{
    private final Provider<LotteryApi> apiProvider;
    private final Provider<ErrorHandler> errorHandlerProvider;

    public FaqPresenterProvider(final Provider<LotteryApi> apiProvider, final Provider<ErrorHandler> errorHandlerProvider) {
        this.apiProvider = apiProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static FaqPresenterProvider create(final Provider<LotteryApi> apiProvider, final Provider<ErrorHandler> errorHandlerProvider) {
        return new FaqPresenterProvider(apiProvider, errorHandlerProvider);
    }

    public static FaqPresenter newInstance(final LotteryApi apiService, final ErrorHandler errorHandler) {
        return new FaqPresenter(apiService, errorHandler);
    }

    @Override
    public FaqPresenter get() {
        return newInstance(this.apiProvider.get(), this.errorHandlerProvider.get());
    }
}
