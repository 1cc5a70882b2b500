/*
 * Runs a callback five minutes after start() or the latest restart, but only while the device is
 * on battery. start() registers a receiver for ACTION_BATTERY_CHANGED, which also delivers the
 * current sticky battery state at once. The receiver reads EXTRA_PLUGGED and posts the result to
 * the handler. setOnBattery then stores it and reschedules the timeout. The callback field, the
 * onBattery flag and the registered flag are all read and written on the handler's thread.
 * cancel() removes any pending timeout and unregisters the receiver.
 */
package app.scanner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Handler;

public final class BatteryInactivityTimer {

    private boolean registered = false;
    /**
     * Starts false, so a restartTimer call before the first battery broadcast arrives schedules
     * nothing.
     */
    private boolean onBattery;

    private final Context context;
    private final BroadcastReceiver powerReceiver;
    private Runnable callback;

    private Handler handler;

    public BatteryInactivityTimer(Context context, Runnable callback) {
        this.context = context;
        this.callback = callback;
        powerReceiver = new PowerStatusReceiver();
        // The no-argument Handler binds to the looper of the constructing thread, so the
        // constructor must run on a thread that has a Looper; callbacks and posts run there.
        handler = new Handler();
    }

    /**
     * Reschedules only while registered, so a broadcast post still queued after cancel() stores
     * the state but cannot start a new timeout.
     */
    private void setOnBattery(boolean onBatteryNow) {
        onBattery = onBatteryNow;
        if (registered) {
            restartTimer();
        }
    }

    private void registerReceiver() {
        // The flag keeps repeated start() calls from registering the same receiver twice, and lets
        // cancel() skip unregistering one that was never registered.
        if (!registered) {
            context.registerReceiver(powerReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            registered = true;
        }
    }

    private void unregisterReceiver() {
        if (registered) {
            context.unregisterReceiver(powerReceiver);
            registered = false;
        }
    }

    public void restartTimer() {
        // Removing first means repeated calls never stack two timeouts, and switching to mains
        // power leaves none pending.
        cancelPendingCallbacks();
        if (onBattery) {
            // Five minutes.
            handler.postDelayed(callback, 300000L);
        }
    }

    public void cancel() {
        cancelPendingCallbacks();
        unregisterReceiver();
    }

    public void start() {
        registerReceiver();
        restartTimer();
    }

    private void cancelPendingCallbacks() {
        // Only the timeout callback is cleared; queued setOnBattery posts still run.
        handler.removeCallbacks(callback);
    }

    private final class PowerStatusReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
                // EXTRA_PLUGGED is 0 when unplugged and positive for any power source; a missing
                // extra gives -1, which also counts as battery.
                final boolean isOnBattery = plugged <= 0;
                // Posting moves the state change onto the handler's thread, where restartTimer and
                // cancel also touch the handler.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        setOnBattery(isOnBattery);
                    }
                });
            }
        }
    }
}
