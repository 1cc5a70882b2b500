package app.view;

import international.gg.lottozambia.boundary.protocol.ErrorResponse;
import international.gg.lottozambia.boundary.protocol.ProfileResponse;

/**
 * The screens that load or update the profile through ProfilePresenter.
 */
public interface ProfileView extends ActivityView {
    void showProfileBalance(ProfileResponse response);

    /**
     * Receives the result of a profile update.
     */
    void onDataReceived(Object response);

    void showErrorResponse(ErrorResponse errorResponse);
}
