/*
 * Static setters that place an adapter factory and a lotteries presenter into a
 * LotteriesListFragment's fields. Neither checks its argument, and calling one again overwrites
 * the earlier value.
 */
package international.gg.lottozambia.fragments;

import app.presenter.LotteriesPresenter;

public final class LotteriesListFragmentInjector {
  public static void setAdapterFactory(LotteriesListFragment instance,
      LotteryAdapterFactory requiredService) {
    instance.adapterProvider = requiredService;
  }

  public static void setPresenter(LotteriesListFragment instance,
      LotteriesPresenter requiredService) {
    instance.presenter = requiredService;
  }
}
