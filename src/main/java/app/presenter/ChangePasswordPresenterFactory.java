/*
 * Supplies ChangePasswordPresenter instances for injection. Every get asks the API and
 * error-handler providers for a value and builds a new presenter from them through newInstance.
 * create wraps the two providers in a factory, and newInstance serves callers that already hold
 * the values.
 */
package app.presenter;

import app.account.LotteryApi;

import javax.inject.Provider;

public final class ChangePasswordPresenterFactory implements Provider<ChangePasswordPresenter>
{
    private final Provider<LotteryApi> apiServiceProvider;
    private final Provider<ErrorHandler> errorHandlerProvider;

    public ChangePasswordPresenterFactory(
            Provider<LotteryApi> apiServiceProvider,
            Provider<ErrorHandler> errorHandlerProvider
    ) {
        this.apiServiceProvider = apiServiceProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public ChangePasswordPresenter get()
    {
        // Each call builds a separate presenter, so the view and disposables set by attachView on
        // one are not seen by another.
        return ChangePasswordPresenterFactory.newInstance(
                this.apiServiceProvider.get(),
                this.errorHandlerProvider.get()
        );
    }

    public static ChangePasswordPresenterFactory create(
            Provider<LotteryApi> apiServiceProvider,
            Provider<ErrorHandler> errorHandlerProvider
    ) {
        return new ChangePasswordPresenterFactory(apiServiceProvider, errorHandlerProvider);
    }

    public static ChangePasswordPresenter newInstance(
            LotteryApi apiService,
            ErrorHandler errorHandler
    ) {
        return new ChangePasswordPresenter(apiService, errorHandler);
    }
}
