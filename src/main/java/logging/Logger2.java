/*
 * Each method forwards its message unchanged at one level: debug goes to Log.d, log to Log.i and
 * verbose to Log.v.
 */
package logging;

import android.util.Log;

/**
 * Static shortcuts to android.util.Log under one tag.
 */
public final class Logger2 {
    private static final String TAG = "Logger2";

    private Logger2() {
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void verbose(String message) {
        Log.v(TAG, message);
    }
}
