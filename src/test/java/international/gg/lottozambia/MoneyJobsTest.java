/*
 * Walks the money flows as the seeded agent (balance 1000): transaction lists with tabs, filters
 * and paging, cancelling a withdrawal, deposits, withdrawals, rounding of typed amounts, and web
 * pages opened through a one-time login. Each test starts with logInAgent(), which leaves the
 * tickets screen open and the agent logged in. call() seeds payments through the app's own API
 * client before a screen loads them. webPage() taps a button and returns the browser address, so
 * the redirect query can be checked.
 */
package international.gg.lottozambia;

import static international.gg.lottozambia.TicketsJobsTest.dragToTheEnd;
import static international.gg.lottozambia.TicketsJobsTest.row;
import static international.gg.lottozambia.TicketsJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import international.gg.lottozambia.fragments.PaymentByBankFragment;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The money jobs: transactions (tabs, filters, pages, a withdrawal cancelled), a deposit and a
 * withdrawal in the app, and the web pages opened through a one-time login. The agent of
 * stubs/backend/lottery-data.json (balance 1000) logs in through the login screen.
 */
public class MoneyJobsTest extends AppTestBase {

    /**
     * These match the agent account in the backend data.
     */
    private static final String AGENT_PHONE = "971000001";
    private static final String AGENT_PASSWORD = "agent-pass";

    @Test
    public void transactionsPageFilterAndShowACancelledWithdrawal() {
        TicketsActivity tickets = logInAgent();
        // Ten mobile-money deposits of 10 plus one card deposit of 20 make eleven deposits; one
        // withdrawal of 50 is added.
        for (int i = 0; i < 10; i++) call(tickets, "payments", "{\"payment_slug\":\"mobile-money\",\"amount\":10,\"phone_number\":\"971000001\"}");
        call(tickets, "payments", "{\"payment_slug\":\"card\",\"amount\":20}");
        call(tickets, "withdrawals", "{\"withdrawal_slug\":\"mobile-money\",\"amount\":50,\"phone_number\":\"971000001\"}");

        tickets.findViewById(R.id.goTransactions).performClick();
        // The controller is kept so that the screen can later be paused, stopped and resumed as
        // Android does when another screen covers it.
        ActivityController<TransactionsActivity> screen = Robolectric.buildActivity(TransactionsActivity.class, nextScreen(tickets)).setup();
        TransactionsActivity transactions = screen.get();
        RecyclerView list = transactions.findViewById(R.id.list);
        // The list's first item is the header holding the filters, so 1 + 10 means a first page of
        // ten deposits.
        waitFor("the first page of deposits", () -> list.getAdapter().getItemCount() == 1 + 10);
        dragToTheEnd(list);
        // Dragging to the end loads the second page with the eleventh deposit.
        waitFor("the second page", () -> list.getAdapter().getItemCount() == 1 + 11);
        row(list, 0, R.id.filterPending).performClick();
        // The pending filter leaves only the card deposit of 20.00.
        waitFor("the pending deposit", () -> list.getAdapter().getItemCount() == 1 + 1);
        assertEquals("20.00", text(row(list, 1, R.id.amountTV)));

        row(list, 0, R.id.filterWithdrawals).performClick();
        waitFor("the withdrawal", () -> list.getAdapter().getItemCount() == 1 + 1 && "50.00".equals(text(row(list, 1, R.id.amountTV))));
        row(list, 1, R.id.details).performClick();
        Intent opened = nextScreen(transactions);
        // The flag defaults to true here, so only an explicit false passes, marking a withdrawal.
        assertEquals(false, opened.getBooleanExtra("transaction_id_deposit", true));
        screen.pause().stop();
        TransactionActivity withdrawal = start(TransactionActivity.class, opened);
        waitFor("the withdrawal's details", () -> "50.00".equals(text(withdrawal.findViewById(R.id.amountTV))));
        withdrawal.findViewById(R.id.cancel).performClick();
        waitFor("the cancel", withdrawal::isFinishing);

        // The withdrawal screen's result code and Intent are handed back to the transactions
        // screen, as a return from it would.
        shadowOf(transactions).receiveResult(opened, shadowOf(withdrawal).getResultCode(), shadowOf(withdrawal).getResultIntent());
        screen.restart().resume();
        idle();
        assertEquals("Withdrawal canceled.", text(transactions.findViewById(R.id.infoTV)));
        // After the reload the withdrawal's row shows the canceled status.
        waitFor("the cancelled withdrawal", () -> transactions.getString(R.string.canceled).equals(text(row(list, 1, R.id.statusTV))));
    }

