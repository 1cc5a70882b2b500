/*
 * Drives the ticket screens end to end under Robolectric. Most tests log the seeded agent in
 * through the login screen and wait for the tickets list to finish its first load. They then act
 * through clicks, a scanner result handed back to the screen, a reflective pull-to-refresh or
 * synthetic touch drags, and check what the screens show or start next. Purchases go straight
 * through the activity's own apiClient, so they share the logged-in session but reach the list
 * only after a refresh. Every wait goes through waitFor with a label and a condition, and row
 * lookups scroll and lay out the list at a fixed size themselves before reading a holder.
 */
package international.gg.lottozambia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import international.gg.lottozambia.boundary.protocol.PlayResponse;
import international.gg.lottozambia.boundary.protocol.Status;
import international.gg.scanner.BarcodeReaderActivity;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import scanner.DetectedObject;

/**
 * The ticket jobs: my tickets (pages, refresh, empty view, one multi-draw purchase), one ticket's
 * lines, buying a ticket again and paying out a winning ticket opened from a scan. The agent of
 * stubs/backend/lottery-data.json logs in through the login screen; the data's seeded ticket of
 * that agent won in a past lotto draw (4 + 1).
 */
public class TicketsJobsTest extends AppTestBase {

    /**
     * Credentials of the seeded agent, which logInAgent types into the login form.
     */
    private static final String AGENT_PHONE = "971000001";
    private static final String AGENT_PASSWORD = "agent-pass";
    /**
     * WON_TOKEN is the id text the seeded winning ticket shows in its row; WON_UUID is the code a
     * scan of that same ticket yields.
     */
    private static final String WON_TOKEN = "5eedface000000000001";
    private static final String WON_UUID = "0f6b1e52-7c1d-4a8e-9a55-3c2d1e0b9f01";
    /**
     * A lotto play with one line of five main numbers and one extra number, left without its
     * closing brace so callers can append fields such as multiTicketCount before closing it.
     */
    private static final String LOTTO_LINE = "{\"lottery\":\"lotto\",\"lines\":[[[1,2,3,4,5],[6]]]";

    @Test
    public void myTicketsPageOnScrollAndRefreshOnPull() {
        TicketsActivity tickets = logInAgent();
        RecyclerView list = tickets.findViewById(R.id.list);
        // Before the purchases the list holds only the seeded ticket.
        waitFor("the seeded ticket", () -> list.getAdapter().getItemCount() == 1);
        // Ten purchases plus the seeded ticket make eleven, one more than the first page of ten,
        // so the second page holds exactly one row.
        for (int i = 0; i < 10; i++) buy(tickets, LOTTO_LINE + "}");

        // The purchases went around the screen, so only a refresh brings them in.
        pullToRefresh(tickets.findViewById(R.id.swipe));
        waitFor("the first page", () -> list.getAdapter().getItemCount() == 10);
        dragToTheEnd(list);
        waitFor("the second page", () -> list.getAdapter().getItemCount() == 11);
        // Row 10 is the last row: the seeded ticket comes after the ten newer purchases.
        assertEquals(WON_TOKEN, text(row(list, 10, R.id.idTV)));
    }

    @Test
    public void aPlayerWithoutTicketsOpensThemFromTheDrawerSeesTheEmptyViewAndPlaysFromIt() throws Exception {
        logIn(); // a new player
        MainActivity main = startTheApp();
        main.findViewById(R.id.goTickets).performClick();
        TicketsActivity tickets = start(TicketsActivity.class, nextScreen(main));
        // Waited for rather than asserted, since the list loads asynchronously.
        waitFor("the empty view", () -> tickets.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE);
        tickets.findViewById(R.id.playNow).performClick();
        Intent play = nextScreen(tickets);
        assertEquals(LotteriesActivity.class.getName(), play.getComponent().getClassName());
        start(LotteriesActivity.class, play);
    }

