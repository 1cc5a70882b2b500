/*
 * Builds PlayPresenter objects through the javax.inject Provider interface. Each get() reads the
 * API provider and the error handler provider, then passes both values to newPresenter, which
 * returns a new PlayPresenter; the static create and newPresenter need no factory instance.
 */
package app.presenter;

import javax.inject.Provider;

import app.account.LotteryApi;

public final class BetPresenterFactory implements Provider<PlayPresenter> {
    private final Provider<LotteryApi> provider;

    private final Provider<ErrorHandler> errorHandlerProvider;

    public BetPresenterFactory(
            Provider<LotteryApi> provider, Provider<ErrorHandler> errorHandlerProvider) {
        this.provider = provider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public PlayPresenter get() {
        // Both providers are read on every call, so two presenters share an API or handler only if
        // a provider returns the same object twice.
        return newPresenter(provider.get(), errorHandlerProvider.get());
    }

    public static BetPresenterFactory create(
            Provider<LotteryApi> provider, Provider<ErrorHandler> errorHandlerProvider) {
        return new BetPresenterFactory(provider, errorHandlerProvider);
    }

    public static PlayPresenter newPresenter(LotteryApi api, ErrorHandler errorHandler) {
        return new PlayPresenter(api, errorHandler);
    }
}
