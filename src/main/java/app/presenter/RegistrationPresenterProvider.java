/*
 * Injection factory for RegistrationPresenter. Each get pulls a LotteryApi and an ErrorHandler
 * from its providers and constructs a new presenter, with nothing cached. The static create builds
 * the factory, and newInstance builds a presenter from ready dependencies.
 */
package app.presenter;

import app.account.LotteryApi;

import javax.inject.Provider;

public final class RegistrationPresenterProvider implements Provider<RegistrationPresenter>
{
    private final Provider<LotteryApi> apiProvider;
    private final Provider<ErrorHandler> errorHandlerProvider;

    public RegistrationPresenterProvider(final Provider<LotteryApi> apiProvider, final Provider<ErrorHandler> errorHandlerProvider) {
        this.apiProvider = apiProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static RegistrationPresenterProvider create(final Provider<LotteryApi> apiProvider, final Provider<ErrorHandler> errorHandlerProvider) {
        return new RegistrationPresenterProvider(apiProvider, errorHandlerProvider);
    }

    public static RegistrationPresenter newInstance(final LotteryApi apiService, final ErrorHandler errorHandler) {
        return new RegistrationPresenter(apiService, errorHandler);
    }

    @Override
    public RegistrationPresenter get() {
        return newInstance(this.apiProvider.get(), this.errorHandlerProvider.get());
    }
}
