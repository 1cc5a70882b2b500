package app.view;

import international.gg.lottozambia.boundary.protocol.ErrorResponse;
import international.gg.lottozambia.boundary.protocol.PlayResponse;

/**
 * The repurchase of a ticket through TokenPresenter.
 */
public interface TokenView extends ActivityView {
    void onPlaySuccess(PlayResponse response);

    void showErrorResponse(ErrorResponse errorResponse);
}
