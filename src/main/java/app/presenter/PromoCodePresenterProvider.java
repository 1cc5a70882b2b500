/*
 * Injection factory for PromoCodePresenter. Each get pulls a LotteryApi and an ErrorHandler from
 * its providers and builds a new presenter, keeping none. The static create builds the factory
 * from providers, and newInstance builds a presenter from ready dependencies.
 */
package app.presenter;

import app.account.LotteryApi;

import javax.inject.Provider;

public final class PromoCodePresenterProvider implements Provider<PromoCodePresenter>
{
    private final Provider<LotteryApi> apiProvider;
    private final Provider<ErrorHandler> errorHandlerProvider;

    public PromoCodePresenterProvider(final Provider<LotteryApi> apiProvider, final Provider<ErrorHandler> errorHandlerProvider) {
        this.apiProvider = apiProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static PromoCodePresenterProvider create(final Provider<LotteryApi> apiProvider, final Provider<ErrorHandler> errorHandlerProvider) {
        return new PromoCodePresenterProvider(apiProvider, errorHandlerProvider);
    }

    public static PromoCodePresenter newInstance(final LotteryApi apiService, final ErrorHandler errorHandler) {
        return new PromoCodePresenter(apiService, errorHandler);
    }

    @Override
    public PromoCodePresenter get() {
        return newInstance(this.apiProvider.get(), this.errorHandlerProvider.get());
    }
}
