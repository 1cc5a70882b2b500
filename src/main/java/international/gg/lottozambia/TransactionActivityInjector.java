/*
 * Sets TransactionActivity's ticketPresenter field to the passed TicketPresenter by direct
 * assignment.
 */
package international.gg.lottozambia;

import app.presenter.TicketPresenter;

public final class TransactionActivityInjector {
    public static void injectTicketPresenter(TransactionActivity transactionActivity, TicketPresenter injected) {
        transactionActivity.ticketPresenter = injected;
    }
}
