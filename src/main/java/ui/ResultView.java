/*
 * Receives one Transaction to display and, for a cancellation, the CancelResponse. No error
 * callback is declared here beyond what ActivityView may supply.
 */
package ui;

import app.view.ActivityView;
import international.gg.lottozambia.boundary.protocol.CancelResponse;
import international.gg.lottozambia.boundary.protocol.Transaction;

/**
 * The transaction screen of TicketPresenter.
 */
public interface ResultView extends ActivityView {
    void showTransaction(Transaction transaction);

    void onCancelSuccess(CancelResponse response);
}
