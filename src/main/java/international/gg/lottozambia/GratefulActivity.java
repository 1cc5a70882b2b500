/*
 * Shown after a ticket purchase: it lists the bought ticket's lines, logs the purchase, loads the
 * profile balance and can print a ticket. start() puts the PlayResponse in the "play_response"
 * extra, and onCreate reads it back to build the list. Printing takes two steps tied together by
 * the printInProgress flag. printTicket asks SearchPresenter to look the ticket up by its token,
 * and the ticket found comes back through openTicket, which prints it instead of opening it. Both
 * the back button and the home button lead to the main screen.
 */
package international.gg.lottozambia;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.lottery.ui.TicketAdapter;
import app.binding.ActivityGratefulDrawerBinding;
import app.presenter.FacebookEventTracker;
import app.presenter.ProfilePresenter;
import app.presenter.SearchPresenter;
import app.ticket.TicketPrintPresenter;
import views.AppContextHolder;
import app.view.ProfileView;

import international.gg.lottozambia.boundary.protocol.ErrorResponse;
import international.gg.lottozambia.boundary.protocol.PlayResponse;
import international.gg.lottozambia.boundary.protocol.ProfileResponse;
import international.gg.lottozambia.boundary.protocol.Ticket;

import javax.inject.Inject;
import androidx.viewbinding.ViewBinding;

public class GratefulActivity extends NavigationActivity implements ProfileView, AppContextHolder {

    @Inject
    ProfilePresenter ticketPresenter;

    @Inject
    SearchPresenter printPresenter;

    @Inject
    TicketPrintPresenter ticketPrinter;

    @Inject
    FacebookEventTracker playPresenter;

    public ActivityGratefulDrawerBinding binding;

    /**
     * True from printTicket until the next openTicket call; while it is set, further print
     * requests are ignored.
     */
    private boolean printInProgress = false;

    @Override
    void initViews() {

        if (binding.drawerLayout.isDrawerOpen(binding.navigationFL)) {
            binding.drawerLayout.closeDrawer(binding.navigationFL);
        }
    }

    @Override
    ViewBinding getBinding() {
        return binding;
    }

    @Override
    public void openTicket(Ticket ticket) {
        if (printInProgress) {
            // The flag is cleared first, so the next openTicket call that is not a print lookup
            // opens the ticket normally.
            printInProgress = false;
            binding.swipe.setRefreshing(false);
            // If the ticket may no longer be printed, only a toast is shown.
            if (ticket.getCanBePrint()) {
                // The signature option and the token both come from the account chosen by
                // session.pickAccount().
                boolean signatureInput = session.isResellerPrintSignatureInput(session.pickAccount());
                ticketPrinter.printTicket(this, ticket,
                        signatureInput,
                        session.getToken(session.pickAccount()),
                        getString(R.string.sellers_data),
                        ticket.getJackpot(), 22);
            } else {
                Toast.makeText(this, getString(R.string.ticket_printed_too_many_times), Toast.LENGTH_LONG).show();
            }
        } else {
            // When no print is pending, the base class's ticket opening applies.
            super.openTicket(ticket);
        }
    }

    public void printTicket(Ticket ticket) {

        // Ignores repeated taps while a lookup is still pending.
        if (printInProgress) {
            return;
        }

        printInProgress = true;
        binding.swipe.setRefreshing(true);
        // The lookup result returns through openTicket, where printInProgress routes it to the
        // printer.
        printPresenter.searchByNumber(ticket.getToken());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        Log.d("GratefulActivity", "onActivityResult() called with: requestCode = [" + requestCode + "], resultCode = [" + resultCode + "], data = [" + data + "]");

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGratefulDrawerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        App.getAppComponent().injectGratefulActivity(this);

        playPresenter.attachContext(this);
        // The view is attached here so that loadProfile has a target; onStart attaches it again.
        ticketPresenter.attachView(this);
        ticketPresenter.loadProfile(false);

        PlayResponse response = getIntent().getParcelableExtra("play_response");
        // Without a play response, onCreate returns before building the list and the navigation.
        if (response == null) {
            return;
        }

        playPresenter.logTicketPurchase(response);

        binding.list.setAdapter(new TicketAdapter(response.getLines(), response.getTicket(), this,
                session.isReseller(session.pickAccount())));
        binding.list.setLayoutManager(new LinearLayoutManager(this));

        binding.appBar.drawerOpener.drawerClose.setVisibility(View.GONE);
        super.setupNavigation(binding.appBar.logo,
                binding.appBar.toolbar,
                binding.appBar.drawerOpener.drawerClose,
                binding.drawerLayout);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        playPresenter.detachContext(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the home item acts, but true is returned for every item, so none falls through to
        // default handling.
        if (item.getItemId() == android.R.id.home) {
            super.openMain();
        }

        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        ticketPresenter.attachView(this);
        // The search presenter is attached only while the activity is started, so a print lookup
        // can complete only then.
        printPresenter.attach(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ticketPresenter.detachView(this);
        printPresenter.detach(this);
    }

    public static void start(Context context, PlayResponse response) {
        context.startActivity(new Intent(context, GratefulActivity.class)
        .putExtra("play_response", response));
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        return false;
    }

    @Override
    public void onDataReceived(Object data) {

    }

    @Override
    public void showProfileBalance(ProfileResponse response) {
        // The received balance is forwarded to the base class's profile display.
        super.showProfile(response);
    }

    @Override
    public void showErrorResponse(ErrorResponse errorResponse) {

    }

    @Override
    public void onBackPressed() {

        // Back opens the main screen instead of returning to the previous one.
        super.openMain();
    }

    @Override
    public Context getContext() {
        return this;
    }
}
