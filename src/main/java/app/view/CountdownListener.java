package app.view;

/**
 * Told by DrawCountdown about the time left to a draw.
 */
public interface CountdownListener {
    /**
     * Called about once a second with the time left split into units; total is the whole time
     * left in seconds.
     */
    void onTick(long days, long hours, long minutes, long seconds, long total);

    /**
     * Called once when the draw time is reached.
     */
    void onFinish();
}
