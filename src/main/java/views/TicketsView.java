package views;

import app.view.ActivityView;
import international.gg.lottozambia.boundary.protocol.TicketsResponse;

public interface TicketsView extends ActivityView {
    /**
     * reset is true for the first page, whose tickets replace the shown ones.
     */
    void showTickets(TicketsResponse response, boolean reset);
}
