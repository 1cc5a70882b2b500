/*
 * Lists past draws, each row showing the draw's end time, jackpot, winner count and drawn numbers
 * in a nested horizontal grid. The lottery response decides whether winner details and the details
 * button are shown, sets the grid's span count and passes its type to the nested LineAdapter.
 * Tapping a row's details button reports that row's draw to the listener.
 */
package app.lottery.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemDrawBinding;
import app.fragments.DrawsFragment;

import international.gg.lottozambia.App;
import international.gg.lottozambia.R;
import international.gg.lottozambia.boundary.protocol.Draw;
import international.gg.lottozambia.boundary.protocol.LotteryResponse;

import java.util.List;

public class DrawsAdapter extends RecyclerView.Adapter<DrawsAdapter.DrawHolder> {


    private final List<Draw> draws;
    private final DrawsFragment.OnListFragmentInteractionListener listener;
    private final Activity activity;
    private final LotteryResponse lotteryResponse;

    public DrawsAdapter(List<Draw> draws, DrawsFragment.OnListFragmentInteractionListener listener, Activity activity, LotteryResponse lotteryResponse) {
        this.lotteryResponse = lotteryResponse;

        App.getAppComponent().injectCacheHelper(this);
        this.draws = draws;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(DrawHolder holder, int position) {
        // The draw is stored on the holder, so the click handler reports the draw bound most
        // recently, even after recycling moves the holder to another row.
        holder.draw = draws.get(position);
        holder.binding.date.setText(draws.get(position).getExactEndWithTimezone());

        // With win details hidden the text is emptied; the holder constructor has already hidden
        // the view itself.
        holder.binding.winners.setText(lotteryResponse.getWinDetailsHidden() ? "" : formatWinners(position));

        holder.binding.jackpot.setText(draws.get(position).getJackpot());

        // A new nested adapter and layout manager are created on every bind, so nothing from the
        // holder's previous row carries over.
        holder.binding.itemDrawList.setAdapter(new LineAdapter(draws.get(position).getNumbers(), activity, lotteryResponse.getType()));
        holder.binding.itemDrawList.setLayoutManager(new GridLayoutManager(activity, lotteryResponse.getSpanCount(), GridLayoutManager.HORIZONTAL, false));

        holder.binding.detailsButton.setVisibility(lotteryResponse.getWinDetailsHidden() ? View.GONE : View.VISIBLE);
        holder.binding.detailsButton.setOnClickListener(view -> onItemClicked(holder, view));
    }

    @Override
    public DrawHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemDrawBinding binding = ItemDrawBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DrawHolder(binding);
    }

    private String formatWinners(int position) {
        return String.format("%s %s", draws.get(position).getTotalWinners(), activity.getString(R.string.winners));
    }

    private void onItemClicked(DrawHolder holder, View v) {
        notifySelected(holder);
    }

    private void notifySelected(DrawHolder holder) {
        // A null listener makes clicks do nothing.
        if (null != listener) {
            listener.onDrawSelected(holder.draw);
        }
    }

    @Override
    public int getItemCount() {
        return draws.size();
    }

    class DrawHolder extends RecyclerView.ViewHolder {

        public Draw draw;
        private final ItemDrawBinding binding;

        DrawHolder(ItemDrawBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Set once when the holder is created; onBindViewHolder changes only the text of this
            // view, not its visibility.
            binding.winners.setVisibility(lotteryResponse.getWinDetailsHidden() ? View.GONE : View.VISIBLE);
        }

    }
}
