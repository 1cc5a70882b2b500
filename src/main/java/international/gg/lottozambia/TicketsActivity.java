/*
 * Shows tickets in a paged list with pull-to-refresh, and lets a searched ticket be printed.
 * onCreate wires the views and presenters and asks ticketsPresenter for the first page. Answers
 * arrive through showTickets or showErrorResponse, and showTickets writes into the tickets list
 * that the adapter also reads. Scrolling to the end requests a page with clear false, while the
 * first load, pull-to-refresh and a payout success request a full reload with clear true.
 * searchTicket arms printPending so the next openTicket call prints the ticket instead of opening
 * it.
 */
package international.gg.lottozambia;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.flexbox.FlexboxLayout;

import international.gg.lottozambia.adapter.TicketRecyclerViewAdapter;
import international.gg.lottozambia.boundary.protocol.ErrorResponse;
import international.gg.lottozambia.boundary.protocol.PayoutResponse;
import international.gg.lottozambia.boundary.protocol.PlayResponse;
import international.gg.lottozambia.boundary.protocol.Ticket;
import international.gg.lottozambia.boundary.protocol.TicketsResponse;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.ticket.TicketPrintPresenter;

import app.presenter.SearchPresenter;
import app.presenter.TicketsPresenter;
import app.presenter.TokenPresenter;

import app.view.ForgotPasswordView;
import views.TicketsView;
import app.view.TokenView;

