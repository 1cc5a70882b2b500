/*
 * Shows one ticket, first from the parcel passed in the intent, then from a fresh lookup by its
 * token each time the screen starts or is pulled to refresh. Presenters are injected in onCreate
 * and attached only between onStart and onStop. openTicket replaces the held ticket, rebuilds both
 * number lists and re-runs bindTicket, which sets texts, visibility and click handlers from the
 * ticket. Repurchase asks for confirmation before submitting the token. The payout button appears
 * only when the screen was opened from a QR scan and the ticket allows payout.
 */
package international.gg.lottozambia;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import international.gg.lottozambia.adapter.LineRecyclerViewAdapter;
import international.gg.lottozambia.boundary.protocol.ErrorResponse;
import international.gg.lottozambia.boundary.protocol.PayoutResponse;
import international.gg.lottozambia.boundary.protocol.PlayResponse;
import international.gg.lottozambia.boundary.protocol.Status;
import international.gg.lottozambia.boundary.protocol.Ticket;

import app.presenter.ForgotPasswordPresenter;
import app.presenter.TokenPresenter;
import app.presenter.SearchPresenter;

public class TicketActivity extends BaseActivity implements app.view.TokenView, app.view.ForgotPasswordView {

    /**
     * These three presenters are injected by the app component in onCreate and attached to this
     * activity in onStart.
     */
    SearchPresenter ticketPresenter;
    TokenPresenter drawPresenter;
    ForgotPasswordPresenter payoutPresenter;

    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.list)
    RecyclerView linesRV;
    @BindView(R.id.cover)
    View cover;
    @BindView(R.id.idTV)
    TextView idTV;
    @BindView(R.id.nameTV)
    TextView nameTV;
    @BindView(R.id.createdAtTV)
    TextView createdAtTV;
    @BindView(R.id.amountTV)
    TextView amountTV;
    @BindView(R.id.drawDateTV)
    TextView drawDateTV;
    @BindView(R.id.statusTV)
    TextView statusTV;
    @BindView(R.id.prizeTV)
    TextView prizeTV;
    @BindView(R.id.drawResultTitle)
    TextView drawResultTitle;
    @BindView(R.id.prizeLabelTV)
    TextView prizeLabelTV;
    @BindView(R.id.lastNumbersRV)
    RecyclerView drawRV;
    @BindView(R.id.repurchase)
    Button repurchase;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.formError)
    TextView formError;
    @BindView(R.id.customerTV)
    TextView customerTV;
    @BindView(R.id.customerLabelTV)
    TextView customerLabelTV;
    @BindView(R.id.gameTypeTV)
    TextView gameTypeTV;
    @BindView(R.id.gameTypeLabelTV)
    TextView gameTypeLabelTV;
    @BindView(R.id.multiplierTV)
    TextView multiplierTV;
    @BindView(R.id.multiplierLabelTV)
    TextView multiplierLabelTV;
    @BindView(R.id.alreadyPaidOutLabelTV)
    TextView alreadyPaidOutLabelTV;
    @BindView(R.id.payoutB)
    Button payoutB;

    private Unbinder unbinder;
    private LineRecyclerViewAdapter linesAdapter;
    /**
     * Starts as the intent's ticket and is replaced by every ticket passed to openTicket; the
     * token for refresh, repurchase and payout is read from it.
     */
    private Ticket ticket;
    /**
     * Set from the intent extra on every bindTicket call; false when the extra is absent.
     */
    private boolean fromQrCodeScan = false;

    /**
     * Yes submits the ticket's token through drawPresenter; No does nothing.
     */
    private void showRepurchaseDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.repurchase_dialog_question));
        builder.setPositiveButton(R.string.yes, (dialog, which) -> onRepurchaseConfirmed(dialog, which));
        builder.setNegativeButton(R.string.no, (dialog, which) -> onRepurchaseCancelled(dialog, which));

        builder.create().show();
    }

    /**
     * Requires a non-null ticket with a non-null status. Optional fields (customer, game type,
     * multiplier) hide their label and value when null. Click listeners are set again on every
     * call, replacing the previous ones.
     */
    private void bindTicket() {
        idTV.setText(String.valueOf(ticket.getToken()));
        nameTV.setText(String.valueOf(ticket.getLotteryName()));
        createdAtTV.setText(ticket.getCreatedAtWithTimezone());
        amountTV.setText(ticket.getAmount());
        drawDateTV.setText(ticket.getDrawDateWithTimezone());
        statusTV.setText(ticket.getStatus().getValue());
        prizeTV.setText(ticket.getPrize());

        // The prize shows only once the ticket is settled with a win status. PENDING or NOWINNINGS
        // both hide the prize and its label.
        prizeTV.setVisibility(ticket.getStatus() != Status.NOWINNINGS && ticket.getStatus() != Status.PENDING ? View.VISIBLE : View.GONE);
        prizeLabelTV.setVisibility(ticket.getStatus() != Status.NOWINNINGS && ticket.getStatus() != Status.PENDING ? View.VISIBLE : View.GONE);

        customerLabelTV.setVisibility(ticket.getCustomer() != null ? View.VISIBLE : View.GONE);
        customerTV.setVisibility(ticket.getCustomer() != null ? View.VISIBLE : View.GONE);
        customerTV.setText(ticket.getCustomer() != null ? ticket.getCustomer().toUserFriendlyString() : "");

        gameTypeLabelTV.setVisibility(ticket.getGameType() != null ? View.VISIBLE : View.GONE);
        gameTypeTV.setVisibility(ticket.getGameType() != null ? View.VISIBLE : View.GONE);
        gameTypeTV.setText(ticket.getGameType() != null ? ticket.getGameType() : "");
        multiplierLabelTV.setVisibility(ticket.getMultiplier() != null ? View.VISIBLE : View.GONE);

        multiplierTV.setVisibility(ticket.getMultiplier() != null ? View.VISIBLE : View.GONE);
        multiplierTV.setText(ticket.getMultiplier() != null ? String.valueOf(ticket.getMultiplier()) : "");

        repurchase.setVisibility(ticket.getCanBeRepurchased() ? View.VISIBLE : View.GONE);

        repurchase.setOnClickListener(view -> onRepurchaseClick(view));

        fromQrCodeScan = getIntent().getBooleanExtra("param_from_qr_code_scan", false);

        // Both conditions must hold: a ticket that can be paid out but was opened from the ticket
        // list shows no payout button.
        payoutB.setVisibility(fromQrCodeScan && ticket.getCanBePaidOut() ? View.VISIBLE : View.GONE);
        payoutB.setOnClickListener(view -> onPayoutClick(view));

        alreadyPaidOutLabelTV.setVisibility(ticket.isPaidOut() ? View.VISIBLE : View.GONE);
    }

    private void onRepurchaseClick(View view) {
        // Checked again at click time, since the ticket may have been replaced by a refresh.
        if (!ticket.getCanBeRepurchased()) {
            return;
        }
        showRepurchaseDialog();
    }

    // Two rows for draws with more than ten numbers, otherwise one
    private int getDrawSpanCount(Ticket ticket) {
        // Only the first draw row's size is checked: 12 numbers give span 2, and exactly 10 give
        // span 1. A null draw list always gives 1.
        return ticket.getDraw() == null ?
                1 :
                ticket.getDraw().get(0).size() > 10 ?
                        2 :
                        1;

    }

    private static void onRepurchaseCancelled(DialogInterface dialog, int which) {
    }

    private void onRepurchaseConfirmed(DialogInterface dialog, int which) {
        // On success onPlaySuccess opens the confirmation screen with the play response.
        drawPresenter.submitToken(ticket.getToken());
    }

    /**
     * The extra keys must match those read in onCreate ("param_ticket") and bindTicket
     * ("param_from_qr_code_scan").
     */
    public static void start(Context context, Ticket ticket, boolean fromScan) {
        Intent intent = new Intent(context, TicketActivity.class);
        intent.putExtra("param_ticket", ticket);
        intent.putExtra("param_from_qr_code_scan", fromScan);
        context.startActivity(intent);
    }

    @Override
    public void openTicket(Ticket ticket) {
        // Ends the refresh spinner that onCreate or requestPayout turned on.
        swipe.setRefreshing(false);
        this.ticket = ticket;
        linesAdapter = new LineRecyclerViewAdapter(ticket, this);
        linesRV.setLayoutManager(new LinearLayoutManager(this));
        linesRV.setAdapter(linesAdapter);
        // Lets the lines list move with its enclosing scroll container instead of scrolling on its
        // own.
        linesRV.setNestedScrollingEnabled(false);
        GridLayoutManager layoutManager = new GridLayoutManager(this, getDrawSpanCount(ticket));
        // In a horizontal grid, the span count is the number of rows, which is why
        // getDrawSpanCount returns one or two.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        drawRV.setAdapter(new app.lottery.ui.LineAdapter(ticket.getDraw(), this, this.ticket.getLotteryType()));
        drawRV.setLayoutManager(layoutManager);
        // A pending ticket has no draw yet, so the draw section and its divider are hidden.
        if (Status.PENDING == ticket.getStatus()) {
            divider.setVisibility(View.GONE);
            drawResultTitle.setVisibility(View.GONE);
            drawRV.setVisibility(View.GONE);
        } else {
            divider.setVisibility(View.VISIBLE);
            drawResultTitle.setVisibility(View.VISIBLE);
            drawRV.setVisibility(View.VISIBLE);
        }
        // Runs after the lists are set up, so texts and buttons also reflect the refreshed ticket.
        bindTicket();
        onViewDetached(cover);
    }

    @Override
    public void showErrorResponse(ErrorResponse e) {
        // Shows the server message; onStart and onStop hide it again.
        formError.setVisibility(View.VISIBLE);
        formError.setText(e.getMessage());
        swipe.setRefreshing(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_drawer);
        unbinder = ButterKnife.bind(this);
        App.getAppComponent().injectTicketActivity(this);

        ticket = getIntent().getParcelableExtra("param_ticket");
        // Without a ticket, the activity finishes and returns early so no later step reads a null
        // ticket.
        if (null == ticket) {
            logging.Logger2.debug("no ticket id");
            finish();
            return;
        }

        // Spins until the first lookup result or error arrives.
        swipe.setRefreshing(true);
        swipe.setOnRefreshListener(
                () -> refreshTicket()
        );

        // Shows the intent's copy at once, before the refreshed ticket arrives.
        bindTicket();

        drawerOpener.setVisibility(View.GONE);
        super.initDrawer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        // Presenters are attached before refreshTicket so the lookup result can be delivered to
        // this view.
        ticketPresenter.attach(this);
        drawPresenter.attachView(this);
        payoutPresenter.attachView(this);
        refreshTicket();
        hideFormError();
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Detached on every stop, so results that arrive while stopped do not touch these views.
        ticketPresenter.detach(this);
        drawPresenter.detachView(this);
        payoutPresenter.detachView(this);
        hideFormError();
    }

    private void refreshTicket() {
        // Looks the ticket up by its token; openTicket or showErrorResponse stops the spinner.
        ticketPresenter.searchByNumber(ticket.getToken());
    }

    private void hideFormError() {
        formError.setVisibility(View.GONE);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return false;
    }

    @Override
    public void onPlaySuccess(PlayResponse response) {
        GratefulActivity.start(this, response);
    }

    @Override
    public void onPayoutSuccess(PayoutResponse response) {
        //payout success
        refreshTicket();
    }

    private void requestPayout() {
        // The spinner shows until the refresh after payout, or an error, stops it.
        swipe.setRefreshing(true);
        payoutPresenter.requestReset(ticket.getToken());
    }

    private void onPayoutClick(View view) {
        requestPayout();
    }

    @Override
    public Context getContext() {
        return this;
    }
}
