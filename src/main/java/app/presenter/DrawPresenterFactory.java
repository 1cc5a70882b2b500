/*
 * Builds DrawPresenter objects through the javax.inject Provider interface. Each get() reads the
 * API provider and the error handler provider, then passes both values to newPresenter, which
 * returns a new DrawPresenter; the static create and newPresenter need no factory instance.
 */
package app.presenter;

import javax.inject.Provider;

import app.account.LotteryApi;

public final class DrawPresenterFactory implements Provider<DrawPresenter> {
    private final Provider<LotteryApi> apiProvider;

    private final Provider<ErrorHandler> errorHandlerProvider;

    public DrawPresenterFactory(
            Provider<LotteryApi> apiProvider, Provider<ErrorHandler> errorHandlerProvider) {
        this.apiProvider = apiProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public DrawPresenter get() {
        // Both providers are read on every call, so two presenters share an API or handler only if
        // a provider returns the same object twice.
        return newPresenter(apiProvider.get(), errorHandlerProvider.get());
    }

    public static DrawPresenterFactory create(
            Provider<LotteryApi> apiProvider, Provider<ErrorHandler> errorHandlerProvider) {
        return new DrawPresenterFactory(apiProvider, errorHandlerProvider);
    }

    public static DrawPresenter newPresenter(LotteryApi api, ErrorHandler errorHandler) {
        return new DrawPresenter(api, errorHandler);
    }
}
