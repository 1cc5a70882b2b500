/*
 * Four static setters that fill TicketsActivity's fields by plain assignment; none checks for null
 * and none depends on another being called first.
 */
package international.gg.lottozambia;

import app.presenter.SearchPresenter;
import app.presenter.TicketsPresenter;
import app.presenter.TokenPresenter;
import app.ticket.TicketPrintPresenter;

public final class TicketsActivityInjector {
    public static void injectTicketPrinter(TicketsActivity ticketsActivity, TicketPrintPresenter injected) {
        // ticketPrintPresenter receives the TicketPrintPresenter, the same type NavigationActivity
        // keeps as imagePicker for scanning.
        ticketsActivity.ticketPrintPresenter = injected;
    }

    public static void injectSearchPresenter(TicketsActivity ticketsActivity, SearchPresenter injected) {
        ticketsActivity.searchPresenter = injected;
    }

    public static void injectTokenPresenter(TicketsActivity ticketsActivity, TokenPresenter injected) {
        ticketsActivity.tokenPresenter = injected;
    }

    public static void injectTicketsPresenter(TicketsActivity ticketsActivity, TicketsPresenter injected) {
        ticketsActivity.ticketsPresenter = injected;
    }
}
