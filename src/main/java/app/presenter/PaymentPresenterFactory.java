/*
 * Holds providers for the API and the error handler. Each get takes a value from both and passes
 * them to newInstance, which constructs a new PaymentPresenter, so no presenter is cached here.
 * create is a static shortcut to the constructor.
 */
package app.presenter;

import app.account.LotteryApi;

import javax.inject.Provider;

/**
 * Factory to build a PaymentPresenter.
 */
public final class PaymentPresenterFactory implements Provider<PaymentPresenter>
{
    private final Provider<LotteryApi> apiServiceProvider;
    private final Provider<ErrorHandler> errorHandlerProvider;

    public PaymentPresenterFactory(
            Provider<LotteryApi> apiServiceProvider,
            Provider<ErrorHandler> errorHandlerProvider
    ) {
        this.apiServiceProvider = apiServiceProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public PaymentPresenter get()
    {
        // Values are read from the providers at call time, not when the factory is built.
        return PaymentPresenterFactory.newInstance(
                this.apiServiceProvider.get(),
                this.errorHandlerProvider.get()
        );
    }

    public static PaymentPresenterFactory create(
            Provider<LotteryApi> apiServiceProvider,
            Provider<ErrorHandler> errorHandlerProvider
    ) {
        return new PaymentPresenterFactory(apiServiceProvider, errorHandlerProvider);
    }

    public static PaymentPresenter newInstance(
            LotteryApi apiService,
            ErrorHandler errorHandler
    ) {
        return new PaymentPresenter(apiService, errorHandler);
    }
}
