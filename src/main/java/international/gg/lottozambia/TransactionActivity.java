/*
 * Shows the details of one deposit or withdrawal and lets a pending withdrawal be cancelled. start
 * launches this screen for a result, passing the transaction's token and a deposit flag. onCreate
 * reads both back and asks ticketPresenter for the transaction, whose callback showTransaction
 * fills the screen. The deposit flag chooses both the presenter call and the fee and value labels.
 * On onCancelSuccess the screen returns RESULT_OK with the response message and finishes;
 * TransactionsActivity reads that result under request code 222.
 */
package international.gg.lottozambia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import international.gg.lottozambia.boundary.protocol.CancelResponse;
import international.gg.lottozambia.boundary.protocol.Transaction;
import international.gg.lottozambia.boundary.protocol.TransactionStatus;

import javax.inject.Inject;

import app.presenter.TicketPresenter;

import ui.ResultView;

public class TransactionActivity extends BaseActivity implements ResultView {
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.idTV)
    TextView idTV;
    @BindView(R.id.transactionDateTV)
    TextView transactionDateTV;
    @BindView(R.id.createdAtTV)
    TextView createdAtTV;
    @BindView(R.id.amountTV)
    TextView amountTV;
    @BindView(R.id.valueLabelTV)
    TextView valueLabelTV;
    @BindView(R.id.valueTV)
    TextView valueTV;
    @BindView(R.id.feeLabelTV)
    TextView feeLabelTV;
    @BindView(R.id.feeTV)
    TextView feeTV;
    @BindView(R.id.statusTV)
    TextView statusTV;
    @BindView(R.id.methodTV)
    TextView methodTV;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.cover)
    View cover;
    /**
     * Attached in onCreate before the first load and again in each onStart, and detached in
     * onStop.
     */
    @Inject
    TicketPresenter ticketPresenter;
    /**
     * Token taken from the intent and used for every reload.
     */
    private String transactionToken;
    /**
     * A missing extra defaults to true, so a launch without it is treated as a deposit.
     */
    private boolean isDeposit;
    Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_drawer);

        unbinder = ButterKnife.bind(this);
        App.getAppComponent().injectTransactionActivity(this);

        drawerOpener.setVisibility(View.GONE);

        // Pull-to-refresh repeats the same load that onCreate starts.
        swipe.setOnRefreshListener(() -> reloadTransaction());

        Intent intent = getIntent();
        transactionToken = intent.getStringExtra("transaction_token");
        isDeposit = intent.getBooleanExtra("transaction_id_deposit", true);

        ticketPresenter.attachView(this);
        reloadTransaction();

        super.initDrawer();

    }

    @Override
    protected void onStart() {
        super.onStart();
        ticketPresenter.attachView(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ticketPresenter.detachView(this);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return false;
    }

    /**
     * The deposit flag is true only for a type exactly equal to "deposit", so any other type is
     * shown as a withdrawal. 222 is the request code the list screen checks in onActivityResult.
     */
    public static void start(Transaction transaction, Activity activity) {
        Intent intent = new Intent(activity, TransactionActivity.class);
        intent.putExtra("transaction_token", transaction.getToken());
        intent.putExtra("transaction_id_deposit", transaction.getType().equals("deposit"));
        activity.startActivityForResult(intent, 222);
    }

    /**
     * Each optional text falls back to "-" when null. The fee and value labels come from the flag
     * read at start, not from the transaction itself.
     */
    @Override
    public void showTransaction(Transaction transaction) {
        swipe.setRefreshing(false);
        onViewDetached(cover);
        idTV.setText(transaction.getToken());
        createdAtTV.setText(transaction.getDateConfirmedWithTimezone() != null ? transaction.getDateConfirmedWithTimezone() : "-");
        amountTV.setText(transaction.getAmount() != null ? transaction.getAmount() : "-");
        feeTV.setText(transaction.getFee() != null ? transaction.getFee() : "-");
        methodTV.setText(transaction.getMethod() != null ? transaction.getMethod() : "-");
        valueTV.setText(transaction.getValue() != null ? transaction.getValue() : "-");
        feeLabelTV.setText(isDeposit ? R.string.deposit_fee : R.string.withdrawal_fee);
        valueLabelTV.setText(isDeposit ? R.string.deposit_value : R.string.withdrawal_value);
        transactionDateTV.setText(transaction.getCreatedAtWithTimezone() != null ? transaction.getCreatedAtWithTimezone() : "-");
        statusTV.setText(transaction.getStatus().getValue());
        statusTV.setTextColor(transaction.getStatus().getColor(this));

        // Only pending withdrawals can be cancelled
        if (!transaction.getStatus().equals(TransactionStatus.PENDING)) {
            cancel.setVisibility(View.GONE);
        } else if (isDeposit) {
            cancel.setVisibility(View.GONE);
        } else {
            cancel.setText(R.string.cancel_withdrawal);
            // The listener captures this transaction, so a later showTransaction replaces it with
            // the newer one.
            cancel.setOnClickListener(view -> onCancelClicked(transaction, view));
        }
    }

    /**
     * The message goes back under the key "cancel response message", which the list screen reads
     * only for a RESULT_OK result.
     */
    @Override
    public void onCancelSuccess(CancelResponse cancelResponse) {

        Intent intent = new Intent();
        intent.putExtra("cancel response message", cancelResponse.getMessage());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Sends the request with the transaction's token and shows the spinner; the screen closes only
     * when onCancelSuccess is called back.
     */
    private void onCancelClicked(Transaction transaction, View view) {
        ticketPresenter.loadTicket(transaction.getToken());
        swipe.setRefreshing(true);
    }

    /**
     * Deposits load through loadResults and withdrawals through loadHistory, both with the token
     * from the intent; showTransaction turns the spinner off.
     */
    private void reloadTransaction() {
        swipe.setRefreshing(true);
        if (isDeposit) {
            ticketPresenter.loadResults(transactionToken);
        } else {
            ticketPresenter.loadHistory(transactionToken);
        }
    }
}
