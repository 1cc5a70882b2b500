/*
 * Callback with one no-argument method, onConfirm, which its caller decides when to fire.
 */
package app.dialogs;

public interface ConfirmListener {
    void onConfirm();
}
