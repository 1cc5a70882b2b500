/*
 * Callback that receives a position update as a latitude, a longitude and a Line value.
 */
package app.dialogs;

import international.gg.lottozambia.boundary.protocol.Line;

public interface LocationListener {
    void onLocationUpdate(float latitude, double longitude, Line line);
}
