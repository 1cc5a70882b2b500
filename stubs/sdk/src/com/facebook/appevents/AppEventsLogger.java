/*
 * Facebook app events stand-in (for AppEventsLogger of com.facebook.android:facebook-core). The
 * real logger can't start here: the Facebook SDK needs the app's Facebook app id and client token,
 * and sends events to Facebook's servers. Only the members the app calls. Events from every logger
 * are kept in memory (loggedEvents) and written to the log under the tag "AppEventsLogger", so a
 * run can show them. A purchase is kept as the real SDK sends it: "fb_mobile_purchase" with the
 * amount as value and the currency code as "fb_currency".
 */
package com.facebook.appevents;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;
import java.util.List;
import java.util.TreeSet;

public class AppEventsLogger {

    private static final String TAG = "AppEventsLogger";

    private static final List<String> events = Collections.synchronizedList(new ArrayList<>());

    private AppEventsLogger() {
    }

    /** Marks the app as started, as the real SDK does with its "fb_mobile_activate_app" event. */
    public static void activateApp(Application application) {
        record("fb_mobile_activate_app", null, null);
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName, Bundle parameters) {
        record(eventName, null, parameters);
    }

    public void logEvent(String eventName, double valueToSum, Bundle parameters) {
        record(eventName, valueToSum, parameters);
    }

    public void logPurchase(BigDecimal purchaseAmount, Currency currency, Bundle parameters) {
        Bundle withCurrency = parameters == null ? new Bundle() : new Bundle(parameters);
        withCurrency.putString("fb_currency", currency.getCurrencyCode());
        record("fb_mobile_purchase", purchaseAmount.doubleValue(), withCurrency);
    }

    /** The events logged so far by any logger, oldest first, each as "name [value] {param=value, ...}". */
    public static List<String> loggedEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    private static void record(String eventName, Double valueToSum, Bundle parameters) {
        StringBuilder event = new StringBuilder(eventName);
        if (valueToSum != null)
            event.append(' ').append(valueToSum);
        event.append(" {");
        if (parameters != null) {
            String separator = "";
            for (String key : new TreeSet<>(parameters.keySet())) {
                event.append(separator).append(key).append('=').append(parameters.get(key));
                separator = ", ";
            }
        }
        event.append('}');
        events.add(event.toString());
        Log.i(TAG, "logEvent " + event);
    }
}
