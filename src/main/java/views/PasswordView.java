/*
 * Password change callbacks: onPasswordChanged receives the PasswordResponse, and
 * showErrorResponse receives an ErrorResponse.
 */
package views;

import app.view.ActivityView;
import international.gg.lottozambia.boundary.protocol.ErrorResponse;
import international.gg.lottozambia.boundary.protocol.PasswordResponse;

public interface PasswordView extends ActivityView {
    void onPasswordChanged(PasswordResponse response);

    void showErrorResponse(ErrorResponse errorResponse);
}
