package international.gg.lottozambia.fragments;

import app.presenter.ProfilePresenter2;

/**
 * Writes the adapter factory and presenter directly into LotteriesListFragment's fields, with no
 * checks.
 */
public final class LotteriesListFragmentInjector {
  public static void setAdapterFactory(LotteriesListFragment instance,
      LotteryAdapterFactory requiredService) {
    instance.adapterProvider = requiredService;
  }

  public static void setPresenter(LotteriesListFragment instance,
      ProfilePresenter2 requiredService) {
    instance.presenter = requiredService;
  }
}
