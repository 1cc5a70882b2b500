/*
 * Checks DrawCountdown on Robolectric's main looper: its ticks and finish callback under a
 * controlled clock, the delay it picks to the next draw from a LotteryResponse, and how it formats
 * the time left. The timer test records every listener callback as a string in one list. It runs
 * three timers back to back and compares the whole sequence at once, so a tick from a replaced
 * timer would show up as an extra entry.
 */
package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.gson.Gson;

import java.time.Duration;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.view.CountdownListener;
import international.gg.lottozambia.boundary.protocol.LotteryResponse;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DrawCountdownTest {

    /**
     * Shared by all three timers of the tick test, in call order.
     */
    private final List<String> heard = new ArrayList<>();

    private final CountdownListener listener = new CountdownListener() {
        @Override
        public void onTick(long days, long hours, long minutes, long seconds, long total) {
            // total is the whole time left in seconds: 1d 2h 3m 4s gives 86400 + 7200 + 180 + 4 =
            // 93784.
            heard.add(days + "d " + hours + "h " + minutes + "m " + seconds + "s = " + total);
        }

        @Override
        public void onFinish() {
            heard.add("finish");
        }
    };

    @Test
    public void ticksTheTimeLeftEachSecondAndTellsTheEnd() {
        DrawCountdown countdown = new DrawCountdown();
        countdown.setListener(listener);

        // This is 93,784 seconds plus half a second; the first tick reports 93784, so the leftover
        // 500 ms does not count as a second.
        countdown.startTimer(((((1 * 24 + 2) * 60 + 3) * 60) + 4) * 1000L + 500);
        // idle runs only the tasks due now without moving the clock, so only the immediate first
        // tick is heard.
        shadowOf(Looper.getMainLooper()).idle();
        // a new start replaces the running timer
        countdown.startTimer(2_500);
        // Advancing five seconds makes the 2,500 ms timer tick at 2, 1 and 0 and then finish; no
        // 93783 appears, so the first timer was stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // a time already past ticks once with nothing left, and nothing follows
        countdown.startTimer(-1_000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertEquals(Arrays.asList("1d 2h 3m 4s = 93784", "0d 0h 0m 2s = 2", "0d 0h 0m 1s = 1",
                "0d 0h 0m 0s = 0", "finish", "0d 0h 0m 0s = 0"), heard);
    }

    @Test
    public void nextDrawDelayCountsToTheNextDrawOrTheOneAfterOnceItHasPassed() {
        OffsetDateTime now = OffsetDateTime.now(ZoneOffset.UTC);
        DrawCountdown countdown = new DrawCountdown();

        // The draw is written with a +02:00 offset, and a one hour delay shows that the offset is
        // honoured.
        assertAbout(Duration.ofHours(1), countdown.nextDrawDelay(lottery(
                iso(now.plusHours(1).withOffsetSameInstant(ZoneOffset.ofHours(2))), null)));
        // Milliseconds and a literal Z suffix must parse as well.
        assertAbout(Duration.ofHours(3), countdown.nextDrawDelay(lottery(
                now.plusHours(3).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")), null)));
        // The next draw passed an hour ago, so the delay is taken from the draw after it, two days
        // ahead.
        assertAbout(Duration.ofDays(2), countdown.nextDrawDelay(lottery(
                iso(now.minusHours(1)), iso(now.plusDays(2)))));
    }

    @Test
    public void timeLeftShowsDaysOnlyWhenThereAreAny() {
        DrawCountdown countdown = new DrawCountdown();
        Application app = RuntimeEnvironment.getApplication();

        // Hours, minutes and seconds are padded to two digits, and the days prefix appears only
        // when days is above zero.
        assertEquals("2d 04:05:06", countdown.formatTimeLeft(2, 4, 5, 6, app));
        assertEquals("04:05:06", countdown.formatTimeLeft(0, 4, 5, 6, app));
    }

    private static String iso(OffsetDateTime time) {
        // For a UTC time XXX prints Z, and the seconds carry no fraction, so the string can be up
        // to a second earlier than the time given.
        return time.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX"));
    }

    private static LotteryResponse lottery(String next, String nextNext) {
        // Built through Gson so the fields are filled by their JSON names; toJson(null) yields
        // null, which leaves that draw absent.
        return new Gson().fromJson("{\"next_draw_date_iso8601\":" + new Gson().toJson(next)
                + ",\"next_next_draw_date_iso8601\":" + new Gson().toJson(nextNext) + "}", LotteryResponse.class);
    }

    private static void assertAbout(Duration expected, long millis) {
        // Five seconds of slack covers the time spent between taking now and the call, plus the
        // dropped fraction of a second.
        assertTrue(millis + " ms is not about " + expected, Math.abs(expected.toMillis() - millis) < 5_000);
    }
}
