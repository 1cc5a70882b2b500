/*
 * Checks the vouchers screen for a player and for an agent, and the customer screens an agent
 * uses, each starting from the launcher. Setup that must exist before the app looks, such as a
 * voucher the agent has sold, goes straight to the server through a separate OkHttpClient and its
 * own agent login, so the app sees it only on its next load. Screens are reached by the same
 * drawer clicks a user makes. Dialogs are read back with ShadowAlertDialog, and results pass
 * between screens through receiveResult. List rows are indexed from 1, because row 0 is a header:
 * its click opens the code or amount dialog, and on the customers list it holds the add button.
 */
package international.gg.lottozambia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Vouchers (a player's and an agent's) and a reseller's customers, from the app's start. */
public class VoucherCustomerJobsTest extends AppTestBase {

    @Test
    public void playerUsesATypedVoucherAndTheBalanceRises() throws IOException {
        // Sold through the server first, so the player has a real code to redeem.
        String code = voucherSoldByTheAgent();
        // Only the first eight characters are masked; the rest shows as is.
        String masked = "********" + code.substring(8);
        logIn();
        VouchersActivity screen = openVouchers(start(MainActivity.class, null));
        // A new player starts at 0.00.
        waitFor("the balance", () -> "0.00".equals(balance(screen)));

        // An unknown code gets the server's not-found answer as a toast.
        enterInDialog(screen, "999999999999");
        waitFor("the not-found toast", () -> screen.getString(R.string.voucher_error_404).equals(ShadowToast.getTextOfLatestToast()));

        enterInDialog(screen, code);
        // Two items: the header plus the used voucher.
        waitFor("the used voucher", () -> list(screen).getAdapter().getItemCount() == 2);
        // The voucher is worth 50, so the balance goes from 0.00 to 50.00.
        waitFor("the balance to rise", () -> "50.00".equals(balance(screen)));

        // on the next visit the list comes from the server: the code shows masked, the eye toggles it
        VouchersActivity again = openVouchers(start(MainActivity.class, null));
        waitFor("the used vouchers", () -> list(again).getAdapter().getItemCount() == 2);
        // Row 1 is the first voucher under the header.
        View row = row(again, 1);
        TextView shown = row.findViewById(R.id.codeTV);
        assertEquals(masked, shown.getText().toString());
        // Each click of imgDetails toggles between the full and the masked code.
        row.findViewById(R.id.imgDetails).performClick();
        assertEquals(code, shown.getText().toString());
        row.findViewById(R.id.imgDetails).performClick();
        assertEquals(masked, shown.getText().toString());

        // a code already in the list, or no code, never reaches the server
        int requests = server.getRequestCount();
        enterInDialog(again, code);
        // The duplicate is caught against the list and reported with a toast naming the code.
        assertEquals(again.getString(R.string.voucher_is_used, code), ShadowToast.getTextOfLatestToast());
        enterInDialog(again, "");
        // The request count is unchanged after both entries.
        assertEquals(requests, server.getRequestCount());
    }

    @Test
    public void agentBuysAVoucherAndTheBalanceFalls() throws IOException {
        String sold = voucherSoldByTheAgent();
        // logInAgent reopens the app, so the vouchers screen loads the agent's balance and sold
        // vouchers fresh.
        VouchersActivity screen = openVouchers(logInAgent());
        // The agent's 1000.00 less the 50 voucher just sold.
        waitFor("the balance", () -> "950.00".equals(balance(screen)));
        waitFor("the sold voucher", () -> list(screen).getAdapter().getItemCount() == 2);
        // The agent's sold vouchers are masked the same way and offer a print button.
        assertEquals("********" + sold.substring(8), ((TextView) row(screen, 1).findViewById(R.id.codeTV)).getText().toString());
        assertEquals(View.VISIBLE, row(screen, 1).findViewById(R.id.printB).getVisibility());

        // the amount field takes a number with at most two decimals; the balance caps the amount
        EditText amount = openDialog(screen).findViewById(R.id.voucherCode);
        // A third decimal is refused by the field, which stays empty rather than keeping 12.345.
        amount.setText("12.345");
        assertEquals("", amount.getText().toString());
        // One cent above the 950.00 balance is refused with a toast.
        enterInDialog(screen, "950.01");
        assertEquals(screen.getString(R.string.voucher_balance_error), ShadowToast.getTextOfLatestToast());

        // 25.50 is within the balance: 950.00 − 25.50 = 924.50.
        enterInDialog(screen, "25.50");
        // The header plus two vouchers.
        waitFor("the new voucher", () -> list(screen).getAdapter().getItemCount() == 3);
        waitFor("the balance to fall", () -> "924.50".equals(balance(screen)));
        // The new voucher comes first, at row 1.
        assertEquals("25.50", ((TextView) row(screen, 1).findViewById(R.id.amountTV)).getText().toString());
    }

