/*
 * Injection factory for TicketsPresenter. Each get pulls a LotteryApi and an ErrorHandler from its
 * providers and builds a new presenter, keeping no instance. The static create and newInstance let
 * wiring code build the factory or a presenter directly.
 */
package app.presenter;

import app.account.LotteryApi;

import javax.inject.Provider;

public final class TicketsPresenterProvider implements Provider<TicketsPresenter>
{
    private final Provider<LotteryApi> apiProvider;
    private final Provider<ErrorHandler> errorHandlerProvider;

    public TicketsPresenterProvider(final Provider<LotteryApi> apiProvider, final Provider<ErrorHandler> errorHandlerProvider) {
        this.apiProvider = apiProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static TicketsPresenterProvider create(final Provider<LotteryApi> apiProvider, final Provider<ErrorHandler> errorHandlerProvider) {
        return new TicketsPresenterProvider(apiProvider, errorHandlerProvider);
    }

    public static TicketsPresenter newInstance(final LotteryApi apiService, final ErrorHandler errorHandler) {
        return new TicketsPresenter(apiService, errorHandler);
    }

    @Override
    public TicketsPresenter get() {
        return newInstance(this.apiProvider.get(), this.errorHandlerProvider.get());
    }
}