public class TicketsActivity extends international.gg.lottozambia.BaseActivity implements TokenView, ForgotPasswordView, TicketsView {
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.list)
    RecyclerView recyclerView;
    @BindView(R.id.cover)
    View cover;
    @BindView(R.id.formError)
    TextView formError;
    @BindView(R.id.playNow)
    Button playNow;
    @BindView(R.id.emptyView)
    FlexboxLayout emptyView;

    @BindView(R.id.toolbarPlay)
    ImageView toolbarPlay;

    @Inject
    TokenPresenter tokenPresenter;
    @Inject
    TicketsPresenter ticketsPresenter;
    @Inject
    TicketPrintPresenter ticketPrintPresenter;

    @Inject
    SearchPresenter searchPresenter;

    private LinearLayoutManager layoutManager;
    private TicketRecyclerViewAdapter ticketAdapter;
    Unbinder unbinder;
    /**
     * Same list instance handed to the adapter in onCreate; only showTickets changes it, and each
     * change is followed by a notify call so the adapter stays in step.
     */
    private final List<Ticket> tickets = new ArrayList<>();
    private final static String param_token = "param_token";
    /**
     * Read once in onCreate and passed to every loadTickets call; it is null when the intent has
     * no such extra, and whether it is non-null is also the adapter's last argument.
     */
    private String token;

    public static void start(Context context, String token) {
        Intent intent = new Intent(context, international.gg.lottozambia.TicketsActivity.class);
        intent.putExtra(param_token, token);
        context.startActivity(intent);
    }

    // Set when a searched ticket should be printed instead of opened
    private boolean printPending = false;

    /**
     * The flag is cleared first, so one search prints at most one ticket. A ticket whose
     * getCanBePrint is false only produces a toast; otherwise the print call gets the picked
     * account's signature setting and token. With no search pending, the base class handles the
     * ticket.
     */
    @Override
    public void openTicket(Ticket ticket) {
        if (printPending) {
            printPending = false;
            if (!ticket.getCanBePrint()) {
                Toast.makeText(this, getString(R.string.ticket_printed_too_many_times), Toast.LENGTH_LONG).show();
            } else {
                ticketPrintPresenter.printTicket(this, ticket, accountManager.isResellerPrintSignatureInput(accountManager.pickAccount()),
                        accountManager.getToken(accountManager.pickAccount()), getString(R.string.sellers_data), ticket.getJackpot(), 22);
            }
        } else {
            super.openTicket(ticket);
        }
    }

    /**
     * Views must be bound before use, and the component must inject the presenters before
     * attachView and reloadTickets call them. The spinner is turned on first so it shows during
     * the first load; emptyView starts hidden and showTickets later sets it from the item count.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tickets_drawer);
        unbinder = ButterKnife.bind(this);
        App.getAppComponent().injectTicketsActivity(this);
        swipe.setRefreshing(true);
        swipe.setOnRefreshListener(() -> reloadTickets());
        token = this.getIntent().getStringExtra(param_token);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // 1: vertical orientation
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        ticketAdapter = new TicketRecyclerViewAdapter(tickets, this, accountManager.isReseller(accountManager.pickAccount()), token != null);
        recyclerView.setAdapter(ticketAdapter);
        recyclerView.addOnScrollListener(createScrollListener());
        drawerOpener.setVisibility(View.GONE);
        playNow.setOnClickListener(this::onPlayClicked);
        ticketsPresenter.attachView(this);
        reloadTickets();
        emptyView.setVisibility(View.GONE);

        super.initDrawer();

        toolbarPlay.setVisibility(View.VISIBLE);
        toolbarPlay.setOnClickListener(this::onToolbarPlayClicked);

    }

    /**
     * After unbind the binding class has set the view fields to null, so nothing may touch them
     * afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    /**
     * Home returns to MainActivity; every item, home or not, is reported as handled by returning
     * true.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            Intent intent = new Intent(this, international.gg.lottozambia.MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
        }
        return true;
    }

    /**
     * Undoes the onViewAttached(cover) made by searchTicket and stops the spinner, the same steps
     * a finished full reload takes, so neither stays on when the user comes back.
     */
    @Override
    protected void onPause() {
        super.onPause();
        onViewDetached(cover);
        swipe.setRefreshing(false);
    }

    /**
     * Reattaches the presenters that onStop detached so their callbacks reach this view again, and
     * hides any error shown before.
     */
    @Override
    public void onStart() {
        super.onStart();
        tokenPresenter.attachView(this);
        ticketsPresenter.attachView(this);
        searchPresenter.attach(this);
        clearFormError();
    }

    @Override
    public void onStop() {
        super.onStop();
        ticketsPresenter.detachView(this);
        tokenPresenter.detachView(this);
        searchPresenter.detach(this);
        clearFormError();

    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return false;
    }

    @Override
    public Context getContext() {
        return this;
    }

    // Loads the next page once the user scrolls to the end of the list
    private RecyclerView.OnScrollListener createScrollListener() {
        // A page is requested only after a drag has started, and userScrolling is cleared when
        // that happens, so one drag asks for at most one page.
        return new RecyclerView.OnScrollListener() {
            private int firstVisible;
            private int itemCount;
            private int lastVisible;
            private boolean userScrolling = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    userScrolling = true;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // firstVisible holds the number of laid-out children and lastVisible the adapter
                // position of the first visible item. Their sum equals itemCount when the last
                // item is on screen: for example, 6 children from position 14 in a 20-item list
                // gives 6 + 14 = 20.
                firstVisible = layoutManager.getChildCount();
                itemCount = layoutManager.getItemCount();
                lastVisible = layoutManager.findFirstVisibleItemPosition();
                if (userScrolling && firstVisible + lastVisible == itemCount) {
                    userScrolling = false;
                    // clear false makes showTickets append the page instead of replacing the list.
                    ticketsPresenter.loadTickets(false, token);
                }
            }
        };
    }

    public void submitTicketToken(Ticket ticket) {
        tokenPresenter.submitToken(ticket.getToken());
    }

    @Override
    public void onPlaySuccess(PlayResponse response) {
        GratefulActivity.start(this, response);
    }

    /**
     * Reloads with clear true, so showTickets replaces the whole list.
     */
    @Override
    public void onPayoutSuccess(PayoutResponse response) {
        reloadTickets();
    }

    private void onPlayClicked(View view) {
        super.openPlay(this);
    }

    private void onToolbarPlayClicked(View view) {
        super.openPlay(this);
    }

    private void reloadTickets() {
        ticketsPresenter.loadTickets(true, token);
    }

    /**
     * Shows the cover and spinner and arms printPending before the search starts, so the next
     * openTicket call prints instead of opening. The search uses the ticket's token. The cover is
     * hidden again by a full reload in showTickets or by onPause.
     */
    public void searchTicket(Ticket ticket) {
        onViewAttached(cover);
        swipe.setRefreshing(true);
        printPending = true;
        searchPresenter.searchByNumber(ticket.getToken());
    }

    /**
     * With clear, the list is replaced and the cover hidden. Otherwise the page is appended and
     * announced from the old size with no offset: with 10 tickets held and 5 arriving, positions
     * 10 to 14 are inserted. In both cases the empty view then follows the adapter's count and the
     * spinner stops.
     */
    @Override
    public void showTickets(TicketsResponse ticketsResponse, boolean clear) {
        clearFormError();
        if (clear) {
            tickets.clear();
            tickets.addAll(ticketsResponse.getTickets());
            ticketAdapter.notifyDataSetChanged();
            onViewDetached(cover);
        } else {
            int positionStart = tickets.size();
            tickets.addAll(positionStart, ticketsResponse.getTickets());
            ticketAdapter.notifyItemRangeInserted(positionStart, ticketsResponse.getTickets().size());
        }
        emptyView.setVisibility(ticketAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        swipe.setRefreshing(false);
    }

    /**
     * The error stays visible until clearFormError runs in onStart, onStop or the next
     * showTickets; the spinner is left as it is.
     */
    @Override
    public void showErrorResponse(final ErrorResponse error) {
        formError.setVisibility(View.VISIBLE);
        formError.setText(error.getMessage());
    }

    private void clearFormError() {
        formError.setVisibility(View.GONE);
    }

    /**
     * super is not called, so back does not finish this activity; instead it brings MainActivity
     * forward with the same flags the home button uses.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(TicketsActivity.this, international.gg.lottozambia.MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }

}