    @Test
    public void depositFromTryAgainChecksTheFormPreviewsTheFeeAndCompletes() {
        logInAgent();
        // The failure screen is started directly, without an Intent.
        DepositFailureActivity failure = start(DepositFailureActivity.class, null);
        failure.findViewById(R.id.tryAgainB).performClick();
        DepositActivity deposit = start(DepositActivity.class, nextScreen(failure));
        RecyclerView methods = deposit.findViewById(R.id.list);
        waitFor("the payment methods", () -> methods.getAdapter().getItemCount() == 2);

        deposit.findViewById(R.id.makeDeposit).performClick();
        // Tapping deposit before choosing a method shows the choose-a-method error.
        assertEquals(deposit.getString(R.string.please_choose_payment_method), text(deposit.findViewById(R.id.formError)));
        row(methods, 0, View.NO_ID).performClick();
        // Choosing the first method fills the phone field with the agent's phone.
        assertEquals(AGENT_PHONE, text(deposit.findViewById(R.id.phone)));
        EditText amount = deposit.findViewById(R.id.amountET);
        amount.setText("3");
        idle();
        // 3 is below the minimum of 5, so the amount error names it.
        assertEquals(deposit.getString(R.string.enter_value_higher_than) + " 5", text(deposit.findViewById(R.id.amountError)));
        amount.setText("0100");
        idle();
        // A leading zero is removed: "0100" becomes "100".
        assertEquals("100", amount.getText().toString());
        assertEquals("ZMW2.00", text(deposit.findViewById(R.id.paymentFeeTV)));
        // A deposit of 100 costs a 2.00 fee, so 100 − 2 = 98.00 arrives.
        assertEquals("ZMW98.00", text(deposit.findViewById(R.id.receiveTV)));
        EditText phone = deposit.findViewById(R.id.phone);
        phone.setText("");
        deposit.findViewById(R.id.makeDeposit).performClick();
        // An empty phone is refused before anything is sent.
        assertEquals(deposit.getString(R.string.phone_is_empty), text(deposit.findViewById(R.id.phoneError)));
        phone.setText(AGENT_PHONE);
        idle(); // the button takes one tap a frame
        deposit.findViewById(R.id.makeDeposit).performClick();
        // Peeking waits without taking the Intent, so nextScreen can still take it.
        waitFor("the completed deposit", () -> shadowOf(deposit).peekNextStartedActivity() != null);
        Intent completed = nextScreen(deposit);
        assertEquals(DepositCompletedActivity.class.getName(), completed.getComponent().getClassName());
        DepositCompletedActivity done = start(DepositCompletedActivity.class, completed);
        // The balance grows from 1000 to 1098.00, by the 98 received rather than the 100 typed.
        waitFor("the new balance", () -> "1098.00".equals(text(done.findViewById(R.id.userBalanceTV))));

        row(methods, 1, View.NO_ID).performClick();
        // The second method needs no phone; it sends the deposit to a payment page in the browser.
        assertEquals(View.GONE, deposit.findViewById(R.id.phone).getVisibility());
        amount.setText("20");
        idle();
        deposit.findViewById(R.id.makeDeposit).performClick();
        waitFor("the payment page", () -> shadowOf(deposit).peekNextStartedActivity() != null);
        Intent page = nextScreen(deposit);
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // The payment page's path holds a hex id between /payments/ and /confirm.
        assertTrue(page.getDataString(), page.getData().getPath().matches("/payments/[0-9a-f]+/confirm"));
    }

