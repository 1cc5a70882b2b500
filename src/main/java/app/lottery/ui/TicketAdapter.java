/*
 * Builds the purchase confirmation list for one ticket: a header row, one row per bought line and
 * a final info row. getItemViewType marks position 0 as the header, the last position as the info
 * row and everything between as lines, and onCreateViewHolder inflates the matching layout for
 * each type. Line rows show their numbers through a nested LineAdapter; the info row shows the
 * draw date, opens the tickets screen and offers printing when a customer is present.
 */
package app.lottery.ui;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ActivityGratefulFooterBinding;
import app.binding.ActivityGratefulHeaderBinding;
import app.binding.ItemTicketDetailBinding;
import logging.Logger2;

import international.gg.lottozambia.GratefulActivity;
import international.gg.lottozambia.R;
import international.gg.lottozambia.TicketsActivity;
import international.gg.lottozambia.boundary.protocol.Line;
import international.gg.lottozambia.boundary.protocol.Ticket;

import java.util.List;

public class TicketAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<Line> lines;
    private final Ticket ticket;
    private final GratefulActivity activity;
    private final Boolean hasCustomer;

    public TicketAdapter(List<Line> lines, Ticket ticket, GratefulActivity activity, Boolean hasCustomer) {
        this.lines = lines;
        this.ticket = ticket;
        this.activity = activity;
        this.hasCustomer = hasCustomer;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Logger2.log("onBindViewHolder() called with: holder = [" + holder + "], position = [" + position + "]");

        if (holder instanceof TicketFooterHolder) {
            TicketFooterHolder userViewHolder = (TicketFooterHolder) holder;
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            // Shifted by one for the header: adapter position 3 shows lines.get(2).
            userViewHolder.binding.list.setAdapter(new LineAdapter(lines.get(position - 1), null, activity, ticket.getLotteryType()));
            userViewHolder.binding.list.setLayoutManager(layoutManager);
        } else if (holder instanceof TicketHeaderHolder) {
            // The header has nothing to bind.
        } else if (holder instanceof TicketInfoHolder) {
            TicketInfoHolder infoHolder = (TicketInfoHolder) holder;
            // The draw date is hidden for a closed raffle, though its text is still set.
            infoHolder.binding.drawDate.setVisibility(ticket.isRaffleClosed() ? View.GONE : View.VISIBLE);
            infoHolder.binding.drawDate.setText(String.format("%s %s", activity.getString(R.string.ticket_draw_date), ticket.getDrawDateWithTimezone()));

            infoHolder.binding.showMyTicketsButton.setOnClickListener(this::openTickets);
            // Printing is offered only when the adapter was told there is a customer and the
            // ticket carries one; hasCustomer is unboxed, so a null would throw.
            infoHolder.binding.printButton.setVisibility(hasCustomer && ticket.getCustomer() != null ? View.VISIBLE : View.GONE);
            infoHolder.binding.printButton.setOnClickListener(this::openTicketDetails);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 is the header and type 2 the info row; every other type, which getItemViewType
        // gives as 1, becomes a line row.
        if (viewType == 0) {
            ActivityGratefulHeaderBinding binding = ActivityGratefulHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new TicketHeaderHolder(binding);
        } else if (viewType == 2) {
            ActivityGratefulFooterBinding binding = ActivityGratefulFooterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new TicketInfoHolder(binding);
        }
        ItemTicketDetailBinding binding = ItemTicketDetailBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new TicketFooterHolder(binding);
    }

    private void openTicketDetails(View view) {
        activity.printTicket(ticket);
    }

    private void openTickets(View view) {
        Intent intent = new Intent(activity, TicketsActivity.class);
        // CLEAR_TOP closes activities above an existing tickets screen in the task instead of
        // stacking a new copy on top of them.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        // Two extra rows for the header and the info row: an empty line list still yields 2 items,
        // positions 0 and 1.
        return lines.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) { //header
            return 0;
        } else if (position == getItemCount() - 1) //footer
        {
            // For 3 lines there are 5 items, so position 4 is the info row and positions 1 to 3
            // are lines; with no lines, position 1 is the info row.
            return 2;
        }

        return 1;
    }

    static class TicketHeaderHolder extends RecyclerView.ViewHolder {

        public final ActivityGratefulHeaderBinding binding;

        TicketHeaderHolder(ActivityGratefulHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Holds a line row: the item layout whose nested list shows one bought line's balls.
     */
    static class TicketFooterHolder extends RecyclerView.ViewHolder {

        public final ItemTicketDetailBinding binding;

        TicketFooterHolder(ItemTicketDetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Holds the last row, with the draw date and the tickets and print buttons.
     */
    static class TicketInfoHolder extends RecyclerView.ViewHolder {

        public final ActivityGratefulFooterBinding binding;

        TicketInfoHolder(ActivityGratefulFooterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
