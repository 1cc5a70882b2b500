/*
 * Shows lotteries as cards in a RecyclerView, each with name, last draw date, jackpot, logo and a
 * nested horizontal grid of the last drawn numbers. The adapter keeps the caller's list by
 * reference and reads it on every bind and count, so changes to that list appear only after the
 * adapter is notified. A press on a card's results button reports the lottery at the bound
 * position to the selection listener.
 */
package app.lottery.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import international.gg.lottozambia.App;
import international.gg.lottozambia.boundary.protocol.LotteryResponse;
import international.gg.lottozambia.fragments.LotteriesListFragment;

import java.util.List;

import javax.inject.Inject;

import app.account.PicassoProvider;

import app.binding.ItemLotteryForDrawsBinding;

import app.image.ImageLoader;

public class LotteryGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<LotteryResponse> lotteries;

    private final LotteriesListFragment.LotterySelectedListener listener;

    private final Activity activity;

    /**
     * Must be set before the first bind, because every bind passes it to ImageLoader to draw the
     * logo.
     */
    @Inject
    PicassoProvider imageLoader;

    public LotteryGridAdapter(List<LotteryResponse> lotteries, LotteriesListFragment.LotterySelectedListener listener, Activity activity) {
        // Runs first in the constructor, so the injected field is in place before RecyclerView can
        // call onBindViewHolder.
        App.getAppComponent().injectOfferHelper(this);
        this.lotteries = lotteries;
        this.listener = listener;
        this.activity = activity;

    }

    /**
     * Does nothing without a listener; otherwise reports the lottery at that index with the value
     * 1, where the row adapter passes 2.
     */
    private void onLotteryClick(int position, View v) {
        if (listener != null) {
            listener.onLotterySelected(lotteries.get(position), 1);
        }
    }

    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemLotteryForDrawsBinding binding = ItemLotteryForDrawsBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new GridViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        GridViewHolder resultHolder = (GridViewHolder) holder;

        resultHolder.lottery = lotteries.get(position);

        resultHolder.binding.nameText.setText(resultHolder.lottery.getName());

        resultHolder.binding.dateText.setText(resultHolder.lottery.getLastDrawDateWithTimezone());

        resultHolder.binding.jackpotText.setText(resultHolder.lottery.getJackpot());

        // The lambda keeps the position of this bind and reads the list at that index when
        // pressed.
        resultHolder.binding.showResultsButton.setOnClickListener(view -> onLotteryClick(position, view));

        // A new inner adapter is built on every bind, so a recycled card never keeps the numbers
        // of the lottery it showed before.
        resultHolder.binding.horizontalList.setAdapter(
                new LineAdapter(
                        resultHolder.lottery.getLastNumbers(),
                        activity,
                        true,
                        resultHolder.lottery.getType()
                )
        );

        // With HORIZONTAL orientation the span count is the number of rows: a span count of 2 lays
        // the numbers out in two rows that scroll sideways.
        resultHolder.binding.horizontalList.setLayoutManager(
                new GridLayoutManager(activity, resultHolder.lottery.getSpanCount(),
                        GridLayoutManager.HORIZONTAL, false
                )
        );

        ImageLoader.load(imageLoader, resultHolder.lottery.getLogo(), resultHolder.binding.logoImage);

    }

    @Override
    public int getItemCount() {
        return lotteries.size();
    }

    static class GridViewHolder extends RecyclerView.ViewHolder {

        public LotteryResponse lottery;

        private final ItemLotteryForDrawsBinding binding;

        GridViewHolder(ItemLotteryForDrawsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