    @Test
    public void withdrawWithTheBankFormShowsTheServersRefusalThenSends() {
        logInAgent();
        WithdrawActivity withdraw = start(WithdrawActivity.class, null);
        RecyclerView methods = withdraw.findViewById(R.id.list);
        waitFor("the withdrawal methods", () -> methods.getAdapter().getItemCount() == 2);
        row(methods, 1, View.NO_ID).performClick();
        idle();
        // The second withdrawal method brings up the bank form fragment.
        assertTrue(withdraw.getSupportFragmentManager().findFragmentById(R.id.bankFL) instanceof PaymentByBankFragment);
        assertEquals(View.GONE, withdraw.findViewById(R.id.phone).getVisibility());

        EditText amount = withdraw.findViewById(R.id.amountET);
        amount.setText("5000");
        idle();
        withdraw.findViewById(R.id.makeWithdrawal).performClick();
        // 5000 is over the balance of 1000, and the refusal comes from the server under the amount
        // field.
        waitFor("the server's refusal", () -> withdraw.findViewById(R.id.amountError).getVisibility() == View.VISIBLE);
        assertEquals("The amount is more than your balance.", text(withdraw.findViewById(R.id.amountError)));

        amount.setText("200");
        idle();
        assertEquals("ZMW5.00", text(withdraw.findViewById(R.id.paymentFeeTV)));
        // Withdrawing 200 costs a 5.00 fee, so 200 − 5 = 195.00 is received.
        assertEquals("ZMW195.00", text(withdraw.findViewById(R.id.receiveTV)));
        withdraw.findViewById(R.id.makeWithdrawal).performClick();
        waitFor("the withdrawal", withdraw::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(withdraw).getResultCode());
        // The balance drops from 1000 to 800.00, by the whole 200 typed; it is read straight from
        // the API and waited for.
        assertEquals("800.00", withdraw.apiClient.getProfile().blockingFirst().getBalance());
    }

    @Test
    public void anAmountThatIsNotYetANumberOrHasAThirdDecimalIsRoundedOnBothMoneyScreens() {
        logInAgent();
        WithdrawActivity withdraw = start(WithdrawActivity.class, null);
        RecyclerView ways = withdraw.findViewById(R.id.list);
        waitFor("the withdrawal methods", () -> ways.getAdapter().getItemCount() == 2);
        row(ways, 0, View.NO_ID).performClick();
        EditText toWithdraw = withdraw.findViewById(R.id.amountET);
        toWithdraw.setText(".");
        idle();
        // A lone "." counts as zero, shown as 0.00 on the button.
        assertEquals("Withdraw ZMW0.00", text(withdraw.findViewById(R.id.makeWithdrawal)));
        toWithdraw.setText("25.555");
        idle();
        assertEquals("ZMW2.00", text(withdraw.findViewById(R.id.paymentFeeTV)));
        assertEquals("ZMW23.56", text(withdraw.findViewById(R.id.receiveTV)));
        // 25.555 is shown as 25.56; less the 2.00 fee that leaves 23.56.
        assertEquals("Withdraw ZMW25.56", text(withdraw.findViewById(R.id.makeWithdrawal)));

        DepositActivity deposit = start(DepositActivity.class, null);
        RecyclerView methods = deposit.findViewById(R.id.list);
        waitFor("the payment methods", () -> methods.getAdapter().getItemCount() == 2);
        row(methods, 0, View.NO_ID).performClick();
        EditText amount = deposit.findViewById(R.id.amountET);
        amount.setText(".");
        idle();
        // On the deposit screen a lone "." leaves the received amount as a bare ZMW0, without
        // decimals.
        assertEquals("ZMW0", text(deposit.findViewById(R.id.receiveTV)));
        amount.setText("12.345");
        idle();
        assertEquals("ZMW0.25", text(deposit.findViewById(R.id.paymentFeeTV)));
        assertEquals("ZMW12.10", text(deposit.findViewById(R.id.receiveTV)));
        // 12.345 is shown as 12.35; less the 0.25 fee that leaves 12.10, and the button shows the
        // typed amount.
        assertEquals(deposit.getString(R.string.make_a_deposit) + " (ZMW12.35)", text(deposit.findViewById(R.id.makeDeposit)));
    }

