/*
 * One callback that receives the loaded multi-draw ticket packets as a single response object.
 */
package views;

import app.view.ActivityView;
import international.gg.lottozambia.boundary.protocol.MultiDrawTicketPacketsResponse;

public interface MultiDrawTicketPacketsView extends ActivityView {
    void onMultiDrawTicketPacketsLoaded(MultiDrawTicketPacketsResponse response);
}
