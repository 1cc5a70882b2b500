package international.gg.lottozambia.adapter;

import app.ticket.TicketPrintPresenter;

/**
 * Sets the injected dependency on {@link TicketRecyclerViewAdapter}.
 */

public final class TicketRecyclerViewAdapterInjector {

    /**
     * Writes the field directly, so it must stay non-private in the same package.
     */
    public static void inject( TicketRecyclerViewAdapter target , TicketPrintPresenter ticketService ) {
        target.ticketService = ticketService;

    }

}
