/*
 * Shows a prize breakdown with one row per tier and passes a tap on a row to a HomeFragment
 * listener. onBindViewHolder fills each row with a match title from formatMatchTitle, the winner
 * count, the prize per user, and a freshly built row of ball icons for the tier's regular and
 * bonus balls. Rows are inflated in onCreateViewHolder and reused, so every bind rebuilds the ball
 * icons from nothing.
 */
package international.gg.lottozambia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import international.gg.lottozambia.R;
import international.gg.lottozambia.boundary.protocol.PrizeBreakdown;
import international.gg.lottozambia.fragments.HomeFragment;

import java.util.List;

import helper.BaseHelper;

public class PrizeBreakdownRecyclerViewAdapter extends RecyclerView.Adapter<PrizeBreakdownRecyclerViewAdapter.ViewHolder> {

    private final List<PrizeBreakdown> prizeBreakdowns;
    /**
     * May be null; onItemClick then ignores taps.
     */
    private final HomeFragment.OnListFragmentInteractionListener listener;
    private final Context context;

    public PrizeBreakdownRecyclerViewAdapter(List<PrizeBreakdown> prizeBreakdowns,
                                             HomeFragment.OnListFragmentInteractionListener listener, Context context) {
        this.prizeBreakdowns = prizeBreakdowns;
        this.listener = listener;
        this.context = context;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ballsLL) LinearLayout ballsLL;
        @BindView(R.id.jackpotTV) TextView jackpotTV;
        @BindView(R.id.matchTV) TextView matchTV;
        @BindView(R.id.winnersTV) TextView winnersTV;

        public PrizeBreakdown prizeBreakdown;
        public final View rootView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            rootView = view;
        }
    }

    /**
     * A keno tier takes its title from the first two entries of the match list, with the second
     * printed before the first. For example, a match list of 10 and 5 gives the R.string.match
     * text followed by 5/10. Other tiers use getMatchReadable unchanged. A keno tier with fewer
     * than two match entries throws IndexOutOfBoundsException.
     */
    private String formatMatchTitle(int position) {
        if (prizeBreakdowns.get(position).getLotteryRuleTiers().isKeno()) {
            return String.format("%s %s/%s",
                    context.getString(R.string.match),
                    prizeBreakdowns.get(position).getLotteryRuleTiers().getMatch().get(1),
                    prizeBreakdowns.get(position).getLotteryRuleTiers().getMatch().get(0));
        }

        return String.format("%s %s",
                context.getString(R.string.match),
                prizeBreakdowns.get(position).getLotteryRuleTiers().getMatchReadable());
    }

    private void onItemClick(ViewHolder holder, View view) {
        if (null != listener) {
            listener.onPrizeBreakdownSelected(holder.prizeBreakdown);
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.prizeBreakdown = prizeBreakdowns.get(position);

        holder.matchTV.setText(formatMatchTitle(position));
        // The winner count comes first, followed by the R.string.winners text and a single space.
        holder.winnersTV.setText(String.format("%s %s",
                prizeBreakdowns.get(position).getWinCount(),
                context.getString(R.string.winners)));

        holder.jackpotTV.setText(prizeBreakdowns.get(position).getPrizePerUser());

        // Holders are reused, so the previous tier's balls are removed first; without this, icons
        // would pile up from bind to bind.
        holder.ballsLL.removeAllViews();

        // One regular ball icon is added per regular ball, then one bonus icon per bonus ball. For
        // example, 5 regular and 1 bonus give six icons with the bonus icon last.
        for (int i = 0; i < prizeBreakdowns.get(position).getLotteryRuleTiers().getCountRegularBalls(); i++) {
            holder.ballsLL.addView(new BaseHelper(context, R.drawable.ball));
        }

        for (int i = 0; i < prizeBreakdowns.get(position).getLotteryRuleTiers().getCountBonusBalls(); i++) {
            holder.ballsLL.addView(new BaseHelper(context, R.drawable.ball_bonus));
        }

        // The listener receives holder.prizeBreakdown, which was set at the top of this bind.
        holder.rootView.setOnClickListener(view ->
                onItemClick(holder, view));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_price_breakdown, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return prizeBreakdowns.size();
    }
}