    @Test
    public void aScannedMultiDrawTicketListsTheTicketsOfItsPurchase() {
        TicketsActivity tickets = logInAgent();
        // multiTicketCount 2 makes one purchase of two tickets, one per draw; the returned
        // ticket's uuid is what a scan of that purchase yields.
        PlayResponse bought = buy(tickets, LOTTO_LINE + ",\"multiTicketCount\":2}");

        scan(tickets, bought.getTicket().getUuid());
        Intent opened = nextScreen(tickets);
        // A purchase's code opens a tickets list, whereas WON_UUID in the payout test opens a
        // single ticket.
        assertEquals(TicketsActivity.class.getName(), opened.getComponent().getClassName());
        TicketsActivity purchase = start(TicketsActivity.class, opened);
        RecyclerView list = purchase.findViewById(R.id.list);
        waitFor("the two draws", () -> list.getAdapter().getItemCount() == 2);
        // The rows are ordered by draw date with the earlier draw first, checked by comparing the
        // two date texts.
        assertTrue(text(row(list, 0, R.id.drawDateTV)).compareTo(text(row(list, 1, R.id.drawDateTV))) < 0);

        // a ticket of the purchase, not drawn yet: its lines, and no payout
        row(list, 0, R.id.details).performClick();
        TicketActivity ticket = start(TicketActivity.class, nextScreen(purchase));
        RecyclerView lines = ticket.findViewById(R.id.list);
        // A non-null lines adapter marks the ticket's reload as done.
        waitFor("the refreshed ticket's lines", () -> lines.getAdapter() != null);
        assertEquals(View.GONE, ticket.findViewById(R.id.lastNumbersRV).getVisibility());
        assertEquals(View.GONE, ticket.findViewById(R.id.payoutB).getVisibility());
    }

    @Test
    public void aTicketShowsItsLinesAgainstTheDraw() {
        TicketsActivity tickets = logInAgent();
        // Row 0 is the seeded ticket, the agent's only ticket at the start of this test.
        row(tickets.findViewById(R.id.list), 0, R.id.details).performClick();
        Intent opened = nextScreen(tickets);
        // The default passed is true, so the assertion fails if the extra is missing: opening from
        // the list must set it to false explicitly.
        assertEquals(false, opened.getBooleanExtra("param_from_qr_code_scan", true));
        TicketActivity ticket = start(TicketActivity.class, opened);

        RecyclerView lines = ticket.findViewById(R.id.list);
        waitFor("the refreshed ticket's lines", () -> lines.getAdapter() != null);
        // The seeded ticket hit four main numbers and the extra one.
        assertEquals("4 + 1", text(row(lines, 0, R.id.hitTV)));
        assertEquals("500.00", text(row(lines, 0, R.id.prizeTV)));
        // The last draw's numbers show for this drawn ticket, but the payout button stays hidden
        // when it is opened from the list, whereas the scan test below sees it for the same
        // ticket.
        assertEquals(View.VISIBLE, ticket.findViewById(R.id.lastNumbersRV).getVisibility());
        assertEquals(View.GONE, ticket.findViewById(R.id.payoutB).getVisibility());
    }

    @Test
    public void buyAgainAfterYesOpensTheThankYouScreenAndOnlySettledTicketsOfferIt() {
        TicketsActivity tickets = logInAgent();
        RecyclerView list = tickets.findViewById(R.id.list);
        // Repurchase asks for confirmation first, and BUTTON_POSITIVE is the yes.
        row(list, 0, R.id.repurchase).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The purchase runs asynchronously, so the next started activity is peeked at until it
        // appears and only then taken.
        waitFor("the thank-you screen", () -> shadowOf(tickets).peekNextStartedActivity() != null);
        Intent thanks = nextScreen(tickets);
        assertEquals(GratefulActivity.class.getName(), thanks.getComponent().getClassName());
        PlayResponse again = thanks.getParcelableExtra("play_response");
        // The repurchased ticket comes back pending, not yet drawn.
        assertEquals(Status.PENDING, again.getTicket().getStatus());
        GratefulActivity grateful = start(GratefulActivity.class, thanks);
        // NO_ID waits for the row itself to be bound and visible, which shows the thank-you list
        // renders the purchase.
        row(grateful.findViewById(R.id.list), 0, View.NO_ID);

        // A refresh brings the repurchased ticket in next to the seeded one.
        pullToRefresh(tickets.findViewById(R.id.swipe));
        waitFor("the new ticket", () -> list.getAdapter().getItemCount() == 2);
        // Uses rowWhenBound because row waits for visibility, which a hidden button never reaches:
        // the new pending ticket, first in the list, offers no repurchase.
        assertEquals(View.GONE, rowWhenBound(list, 0, R.id.repurchase).getVisibility());
    }

