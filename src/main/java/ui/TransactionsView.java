package ui;

import app.view.ActivityView;
import international.gg.lottozambia.boundary.protocol.TransactionsResponse;

public interface TransactionsView extends ActivityView {
    /**
     * reset is true for the first page, whose transactions replace the shown ones.
     */
    void showTransactions(TransactionsResponse response, boolean reset);
}
