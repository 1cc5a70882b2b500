/*
 * Builds VoucherPresenter objects through the javax.inject Provider interface. Each get() reads
 * the API provider and the error handler provider, then passes both values to newPresenter, which
 * returns a new VoucherPresenter; the static create and newPresenter need no factory instance.
 */
package app.presenter;

import javax.inject.Provider;

import app.account.LotteryApi;

public final class VoucherPresenterFactory implements Provider<VoucherPresenter> {
    private final Provider<LotteryApi> provider;

    private final Provider<ErrorHandler> errorHandlerProvider;

    public VoucherPresenterFactory(
            Provider<LotteryApi> provider, Provider<ErrorHandler> errorHandlerProvider) {
        this.provider = provider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public VoucherPresenter get() {
        // Both providers are read on every call, so presenters share an API or handler only if a
        // provider returns the same object twice.
        return newPresenter(provider.get(), errorHandlerProvider.get());
    }

    public static VoucherPresenterFactory create(
            Provider<LotteryApi> provider, Provider<ErrorHandler> errorHandlerProvider) {
        return new VoucherPresenterFactory(provider, errorHandlerProvider);
    }

    public static VoucherPresenter newPresenter(LotteryApi api, ErrorHandler errorHandler) {
        return new VoucherPresenter(api, errorHandler);
    }
}
