/*
 * Static setters that write TicketActivity's three presenter fields directly.
 */
package international.gg.lottozambia;

import app.presenter.ForgotPasswordPresenter;
import app.presenter.SearchPresenter;
import app.presenter.TokenPresenter;

public final class TicketActivityInjector {
    public static void injectTicketPresenter(TicketActivity ticketActivity, SearchPresenter injected) {
        ticketActivity.ticketPresenter = injected;
    }

    public static void injectPayoutPresenter(TicketActivity ticketActivity, ForgotPasswordPresenter injected) {
        // payoutPresenter receives a ForgotPasswordPresenter.
        ticketActivity.payoutPresenter = injected;
    }

    public static void injectDrawPresenter(TicketActivity ticketActivity, TokenPresenter injected) {
        // drawPresenter receives a TokenPresenter, while ticketPresenter holds a SearchPresenter.
        ticketActivity.drawPresenter = injected;
    }
}
