package ui;

import app.view.ActivityView;
import international.gg.lottozambia.boundary.protocol.RulesResponse;

/**
 * Receives the rules of a lottery loaded by RulesPresenter.
 */
public interface BallPickerCallback extends ActivityView {
    void onRulesReceived(RulesResponse rules);
}