    @Test
    public void webPagesOpenThroughAOneTimeLogin() {
        TicketsActivity tickets = logInAgent();
        Uri deposit = webPage(tickets, tickets.findViewById(R.id.sideMenuDepositB));
        // Every web page goes through the site's redirectWithLogin address, with the target page
        // in its query.
        assertEquals("https://site.example/redirectWithLogin", deposit.buildUpon().clearQuery().build().toString());
        assertEquals("account.deposit", deposit.getQueryParameter("redirect"));
        Uri agents = webPage(tickets, tickets.findViewById(R.id.goSaleAgents));
        assertEquals("reseller.agents", agents.getQueryParameter("redirect"));
        // Each opening gets its own token, so two pages never share one.
        assertNotEquals(deposit.getQueryParameter("token"), agents.getQueryParameter("token"));
        assertEquals("index", webPage(tickets, tickets.findViewById(R.id.goWeb)).getQueryParameter("redirect"));

        tickets.findViewById(R.id.goTransactions).performClick();
        TransactionsActivity transactions = start(TransactionsActivity.class, nextScreen(tickets));
        RecyclerView list = transactions.findViewById(R.id.list);
        // The header's button follows the chosen tab: account.deposit on deposits,
        // account.withdrawal once the withdrawals filter is on.
        assertEquals("account.deposit", webPage(transactions, row(list, 0, R.id.makeDepositOrWithdraw)).getQueryParameter("redirect"));
        row(list, 0, R.id.filterWithdrawals).performClick();
        assertEquals("account.withdrawal", webPage(transactions, row(list, 0, R.id.makeDepositOrWithdraw)).getQueryParameter("redirect"));
    }

    // ----- the steps the jobs share -----

    /** From the app's start, logs the seeded agent in through the drawer's login screen, which then opens the tickets. */
    private TicketsActivity logInAgent() {
        MainActivity main = start(MainActivity.class, null);
        waitFor("the lotteries", () -> main.findViewById(R.id.splash) == null
                || main.findViewById(R.id.splash).getVisibility() != View.VISIBLE);
        // The drawer's login item opens LoginActivity.
        main.findViewById(R.id.goLogin).performClick();
        LoginActivity login = start(LoginActivity.class, nextScreen(main));
        ((EditText) login.findViewById(R.id.emailOrPhoneET)).setText(AGENT_PHONE);
        ((EditText) login.findViewById(R.id.passwordET)).setText(AGENT_PASSWORD);
        login.findViewById(R.id.loginB).performClick();
        waitFor("the login", login::isFinishing);
        // A successful login finishes the login screen and starts the tickets screen.
        TicketsActivity tickets = start(TicketsActivity.class, nextScreen(login));
        // The tickets are loaded once the refresh spinner stops.
        waitFor("the tickets", () -> !((SwipeRefreshLayout) tickets.findViewById(R.id.swipe)).isRefreshing());
        return tickets;
    }

    /** A deposit or withdrawal made beforehand with the app's own API client (logged in). */
    private static void call(BaseActivity screen, String path, String json) {
        RequestBody body = RequestBody.create(json, MediaType.get("application/json"));
        // blockingFirst waits for the server's answer, so the data exists before any screen loads
        // it; any path other than "payments" is sent as a withdrawal.
        if (path.equals("payments")) screen.apiClient.createPayment(body).blockingFirst();
        else screen.apiClient.requestWithdrawal(body).blockingFirst();
    }

    /** Taps the view and returns the web page the browser is asked to open. */
    private static Uri webPage(Activity screen, View button) {
        button.performClick();
        // Polls with peek so the Intent stays queued for nextScreen to take and check.
        waitFor("the browser", () -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent browser = nextScreen(screen);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        return browser.getData();
    }
}
