/*
 * Holds one static setter that stores a DrawsPresenter in a MultiDrawTicketPacketsFragment's
 * presenter field, replacing whatever value was there.
 */
package international.gg.lottozambia.fragments;

import app.presenter.DrawsPresenter;

public final class MultiDrawTicketPacketsFragmentInjector {
  public static void setPresenter(MultiDrawTicketPacketsFragment instance,
      DrawsPresenter requiredService) {
    instance.presenter = requiredService;
  }
}
