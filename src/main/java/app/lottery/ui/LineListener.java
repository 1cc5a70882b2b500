/*
 * Callbacks for removing a play line by position and for reporting a repriced line.
 */
package app.lottery.ui;

import international.gg.lottozambia.boundary.protocol.Line;

public interface LineListener {
    void remove(int pos);

    void onLinePriced(Line line, double price);
}
