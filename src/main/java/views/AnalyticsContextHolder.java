package views;

import android.content.Context;

/**
 * Supplies the context that FirebaseEventTracker logs events with.
 */
public interface AnalyticsContextHolder {
    Context getContext();
}
