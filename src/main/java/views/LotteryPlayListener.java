package views;

import app.view.ActivityView;
import international.gg.lottozambia.boundary.protocol.Ticket;

/**
 * Opens the ticket that SearchPresenter found.
 */
public interface LotteryPlayListener extends ActivityView {
    void openTicket(Ticket ticket);
}
