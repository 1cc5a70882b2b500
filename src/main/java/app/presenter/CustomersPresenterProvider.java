/*
 * Injection factory for CustomersPresenter that holds providers for the API and the error handler.
 * On each get it pulls a fresh value from both and builds a new presenter. The static create and
 * newInstance build the factory from providers, or a presenter from ready dependencies. Nothing is
 * cached, so two get calls give two presenters.
 */
package app.presenter;

import app.account.LotteryApi;

import javax.inject.Provider;

public final class CustomersPresenterProvider implements Provider<CustomersPresenter>
{
    private final Provider<LotteryApi> apiProvider;
    private final Provider<ErrorHandler> errorHandlerProvider;

    public CustomersPresenterProvider(final Provider<LotteryApi> apiProvider, final Provider<ErrorHandler> errorHandlerProvider) {
        this.apiProvider = apiProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static CustomersPresenterProvider create(final Provider<LotteryApi> apiProvider, final Provider<ErrorHandler> errorHandlerProvider) {
        return new CustomersPresenterProvider(apiProvider, errorHandlerProvider);
    }

    public static CustomersPresenter newInstance(final LotteryApi apiService, final ErrorHandler errorHandler) {
        return new CustomersPresenter(apiService, errorHandler);
    }

    @Override
    public CustomersPresenter get() {
        return newInstance(this.apiProvider.get(), this.errorHandlerProvider.get());
    }
}
