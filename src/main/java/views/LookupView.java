/*
 * One callback, showStates, receives the loaded StatesResponse for display.
 */
package views;

import app.view.ActivityView;
import international.gg.lottozambia.boundary.protocol.StatesResponse;

public interface LookupView extends ActivityView {
    void showStates(StatesResponse response);
}
