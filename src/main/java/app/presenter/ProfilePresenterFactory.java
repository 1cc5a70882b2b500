package app.presenter;

import o8.a_2;

import app.account.LotteryApi;

/**
 * get() asks both providers again on every call and builds a new presenter each time.
 */
public final class ProfilePresenterFactory implements a_2 {
  private final a_2<LotteryApi> apiServiceProvider;

  private final a_2<ErrorHandler> errorHandlerProvider;

  public ProfilePresenterFactory(
      a_2<LotteryApi> apiServiceProvider,
      a_2<ErrorHandler> errorHandlerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static ProfilePresenterFactory create(
      a_2<LotteryApi> apiServiceProvider,
      a_2<ErrorHandler> errorHandlerProvider) {
    return new ProfilePresenterFactory(apiServiceProvider, errorHandlerProvider);
  }

  /**
   * Builds the presenter directly from dependencies that are already resolved, skipping the
   * providers.
   */
  public static ProfilePresenter newInstance(LotteryApi apiService, ErrorHandler errorHandler) {
    return new ProfilePresenter(apiService, errorHandler);
  }

  @Override
  public ProfilePresenter get() {
    return newInstance(apiServiceProvider.get(), errorHandlerProvider.get());
  }
}
