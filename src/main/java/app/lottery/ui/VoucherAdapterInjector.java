/*
 * Static setter that assigns the given presenter to a VoucherAdapter's repository field.
 */
package app.lottery.ui;

import app.ticket.TicketPrintPresenter;

public final class VoucherAdapterInjector {
  public static void injectListener(VoucherAdapter instance, TicketPrintPresenter repository) {
    instance.repository = repository;
  }
}
