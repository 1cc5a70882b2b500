/*
 * Provider that builds a new WithdrawPresenter on every get(), pulling both dependencies from the
 * providers it was given.
 */
package app.presenter;

import javax.inject.Provider;

import app.account.LotteryApi;

public final class WithdrawPresenterFactory implements Provider {
  private final Provider<LotteryApi> apiServiceProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public WithdrawPresenterFactory(
      Provider<LotteryApi> apiServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static WithdrawPresenterFactory create(
      Provider<LotteryApi> apiServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new WithdrawPresenterFactory(apiServiceProvider, errorHandlerProvider);
  }

  public static WithdrawPresenter newInstance(LotteryApi apiService, ErrorHandler errorHandler) {
    return new WithdrawPresenter(apiService, errorHandler);
  }

  @Override
  public WithdrawPresenter get() {
    // Both providers are asked again on each call, so any sharing of the ErrorHandler depends on
    // that provider's scope.
    return newInstance(apiServiceProvider.get(), errorHandlerProvider.get());
  }
}
