/*
 * Drives the play screens end to end under Robolectric. Each job logs in through the login screen,
 * reaches a game from the main screen's lottery list, taps balls, tiles and buttons, and waits for
 * the pay button's text to carry the price the screen computes. A purchase is followed by catching
 * the next started Intent and starting the thank-you screen from it, which checks the balance, the
 * lines, the draw date or logged events. The helpers keep no state of their own. They find views
 * by id and call idle or waitFor after a tap, so that posted work and server answers land before
 * the next check.
 */
package international.gg.lottozambia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.appevents.AppEventsLogger;

import international.gg.lottozambia.boundary.protocol.PlayResponse;
import international.gg.lottozambia.boundary.protocol.SelectableDrawDate;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Buying lottery and raffle tickets, promo codes and the thank-you screen. */
public class PlayJobsTest extends AppTestBase {

    /**
     * Starts from the agent's balance of 1000; the final check expects 1000 less the 40.00 paid,
     * that is 960.00.
     */
    @Test
    public void buyLottoTicketFromPickedLines() {
        logInAgent();
        PlayActivity play = start(PlayActivity.class, openPlay("Lotto 5/36"));
        // Pool 1 exists only once both pools of the game are laid out, so picking earlier would
        // meet a null grid.
        waitFor("the ball pickers", () -> pool(play, 1) != null);

        // a line picked by hand is priced and saved; a random one joins it; the first is removed
        pick(play, 0, 3, 11, 19, 24, 35);
        // Five balls in pool 0 and one in pool 1 complete the line, and only a complete line gets
        // the 10.00 price.
        pick(play, 1, 7);
        waitFor("the price of a line", () -> text(play, R.id.payB).equals("Buy ticket 10.00"));
        // Read once the line is complete, next to its price.
        assertEquals("250000.00", text(play, R.id.youCanWinUpToTV));
        play.findViewById(R.id.addB).performClick();
        idle();
        // The quick pick's split between the pools is the game's, so only the sum of six is
        // asserted.
        play.findViewById(R.id.randomB).performClick();
        idle();
        assertEquals(6, selected(play, 0) + selected(play, 1));
        play.findViewById(R.id.addB).performClick();
        waitFor("two lines priced", () -> text(play, R.id.payB).equals("Buy ticket 20.00"));
        RecyclerView lines = play.findViewById(R.id.potentialTicketsRV);
        assertEquals(2, lines.getAdapter().getItemCount());
        // Row 0's delete button removes the hand-picked line; the random one is left and the total
        // drops back to 10.00.
        lines.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageButton).performClick();
        waitFor("one line priced", () -> text(play, R.id.payB).equals("Buy ticket 10.00"));

        // multiplier x2 and two draws re-price (10 x 2 x 2); the reseller picks the second draw date
        ((Spinner) play.findViewById(R.id.multiplierS)).setSelection(1);
        // One line at 10.00 times the multiplier at index 1 gives 10 x 2 = 20.00.
        waitFor("the multiplied price", () -> text(play, R.id.payB).equals("Buy ticket 20.00"));
        ((Spinner) play.findViewById(R.id.multiDrawTicketPacketsS)).setSelection(1);
        // Two draws double it again: 20 x 2 = 40.00.
        waitFor("the two-draw price", () -> text(play, R.id.payB).equals("Buy ticket 40.00"));
        Spinner dates = play.findViewById(R.id.selectableDrawDatesS);
        dates.setSelection(2);
        idle();
        // The chosen date is read back rather than written out, so the later check follows
        // whatever dates the server offers.
        String second = ((SelectableDrawDate) dates.getSelectedItem()).getDateTimeString();

