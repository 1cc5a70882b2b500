/*
 * Login outcome callbacks: onLoginSucceeded carries no data, while onLoginFailed receives the
 * ErrorResponse.
 */
package ui;

import app.view.ActivityView;
import international.gg.lottozambia.boundary.protocol.ErrorResponse;

/**
 * The login screen of AccountLoginPresenter.
 */
public interface MainView extends ActivityView {
    void onLoginSucceeded();

    void onLoginFailed(ErrorResponse errorResponse);
}
