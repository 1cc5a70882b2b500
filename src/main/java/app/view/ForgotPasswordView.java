/*
 * Screen that receives a payout outcome: a PayoutResponse through onPayoutSuccess, or an
 * ErrorResponse to display.
 */
package app.view;

import international.gg.lottozambia.boundary.protocol.ErrorResponse;
import international.gg.lottozambia.boundary.protocol.PayoutResponse;

/**
 * The payout request of ForgotPasswordPresenter.
 */
public interface ForgotPasswordView extends ActivityView {
    void onPayoutSuccess(PayoutResponse response);

    void showErrorResponse(ErrorResponse errorResponse);
}
