/*
 * Facebook SDK stand-in (for com.facebook.android:facebook-core). The real SDK can't start here:
 * it needs the app's Facebook app id and client token, and it talks to Facebook's servers. Only the
 * members the app calls. Each setting the app gives is written to the log under the tag
 * "FacebookSdk", so a run can show it; app events go to the AppEventsLogger stand-in.
 */
package com.facebook;

import android.util.Log;

public final class FacebookSdk {

    private static final String TAG = "FacebookSdk";

    private FacebookSdk() {
    }

    public static void setAutoInitEnabled(boolean flag) {
        Log.i(TAG, "auto init " + flag);
    }

    public static void fullyInitialize() {
        Log.i(TAG, "fully initialized");
    }

    public static void setAutoLogAppEventsEnabled(boolean flag) {
        Log.i(TAG, "auto log app events " + flag);
    }

    public static void setAdvertiserIDCollectionEnabled(boolean flag) {
        Log.i(TAG, "advertiser id collection " + flag);
    }
}
