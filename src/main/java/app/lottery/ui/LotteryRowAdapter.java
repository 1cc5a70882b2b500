/*
 * Shows lotteries as rows with name, last draw date, jackpot, logo and a nested single-line strip
 * of the numbers per line. It keeps the caller's list by reference, so getItemCount and each bind
 * read its current contents, and the adapter must be notified after the list changes. A press on a
 * row's results button sends the lottery at the bound index to the selection listener, tagged with
 * 2.
 */
package app.lottery.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import international.gg.lottozambia.App;
import international.gg.lottozambia.boundary.protocol.LotteryResponse;
import international.gg.lottozambia.fragments.LotteriesListFragment;

import java.util.List;

import javax.inject.Inject;

import app.account.PicassoProvider;

import app.binding.ItemLotteryForRulesBinding;

import app.image.ImageLoader;

public class LotteryRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<LotteryResponse>
            lotteries;

    private final LotteriesListFragment.LotterySelectedListener listener;

    private final Activity activity;

    /**
     * Used by every bind to load the logo, so it has to be set by the time RecyclerView binds the
     * first row.
     */
    @Inject
    PicassoProvider imageLoader;

    public LotteryRowAdapter(List<LotteryResponse> lotteries,
                          LotteriesListFragment.LotterySelectedListener listener,
                          Activity activity) {

        // Injection happens before the other fields are assigned and before any bind can read
        // imageLoader.
        App.getAppComponent().injectAccountPresenter(this);
        this.lotteries = lotteries;
        this.listener = listener;
        this.activity = activity;
    }

    /**
     * Skips the callback when no listener was given; the grid adapter sends the same lottery type
     * of event with 1 instead of 2.
     */
    private void onLotteryClick(int position, View v) {
        if (listener != null) {
            listener.onLotterySelected(lotteries.get(position), 2);
        }
    }

    @Override
    public RowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ItemLotteryForRulesBinding binding = ItemLotteryForRulesBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);

        return new RowViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        RowViewHolder lotteryHolder = (RowViewHolder) holder;

        // Kept on the holder so the lottery shown travels with the recycled view.
        lotteryHolder.lottery = lotteries.get(position);

        lotteryHolder.binding.name.setText(lotteryHolder.lottery.getName());

        lotteryHolder.binding.date.setText(lotteryHolder.lottery.getLastDrawDateWithTimezone());

        lotteryHolder.binding.jackpot.setText(lotteryHolder.lottery.getJackpot());

        // Uses the position captured at bind time, so the click reads whatever the list holds at
        // that index when pressed.
        lotteryHolder.binding.showResultsButton.setOnClickListener(view -> onLotteryClick(position, view));

        // Built fresh on every bind from the numbers per line, so a reused row never shows the
        // previous lottery's numbers.
        lotteryHolder.binding.horizontalList.setAdapter(
                new LineAdapter(
                        lotteryHolder.lottery.getNumbersPerLine(),
                        true,
                        activity,
                        lotteryHolder.lottery.getType()
                )
        );

        // A single horizontal line, unlike the multi-row grid in the grid adapter; the layout
        // manager is replaced on each bind as well.
        lotteryHolder.binding.horizontalList.setLayoutManager(
                new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        );

        ImageLoader.load(imageLoader, lotteryHolder.lottery.getLogo(), lotteryHolder.binding.logo);
    }

    @Override
    public int getItemCount() {
        return lotteries.size();
    }

    static class RowViewHolder extends RecyclerView.ViewHolder {

        public LotteryResponse lottery;

        private final ItemLotteryForRulesBinding binding;

        RowViewHolder(ItemLotteryForRulesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }


    }
}
