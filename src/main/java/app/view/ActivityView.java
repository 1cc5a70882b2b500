package app.view;

import android.content.Context;

/**
 * The screen side that ErrorHandler talks to; every presenter view extends it. The error hooks
 * are for hosts that show an error themselves: a host that does not override them ignores the
 * call.
 */
public interface ActivityView {
    Context getContext();

    /**
     * Called when the connectivity probe fails to reach the network.
     */
    default void onDisconnected() {
    }

    default void showError() {
    }

    default void clearError() {
    }

    default void notifyError() {
    }
}
