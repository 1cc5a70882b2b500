/*
 * Shows a game's prize tiers as rows with a match label, odds, a prize or jackpot text, a
 * prize-fund percent and a strip of ball images. A Keno-number filter hides tiers by recording
 * their indices. The item count shrinks by that many, and each visible position is mapped back
 * through the record before binding. A chosen multiplier rewrites each tier's displayed prize.
 * Neither of those two methods notifies the RecyclerView, so rows change only when the adapter is
 * next refreshed. Tapping a row passes its tier to the listener.
 */
package international.gg.lottozambia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import international.gg.lottozambia.App;
import international.gg.lottozambia.R;
import international.gg.lottozambia.boundary.protocol.LotteryResponse;
import international.gg.lottozambia.boundary.protocol.MultipliedPrize;
import international.gg.lottozambia.boundary.protocol.Tier;
import international.gg.lottozambia.fragments.RulesFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.ticket.TicketPrintPresenter;

import helper.BaseHelper;

public class TierRecyclerViewAdapter extends RecyclerView.Adapter<TierRecyclerViewAdapter.ViewHolder> {
    private final List<Tier> tiers;
    private final Context context;
    private final RulesFragment.TierSelectionListener listener;
    private final LotteryResponse response;
    private final ArrayList<Integer> hiddenPositions = new ArrayList<>();

    @Inject
    TicketPrintPresenter tierStore;

    public TierRecyclerViewAdapter(List<Tier> tiers, RulesFragment.TierSelectionListener listener, Context context, LotteryResponse response) {
        App.getAppComponent().injectTierAdapter(this);
        this.tiers = tiers;
        this.listener = listener;
        this.context = context;
        this.response = response;
    }

    private String formatMatchLabel(int position) {
        // Keno tiers show element 1 and element 0 of the match list joined by a slash; other games
        // use the tier's readable match text.
        if (tiers.get(position).isKeno())
            return String.format("%s %s/%s", context.getString(R.string.match), tiers.get(position).getMatch().get(1), tiers.get(position).getMatch().get(0));
        else
            return String.format("%s %s", context.getString(R.string.match), tiers.get(position).getMatchReadable());
    }

    // Maps a visible adapter position to its index in the full tier list, skipping hidden tiers
    private int toTierIndex(int position) {
        int tierIdx = position;
        // This relies on the hidden indices being ascending, as filterByKenoNumbers adds them
        // while walking upward: each hidden index at or below the running index pushes it one
        // further. With hidden [1, 3], visible position 2 goes to 3 (past 1) and then to 4 (past
        // 3), landing on tier 4, the third of the visible tiers 0, 2 and 4.
        for (Integer hiddenPos : hiddenPositions) {
            if (hiddenPos <= tierIdx)
                tierIdx++;
        }
        return tierIdx;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        int tierPosition = toTierIndex(position);
        holder.tier = tiers.get(tierPosition);
        holder.matchTV.setText(formatMatchLabel(tierPosition));
        // The regex escapes the dot, so every decimal point in the odds becomes a comma, e.g. 1.5
        // shows as 1,5.
        holder.winnersTV.setText(String.format("%s %s", context.getString(R.string.odds), tiers.get(tierPosition).getOdds().replaceAll("\\.", ",")));
        // A jackpot flag of 1 replaces the prize with the jackpot text; otherwise the multiplied
        // prize is shown, with an asterisk when the prize type is 1.
        holder.jackpotTV.setText(tiers.get(tierPosition).getJackpot() == 1
                ? context.getString(R.string.rules_jackpot)
                : String.format("%s%s", tiers.get(tierPosition).getPrizeMultiplied(), tiers.get(tierPosition).getPrizeType() == 1 ? "*" : ""));
        var percent = tiers.get(tierPosition).getPrizeFundPercent();
        holder.prizeFundTV.setText(String.format(context.getString(R.string.prize_fund_percent), percent));
        holder.prizeFundTV.setVisibility(isFundPercentZero(percent) ? View.GONE : View.VISIBLE);

        var blackBall = R.drawable.ball;
        var whiteBall = R.drawable.ball_unselected;

        // Holders are recycled, so the previous row's balls are removed before new ones are added;
        // without this the strip would keep growing.
        holder.ballsLL.removeAllViews();

        // The ball style follows the whole response's Keno flag, not the tier's. Keno rows show
        // matched balls and then unmatched ones; other games show regular balls and then bonus
        // balls.
        if (response.isKeno()) {
            addBallViews(holder, tiers.get(tierPosition).getCountMatched(), blackBall);
            addBallViews(holder, tiers.get(tierPosition).getCountNotMatched(), whiteBall);
        } else {
            addBallViews(holder, tiers.get(tierPosition).getCountRegularBalls(), blackBall);
            addBallViews(holder, tiers.get(tierPosition).getCountBonusBalls(), R.drawable.ball_bonus);
        }

        holder.itemView.setOnClickListener(v -> onTierClicked(holder, v));
    }

    private void onTierClicked(@NonNull ViewHolder holder, View v) {
        if (listener != null)
            listener.onTierSelected(holder.tier);
    }

    public void filterByKenoNumbers(int numbers) {
        hiddenPositions.clear();
        for (int i = 0; i < tiers.size(); i++) {
            var tier = tiers.get(i);
            if (tier.getKenoTypedNumbers() != numbers)
                hiddenPositions.add(i);
        }
    }

    /**
     * For each tier, the first multiplied prize whose multiplier equals the argument becomes the
     * displayed prize; a tier with no such entry keeps whatever prize it had before.
     */
    public void applyPrizeMultiplier(int multiplier) {
        if (tiers.isEmpty())
            return;

        for (Tier tier : tiers) {
            for (MultipliedPrize mp : tier.getMultipliedPrizesList()) {
                if (mp.getMultiplier() == multiplier) {
                    tier.setPrizeMultiplied(mp.getPrize());
                    break;
                }
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_price_breakdown, parent, false);
        var holder = new ViewHolder(view);
        holder.prizeFundTV.setVisibility(View.VISIBLE);
        return holder;
    }

    private void addBallViews(ViewHolder holder, int count, int ballDrawable) {
        for (int i = 0; i < count; i++) {
            holder.ballsLL.addView(new BaseHelper(context, ballDrawable));
        }
    }

    private boolean isFundPercentZero(String percent) {
        // An empty string or any value that parses to zero, such as 0.00, counts as zero; a
        // non-numeric string makes parseFloat throw.
        return percent.isEmpty() || Float.parseFloat(percent) == 0.0f;
    }

    @Override
    public int getItemCount() {
        return tiers.size() - hiddenPositions.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        public final View itemView;
        @BindView(R.id.ballsLL)
        LinearLayout ballsLL;
        @BindView(R.id.jackpotTV)
        TextView jackpotTV;
        @BindView(R.id.matchTV)
        TextView matchTV;
        @BindView(R.id.winnersTV)
        TextView winnersTV;
        @BindView(R.id.prizeFundTV)
        TextView prizeFundTV;
        public Tier tier;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            itemView = view;
        }
    }
}
