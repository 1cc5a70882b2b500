/*
 * Three callbacks: onPriceCalculated takes the computed price and prize response, onPlayed the
 * PlayResponse of a purchase, and showError an ErrorResponse.
 */
package views;

import app.view.ActivityView;
import international.gg.lottozambia.boundary.protocol.CalculatePriceAndPrizeResponse;
import international.gg.lottozambia.boundary.protocol.ErrorResponse;
import international.gg.lottozambia.boundary.protocol.PlayResponse;

/**
 * Receives the price calculation and the purchase result of PlayPresenter.
 */
public interface BetView extends ActivityView {
    void onPriceCalculated(CalculatePriceAndPrizeResponse response);

    void onPlayed(PlayResponse response);

    void showError(ErrorResponse errorResponse);
}
