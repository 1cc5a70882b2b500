package international.gg.lottozambia.adapter;

import app.ticket.TicketPrintPresenter;

/**
 * Sets the injected dependency on {@link TierRecyclerViewAdapter}.
 */

public final class TierRecyclerViewAdapterInjector {

    /**
     * Writes the field directly, so it must stay non-private in the same package.
     */
    public static void inject( TierRecyclerViewAdapter target , TicketPrintPresenter tierStore ) {
        target.tierStore = tierStore;

    }

}