    @Test
    public void buyAgainWithTooLowABalanceShowsTheServersRefusal() {
        TicketsActivity tickets = logInAgent();
        // The withdrawal through the API lowers the agent's balance before the repurchase is
        // tried; blockingFirst waits until it is done.
        tickets.apiClient.requestWithdrawal(RequestBody.create("{\"withdrawal_slug\":\"bank\",\"amount\":995}",
                MediaType.get("application/json"))).blockingFirst();
        row(tickets.findViewById(R.id.list), 0, R.id.repurchase).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The server's refusal shows in the screen's form error view.
        waitFor("the refusal", () -> tickets.findViewById(R.id.formError).getVisibility() == View.VISIBLE);
        assertEquals("Insufficient balance.", text(tickets.findViewById(R.id.formError)));
        // No thank-you screen is started after the refusal.
        assertNull(shadowOf(tickets).getNextStartedActivity());
    }

    @Test
    public void agentPaysOutAWinningTicketOpenedFromAScan() {
        TicketsActivity tickets = logInAgent();
        // WON_UUID opens the seeded winning ticket directly.
        scan(tickets, WON_UUID);
        Intent opened = nextScreen(tickets);
        assertEquals(TicketActivity.class.getName(), opened.getComponent().getClassName());
        TicketActivity ticket = start(TicketActivity.class, opened);
        View payout = ticket.findViewById(R.id.payoutB);
        // Opened from a scan, the unpaid winner offers the payout.
        assertEquals(View.VISIBLE, payout.getVisibility());

        payout.performClick();
        // Paying out swaps the button for the already-paid-out label.
        waitFor("the paid-out ticket", () -> ticket.findViewById(R.id.alreadyPaidOutLabelTV).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, payout.getVisibility());
        // The balance is read back through the API, and 1500.00 is consistent with the 500.00
        // prize shown on the ticket's line.
        assertEquals("1500.00", ticket.apiClient.getProfile().blockingFirst().getBalance());
    }

    // ----- the steps the jobs share -----

    /** The launcher screen, once it has loaded (and cached) the lotteries. */
    private MainActivity startTheApp() {
        // A null intent starts it the way the launcher would.
        MainActivity main = start(MainActivity.class, null);
        // The splash counts as done whether it has been removed or only hidden.
        waitFor("the lotteries", () -> main.findViewById(R.id.splash) == null
                || main.findViewById(R.id.splash).getVisibility() != View.VISIBLE);
        return main;
    }

    /** From the app's start, logs the seeded agent in through the drawer's login screen, which then opens the tickets. */
    private TicketsActivity logInAgent() {
        MainActivity main = startTheApp();
        main.findViewById(R.id.goLogin).performClick();
        // The drawer's login item starts the login screen, which is taken as main's next screen.
        LoginActivity login = start(LoginActivity.class, nextScreen(main));
        ((EditText) login.findViewById(R.id.emailOrPhoneET)).setText(AGENT_PHONE);
        ((EditText) login.findViewById(R.id.passwordET)).setText(AGENT_PASSWORD);
        login.findViewById(R.id.loginB).performClick();
        // On success the login screen finishes itself and starts the tickets screen, taken next as
        // its next screen.
        waitFor("the login", login::isFinishing);
        TicketsActivity tickets = start(TicketsActivity.class, nextScreen(login));
        // The first load has ended once the swipe layout stops showing its refresh spinner.
        waitFor("the tickets", () -> !((SwipeRefreshLayout) tickets.findViewById(R.id.swipe)).isRefreshing());
        return tickets;
    }

