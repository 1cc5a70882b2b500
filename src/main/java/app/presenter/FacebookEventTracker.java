/*
 * Sends purchase, deposit and registration events to the Facebook App Events logger. attachContext
 * must run first to build the logger; until then each event is written to Logger2 and then
 * dropped. Ticket purchases reach logPurchase after parseAmount turns their amount string into a
 * number.
 */
package app.presenter;

import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;

import logging.Logger2;

import international.gg.lottozambia.boundary.protocol.PlayResponse;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParsePosition;
import java.util.Currency;
import java.util.Locale;

import views.AppContextHolder;

public class FacebookEventTracker {
    private AppEventsLogger appEventsLogger;
    private AppContextHolder contextHolder;

    private void logPurchase(double totalValue, Currency currency) {
        Logger2.log("onPurchase() called with: totalValue = [" +
                totalValue + "], currency = [" + currency + "]");
        if (appEventsLogger == null)
            return;
        Bundle parameters = new Bundle();
        parameters.putString("fb_currency", currency.getCurrencyCode());
        appEventsLogger.logEvent("fb_mobile_spent_credits",
                totalValue,
                parameters);
    }

    public void attachContext(AppContextHolder context) {
        this.contextHolder = context;
        // Only attach sets the logger. detachContext clears the holder but leaves appEventsLogger
        // set, so events keep flowing after a detach.
        appEventsLogger = AppEventsLogger.newLogger(contextHolder.getContext());
    }

    private static BigDecimal parseAmount(String amount) {
        // Every character except digits and dots is removed, and parsing then stops at the first
        // character it cannot use. Example: "K 1,250.50" becomes "1250.50" and yields 1250.5. An
        // input with no digits becomes "", parse returns null and the result is 0.
        amount = amount.replaceAll("[^0-9.]", "");
        DecimalFormat decFormat = new DecimalFormat("###.##", DecimalFormatSymbols.getInstance(Locale.US));
        Number parsed = decFormat.parse(amount, new ParsePosition(0));
        BigDecimal parsedBigDecimal = parsed != null ? BigDecimal.valueOf(parsed
        .doubleValue()) : BigDecimal.valueOf(0L);
        return parsedBigDecimal;
    }

    public void logDeposit(BigDecimal deposit, Currency currency) {
        Logger2.log("onDeposit() called with: deposit = [" + deposit + "], currency = [" + currency + "]");
        if (appEventsLogger == null)
            return;
            Bundle params = new Bundle();
            appEventsLogger.logPurchase(deposit, currency, params);
    }

    public void detachContext(AppContextHolder context) {
        if (this.contextHolder != null && this.contextHolder.equals(context))
            this.contextHolder = null;
    }

    public void logTicketPurchase(PlayResponse playDraw) {
        // The currency code goes through Currency.getInstance, which throws
        // IllegalArgumentException for a code it does not know.
        String currency = playDraw.getTicket().getCurrency();
        logPurchase(parseAmount(playDraw.getTicket().getAmount()).doubleValue(),
                Currency.getInstance(currency));
    }

    public void logRegistration() {
        Logger2.log("onRegister() called");
        if (appEventsLogger == null)
            return;

        Bundle params = new Bundle();
        appEventsLogger.logEvent("fb_mobile_complete_registration", params);
    }
}
