/*
 * Callbacks a withdrawal screen receives: the loaded list of payments, then the outcome of a
 * withdrawal as either its response or an error body.
 */
package app.view;

import java.util.List;

import international.gg.lottozambia.boundary.protocol.ErrorResponse;
import international.gg.lottozambia.boundary.protocol.Payment;
import international.gg.lottozambia.boundary.protocol.WithdrawalResponse;

/**
 * The withdrawal screen of WithdrawPresenter.
 */
public interface WithdrawView extends ActivityView {
    void onPaymentsLoaded(List<Payment> payments);

    void onWithdrawalSuccess(WithdrawalResponse response);

    void onWithdrawError(ErrorResponse errorResponse);
}
