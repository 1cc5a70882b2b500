package app.account;

/**
 * Told by the pick adapters after a pick or a bind pass: BallPickAdapter passes whether its
 * selection is full, QuickPickAdapter whether anything is picked.
 */
public interface VisibilityListener {
    void onVisibilityChanged(boolean visible);
}
