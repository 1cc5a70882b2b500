/*
 * Supplies TicketPresenter instances for injection. Each get pulls the API and error handler from
 * their providers and constructs a fresh presenter through newInstance. create builds the factory
 * from providers, and newInstance serves callers that already hold the values.
 */
package app.presenter;

import app.account.LotteryApi;

import javax.inject.Provider;

public final class TicketPresenterFactory implements Provider<TicketPresenter>
{
    private final Provider<LotteryApi> apiServiceProvider;
    private final Provider<ErrorHandler> errorHandlerProvider;

    public TicketPresenterFactory(
            Provider<LotteryApi> apiServiceProvider,
            Provider<ErrorHandler> errorHandlerProvider
    ) {
        this.apiServiceProvider = apiServiceProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public TicketPresenter get()
    {
        // A new presenter per call means two callers never share a view field or a
        // CompositeDisposable.
        return TicketPresenterFactory.newInstance(
                this.apiServiceProvider.get(),
                this.errorHandlerProvider.get()
        );
    }

    public static TicketPresenterFactory create(
            Provider<LotteryApi> apiServiceProvider,
            Provider<ErrorHandler> errorHandlerProvider
    ) {
        return new TicketPresenterFactory(apiServiceProvider, errorHandlerProvider);
    }

    public static TicketPresenter newInstance(
            LotteryApi apiService,
            ErrorHandler errorHandler
    ) {
        return new TicketPresenter(apiService, errorHandler);
    }
}
