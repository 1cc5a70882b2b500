package app.lottery.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import international.gg.lottozambia.App;
import international.gg.lottozambia.boundary.protocol.LotteryResponse;
import international.gg.lottozambia.fragments.LotteriesListFragment;

import java.util.List;

import javax.inject.Inject;

import app.account.DrawCountdown;
import app.account.PicassoProvider;

import app.view.CountdownListener;

import app.binding.ItemLotteryForPlayBinding;

import app.image.ImageLoader;

/**
 * Cards for playing a lottery. Non-raffle lotteries show a live countdown to their next draw.
 * Raffles hide the date and its label, and report 5 to the listener.
 */
public class RaffleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<LotteryResponse> lotteries;

    private final LotteriesListFragment.LotterySelectedListener listener;

    private final Activity activity;

    @Inject
    PicassoProvider imageLoader;

    public RaffleAdapter(List<LotteryResponse> lotteries, LotteriesListFragment.LotterySelectedListener listener, Activity activity) {
        // Fills imageLoader; this must happen before the first bind uses it.
        App.getAppComponent().injectSessionHelper(this);
        this.lotteries = lotteries;
        this.listener = listener;
        this.activity = activity;
    }

    /**
     * Reads holder.lottery rather than a position, so the click reports whatever lottery the
     * holder is bound to when it is clicked.
     */
    private void onRaffleClick(RaffleViewHolder holder, View v) {
        if (listener != null) {
            listener.onLotterySelected(holder.lottery, 5);
        }
    }

    /**
     * @param parent   The ViewGroup into which the new View
     *                 will be added after it is bound to
     *                 an adapter position.
     * @param viewType An integer value that represents
     *                 the type of view to be displayed. It helps you use the same
     *                 adapter to display different types of views.
     * @return A new ViewHolder instance that holds a View
     * for the given viewType.
     */
    @NonNull
    @Override
    public RaffleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemLotteryForPlayBinding binding = ItemLotteryForPlayBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new RaffleViewHolder(binding, activity);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never reached with it.
        return lotteries == null ? 0 : lotteries.size();
    }

    /**
     * @param holder   The ViewHolder to update.
     * @param position The position of the item within the adapter's data set.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        RaffleViewHolder rentry = (RaffleViewHolder) holder;

        rentry.lottery = lotteries.get(position);

        rentry.binding.nameText.setText(rentry.lottery.getName());

        // Only non-raffles start the timer. For raffles, the date view the timer writes to is
        // hidden just below.
        if (!rentry.lottery.isRaffle()) {
            rentry.countdown.startTimer(rentry.countdown.nextDrawDelay(rentry.lottery));
        }

        rentry.binding.date.setVisibility(rentry.lottery.isRaffle() ? View.GONE : View.VISIBLE);

        rentry.binding.dateLabel.setVisibility(rentry.lottery.isRaffle() ? View.GONE : View.VISIBLE);


        rentry.binding.jackpot.setText(rentry.lottery.getJackpot());

        // Captures the holder, not the position, so the handler follows the holder's current
        // binding.
        rentry.binding.playButton.setOnClickListener(view -> onRaffleClick(rentry, view));

        ImageLoader.load(imageLoader, rentry.lottery.getLogo(), rentry.binding.logo);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ((RaffleViewHolder) holder).countdown.cancelTimer();
    }

    /**
     * Each holder owns one DrawCountdown and listens to it, so ticks update only this holder's
     * date view.
     */
    static class RaffleViewHolder extends RecyclerView.ViewHolder implements CountdownListener {

        public LotteryResponse lottery;

        public DrawCountdown countdown;

        private final ItemLotteryForPlayBinding binding;

        private final Activity activity;


        RaffleViewHolder(ItemLotteryForPlayBinding binding, Activity activity) {
            super(binding.getRoot());
            this.binding = binding;
            // Created once per holder and reused across binds; each bind restarts it with a new
            // delay.
            countdown = new DrawCountdown();
            this.activity = activity;
            countdown.setListener(this);
        }

        @Override
        public void onTick(long millisUntilFinished, long weeksLeft, long daysLeft, long hoursLeft, long minutesLeft) {
            binding.date.setText(countdown.formatTimeLeft(millisUntilFinished, weeksLeft, daysLeft, hoursLeft, activity));
        }

        @Override
        public void onFinish() {
            // Restarts with the delay to the next draw of the lottery bound now, so the countdown
            // rolls from one draw to the next. Raffles do not restart it.
            if (!lottery.isRaffle()) {
                countdown.startTimer(countdown.nextDrawDelay(lottery));
            }
        }
    }
}
