package views;

import app.view.ActivityView;
import international.gg.lottozambia.boundary.protocol.ErrorResponse;
import international.gg.lottozambia.boundary.protocol.PromoCodeResponse;

/**
 * The promo code field of PromoCodePresenter.
 */
public interface PromoCodeView extends ActivityView {
    void onPromoApplied(PromoCodeResponse response);

    void onPromoError(ErrorResponse errorResponse);

    /**
     * Called with the result of clearing the promo code.
     */
    void onLoadingChanged(boolean loading);

    void onRetry();
}
