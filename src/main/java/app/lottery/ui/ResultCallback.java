/*
 * Single-method callback that hands one boolean outcome back to its caller.
 */
package app.lottery.ui;

public interface ResultCallback {
        void onResult(boolean result);
    }
