/*
 * Two outcome callbacks: onPhoneChanged receives a PhoneResponse and showErrorResponse an
 * ErrorResponse, alongside whatever ActivityView declares.
 */
package ui;

import app.view.ActivityView;
import international.gg.lottozambia.boundary.protocol.ErrorResponse;
import international.gg.lottozambia.boundary.protocol.PhoneResponse;

/**
 * The phone change screen of ChangePasswordPresenter.
 */
public interface ChangePasswordView extends ActivityView {
    void onPhoneChanged(PhoneResponse response);

    void showErrorResponse(ErrorResponse errorResponse);
}
