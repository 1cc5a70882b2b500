/*
 * Receives the result of an email change: an EmailResponse, or an ErrorResponse.
 */
package app.view;

import international.gg.lottozambia.boundary.protocol.EmailResponse;
import international.gg.lottozambia.boundary.protocol.ErrorResponse;

public interface ChangeEmailView extends ActivityView {
    void onEmailChanged(EmailResponse response);

    void showErrors(ErrorResponse errorResponse);
}