        play.findViewById(R.id.payB).performClick();
        Intent bought = waitForNextScreen(play);
        assertEquals(GratefulActivity.class.getName(), bought.getComponent().getClassName());
        // drawDate gives the date with its timezone, so it must equal the picked date string
        // followed by " UTC".
        assertEquals(second + " UTC", drawDate(bought));
        GratefulActivity thanks = start(GratefulActivity.class, bought);
        waitFor("the balance to fall by the price", () -> "960.00".equals(text(thanks, R.id.balanceText)));
    }

    /**
     * Uses the base class's logIn rather than the agent's, so the balance that is checked belongs
     * to another account.
     */
    @Test
    public void tooFewBallsAndTooLowABalanceAreSaid() throws Exception {
        logIn();
        PlayActivity play = start(PlayActivity.class, openPlay("Lotto 5/36"));
        waitFor("the ball pickers", () -> pool(play, 1) != null);

        // a line that loses a ball is too short to play
        pick(play, 0, 1, 2, 3, 4, 5);
        pick(play, 1, 6);
        waitFor("the price of a line", () -> text(play, R.id.payB).equals("Buy ticket 10.00"));
        // Tapping 5 again unselects it, which leaves four balls in pool 0, and the screen answers
        // with the please_select_more toast.
        pick(play, 0, 5);
        assertEquals(play.getString(R.string.please_select_more), ShadowToast.getTextOfLatestToast());

        // a new player's empty balance can't pay: the server's message shows
        pick(play, 0, 36);
        // Picking 36 makes the line whole again, but it is still on the pickers and unsaved, so
        // pay first asks. The dialog's positive button goes on to the server, whose refusal fills
        // formError.
        play.findViewById(R.id.payB).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the server's error", () -> "Insufficient balance.".equals(text(play, R.id.formError)));
    }

    @Test
    public void buyKenoTicketWithStakesThenTheThankYouScreen() {
        logInAgent();
        PlayActivity play = start(PlayActivity.class, openPlay("Keno 80"));
        waitFor("the ball pickers", () -> pool(play, 0) != null);

        // play two numbers of three; the stake field sets the line's stake
        ((Spinner) play.findViewById(R.id.typedNumbersS)).setSelection(1);
        idle();
        // With two numbers of three set to play, the third tap is not counted, and the next line
        // checks that only two balls stay picked.
        pick(play, 0, 5, 17, 33);
        assertEquals(2, selected(play, 0));
        // A line at the default stake costs 1.00.
        waitFor("the price of a line", () -> text(play, R.id.payB).equals("Buy ticket 1.00"));
        ((EditText) play.findViewById(R.id.frame_slider).findViewById(R.id.editStake)).setText("5");
        // Setting the stake field to 5 reprices the same line at 5.00.
        waitFor("the staked price", () -> text(play, R.id.payB).equals("Buy ticket 5.00"));

        // the saved line shows its stake; its dialog changes it
        play.findViewById(R.id.addB).performClick();
        idle();
        // Child 0 is the first laid-out row of the saved lines, the line just added.
        View line = ((RecyclerView) play.findViewById(R.id.potentialTicketsRV)).getChildAt(0);
        // The row shows the stake with a K in front, e.g. 5 becomes "K5".
        assertEquals("K5", ((TextView) line.findViewById(R.id.stakeValue)).getText().toString());
        // Tapping the stake label opens the dialog fragment that is found by its tag on the next
        // line.
        line.findViewById(R.id.stakeLabel).performClick();
        idle();
        View dialog = play.getSupportFragmentManager().findFragmentByTag("PurchaseConfirmationDialog").getView();
        ((EditText) dialog.findViewById(R.id.editStake)).setText("8");
        dialog.findViewById(R.id.accept).performClick();
        // Accepting 8 in the dialog reprices the one saved line at 8.00.
        waitFor("the new stake's price", () -> text(play, R.id.payB).equals("Buy ticket 8.00"));
        assertEquals("K8", ((TextView) line.findViewById(R.id.stakeValue)).getText().toString());

        play.findViewById(R.id.payB).performClick();
        Intent bought = waitForNextScreen(play);
        assertEquals(GratefulActivity.class.getName(), bought.getComponent().getClassName());

        // the thank-you screen: the line, the draw date, the balance less the price, the event
        GratefulActivity thanks = start(GratefulActivity.class, bought);
        // 1000 less the 8.00 paid gives 992.00.
        waitFor("the new balance", () -> "992.00".equals(text(thanks, R.id.balanceText)));
        // Only 5 and 17 were counted, so the joined texts of the list must hold them one per line,
        // with the draw date beside them.
        String screen = texts(thanks.binding.list);
        assertTrue(screen, screen.contains("5\n17\n") && screen.contains("Draw date: " + drawDate(bought)));
        // The app-events logger must record the spend of 8.0 in ZMW.
        assertTrue(AppEventsLogger.loggedEvents().contains("fb_mobile_spent_credits 8.0 {fb_currency=ZMW}"));
        thanks.binding.list.findViewById(R.id.showMeMyTicketsB).performClick();
        // The thank-you screen's button leads on to the tickets screen.
        assertEquals(TicketsActivity.class.getName(), nextScreen(thanks).getComponent().getClassName());
    }

    @Test
    public void buyRaffleTicket() {
        logInAgent();
        RafflePlay raffle = start(RafflePlay.class, openPlay("Weekly Raffle"));
        // The number grid is the list inside the pickers frame; the wait below needs at least one
        // tile laid out.
        RecyclerView grid = raffle.findViewById(R.id.pickersFL).findViewById(R.id.list);
        waitFor("the number grid", () -> grid.getChildCount() > 0);

        // the even tab shows only even numbers; back on all, 42 is sold and can't be picked
        raffle.findViewById(R.id.even).performClick();
        idle();
        // Every visible tile on the even tab must hold an even number.
        for (int i = 0; i < grid.getChildCount(); i++) {
            assertEquals(0, Integer.parseInt(((TextView) grid.getChildAt(i)).getText().toString()) % 2);
        }
        raffle.findViewById(R.id.all).performClick();
        idle();
        // Three tiles are tapped, but 42 is sold and not counted, so two numbers at 5.00 each make
        // 10.00.
        tap(grid, 21, 22, 42);
        waitFor("two numbers priced", () -> text(raffle, R.id.payB).equals("Buy ticket 10.00"));
        // A random pick adds one number: three at 5.00 make 15.00.
        raffle.findViewById(R.id.randomB).performClick();
        waitFor("a quick pick priced", () -> text(raffle, R.id.payB).equals("Buy ticket 15.00"));
        raffle.findViewById(R.id.clearB).performClick();
        waitFor("the cleared price", () -> text(raffle, R.id.payB).equals("Buy ticket 0.00"));
        tap(grid, 21);
        waitFor("one number priced", () -> text(raffle, R.id.payB).equals("Buy ticket 5.00"));

        raffle.findViewById(R.id.payB).performClick();
        Intent bought = waitForNextScreen(raffle);
        assertEquals(GratefulActivity.class.getName(), bought.getComponent().getClassName());
        PlayResponse played = bought.getParcelableExtra("play_response");
        // The answer holds one line, with one pool, with the single number 21.
        assertEquals("[[[21]]]", String.valueOf(played.getLines()));
    }

    @Test
    public void promoCodesChangeThePrice() {
        logInAgent();
        PlayActivity play = start(PlayActivity.class, openPlay("Lotto 5/36"));
        waitFor("the ball pickers", () -> pool(play, 1) != null);
        pick(play, 0, 1, 2, 3, 4, 5);
        pick(play, 1, 6);
        waitFor("the price of a line", () -> text(play, R.id.payB).equals("Buy ticket 10.00"));

        // nothing applied yet: no remove button; an unknown code gets the server's error
        assertEquals(View.GONE, play.findViewById(R.id.removePromoCode).getVisibility());
        // With no code applied, the remove button is GONE, and an unknown code leaves the pay
        // price alone while the server's error fills promoCodeError.
        applyPromo(play, "NOPE");
        waitFor("the server's error", () -> "The promo code is invalid.".equals(text(play, R.id.promoCodeError)));

        // a percentage off, then removed; an amount off; a free ticket
        applyPromo(play, "SAVE10");
        // The pay text shows the full price and then the discounted one: 10% off 10.00 is 9.00.
        waitFor("the discount", () -> text(play, R.id.payB).equals("Buy ticket 10.00 9.00"));
        assertEquals("Promo code SAVE10: 10% discount", text(play, R.id.promoCodeTV));
        play.findViewById(R.id.removePromoCode).performClick();
        waitFor("the full price", () -> text(play, R.id.payB).equals("Buy ticket 10.00"));
        applyPromo(play, "LOTTO5");
        // A fixed K5 off gives 10.00 − 5.00 = 5.00.
        waitFor("the amount off", () -> text(play, R.id.payB).equals("Buy ticket 10.00 5.00"));
        assertEquals("Promo code LOTTO5: K5 discount", text(play, R.id.promoCodeTV));
        play.findViewById(R.id.removePromoCode).performClick();
        waitFor("the full price", () -> text(play, R.id.payB).equals("Buy ticket 10.00"));
        applyPromo(play, "FREELINE");
        // For the free ticket only the promo label is checked, not the price.
        waitFor("the free ticket", () -> "Promo code FREELINE: lotto free ticket".equals(text(play, R.id.promoCodeTV)));
    }

    @Test
    public void resellerSellsATicketToACustomerAndPrintsIt() {
        logInAgent();
        PlayActivity play = start(PlayActivity.class, openPlay("Lotto 5/36"));
        waitFor("the ball pickers", () -> pool(play, 1) != null);

        // the customer comes from the customers screen
        play.findViewById(R.id.customerTV).performClick();
        // The customers screen is started for a result; it must also be the next started screen,
        // which nextScreen takes.
        ShadowActivity.IntentForResult pick = shadowOf(play).getNextStartedActivityForResult();
        assertEquals(pick.intent, nextScreen(play));
        CustomersActivity customers = start(CustomersActivity.class, pick.intent);
        // Setting the calling activity lets the customers screen return a result to the play
        // screen.
        shadowOf(customers).setCallingActivity(play.getComponentName());
        RecyclerView list = customers.findViewById(R.id.list);
        waitFor("the customers", () -> list.getAdapter().getItemCount() > 1);
        // The wait above needs more than one item, so position 1 exists when it is tapped.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Robolectric does not pass results between the two started screens, so the customers
        // screen's result code and Intent are handed back by hand.
        shadowOf(play).receiveResult(pick.intent, shadowOf(customers).getResultCode(), shadowOf(customers).getResultIntent());
        idle();
        String customer = text(play, R.id.customerTV);
        // The picked customer's text must now fill the customer field.
        assertTrue(customer, customer.length() > 0);

        // paying with a complete line on the pickers asks first
        play.findViewById(R.id.randomB).performClick();
        waitFor("the price of a line", () -> text(play, R.id.payB).equals("Buy ticket 10.00"));
        play.findViewById(R.id.payB).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(play.getString(R.string.play_suggestion), ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent bought = waitForNextScreen(play);
        PlayResponse played = bought.getParcelableExtra("play_response");
        // The sold ticket's customer, in its printable form, must match the name shown on the play
        // screen.
        assertEquals(customer, played.getTicket().getCustomer().toUserFriendlyString());

        // the ticket sold to a customer prints from the thank-you screen
        GratefulActivity thanks = start(GratefulActivity.class, bought);
        View print = thanks.binding.list.findViewById(R.id.printB);
        // A ticket sold to a customer gets a visible print button on the thank-you screen.
        assertEquals(View.VISIBLE, print.getVisibility());
        print.performClick();
        Intent printing = waitForNextScreen(thanks);
        assertEquals(international.gg.printer.PrintingActivity.class.getName(), printing.getComponent().getClassName());
    }

    @Test
    public void aStakeTypedInTheFocusedFieldCountsWhenTheFieldLosesFocus() {
        PlayActivity play = openKeno();
        pick(play, 0, 5, 17);
        waitFor("the price of a line", () -> text(play, R.id.payB).equals("Buy ticket 1.00"));
        EditText stake = play.findViewById(R.id.frame_slider).findViewById(R.id.editStake);
        stake.requestFocus();
        stake.setText("6");
        // The typed 6 must count once focus leaves the field, giving 6 x 1 line = 6.00.
        stake.clearFocus();
        waitFor("the typed stake's price", () -> text(play, R.id.payB).equals("Buy ticket 6.00"));
    }

    @Test
    public void theStakeDialogChangesTheTappedLineOnly() {
        PlayActivity play = openKeno();
        pick(play, 0, 5, 17);
        waitFor("the price of a line", () -> text(play, R.id.payB).equals("Buy ticket 1.00"));
        ((EditText) play.findViewById(R.id.frame_slider).findViewById(R.id.editStake)).setText("5");
        waitFor("the staked price", () -> text(play, R.id.payB).equals("Buy ticket 5.00"));
        play.findViewById(R.id.addB).performClick();
        idle();
        pick(play, 0, 20, 40);
        // The second line is priced at 1.00 next to the first line's 5.00, so the total is 6.00.
        waitFor("two lines priced", () -> text(play, R.id.payB).equals("Buy ticket 6.00"));
        play.findViewById(R.id.addB).performClick();
        idle();

        // the first line's dialog sets the first line's stake; the second keeps its own
        RecyclerView lines = play.findViewById(R.id.potentialTicketsRV);
        lines.getChildAt(0).findViewById(R.id.stakeLabel).performClick();
        idle();
        View dialog = play.getSupportFragmentManager().findFragmentByTag("PurchaseConfirmationDialog").getView();
        ((EditText) dialog.findViewById(R.id.editStake)).setText("8");
        dialog.findViewById(R.id.accept).performClick();
        // The first line becomes 8.00 and the second stays at 1.00, so the total is 9.00.
        waitFor("the new total", () -> text(play, R.id.payB).equals("Buy ticket 9.00"));
        assertEquals("K8", ((TextView) lines.getChildAt(0).findViewById(R.id.stakeValue)).getText().toString());
        assertEquals("K1", ((TextView) lines.getChildAt(1).findViewById(R.id.stakeValue)).getText().toString());
    }

    @Test
    public void clearingTheRafflePicksAfterTheLimitLetsNumbersBePickedAgain() {
        logInAgent();
        RafflePlay raffle = start(RafflePlay.class, openPlay("Weekly Raffle"));
        RecyclerView grid = raffle.findViewById(R.id.pickersFL).findViewById(R.id.list);
        waitFor("the number grid", () -> grid.getChildCount() > 0);
        tap(grid, 1, 2, 3, 4, 5);
        // Five numbers at 5.00 each reach 25.00.
        waitFor("the most numbers a ticket takes", () -> text(raffle, R.id.payB).equals("Buy ticket 25.00"));
        raffle.findViewById(R.id.clearB).performClick();
        waitFor("the cleared price", () -> text(raffle, R.id.payB).equals("Buy ticket 0.00"));
        tap(grid, 6);
        // After the clear, a new tap counts again: one number at 5.00.
        waitFor("one number priced", () -> text(raffle, R.id.payB).equals("Buy ticket 5.00"));
        // the picks outlive the screen, so none are left for the next test
        raffle.findViewById(R.id.clearB).performClick();
        waitFor("the cleared price", () -> text(raffle, R.id.payB).equals("Buy ticket 0.00"));
    }

    // ----- the way there -----

    /** Logs the seeded agent (balance 1000) in through the login screen. */
    private void logInAgent() {
        // Types a phone number into the login field as it first shows, without switching the input
        // mode.
        LoginActivity login = start(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.emailOrPhoneET)).setText("971000001");
        ((EditText) login.findViewById(R.id.passwordET)).setText("agent-pass");
        login.findViewById(R.id.loginB).performClick();
        // The login screen finishes on success; the next screen it started must be the tickets
        // screen.
        waitFor("the login", login::isFinishing);
        assertEquals(TicketsActivity.class.getName(), nextScreen(login).getComponent().getClassName());
    }

    /** Logs the agent in and opens Keno 80, playing two numbers of three. */
    private PlayActivity openKeno() {
        logInAgent();
        PlayActivity play = start(PlayActivity.class, openPlay("Keno 80"));
        // Keno has a single pool, so pool 0 laid out is enough to start picking.
        waitFor("the ball pickers", () -> pool(play, 0) != null);
        ((Spinner) play.findViewById(R.id.typedNumbersS)).setSelection(1);
        idle();
        return play;
    }

    /** From the app's start: the drawer's play item, then the play button of the lottery's row. */
    private Intent openPlay(String name) {
        MainActivity main = start(MainActivity.class, null);
        // The splash may be removed or only hidden, so either case counts as gone.
        waitFor("the splash to go", () -> main.findViewById(R.id.splash) == null
                || main.findViewById(R.id.splash).getVisibility() != View.VISIBLE);
        main.findViewById(R.id.goPLay).performClick();
        Intent list = nextScreen(main);
        assertEquals(LotteriesActivity.class.getName(), list.getComponent().getClassName());
        LotteriesActivity lotteries = start(LotteriesActivity.class, list);
        RecyclerView rows = lotteries.findViewById(R.id.recyclerView);
        waitFor("the lottery rows", () -> rows.getChildCount() > 0);
        // Scrolls to each position in turn, because findViewHolderForAdapterPosition gives null
        // for rows that are not laid out.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            idle();
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            // Matches by contained text, so the play button of every row whose texts contain the
            // name is clicked.
            if (texts(row).contains(name)) row.findViewById(R.id.playButton).performClick();
        }
        // The Intent that the play button started on the lotteries screen.
        return nextScreen(lotteries);
    }

    /** Waits for the screen to start another, and returns that one's Intent. */
    private static Intent waitForNextScreen(android.app.Activity from) {
        // The lambda stores what it found in a one-element array. getNextStartedActivity takes the
        // Intent off the queue, so the first non-null result must be kept.
        Intent[] next = new Intent[1];
        waitFor("the next screen", () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The draw date of the ticket a purchase answered, as the thank-you screen shows it. */
    private static String drawDate(Intent bought) {
        PlayResponse played = bought.getParcelableExtra("play_response");
        // Read from the play_response parcel the purchase put into the Intent.
        return played.getTicket().getDrawDateWithTimezone();
    }

    // ----- the play screen -----

    private static String text(android.app.Activity screen, int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if the
        // view is not on the screen.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The ball grid of one pool, or null before the pickers show. */
    private static RecyclerView pool(PlayActivity play, int index) {
        // Each adapter position of the pickers list is one pool, and each row holds its ball grid
        // under R.id.pool.
        RecyclerView pickers = play.findViewById(R.id.ballPickersFL).findViewById(R.id.list);
        if (pickers == null) return null;
        RecyclerView.ViewHolder holder = pickers.findViewHolderForAdapterPosition(index);
        // The holder is null while the row for that pool is not laid out.
        return holder == null ? null : holder.itemView.findViewById(R.id.pool);
    }

    /** Types a promo code and applies it. */
    private static void applyPromo(PlayActivity play, String code) {
        ((EditText) play.findViewById(R.id.promoCodeET)).setText(code);
        // idle lets the server's answer reach the promo label or its error field.
        play.findViewById(R.id.applyPromoCode).performClick();
        idle();
    }

    /** Taps the tiles of the given numbers. */
    private static void tap(RecyclerView grid, int... numbers) {
        // Only laid-out tiles can be matched; a number whose tile is not shown is skipped without
        // error.
        for (int number : numbers) {
            for (int i = 0; i < grid.getChildCount(); i++) {
                TextView tile = (TextView) grid.getChildAt(i);
                if (tile.getText().toString().equals(String.valueOf(number))) tile.performClick();
            }
            // Idles after each number, unlike pick, which idles once after all its taps.
            idle();
        }
    }

    /** How many balls of one pool are picked. */
    private static int selected(PlayActivity play, int index) {
        RecyclerView balls = pool(play, index);
        int count = 0;
        for (int i = 0; i < balls.getChildCount(); i++) {
            // A ball counts as picked when its text colour is -1, the int value of Color.WHITE.
            if (((TextView) balls.getChildAt(i)).getCurrentTextColor() == -1) count++;
        }
        return count;
    }

    /** Taps the balls of the given numbers in one pool. */
    private static void pick(PlayActivity play, int index, int... numbers) {
        // Fails with NullPointerException if the pool is not laid out yet, so callers first wait
        // for pool(...) to be non-null.
        RecyclerView balls = pool(play, index);
        for (int number : numbers) {
            for (int i = 0; i < balls.getChildCount(); i++) {
                TextView ball = (TextView) balls.getChildAt(i);
                // Taps every visible ball whose text equals the number; a number not on screen is
                // skipped.
                if (ball.getText().toString().equals(String.valueOf(number))) ball.performClick();
            }
        }
        idle();
    }
}
