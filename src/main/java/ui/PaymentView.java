/*
 * Callbacks for the deposit flow: the payment list arrives as a List of Payment, and a deposit's
 * result comes as a DepositResponse or as an ErrorResponse.
 */
package ui;

import java.util.List;

import app.view.ActivityView;
import international.gg.lottozambia.boundary.protocol.DepositResponse;
import international.gg.lottozambia.boundary.protocol.ErrorResponse;
import international.gg.lottozambia.boundary.protocol.Payment;

/**
 * The deposit screen of PaymentPresenter.
 */
public interface PaymentView extends ActivityView {
    void onPaymentsLoaded(List<Payment> payments);

    void onDepositSuccess(DepositResponse response);

    void onDepositError(ErrorResponse errorResponse);
}
