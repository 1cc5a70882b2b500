/*
 * Provider that builds a new ProfilePresenter on every get(), pulling both dependencies from the
 * providers it was given.
 */
package app.presenter;

import javax.inject.Provider;

import app.account.LotteryApi;

public final class ProfilePresenterFactory implements Provider {
  private final Provider<LotteryApi> apiServiceProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public ProfilePresenterFactory(
      Provider<LotteryApi> apiServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static ProfilePresenterFactory create(
      Provider<LotteryApi> apiServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new ProfilePresenterFactory(apiServiceProvider, errorHandlerProvider);
  }

  public static ProfilePresenter newInstance(LotteryApi apiService, ErrorHandler errorHandler) {
    return new ProfilePresenter(apiService, errorHandler);
  }

  @Override
  public ProfilePresenter get() {
    // Both providers are asked again on each call, so any sharing of the ErrorHandler depends on
    // that provider's scope.
    return newInstance(apiServiceProvider.get(), errorHandlerProvider.get());
  }
}
