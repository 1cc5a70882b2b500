package ui;

import app.view.ActivityView;
import international.gg.lottozambia.boundary.protocol.ErrorResponse;

/**
 * The registration screen of LoginPresenter, which registers and then logs in.
 */
public interface LoginView extends ActivityView {
    void onRegistrationSuccess();

    void onRegisterError(ErrorResponse errorResponse);
}
