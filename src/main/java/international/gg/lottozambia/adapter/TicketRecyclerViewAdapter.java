/*
 * Lists tickets inside TicketsActivity and sends row actions back to that activity.
 * onBindViewHolder fills each row from its Ticket. It uses the ticket's status, customer and
 * flags, together with the printAllowed setting, to decide which of the prize, customer,
 * repurchase, print and paid-out views appear. Details opens TicketActivity. Repurchase asks for
 * confirmation in a dialog before calling submitTicketToken, and print calls searchTicket on the
 * activity.
 */
package international.gg.lottozambia.adapter;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import international.gg.lottozambia.App;
import international.gg.lottozambia.R;
import international.gg.lottozambia.TicketActivity;
import international.gg.lottozambia.TicketsActivity;
import international.gg.lottozambia.boundary.protocol.Status;
import international.gg.lottozambia.boundary.protocol.Ticket;

import java.util.List;

import app.ticket.TicketPrintPresenter;

public class TicketRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<Ticket> tickets;
    @Inject
    TicketPrintPresenter ticketService;
    private final TicketsActivity activity;
    /**
     * printAllowed is unboxed in onBindViewHolder, so it must not be null; repurchaseAllowed is
     * only passed on to TicketActivity.
     */
    private final Boolean printAllowed;
    private final Boolean repurchaseAllowed;

    public TicketRecyclerViewAdapter(List<Ticket> tickets, TicketsActivity activity, Boolean printAllowed, Boolean repurchaseAllowed) {
        App.getAppComponent().injectTicketAdapter(this);
        this.tickets = tickets;
        this.activity = activity;
        this.printAllowed = printAllowed;
        this.repurchaseAllowed = repurchaseAllowed;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.nameTV) TextView nameTV;
        @BindView(R.id.idTV) TextView idTV;
        @BindView(R.id.createdAtTV) TextView createdAtTV;
        @BindView(R.id.amountTV) TextView amountTV;
        @BindView(R.id.drawDateTV) TextView drawDateTV;
        @BindView(R.id.statusTV) TextView statusTV;
        @BindView(R.id.prizeTV) TextView prizeTV;
        @BindView(R.id.prizelabelTV) TextView prizelabelTV;
        @BindView(R.id.repurchase) Button repurchase;
        @BindView(R.id.details) Button details;
        @BindView(R.id.printB) Button printB;
        @BindView(R.id.customerTV) TextView customerTV;
        @BindView(R.id.customerLabelTV) TextView customerLabelTV;
        @BindView(R.id.alreadyPaidOutLabelTV) TextView alreadyPaidOutLabelTV;

        public Ticket ticket;
        public final View rootView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            rootView = view;
        }
    }

    /**
     * Positive-button handler: hands the ticket to the activity to submit its token again, and
     * only if an activity is set.
     */
    private void onRepurchaseConfirmed(Ticket ticket, DialogInterface dialog, int which) {
        if (null != activity) {
            activity.submitTicketToken(ticket);
        }
    }

    /**
     * Negative-button handler does nothing, since AlertDialog closes itself when one of its
     * buttons is pressed.
     */
    private static void onRepurchaseCancelled(DialogInterface dialog, int which) {

    }

    /**
     * Builds a yes/no dialog on the activity. The ticket is captured by the positive-button
     * lambda, so the ticket confirmed is the one that was tapped even if the row is rebound while
     * the dialog is open. Without an activity nothing is shown.
     */
    private void showRepurchaseDialog(Ticket ticket) {
        if (null == activity) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder
                .setMessage(this.activity.getString(R.string.repurchase_dialog_question))
                .setPositiveButton(R.string.yes, (dialog, which) -> onRepurchaseConfirmed(ticket, dialog, which))
                .setNegativeButton(R.string.no, (dialog, which) -> onRepurchaseCancelled(dialog, which));

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Stored on the holder so that the repurchase and print handlers read the ticket currently
        // shown rather than a position.
        viewHolder.ticket = tickets.get(position);

        viewHolder.nameTV.setText(String.valueOf(tickets.get(position).getLotteryName()));
        viewHolder.idTV.setText(String.valueOf(tickets.get(position).getToken()));
        viewHolder.createdAtTV.setText(tickets.get(position).getCreatedAtWithTimezone());
        viewHolder.amountTV.setText(tickets.get(position).getAmount());
        viewHolder.drawDateTV.setText(tickets.get(position).getDrawDateWithTimezone());
        // getStatus() is used without a null check, so every ticket needs a status.
        viewHolder.statusTV.setText(tickets.get(position).getStatus().getValue());

        // A missing prize clears the text, because a reused holder could still show the prize of a
        // previous ticket.
        if (null != tickets.get(position).getPrize()) {
            viewHolder.prizeTV.setText(tickets.get(position).getPrize());
        } else {
            viewHolder.prizeTV.setText("");
        }

        viewHolder.details.setOnClickListener(view ->
                onDetailsClick(position, view));

        // The prize and its label hide together for NOWINNINGS and PENDING and appear for every
        // other status.
        viewHolder.prizeTV.setVisibility(tickets.get(position).getStatus() == Status.NOWINNINGS || tickets.get(position).getStatus() == Status.PENDING
                ? View.GONE
                : View.VISIBLE);
        viewHolder.prizelabelTV.setVisibility(tickets.get(position).getStatus() == Status.NOWINNINGS || tickets.get(position).getStatus() == Status.PENDING
                ? View.GONE
                : View.VISIBLE);
        // Visibility depends only on the ticket's getCanBeRepurchased; the adapter's
        // repurchaseAllowed flag plays no part here.
        viewHolder.repurchase.setVisibility(tickets.get(position).getCanBeRepurchased()
                ? View.VISIBLE
                : View.GONE);
        viewHolder.repurchase.setOnClickListener(view ->
                onRepurchaseClick(viewHolder, view));

        // The customer label and value share one null check; the text is cleared when there is no
        // customer, so a reused row shows nothing left over.
        viewHolder.customerLabelTV.setVisibility(viewHolder.ticket.getCustomer() != null ? View.VISIBLE : View.GONE);
        viewHolder.customerTV.setVisibility(viewHolder.ticket.getCustomer() != null ? View.VISIBLE : View.GONE);
        viewHolder.customerTV.setText(viewHolder.ticket.getCustomer() != null ? viewHolder.ticket.getCustomer().toUserFriendlyString() : "");

        // Print appears only when all four conditions hold: printing is allowed, the activity is
        // logged in, a customer is present and the ticket can be printed. For example, a printable
        // ticket without a customer keeps the button hidden.
        viewHolder.printB.setVisibility(printAllowed
                        && activity.isLoggedIn()
                        && tickets.get(position).getCustomer() != null
                        && tickets.get(position).getCanBePrint()
                ? View.VISIBLE
                : View.GONE);
        viewHolder.printB.setOnClickListener(view -> onPrintClick(viewHolder, view));

        // The paid-out label is visible only when isPaidOut() returns true.
        viewHolder.alreadyPaidOutLabelTV.setVisibility(!tickets.get(position).isPaidOut() ? View.GONE : View.VISIBLE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_ticket, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Opens the detail screen for the list entry at the position captured at bind and passes
     * repurchaseAllowed along.
     */
    private void onDetailsClick(int position, View view) {
        TicketActivity.start(view.getContext(), tickets.get(position), repurchaseAllowed);
    }

    private void onRepurchaseClick(ViewHolder holder, View view) {
        showRepurchaseDialog(holder.ticket);
    }

    private void onPrintClick(ViewHolder holder, View view) {
        printTicket(holder.ticket);
    }

    /**
     * Printing is handed to the activity's searchTicket; the adapter does no printing itself.
     */
    private void printTicket(Ticket ticket) {
        activity.searchTicket(ticket);
    }

    @Override
    public int getItemCount() {
        return tickets.size();
    }
}
