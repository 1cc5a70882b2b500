package app.account;

import android.content.Context;
import android.os.CountDownTimer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.view.CountdownListener;
import international.gg.lottozambia.boundary.protocol.LotteryResponse;

/**
 * Counts down to a lottery's next draw, ticking its listener about once a second and telling it
 * when the draw time is reached. One timer runs at a time: starting a new one cancels the old.
 */
public class DrawCountdown {
    private static final long TICK_MILLIS = 1000;

    private CountdownListener listener;
    private CountDownTimer timer;

    public void setListener(CountdownListener listener) {
        this.listener = listener;
    }

    /**
     * Ticks and the finish that come while no listener is set are dropped; the timer keeps
     * running.
     */
    public void clearListener() {
        this.listener = null;
    }

    /**
     * A delay of zero or less ticks once with nothing left and starts no timer, so a draw date
     * already past cannot restart the countdown over and over.
     */
    public void startTimer(long delayMillis) {
        cancelTimer();
        if (delayMillis <= 0) {
            tick(0);
            return;
        }
        timer = new CountDownTimer(delayMillis, TICK_MILLIS) {
            @Override
            public void onTick(long millisUntilFinished) {
                tick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                timer = null;
                if (listener != null) {
                    listener.onFinish();
                }
            }
        };
        timer.start();
    }

    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Milliseconds to the lottery's next draw. Once that draw time has passed, the draw after it
     * is used.
     */
    public long nextDrawDelay(LotteryResponse lottery) {
        long delay = millisUntil(lottery.getNextDrawDateIso8601());
        if (delay <= 0 && lottery.getNextNextDrawDateIso8601() != null) {
            delay = millisUntil(lottery.getNextNextDrawDateIso8601());
        }
        return delay;
    }

    /**
     * For example "2d 04:05:06", or "04:05:06" when no whole day is left.
     */
    public String formatTimeLeft(long days, long hours, long minutes, long seconds, Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        if (days > 0) {
            return String.format(locale, "%dd %02d:%02d:%02d", days, hours, minutes, seconds);
        }
        return String.format(locale, "%02d:%02d:%02d", hours, minutes, seconds);
    }

    /**
     * The date and time of the draw that nextDrawDelay counts to, in the device's date and time
     * formats. An unreadable date is shown as the API sent it.
     */
    public String formatDrawDate(LotteryResponse lottery, Context context) {
        String iso = lottery.getNextDrawDateIso8601();
        if (millisUntil(iso) <= 0 && lottery.getNextNextDrawDateIso8601() != null) {
            iso = lottery.getNextNextDrawDateIso8601();
        }
        Date date = parseIso8601(iso);
        if (date == null) {
            return iso;
        }
        return android.text.format.DateFormat.getDateFormat(context).format(date) + " "
                + android.text.format.DateFormat.getTimeFormat(context).format(date);
    }

    /**
     * Milliseconds from now to the given ISO 8601 time, negative once it has passed. A missing or
     * unreadable time counts as now.
     */
    public static long millisUntil(String iso8601) {
        Date date = parseIso8601(iso8601);
        if (date == null) {
            return 0;
        }
        return date.getTime() - System.currentTimeMillis();
    }

    /**
     * Reads times such as "2020-05-01T18:00:00+02:00", "2020-05-01T16:00:00.000Z" or
     * "2020-05-01T18:00:00+0200". The pattern letter X needs API 24, so the zone is normalised to
     * the +hhmm form that Z reads.
     */
    private static Date parseIso8601(String iso8601) {
        if (iso8601 == null) {
            return null;
        }
        String value = iso8601.trim();
        if (value.endsWith("Z")) {
            value = value.substring(0, value.length() - 1) + "+0000";
        } else if (value.matches(".*[+-]\\d\\d:\\d\\d$")) {
            value = value.substring(0, value.length() - 3) + value.substring(value.length() - 2);
        }
        // Fractions of a second are dropped.
        value = value.replaceFirst("\\.\\d+", "");
        try {
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).parse(value);
        } catch (ParseException e) {
            return null;
        }
    }

    private void tick(long millisLeft) {
        if (listener == null) {
            return;
        }
        long totalSeconds = TimeUnit.MILLISECONDS.toSeconds(millisLeft);
        long days = TimeUnit.SECONDS.toDays(totalSeconds);
        long hours = TimeUnit.SECONDS.toHours(totalSeconds) % 24;
        long minutes = TimeUnit.SECONDS.toMinutes(totalSeconds) % 60;
        long seconds = totalSeconds % 60;
        listener.onTick(days, hours, minutes, seconds, totalSeconds);
    }
}
