package views;

import app.view.ActivityView;
import international.gg.lottozambia.boundary.protocol.CustomersResponse;

public interface CustomersView extends ActivityView {
    /**
     * reset is true for the first page, whose customers replace the shown ones.
     */
    void onCustomersLoaded(CustomersResponse response, boolean reset);
}
