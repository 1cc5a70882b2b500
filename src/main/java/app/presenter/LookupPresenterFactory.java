/*
 * Builds LookupPresenter objects through the javax.inject Provider interface. Each get() reads the
 * API provider and the error handler provider, then passes both values to newPresenter, which
 * returns a new LookupPresenter; the static create and newPresenter need no factory instance.
 */
package app.presenter;

import javax.inject.Provider;

import app.account.LotteryApi;

public final class LookupPresenterFactory implements Provider<LookupPresenter> {
    private final Provider<LotteryApi> provider;

    private final Provider<ErrorHandler> errorHandlerProvider;

    public LookupPresenterFactory(
            Provider<LotteryApi> provider, Provider<ErrorHandler> errorHandlerProvider) {
        this.provider = provider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public LookupPresenter get() {
        // Both providers are read on every call, so presenters share an API or handler only if a
        // provider returns the same object twice.
        return newPresenter(provider.get(), errorHandlerProvider.get());
    }

    public static LookupPresenterFactory create(
            Provider<LotteryApi> provider, Provider<ErrorHandler> errorHandlerProvider) {
        return new LookupPresenterFactory(provider, errorHandlerProvider);
    }

    public static LookupPresenter newPresenter(LotteryApi api, ErrorHandler errorHandler) {
        return new LookupPresenter(api, errorHandler);
    }
}
