package app.presenter;

import o8.a_2;

import app.account.LotteryApi;

/**
 * get() asks both providers again on every call and builds a new presenter each time.
 */
public final class SessionPresenterFactory implements a_2 {
  private final a_2<LotteryApi> apiServiceProvider;

  private final a_2<ErrorHandler> errorHandlerProvider;

  public SessionPresenterFactory(
      a_2<LotteryApi> apiServiceProvider,
      a_2<ErrorHandler> errorHandlerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static SessionPresenterFactory create(
      a_2<LotteryApi> apiServiceProvider,
      a_2<ErrorHandler> errorHandlerProvider) {
    return new SessionPresenterFactory(apiServiceProvider, errorHandlerProvider);
  }

  /**
   * Builds the presenter directly from dependencies that are already resolved, skipping the
   * providers.
   */
  public static SessionPresenter newInstance(LotteryApi apiService, ErrorHandler errorHandler) {
    return new SessionPresenter(apiService, errorHandler);
  }

  @Override
  public SessionPresenter get() {
    return newInstance(apiServiceProvider.get(), errorHandlerProvider.get());
  }
}
