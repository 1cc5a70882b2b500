/*
 * Provider that builds a new SessionPresenter on every get(), pulling both dependencies from the
 * providers it was given.
 */
package app.presenter;

import javax.inject.Provider;

import app.account.LotteryApi;

public final class SessionPresenterFactory implements Provider {
  private final Provider<LotteryApi> apiServiceProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public SessionPresenterFactory(
      Provider<LotteryApi> apiServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static SessionPresenterFactory create(
      Provider<LotteryApi> apiServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new SessionPresenterFactory(apiServiceProvider, errorHandlerProvider);
  }

  public static SessionPresenter newInstance(LotteryApi apiService, ErrorHandler errorHandler) {
    return new SessionPresenter(apiService, errorHandler);
  }

  @Override
  public SessionPresenter get() {
    // Both providers are asked again on each call, so any sharing of the ErrorHandler depends on
    // that provider's scope.
    return newInstance(apiServiceProvider.get(), errorHandlerProvider.get());
  }
}
