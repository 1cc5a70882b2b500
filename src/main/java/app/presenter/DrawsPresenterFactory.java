/*
 * Builds DrawsPresenter objects through the javax.inject Provider interface. Each get() reads the
 * API provider and the error handler provider, then passes both values to newPresenter, which
 * returns a new DrawsPresenter; the static create and newPresenter need no factory instance.
 */
package app.presenter;

import javax.inject.Provider;

import app.account.LotteryApi;

public final class DrawsPresenterFactory implements Provider<DrawsPresenter> {
    private final Provider<LotteryApi> provider;

    private final Provider<ErrorHandler> errorHandlerProvider;

    public DrawsPresenterFactory(
            Provider<LotteryApi> provider, Provider<ErrorHandler> errorHandlerProvider) {
        this.provider = provider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public DrawsPresenter get() {
        // Both providers are read on every call, so presenters share an API or handler only if a
        // provider returns the same object twice.
        return newPresenter(provider.get(), errorHandlerProvider.get());
    }

    public static DrawsPresenterFactory create(
            Provider<LotteryApi> provider, Provider<ErrorHandler> errorHandlerProvider) {
        return new DrawsPresenterFactory(provider, errorHandlerProvider);
    }

    public static DrawsPresenter newPresenter(LotteryApi api, ErrorHandler errorHandler) {
        return new DrawsPresenter(api, errorHandler);
    }
}