    @Test
    public void drawerBalanceRefreshesOnReturnAndBackLeavesTheScreen() throws IOException {
        MainActivity main = logInAgent();
        main.findViewById(R.id.goVouchers).performClick();
        // Built with ActivityController rather than start, so the test can pause and stop the
        // screen and then restart, start and resume it.
        ActivityController<VouchersActivity> screen = Robolectric.buildActivity(VouchersActivity.class, nextScreen(main)).setup();
        // The agent's balance before the sale this test makes.
        waitFor("the balance", () -> "1000.00".equals(balance(screen.get())));
        screen.pause().stop();
        // The sale goes through the server only while the screen is stopped.
        voucherSoldByTheAgent();
        screen.restart().start().resume();
        // 950.00 can show only if the screen reloads the balance on its return.
        waitFor("the balance after the sale", () -> "950.00".equals(balance(screen.get())));

        // Back goes through the dispatcher, as the system back does, and the screen finishes.
        screen.get().getOnBackPressedDispatcher().onBackPressed();
        assertTrue(screen.get().isFinishing());
    }

    @Test
    public void agentPicksACustomerFromThePagedListForATicket() {
        // openPlay picks the lottery by the text of its row.
        PlayActivity play = start(PlayActivity.class, openPlay(logInAgent(), "Lotto 5/36"));
        play.findViewById(R.id.customerTV).performClick();
        // The customer field starts the picker for a result; the pending intent is kept so the
        // answer can be delivered back under it.
        ShadowActivity.IntentForResult pick = shadowOf(play).getNextStartedActivityForResult();
        CustomersActivity customers = start(CustomersActivity.class, pick.intent);
        // setCallingActivity makes the picker see that it was started for a result from the play
        // screen.
        shadowOf(customers).setCallingActivity(play.getComponentName());

        // ten a page, newest first; dragging to the end of the list loads the next page
        RecyclerView list = customers.findViewById(R.id.list);
        // Eleven items: the header plus a first page of ten customers.
        waitFor("the first page", () -> list.getAdapter().getItemCount() == 11);
        dragUp(list);
        // The second page adds two, making twelve customers in all.
        waitFor("the second page", () -> list.getAdapter().getItemCount() == 13);

        // Position 12 is the last row, the oldest customer, since the list is newest first.
        list.scrollToPosition(12);
        idle();
        View row = list.findViewHolderForAdapterPosition(12).itemView;
        assertEquals("Mary", ((TextView) row.findViewById(R.id.nameTV)).getText().toString());
        // A row click in the picker sets the result and finishes.
        row.performClick();
        assertTrue(customers.isFinishing());
        // The picker's result code and intent go back to the play screen under the original
        // request.
        shadowOf(play).receiveResult(pick.intent, shadowOf(customers).getResultCode(), shadowOf(customers).getResultIntent());
        idle();
        // The field shows the picked customer's full name with the phone in parentheses.
        assertEquals("Mary Banda (962000001)", ((TextView) play.findViewById(R.id.customerTV)).getText().toString());
    }

