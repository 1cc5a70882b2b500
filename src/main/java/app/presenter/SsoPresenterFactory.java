/*
 * Creates SsoPresenter instances for injection. get reads the API and error handler from their
 * providers on each call and constructs a new presenter through newInstance. create wraps the
 * providers in a factory, and newInstance takes ready values.
 */
package app.presenter;

import app.account.LotteryApi;

import javax.inject.Provider;

public final class SsoPresenterFactory implements Provider<SsoPresenter>
{
    private final Provider<LotteryApi> apiServiceProvider;
    private final Provider<ErrorHandler> errorHandlerProvider;

    public SsoPresenterFactory(
            Provider<LotteryApi> apiServiceProvider,
            Provider<ErrorHandler> errorHandlerProvider
    ) {
        this.apiServiceProvider = apiServiceProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public SsoPresenter get()
    {
        // No presenter is cached, so a caller that needs one shared SsoPresenter must keep the
        // instance itself.
        return SsoPresenterFactory.newInstance(
                this.apiServiceProvider.get(),
                this.errorHandlerProvider.get()
        );

    }

    public static SsoPresenterFactory create(
            Provider<LotteryApi> apiServiceProvider,
            Provider<ErrorHandler> errorHandlerProvider
    ) {
        return new SsoPresenterFactory(apiServiceProvider, errorHandlerProvider);
    }

    public static SsoPresenter newInstance(LotteryApi apiService, ErrorHandler errorHandler) {
        return new SsoPresenter(apiService, errorHandler);
    }
}
