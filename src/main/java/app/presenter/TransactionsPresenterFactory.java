/*
 * Creates TransactionsPresenter instances for injection. get takes the API and the error handler
 * from their providers each time and passes them to newInstance, which builds a new presenter.
 */
package app.presenter;

import app.account.LotteryApi;

import javax.inject.Provider;

public final class TransactionsPresenterFactory implements Provider<TransactionsPresenter>
{
    private final Provider<LotteryApi> apiServiceProvider;
    private final Provider<ErrorHandler> errorHandlerProvider;

    public TransactionsPresenterFactory(
            Provider<LotteryApi> apiServiceProvider,
            Provider<ErrorHandler> errorHandlerProvider
    ) {
        this.apiServiceProvider = apiServiceProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public TransactionsPresenter get()
    {
        // Because each call yields a new presenter, its page count, status filter and list
        // direction start from their defaults rather than carrying over from another instance.
        return TransactionsPresenterFactory.newInstance(
                this.apiServiceProvider.get(),
                this.errorHandlerProvider.get()
        );

    }

    public static TransactionsPresenterFactory create(
            Provider<LotteryApi> apiServiceProvider,
            Provider<ErrorHandler> errorHandlerProvider
    ) {
        return new TransactionsPresenterFactory(
                apiServiceProvider, errorHandlerProvider);
    }

    public static TransactionsPresenter newInstance(
            LotteryApi apiService,
            ErrorHandler errorHandler
    ) {
        return new TransactionsPresenter(apiService, errorHandler);
    }
}
