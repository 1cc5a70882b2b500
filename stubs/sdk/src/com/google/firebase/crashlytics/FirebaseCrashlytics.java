/*
 * Firebase Crashlytics stand-in (for com.google.firebase:firebase-crashlytics). The real SDK can't
 * start here: FirebaseCrashlytics.getInstance() needs a FirebaseApp, which needs the app's Firebase
 * app id and API key, and its reports go to Google's servers. Only the members the app calls; the
 * setting the app gives is written to the log under the tag "FirebaseCrashlytics", so a run can
 * show it. Crashes are left to the platform's own handler.
 */
package com.google.firebase.crashlytics;

import android.util.Log;

public final class FirebaseCrashlytics {

    private static final String TAG = "FirebaseCrashlytics";

    private static FirebaseCrashlytics instance;

    private FirebaseCrashlytics() {
    }

    /** One instance per process, as in the real SDK. */
    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null)
            instance = new FirebaseCrashlytics();
        return instance;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        Log.i(TAG, "crash collection " + (enabled ? "on" : "off"));
    }
}
