package views;

import android.content.Context;

/**
 * Supplies the context that FacebookEventTracker logs events with.
 */
public interface AppContextHolder {
    Context getContext();
}
