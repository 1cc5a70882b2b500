/*
 * Shows each line of a ticket as a row, with its numbers in a horizontal list checked against the
 * draw, plus a hit summary, prize, status and stake. The constructor copies the lines, draw and
 * lottery type from the ticket, and onBindViewHolder reads them by position. The hit summary is
 * the prize tier name when one exists, otherwise a hits/total count from formatHitRatio and
 * countMatches. Winnings fields are hidden for lines with no winnings or still pending, and stakes
 * show only when the ticket's stake check passes.
 */
package international.gg.lottozambia.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.lottery.ui.LineAdapter;
import app.ticket.TicketPrintPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;

import international.gg.lottozambia.App;
import international.gg.lottozambia.R;
import international.gg.lottozambia.boundary.protocol.Line;
import international.gg.lottozambia.boundary.protocol.LineResponse;
import international.gg.lottozambia.boundary.protocol.Pool;
import international.gg.lottozambia.boundary.protocol.Status;
import international.gg.lottozambia.boundary.protocol.Ticket;

import java.util.List;

import javax.inject.Inject;

public class LineRecyclerViewAdapter extends RecyclerView.Adapter<LineRecyclerViewAdapter.ViewHolder> {


    @Inject
    TicketPrintPresenter presenter;

    private final List<LineResponse> lines;
    private final Activity activity;
    private final Ticket ticket;
    private final String lotteryType;
    private final List<Pool> draw;

    /**
     * Injection fills the presenter before the ticket fields are read; the draw may be null, which
     * formatHitRatio handles.
     */
    public LineRecyclerViewAdapter(Ticket ticket, Activity activity) {
        App.getAppComponent().injectLineAdapter(this);
        this.lotteryType = ticket.getLotteryType();
        this.lines = ticket.getLines();
        this.draw = ticket.getDraw();
        this.activity = activity;
        this.ticket = ticket;
    }

    /**
     * Every number of the line counts toward the total, but each line pool is compared only with
     * the draw pool at the same index, so pools beyond the draw add to the total and never to
     * hits. For example, line [[1,2,3],[4]] against draw [[2,3,9],[5]] gives "2/4". A null draw
     * yields an empty string, and a null line yields "0/0".
     */
    private String formatHitRatio(Line line, List<Pool> draw) {
        int hits = 0;
        int total = 0;
        if (this.draw == null) {
            return "";
        }
        if (line != null) {
            for (int i = 0; i < line.size(); i++) {
                total = total + line.get(i).size();

                for (int poolN = 0; poolN < draw.size(); poolN++) {
                    if (i == poolN) {
                        Pool initialPool = line.get(i);
                        Pool drawn = draw.get(i);
                        hits = hits + countMatches(initialPool, drawn);
                    }
                }
            }
        }
        return hits + "/" + total;
    }

    /**
     * Counts every pair of equal entries, so a number that appears twice in the draw pool is
     * counted twice.
     */
    private int countMatches(Pool initialPool,
                             Pool drawn) {
        int hits = 0;

        for (int x = 0; x < initialPool.size(); x++) {
            for (int y = 0; y < drawn.size(); y++) {
                if (initialPool.get(x).equals(drawn.get(y))) {
                    hits++;
                }
            }
        }

        return hits;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        public final View rootView;

        @BindView(R.id.hitTV)
        TextView hitTV;
        @BindView(R.id.prizeTV)
        TextView prizeTV;
        @BindView(R.id.statusTV)
        TextView statusTV;
        @BindView(R.id.hitLabelTV)
        TextView hitLabelTV;
        @BindView(R.id.prizeLabelTV)
        TextView prizeLabelTV;
        @BindView(R.id.list)
        RecyclerView list;
        @BindView(R.id.stakeTV)
        TextView stakeTV;
        @BindView(R.id.stakeLabelTV)
        TextView stakeLabelTV;

        public LineResponse line;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.rootView = view;
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder,
                                 final int position) {
        holder.line = lines.get(position);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        LineAdapter lineAdapter = new LineAdapter(lines.get(position).getNumbers(), draw, activity, lotteryType);
        holder.list.setAdapter(lineAdapter);
        holder.list.setLayoutManager(linearLayoutManager);
        // The tier name of the line's prize is shown when every step of that chain is non-null;
        // otherwise the hit ratio is shown.
        holder.hitTV.setText( lines.get(position).getLotteryPrize() != null && lines.get(position).getLotteryPrize().getLotteryRuleTier() != null && lines.get(position).getLotteryPrize().getLotteryRuleTier().getName() != null ? lines.get(position).getLotteryPrize().getLotteryRuleTier().getName() : formatHitRatio(lines.get(position).getNumbers(), draw));
        // Shows the prize per user, or an empty string for a line without a prize.
        holder.prizeTV.setText(lines.get(position).getLotteryPrize() != null ? lines.get(position).getLotteryPrize().getPerUser() : "");
        holder.statusTV.setText(lines.get(position).getStatus().getValue());
        holder.stakeTV.setText(lines.get(position).getPrice());
        // The stake and its label share one visibility, taken from the ticket's stake check.
        holder.stakeTV.setVisibility(this.ticket.checkStakes() ? View.VISIBLE : View.GONE);
        holder.stakeLabelTV.setVisibility(this.ticket.checkStakes() ? View.VISIBLE : View.GONE);
        // All four winnings views share one visibility, taken from the line status.
        holder.hitTV.setVisibility(getWinningsVisibility(position));
        holder.prizeTV.setVisibility(getWinningsVisibility(position));
        holder.hitLabelTV.setVisibility(getWinningsVisibility(position));
        holder.prizeLabelTV.setVisibility(getWinningsVisibility(position));
        holder.rootView.setOnClickListener(LineRecyclerViewAdapter::onLineClick);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_line, parent, false);
        return new ViewHolder(view);
    }

    private static void onLineClick(View v) {

    }

    /**
     * Returns GONE for NOWINNINGS and PENDING, and VISIBLE for any other status.
     */
    private int getWinningsVisibility(int position) {
        return lines.get(position).getStatus() == Status.NOWINNINGS || lines.get(position).getStatus() == Status.PENDING ? View.GONE : View.VISIBLE;
    }

    @Override
    public int getItemCount() {
        return lines.size();
    }
}