    /** Buys through the stand-in's play endpoint with the app's own API client (logged in). */
    static PlayResponse buy(BaseActivity screen, String json) {
        // blockingFirst waits for the response, so the ticket exists on the server before the
        // caller continues, and a failed call throws here.
        return screen.apiClient.play(RequestBody.create(json, MediaType.get("application/json"))).blockingFirst();
    }

    /** Taps the toolbar's scan button and hands the scanner's answer (the code) back. */
    private static void scan(BaseActivity screen, String code) {
        screen.findViewById(R.id.toolbarScan).performClick();
        Intent scanner = nextScreen(screen);
        // The scan button must start the barcode reader; the caller gets the code back through
        // onActivityResult only.
        assertEquals(BarcodeReaderActivity.class.getName(), scanner.getComponent().getClassName());
        // The result carries a DetectedObject built with the code passed twice and an empty Rect.
        Intent answer = new Intent().putExtra(BarcodeReaderActivity.EXTRA_RESULT, new DetectedObject(code, code, new Rect()));
        // receiveResult delivers the answer to the screen as if the scanner had returned
        // RESULT_OK.
        shadowOf(screen).receiveResult(scanner, Activity.RESULT_OK, answer);
        // The screen handles the code asynchronously, so this waits until it starts the next
        // screen, which the caller then takes with nextScreen.
        waitFor("the scanned ticket", () -> shadowOf(screen).peekNextStartedActivity() != null);
    }

    /** Pull to refresh: the swipe layout's listener, as its gesture calls it. */
    private static void pullToRefresh(SwipeRefreshLayout swipe) {
        try {
            // SwipeRefreshLayout offers no public way to fire its listener, and setRefreshing does
            // not call it, so the private mListener field is read by reflection and invoked
            // directly.
            java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        } catch (ReflectiveOperationException e) {
            // If the library's field cannot be found or read, the test fails here instead of going
            // on without a refresh.
            throw new AssertionError(e);
        }
        idle();
    }

    /** A finger dragging the list up until its end shows. */
    static void dragToTheEnd(RecyclerView list) {
        // The list needs a size before touch events can scroll it.
        layOut(list);
        long down = SystemClock.uptimeMillis();
        // All events share one down time; the finger goes down at y 1800 and moves up 100 pixels a
        // step to -20000, 219 moves, far past the 1920-pixel list, so the list scrolls to its end
        // and asks for the next page.
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 500, 1800, 0));
        for (int y = 1800; y >= -20000; y -= 100) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, 500, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 500, -20000, 0));
        idle();
    }

    private static void layOut(RecyclerView list) {
        // An exact 1080 by 1920 measure and layout gives the list a size to lay rows out in.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /** The view of the given id in a list's row (NO_ID: the row itself), once the row is shown and visible. */
    static View row(RecyclerView list, int row, int id) {
        // A one-element array lets the lambda hand the found view out to the caller.
        View[] found = new View[1];
        waitFor("row " + row, () -> {
            found[0] = bound(list, row, id);
            // Visibility is part of the condition, so a row still hidden keeps the wait going.
            return found[0] != null && found[0].getVisibility() == View.VISIBLE;
        });
        return found[0];
    }

    /** The view of the given id in a list's row, once the row is bound, whatever its visibility. */
    static View rowWhenBound(RecyclerView list, int row, int id) {
        View[] found = new View[1];
        waitFor("row " + row, () -> (found[0] = bound(list, row, id)) != null);
        return found[0];
    }

    private static View bound(RecyclerView list, int row, int id) {
        // Scrolling to the position and laying out binds its holder;
        // findViewHolderForAdapterPosition returns null for a row not laid out, and the callers'
        // waits retry.
        list.scrollToPosition(row);
        layOut(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(row);
        // NO_ID returns the whole row view instead of a child.
        return holder == null ? null : id == View.NO_ID ? holder.itemView : holder.itemView.findViewById(id);
    }

    static String text(View view) {
        // The view is cast, so this throws for any view that is not a TextView.
        return ((TextView) view).getText().toString();
    }
}
