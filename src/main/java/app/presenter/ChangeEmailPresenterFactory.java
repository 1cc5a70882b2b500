/*
 * Provider that builds a new ChangeEmailPresenter on every get(), pulling both dependencies from
 * the providers it was given. create and newInstance are static shortcuts for building the factory
 * or the presenter directly.
 */
package app.presenter;

import javax.inject.Provider;

import app.account.LotteryApi;

public final class ChangeEmailPresenterFactory implements Provider {
  private final Provider<LotteryApi> apiServiceProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public ChangeEmailPresenterFactory(
      Provider<LotteryApi> apiServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static ChangeEmailPresenterFactory create(
      Provider<LotteryApi> apiServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new ChangeEmailPresenterFactory(apiServiceProvider, errorHandlerProvider);
  }

  public static ChangeEmailPresenter newInstance(LotteryApi apiService, ErrorHandler errorHandler) {
    return new ChangeEmailPresenter(apiService, errorHandler);
  }

  @Override
  public ChangeEmailPresenter get() {
    // Both providers are asked again on each call. Whether presenters share one ErrorHandler
    // therefore depends on how that provider scopes it.
    return newInstance(apiServiceProvider.get(), errorHandlerProvider.get());
  }
}
