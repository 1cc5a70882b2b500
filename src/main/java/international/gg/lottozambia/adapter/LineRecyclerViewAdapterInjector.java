package international.gg.lottozambia.adapter;

import app.ticket.TicketPrintPresenter;

/**
 * Sets the injected dependency on {@link LineRecyclerViewAdapter}.
 */

public final class LineRecyclerViewAdapterInjector {

    /**
     * Writes the field directly, so it must stay non-private in the same package.
     */
    public static void inject( LineRecyclerViewAdapter target , TicketPrintPresenter service ) {
        target.presenter = service;

    }

}
