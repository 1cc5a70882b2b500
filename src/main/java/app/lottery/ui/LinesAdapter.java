/*
 * Lists the lines of a play slip, each as a row of balls from BallNumbersAdapter, with a remove
 * button and, when a stake is known, a tappable stake label. The full constructor takes stake
 * limits and gross ticket price from the PlayActivity context and builds one stake state and one
 * price dialog that every row shares; the short constructor leaves those unset. Tapping a stake
 * label loads that row into the shared dialog, and when the dialog calls its confirm listener the
 * row shows the new stake and the listener is told.
 */
package app.lottery.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemPlayLineBinding;
import app.dialogs.PurchaseConfirmationDialog;
import app.fragments.StakeFragment;

import international.gg.lottozambia.PlayActivity;
import international.gg.lottozambia.R;
import international.gg.lottozambia.boundary.protocol.Line;
import international.gg.lottozambia.boundary.protocol.Lines;

import java.util.HashMap;
import java.util.Map;

public class LinesAdapter extends RecyclerView.Adapter<LinesAdapter.LineHolder> {
    private final Lines lines;
    private final Context context;
    private final Integer pickCount;
    private final LineListener listener;
    /**
     * Multiplier per line; a line's stake is this value times the gross ticket price.
     */
    private Map<Line, Double> selections = new HashMap<>();
    private StakeFragment gameState;
    /**
     * Stays null unless the full constructor ran, which casts the context and throws
     * ClassCastException if it is not a PlayActivity.
     */
    private PlayActivity activity = null;
    private PurchaseConfirmationDialog priceHelper;

    /*For price calculation*/
    public LinesAdapter(Lines lines, Context context, Integer pickCount, LineListener listener, Map<Line, Double> selections) {
        this.lines = lines;
        this.context = context;
        this.pickCount = pickCount;
        this.listener = listener;
        this.selections = selections;

        activity = (PlayActivity) context;

        gameState = StakeFragment.newInstance(activity.getStakeMin(), activity.getStakeMax(), activity.getTicketPriceGross(), null);
        priceHelper = PurchaseConfirmationDialog.newInstance(gameState);
    }

    /**
     * No logic
     */
    public LinesAdapter(Lines lines, Context context, Integer pickCount, LineListener listener) {
        this.lines = lines;
        this.context = context;
        this.pickCount = pickCount;
        this.listener = listener;
    }

    /**
     * Runs through the dialog's confirm listener: shows the stake now held by the shared state on
     * the tapped row and passes the row's line with the state's multiplier to the listener.
     */
    private void updatePrice(LineHolder holder, int pos) {
        int stake = this.gameState.getStakeValue();

        holder.binding.stakeValue.setText(activity.getString(R.string.format_selected_price, stake, "K"));

        listener.onLinePriced(lines.get(pos), this.gameState.getMultiplier());
    }

    @Override
    public void onBindViewHolder(LineHolder holder, int position) {
        // A fresh adapter and horizontal layout manager on each bind keep the nested ball list
        // tied to this row's line.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.binding.list.setAdapter(new BallNumbersAdapter(lines.get(position), context, pickCount));
        holder.binding.list.setLayoutManager(layoutManager);

        // The stake is hidden only when there is no game state or no selections and there is no
        // activity (the raffle's lines, built without stakes) or it cannot calculate; otherwise
        // binding continues.
        if (gameState == null || selections.isEmpty()) {
            if (activity == null || !activity.canCalculate()) {
                holder.binding.stakeLabel.setVisibility(View.GONE);
                holder.binding.stakeValue.setVisibility(View.GONE);

                return;
            }
        }

        if (selections.get(lines.get(position)) == null) {
            holder.binding.stakeLabel.setVisibility(View.GONE);
            holder.binding.stakeValue.setVisibility(View.GONE);

            return;
        }
        // A line without an entry in selections shows no stake. Stake is
        // multiplier × gross price, rounded: 2.5 × 4.0 gives 10.
        int stake = stakeOf(lines.get(position));
        holder.binding.stakeLabel.setVisibility(View.VISIBLE);
        holder.binding.stakeValue.setVisibility(View.VISIBLE);

        holder.binding.stakeValue.setText(activity.getString(R.string.format_selected_price, stake, "K"));
        // Each click loads the tapped row's line, slider value and confirm listener into the
        // shared dialog.
        holder.binding.stakeLabel.setOnClickListener(view -> {
            // The position is read when the click happens, not captured at bind time, so moves and
            // removals since binding are taken into account.
            int tapped = holder.getAdapterPosition();
            gameState.setLine(lines.get(tapped));
            this.priceHelper.setSliderValue(stakeOf(lines.get(tapped)));

            // Each tap replaces the previous confirm listener, so on confirm only the most
            // recently tapped row is updated.
            priceHelper.setConfirmListener(() -> updatePrice(holder, tapped));

            onRandomClick(view);
        });
    }

    @Override
    public LineHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ItemPlayLineBinding binding = ItemPlayLineBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new LineHolder(binding, this.listener);
    }

    /**
     * Callers reach this only after finding an entry for the line; a missing entry would throw
     * when the null multiplier is unboxed.
     */
    private int stakeOf(Line line) {
        return (int) Math.round(selections.get(line) * activity.getTicketPriceGross());
    }

    /**
     * Shows the shared dialog under its TAG; the tapped row has already been loaded into it.
     */
    private void onRandomClick(View view) {
        this.priceHelper.show(activity.getSupportFragmentManager(), PurchaseConfirmationDialog.TAG);
    }

    @Override
    public int getItemCount() {
        return lines.size();
    }


    static class LineHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ItemPlayLineBinding binding;
        private final LineListener listener;

        LineHolder(ItemPlayLineBinding binding, LineListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = listener;
            binding.imageButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Reports the holder's current position, so the listener gets the index as it is after
            // any earlier moves.
            listener.remove(getAdapterPosition());
        }
    }
}
