/*
 * Adapter for the ball picker screen, where each row shows one pool of numbers as a grid with a
 * label giving how many numbers to pick out of what range. The row count comes from the game type
 * or the rules. Each bind looks up the pool, the per-line count and the range by the same
 * position, so those lists must be at least as long as the count. Every bind builds a fresh ball
 * adapter that reports picks to the shared listener.
 */
package international.gg.lottozambia.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.NumberSelector;
import app.account.VisibilityListener;
import app.lottery.ui.BallPickAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import international.gg.lottozambia.R;
import international.gg.lottozambia.boundary.protocol.GameType;
import international.gg.lottozambia.boundary.protocol.LotteryResponse;
import international.gg.lottozambia.boundary.protocol.Pool;
import international.gg.lottozambia.boundary.protocol.RulesResponse;

import java.util.List;

public class BallPickersRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<NumberSelector> pools;
    private LotteryResponse lottery;
    private final RulesResponse rules;
    private final androidx.fragment.app.FragmentActivity activity;
    private final VisibilityListener pickListener;
    private final GameType gameType;

    public BallPickersRecyclerViewAdapter(LotteryResponse lottery, RulesResponse rules, androidx.fragment.app.FragmentActivity activity, VisibilityListener pickListener, List<NumberSelector> pools, GameType gameType) {
        this.lottery = lottery;
        this.rules = rules;
        this.activity = activity;
        this.pickListener = pickListener;
        this.pools = pools;
        this.gameType = gameType;
    }
    public static class PickerPoolHolder extends RecyclerView.ViewHolder {

        public final View rootView;

        @BindView(R.id.pool)

        RecyclerView poolRV;
        @BindView(R.id.labelAffix)

        TextView labelAffix;

        public NumberSelector pool;
        public BallPickAdapter poolAdapter;

        PickerPoolHolder(View view) {

            super(view);

            ButterKnife.bind(this, view);

            this.rootView = view;
        }
    }

    @Override
    public int getItemCount() {
        // A set game type decides the row count; otherwise it is the number of entries in the
        // rules' per-line list.
        return gameType != null ? gameType.getNumbersToPick() : rules.getNumbersPerLine().size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder hol, final int position) {
        final PickerPoolHolder holder = (PickerPoolHolder) hol;
        holder.pool = pools.get(position);
        // The second argument is true only for position 1 and only when the lottery reports that
        // it is one; the new adapter replaces any from an earlier bind of this holder.
        holder.poolAdapter = new BallPickAdapter(activity,
                lottery.isLottery() && position == 1,
                position,
                pickListener,
                holder.pool);
        // The count picks the plural form and is also the first format argument, and the second is
        // index 1 of this row's range. For example, per-line [5, 1] with ranges [[1, 50], [1, 10]]
        // gives row 1 the values 1 and 10.
        holder.labelAffix.setText(activity.getResources()
                .getQuantityString(R.plurals.numbers_out_of, rules.getNumbersPerLine().get(position),
                        rules.getNumbersPerLine().get(position), rules.getRanges().get(position).get(1)));
        // The inner grid does not nested-scroll, so scrolling is left to the outer list.
        holder.poolRV.setNestedScrollingEnabled(false);
        // The grid has as many columns as the ball adapter's maximum picks.
        holder.poolRV.setLayoutManager(new GridLayoutManager(activity, holder.poolAdapter.getMaxPicks()));
        holder.poolRV.setAdapter(holder.poolAdapter);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_picker, parent, false);
        return new PickerPoolHolder(view);
    }
}
