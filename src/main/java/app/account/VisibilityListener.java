package app.account;

/**
 * Told by the pick adapters when their picks become shown or hidden.
 */
public interface VisibilityListener {
    void onVisibilityChanged(boolean visible);
}
