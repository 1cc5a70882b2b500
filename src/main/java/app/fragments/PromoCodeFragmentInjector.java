/*
 * Assigns each of the two package-private injected fields of a PromoCodeFragment, one static
 * method per field.
 */
package app.fragments;

import app.presenter.PromoCodePresenter;
import app.ticket.TicketPrintPresenter;

public final class PromoCodeFragmentInjector {
  public static void injectPromoSource(PromoCodeFragment instance,
      TicketPrintPresenter listener) {
    instance.listener = listener;
  }

  public static void injectPromoPresenter(PromoCodeFragment instance,
      PromoCodePresenter presenter) {
    instance.presenter = presenter;
  }
}
