/*
 * Checks the home screen after the app starts: the default lottery's figures, tab switching,
 * pull-to-refresh, and the drawer for a guest and for a logged-in player. home() waits for the
 * splash to go before anything is read. requested() drains the server's recorded requests, so each
 * call only sees what came since the last one.
 */
package international.gg.lottozambia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;

/** The home screen with its tabs, pull-to-refresh and drawer. */
public class HomeJobTest extends AppTestBase {

    @Test
    public void appStartsAndHomeShowsTheDefaultLottery() {
        MainActivity main = home();
        // Both are set while MainActivity is created.
        assertNotNull(main.tabPresenter);
        assertNotNull(main.tabTracker);

        // the default lottery's jackpot, the countdown in numbers, the last numbers and the tiers
        View home = homePage(main);
        // The jackpot is shown with two decimals.
        assertEquals("250000.00", text(home, R.id.newJackpot));
        // The countdown's hours and minutes always show two digits.
        assertTrue(text(home, R.id.hours), text(home, R.id.hours).matches("\\d\\d"));
        assertTrue(text(home, R.id.minutes), text(home, R.id.minutes).matches("\\d\\d"));
        // The last draw's list holds six numbers.
        assertEquals(6, ((RecyclerView) home.findViewById(R.id.itemDrawRV)).getAdapter().getItemCount());
        assertTrue(((RecyclerView) home.findViewById(R.id.prizeBreakdownRV)).getAdapter().getItemCount() > 0);

        // a tab shows its page and is the only one highlighted
        main.findViewById(R.id.goNews).performClick();
        idle();
        // The news tab is pager item 3.
        assertEquals(3, main.pager.getCurrentItem());
        // Only the active tab has the activate colour; the home tab must differ from it.
        int active = main.getResources().getColor(R.color.menu_bottom_activate);
        assertEquals(active, ((ColorDrawable) main.findViewById(R.id.goNews).getBackground()).getColor());
        assertTrue(active != ((ColorDrawable) main.findViewById(R.id.goHome).getBackground()).getColor());
    }

    @Test
    public void pullToRefreshReloadsTheLotteries() throws Exception {
        MainActivity main = home();
        // Drains the requests made while the app started; nothing has the empty path, so later
        // checks only see what the refresh sends.
        requested("");
        View home = homePage(main);
        SwipeRefreshLayout swipe = home.findViewById(R.id.swipe);
        // SwipeRefreshLayout has no public getter for its listener, so reflection reads the
        // private field to fire onRefresh as a pull would.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // the reloaded lotteries bring new pages, so the home page is looked up again
        waitFor("the home page shown again", () -> !((SwipeRefreshLayout) homePage(main).findViewById(R.id.swipe)).isRefreshing()
                && homePage(main).findViewById(R.id.mainLotteryLL).getVisibility() == View.VISIBLE);
        assertTrue(requested("/lotteries"));
    }

    @Test
    public void drawerOpensWhatItsItemsNameAndShowsTheBalance() throws Exception {
        MainActivity guest = home();
        // A guest's drawer offers login and register.
        assertOpens(guest, R.id.goLogin, LoginActivity.class);
        assertOpens(guest, R.id.goRegister, RegisterActivity.class);

        logIn();
        MainActivity main = home();
        // After login the drawer shows the balance from the profile, 0.00 for a new player.
        waitFor("the balance from the profile", () -> text(main.getWindow().getDecorView(), R.id.userBalanceTV).equals("0.00"));
        assertTrue(requested("/profile"));
        // A logged-in player's drawer hides the login item.
        assertEquals(View.GONE, main.findViewById(R.id.goLogin).getVisibility());
        assertOpens(main, R.id.goPLay, LotteriesActivity.class);
        assertOpens(main, R.id.goTickets, TicketsActivity.class);
        assertOpens(main, R.id.goTransactions, TransactionsActivity.class);
        assertOpens(main, R.id.goProfile, ProfileActivity.class);
        assertOpens(main, R.id.goVouchers, VouchersActivity.class);
        assertOpens(main, R.id.goFaq, FaqActivity.class);
    }

    private MainActivity home() {
        MainActivity main = start(MainActivity.class, null);
        waitFor("the splash to go", () -> main.findViewById(R.id.splash) == null
                || main.findViewById(R.id.splash).getVisibility() != View.VISIBLE);
        return main;
    }

    private static void assertOpens(MainActivity main, int item, Class<?> screen) {
        main.findViewById(item).performClick();
        assertEquals(screen.getName(), nextScreen(main).getComponent().getClassName());
    }

    /** Whether a request for the path came since the last look, taking the requests seen. */
    private boolean requested(String path) throws InterruptedException {
        boolean seen = false;
        for (RecordedRequest r = server.takeRequest(0, TimeUnit.SECONDS); r != null; r = server.takeRequest(0, TimeUnit.SECONDS)) {
            // The path must match exactly, and every queued request is read, even after a match.
            seen |= r.getPath().equals(path);
        }
        return seen;
    }

    private static View homePage(MainActivity main) {
        // Fragment index 0 is the home tab's page.
        return main.getSupportFragmentManager().getFragments().get(0).getView();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
