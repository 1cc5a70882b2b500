/*
 * Round-trips a lottery list and a rule through PreferenceStore on one shared preferences file.
 * Every step uses a new PreferenceStore over the same preferences, so values read back must come
 * from the file rather than from an instance field. Each test first checks what the store returns
 * before anything has been saved.
 */
package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import international.gg.lottozambia.boundary.protocol.LotteryResponse;
import international.gg.lottozambia.boundary.protocol.RulesResponse;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PreferenceStoreTest {

    /**
     * Two lotteries: the first has nested numbers and a prize breakdown, and the second is marked
     * is_default and lacks the optional fields.
     */
    private static final String LOTTERIES = "[{\"id\":1,\"name\":\"Lotto 5/36\",\"type\":\"lottery\",\"is_default\":0,"
            + "\"jackpot\":\"250000.00\",\"next_draw_date_iso8601\":\"2026-01-10T18:00:00Z\","
            + "\"last_numbers\":[[5,9,17,28,33],[10]],"
            + "\"prize_breakdown\":[{\"id\":7,\"lines_won_count\":2,\"total\":\"500.00\"}]},"
            + "{\"id\":2,\"name\":\"Keno 80\",\"type\":\"keno\",\"is_default\":1,\"jackpot\":\"10000.00\"}]";

    /**
     * A rule with two number groups, each with its own count and range.
     */
    private static final String RULE = "{\"id\":3,\"lottery_id\":1,\"numbers_per_line\":[5,1],"
            + "\"ranges\":[[1,36],[1,10]],\"ticket_price\":2.5,\"tiers\":[{\"id\":4}]}";

    /**
     * Both tests use the file named "cache"; their opening empty-state checks need it to hold
     * nothing yet.
     */
    private final SharedPreferences preferences = RuntimeEnvironment.getApplication()
            .getSharedPreferences("cache", Context.MODE_PRIVATE);

    @Test
    public void lotteriesComeBackAsSavedAndEmptyBeforeAnySave() {
        // Before any save the lottery cache is an empty list, not null.
        assertTrue(new PreferenceStore(preferences).getCachedLotteries().isEmpty());

        ArrayList<LotteryResponse> lotteries = new Gson().fromJson(LOTTERIES,
                new TypeToken<ArrayList<LotteryResponse>>() { }.getType());
        new PreferenceStore(preferences).saveLotteries(lotteries);
        ArrayList<LotteryResponse> cached = new PreferenceStore(preferences).getCachedLotteries();

        assertEquals(2, cached.size());
        LotteryResponse lotto = cached.get(0);
        assertEquals("Lotto 5/36", lotto.getName());
        assertEquals("250000.00", lotto.getJackpot());
        assertEquals("2026-01-10T18:00:00Z", lotto.getNextDrawDateIso8601());
        // Nested lists come back as lists of Integer, one inner list per number group.
        assertEquals(Arrays.asList(Arrays.asList(5, 9, 17, 28, 33), Arrays.asList(10)), lotto.getLastNumbers());
        assertEquals("500.00", lotto.getPrizeBreakdown().get(0).getTotal());
        // getDefault picks by the is_default flag, here the second entry rather than the first.
        assertEquals("Keno 80", LotteryResponse.getDefault(cached).getName());
    }

    @Test
    public void ruleComesBackAsSavedAndNullBeforeAnySave() {
        // Unlike the lotteries, a rule that was never saved comes back as null.
        assertNull(new PreferenceStore(preferences).getCachedRule());

        new PreferenceStore(preferences).saveRule(new Gson().fromJson(RULE, RulesResponse.class));
        RulesResponse cached = new PreferenceStore(preferences).getCachedRule();

        assertEquals(Integer.valueOf(3), cached.getId());
        assertEquals(Arrays.asList(5, 1), cached.getNumbersPerLine());
        assertEquals(Arrays.asList(Arrays.asList(1, 36), Arrays.asList(1, 10)), cached.getRanges());
        // A zero delta works because 2.5 is exact in a float.
        assertEquals(2.5f, cached.getTicketPrice(), 0f);
        assertEquals(1, cached.getTiers().size());
    }
}
