/*
 * Static setters for GratefulActivity's four fields, each a bare assignment. Mind the types:
 * playPresenter holds a FacebookEventTracker, ticketPresenter a ProfilePresenter, printPresenter a
 * SearchPresenter and ticketPrinter a TicketPrintPresenter.
 */
package international.gg.lottozambia;

import app.presenter.FacebookEventTracker;
import app.presenter.ProfilePresenter;
import app.presenter.SearchPresenter;
import app.ticket.TicketPrintPresenter;

public final class GratefulActivityInjector {
    public static void injectPlayPresenter(GratefulActivity congratsActivity, FacebookEventTracker injected) {
        congratsActivity.playPresenter = injected;
    }

    public static void injectTicketPrinter(GratefulActivity congratsActivity, TicketPrintPresenter injected) {
        congratsActivity.ticketPrinter = injected;
    }

    public static void injectTicketPresenter(GratefulActivity congratsActivity, ProfilePresenter injected) {
        congratsActivity.ticketPresenter = injected;
    }

    public static void injectPrintPresenter(GratefulActivity congratsActivity, SearchPresenter injected) {
        congratsActivity.printPresenter = injected;
    }
}