    @Test
    public void agentAddsACustomer() {
        MainActivity main = logInAgent();
        main.findViewById(R.id.goMyCustomers).performClick();
        // ActivityController, so the list can be paused and resumed around the form's result.
        ActivityController<CustomersActivity> screen = Robolectric.buildActivity(CustomersActivity.class, nextScreen(main)).setup();
        CustomersActivity customers = screen.get();
        RecyclerView list = customers.findViewById(R.id.list);
        // The header plus ten customers.
        waitFor("the customers", () -> list.getAdapter().getItemCount() == 11);

        // Position 0 is the header holding the add button.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.addCustomerB).performClick();
        ShadowActivity.IntentForResult add = shadowOf(customers).getNextStartedActivityForResult();
        // The add form is started for a result with request code 555.
        assertEquals(555, add.requestCode);
        CustomerActivity form = start(CustomerActivity.class, add.intent);

        // neither a phone nor an e-mail: both fields say so and nothing is sent
        int requests = server.getRequestCount();
        form.findViewById(R.id.saveB).performClick();
        idle();
        assertEquals(form.getString(R.string.phone_is_empty), ((TextView) form.findViewById(R.id.phoneError)).getText().toString());
        assertEquals(form.getString(R.string.email_is_empty), ((TextView) form.findViewById(R.id.emailError)).getText().toString());
        assertEquals(requests, server.getRequestCount());

        ((EditText) form.findViewById(R.id.name)).setText("Ann");
        ((EditText) form.findViewById(R.id.email)).setText("ann@example.com");
        // A name and an e-mail alone are enough; no phone is needed.
        form.findViewById(R.id.saveB).performClick();
        // The form finishes once the customer is saved.
        waitFor("the saved customer", form::isFinishing);

        // back on the list, which reloads with the new customer first
        screen.pause();
        // The result is delivered between pause and resume, the order in which Android calls
        // onActivityResult before onResume.
        shadowOf(customers).receiveResult(add.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        screen.resume();
        waitFor("the new customer", () -> {
            // Position 1 is the first customer below the header.
            RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(1);
            return first != null && "Ann".equals(((TextView) first.itemView.findViewById(R.id.nameTV)).getText().toString());
        });
    }

    // ----- the app's own paths to the screens -----

    /** From the home screen: the drawer's play item, then the play button of the lottery's row. */
    private Intent openPlay(MainActivity main, String name) {
        main.findViewById(R.id.goPLay).performClick();
        LotteriesActivity lotteries = start(LotteriesActivity.class, nextScreen(main));
        RecyclerView rows = lotteries.findViewById(R.id.recyclerView);
        // Only rows the list has already created as children are searched, so the lottery must be
        // among those first laid out.
        waitFor("the lottery rows", () -> rows.getChildCount() > 0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // texts collects the row's texts; any matching row gets its play button clicked, and
            // no match clicks nothing.
            if (texts(rows.getChildAt(i)).contains(name)) rows.getChildAt(i).findViewById(R.id.playButton).performClick();
        }
        return nextScreen(lotteries);
    }

    /** A finger dragging the list up, far enough to reach its end. */
    private static void dragUp(RecyclerView list) {
        long now = SystemClock.uptimeMillis();
        // The finger starts 10 pixels above the list's bottom edge, centred across it, using the
        // list's current size, so the list must already be laid out.
        float x = list.getWidth() / 2f, y = list.getHeight() - 10;
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Forty moves of 50 pixels, 2000 in all, 10 ms apart in event time, idling after each so
        // the list can react to every step.
        for (int step = 1; step <= 40; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 10, MotionEvent.ACTION_MOVE, x, y - step * 50, 0));
            idle();
        }
        // The up event ends the drag at y - 2000, where the last move left the finger.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 500, MotionEvent.ACTION_UP, x, y - 2000, 0));
        idle();
    }

    /** Setup on the stand-in itself: the seeded agent sells a K50 voucher; its code. */
    private String voucherSoldByTheAgent() throws IOException {
        // A login of its own through the server's API, separate from the app's session; the
        // response nests the access token under token.
        String token = call("login", null, "{\"email\":\"agent@example.com\",\"password\":\"agent-pass\"}")
                .getAsJsonObject("token").get("access_token").getAsString();
        // Selling a 50 voucher returns its code.
        return call("vouchers", token, "{\"amount\":50}").get("code").getAsString();
    }

    private JsonObject call(String path, String token, String json) throws IOException {
        // server.url resolves the path against the server's base URL.
        Request.Builder request = new Request.Builder().url(server.url("/" + path))
                .post(RequestBody.create(json, MediaType.parse("application/json")));
        // The Bearer header is sent only when a token is given, so login goes without it.
        if (token != null) request.header("Authorization", "Bearer " + token);
        // try-with-resources closes the response, also when the assertion below fails.
        try (Response answer = new OkHttpClient().newCall(request.build()).execute()) {
            String body = answer.body().string();
            // A non-2xx answer fails the test with the body as the message.
            assertTrue(body, answer.isSuccessful());
            return JsonParser.parseString(body).getAsJsonObject();
        }
    }

    /**
     * Logs in the reseller the stand-in seeds through the drawer's login screen, then starts the
     * app again as its user would.
     */
    private MainActivity logInAgent() {
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.goLogin).performClick();
        LoginActivity login = start(LoginActivity.class, nextScreen(main));
        ((EditText) login.findViewById(R.id.emailOrPhoneET)).setText("971000001");
        ((EditText) login.findViewById(R.id.passwordET)).setText("agent-pass");
        login.findViewById(R.id.loginB).performClick();
        waitFor("the login", login::isFinishing);
        // A fresh launcher, as a user reopening the app would see it, rather than the screen the
        // login leads to.
        return start(MainActivity.class, null);
    }

    private VouchersActivity openVouchers(MainActivity main) {
        main.findViewById(R.id.goVouchers).performClick();
        return start(VouchersActivity.class, nextScreen(main));
    }

    private static String balance(VouchersActivity screen) {
        return ((TextView) screen.findViewById(R.id.balanceText)).getText().toString();
    }

    private static RecyclerView list(VouchersActivity screen) {
        return screen.findViewById(R.id.list);
    }

    private static View row(VouchersActivity screen, int position) {
        // Idles first so pending binds finish; the holder is expected to be bound, and a missing
        // one throws.
        idle();
        return list(screen).findViewHolderForAdapterPosition(position).itemView;
    }

    /** The header button's dialog: the code dialog for a player, the amount dialog for an agent. */
    private static AlertDialog openDialog(VouchersActivity screen) {
        // Clicking the header opens the dialog that getLatestAlertDialog then returns.
        row(screen, 0).performClick();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void enterInDialog(VouchersActivity screen, String text) {
        // Each entry opens a new dialog, so nothing typed before carries over.
        AlertDialog dialog = openDialog(screen);
        ((EditText) dialog.findViewById(R.id.voucherCode)).setText(text);
        // Accept is a view in the dialog's own layout, clicked by id.
        dialog.findViewById(R.id.accept).performClick();
        // Idling lets the validation or the request's answer run before the caller checks.
        idle();
    }
}
