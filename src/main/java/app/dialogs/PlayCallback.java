/*
 * Callback with one no-argument method, onPlay, which its caller decides when to fire.
 */
package app.dialogs;

public interface PlayCallback {
    void onPlay();
}
