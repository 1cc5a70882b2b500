/*
 * Home screen for a lottery: jackpot, countdown to the next draw, last drawn numbers and prize
 * breakdown. Both content blocks stay invisible until the last-numbers list and the
 * prize-breakdown list each report a layout pass. The two signals are zipped, and onDataLoaded
 * then fades the content in, stops the refresh spinner and hides the host's splash. Data comes
 * from MainActivity's default lottery when the view is created, or from a LotteryResponse posted
 * on EventBus while nothing is shown. Pull-to-refresh hides the content and asks MainActivity to
 * load again. While resumed, the injected DrawCountdown drives onTick with the time left.
 */
package international.gg.lottozambia.fragments;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import international.gg.lottozambia.App;
import international.gg.lottozambia.MainActivity;
import international.gg.lottozambia.R;
import international.gg.lottozambia.adapter.PrizeBreakdownRecyclerViewAdapter;
import international.gg.lottozambia.boundary.protocol.Line;
import international.gg.lottozambia.boundary.protocol.LotteryResponse;
import international.gg.lottozambia.boundary.protocol.PrizeBreakdown;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.view.ActivityView;
import app.view.CountdownListener;
import app.account.DrawCountdown;
import app.lottery.ui.LineAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends Fragment implements CountdownListener, ActivityView {

    /**
     * The host activity, set in onAttach and handed to the prize breakdown adapter.
     */
    private OnListFragmentInteractionListener listener;

    @BindView(R.id.main_lottery_ll)
    LinearLayout mainLotteryLL;

    @BindView(R.id.result_and_prize_breakdown_ll)
    LinearLayout resultAndPrizeBreakdownLL;

    @BindView(R.id.new_jackpot)
    TextView newJackpot;

    @BindView(R.id.last_numbers_TV)
    RecyclerView lastNumbersRV;

    @BindView(R.id.latest_jackpot)
    TextView latestJackpot;

    @BindView(R.id.latest_result)
    TextView latestResult;

    @BindView(R.id.prize_breakdown_title)
    View prizeBreakdownTitle;

    @BindView(R.id.prize_breakdown_divider)
    View prizeBreakdownDivider;

    @BindView(R.id.days)
    TextView daysTV;

    @BindView(R.id.days_d)
    TextView daysDTV;

    @BindView(R.id.hours)
    TextView hoursTV;

    @BindView(R.id.minutes)
    TextView minutesTV;

    @BindView(R.id.seconds)
    TextView secondsTV;

    @BindView(R.id.seconds_d)
    TextView secondsDTV;

    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;

    @BindView(R.id.prize_breakdown_rv)
    RecyclerView prizeBreakdownRV;

    @BindView(R.id.winners)
    TextView winners;

    /**
     * Nothing in this class assigns it. It is used after injectHomeFragment(this) has run in
     * onCreate.
     */
    DrawCountdown presenter;

    private Unbinder unbinder;
    /**
     * The adapter holds this same list object. showLottery refills it in place and then calls
     * notifyDataSetChanged.
     */
    private final List<PrizeBreakdown> prizeBreakdowns = new ArrayList<>();
    /**
     * Refilled in place by showLottery for each lottery shown.
     */
    private final Line lastNumbers = new Line();
    private LineAdapter lastNumbersAdapter;
    private PrizeBreakdownRecyclerViewAdapter prizeBreakdownAdapter;
    /**
     * Created in onCreate and disposed in onDestroy, so it lives as long as the fragment, not the
     * view.
     */
    private CompositeDisposable disposables;
    /**
     * Holds the zip subscription made in onCreateView and is cleared in onDestroyView, so each new
     * view subscribes afresh.
     */
    private final CompositeDisposable viewDisposables = new CompositeDisposable();
    /**
     * PublishSubject does not replay, so a layout event emitted before the zip subscription exists
     * is lost.
     */
    private final Subject<Boolean> prizeBreakdownLaidOut = PublishSubject.create();
    private final Subject<Boolean> lastNumbersLaidOut = PublishSubject.create();
    /**
     * Makes onMessageEvent ignore posted lotteries once one is displayed. reload resets it.
     */
    private boolean lotteryShown;

    /**
     * Kept as fields so onDataLoaded can remove the exact instances that showLottery added.
     */
    private final View.OnLayoutChangeListener lastNumbersLayoutListener = (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
        onLastNumbersLayoutChange(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
    };
    private final View.OnLayoutChangeListener prizeBreakdownLayoutListener = (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
        onPrizeBreakdownLayoutChange(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
    };

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public HomeFragment() {
    }

    /**
     * Makes the layout visible and then animates its alpha from 0 to 1 over 500 ms.
     */
    private void fadeIn(LinearLayout mainLotteryLL) {
        float destAlpha = 1.0f;

        // start the fade-in animation
        mainLotteryLL.setVisibility(View.VISIBLE);
        ObjectAnimator animation = ObjectAnimator.ofFloat(mainLotteryLL, "alpha", 0f, destAlpha);
        animation.setDuration(500);
        animation.start();
    }

    public static HomeFragment newInstance() {

        HomeFragment fragment = new HomeFragment();

        return fragment;
    }

    /**
     * Clearing lotteryShown lets the next posted LotteryResponse be displayed. The cast requires
     * the host to be MainActivity.
     */
    private void reload() {
        hideLayout(mainLotteryLL);
        hideLayout(resultAndPrizeBreakdownLL);

        lotteryShown = false;

        if(getContext() != null){
            ((MainActivity)getContext()).loadData();
        }
    }

    private void hideLayout(LinearLayout layout) {
        // INVISIBLE keeps the layout's space, so the screen does not jump when the content fades
        // in.
        layout.setVisibility(View.INVISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        unbinder = ButterKnife.bind(this, view);

        hideLayout(mainLotteryLL);
        hideLayout(resultAndPrizeBreakdownLL);

        // The spinner starts on and is turned off only in onDataLoaded.
        swipe.setRefreshing(true);
        swipe.setOnRefreshListener(() -> {
            reload();
        });

        // Uses the listener set in onAttach, which runs before onCreateView.
        prizeBreakdownAdapter = new PrizeBreakdownRecyclerViewAdapter(prizeBreakdowns, listener, getContext());
        prizeBreakdownRV.setLayoutManager(new LinearLayoutManager(getContext()));
        prizeBreakdownRV.setNestedScrollingEnabled(false);
        prizeBreakdownRV.setAdapter(prizeBreakdownAdapter);

        // Content is shown once both lists have been laid out
        viewDisposables.add(
            Observable.zip(lastNumbersLaidOut, prizeBreakdownLaidOut, HomeFragment::bothTrue)
                .subscribe(this::onDataLoaded)
        );

        // Seconds start hidden. onTick shows them only when no days are left.
        secondsTV.setVisibility(View.GONE);
        secondsDTV.setVisibility(View.GONE);

        // The zip subscription above must already exist at this point, because showLottery
        // triggers the layout events and the subjects do not replay them.
        if(getContext() != null){
            showLottery(((MainActivity)getContext()).getDefaultLottery());
        }

        return view;
    }

    /**
     * In this class both subjects only ever receive true, so the zipped value is true.
     */
    private static Boolean bothTrue(Boolean a, Boolean b) {
        return a && b;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer lives until onDestroy, not onDestroyView. disposables is
        // created in onCreate.
        presenter.cancelTimer();
        disposables.dispose();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear, unlike dispose, leaves the final container usable for the next onCreateView.
        viewDisposables.clear();
        unbinder.unbind();
    }

    @Override
    public void onTick(long days, long hours, long minutes, long seconds, long millis){
        String daysDisplay = twoDigits(days);
        if(daysDisplay.equals(getString(R.string.oo))){
            if(daysTV.getVisibility() == View.VISIBLE){
                daysTV.setVisibility(View.GONE);
            }

            if(daysDTV.getVisibility() == View.VISIBLE) {
                daysDTV.setVisibility(View.GONE);
            }

            if(secondsTV.getVisibility() == View.GONE){
                secondsTV.setVisibility(View.VISIBLE);
            }

            if(secondsDTV.getVisibility() == View.GONE) {
                secondsDTV.setVisibility(View.VISIBLE);
            }

            secondsTV.setText(twoDigits(seconds));
        } else {
            if(daysTV.getVisibility() == View.GONE){
                daysTV.setVisibility(View.VISIBLE);
            }

            if(daysDTV.getVisibility() == View.GONE) {
                daysDTV.setVisibility(View.VISIBLE);
            }

            if(secondsTV.getVisibility() == View.VISIBLE){
                secondsTV.setVisibility(View.GONE);
            }

            if(secondsDTV.getVisibility() == View.VISIBLE) {
                secondsDTV.setVisibility(View.GONE);
            }

            daysTV.setText(daysDisplay);
        }

        hoursTV.setText(twoDigits(hours));
        minutesTV.setText(twoDigits(minutes));
    }

    @Override
    public void onResume() {
        // Set before super.onResume and cleared in onPause, so ticks reach the views only while
        // the fragment is resumed.
        presenter.setListener(this);
        super.onResume();

        // Balanced by unregister in onPause, so posted lotteries are delivered only while resumed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.clearListener();

        EventBus.getDefault().unregister(this);
    }

    /**
     * Starts the countdown, rebuilds the last-numbers list and arms its layout listener. It then
     * either fills the prize breakdown or, when win details are hidden, signals that side directly
     * so the zip still fires.
     */
    public void showLottery(LotteryResponse lottery){
        newJackpot.setText(lottery.getJackpot());
        latestResult.setText(String.format("%s (%s):", getString(R.string.latest_result), lottery.getLastDrawDateWithTimezone()));

        presenter.startTimer(DrawCountdown.millisUntil(lottery.getNextDrawDateIso8601()));

        lastNumbers.clear();
        lastNumbers.addAll(lottery.getLastNumbers());

        lastNumbersAdapter = new LineAdapter(lastNumbers, getActivity(), lottery.getType());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        lastNumbersRV.setLayoutManager(layoutManager);
        // Added before setAdapter so the layout pass caused by the new adapter is caught.
        lastNumbersRV.addOnLayoutChangeListener(lastNumbersLayoutListener);
        lastNumbersRV.setAdapter(lastNumbersAdapter);

        if(lottery.getWinDetailsHidden()) {
            prizeBreakdownDivider.setVisibility(View.GONE);
            prizeBreakdownTitle.setVisibility(View.GONE);
            // Calls the listener by hand because the hidden prize list never gets a listener added
            // to wait for.
            prizeBreakdownLayoutListener.onLayoutChange(prizeBreakdownRV, 0,0,0,0,0,0,0,0);

        } else {
            latestJackpot.setText(lottery.getLastTotalPrize());
            winners.setText(String.format("%s %s", lottery.getLinesWonCount(), getString(R.string.winners)));

            prizeBreakdowns.clear();
            prizeBreakdowns.addAll(lottery.getPrizeBreakdown());
            // Listener added before notifyDataSetChanged so the resulting layout pass emits.
            prizeBreakdownRV.addOnLayoutChangeListener(prizeBreakdownLayoutListener);
            prizeBreakdownAdapter.notifyDataSetChanged();
        }

        lotteryShown = true;
    }

    // Called on the main thread when a LotteryResponse is posted
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LotteryResponse response) {
        // Once a lottery is displayed, later posts are ignored until reload clears the flag.
        if(!lotteryShown) {
            showLottery(response);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement both listener interfaces, or attaching fails.
        if (context instanceof OnListFragmentInteractionListener) {
            listener = (OnListFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }

        if (!(context instanceof ActivityView)) {
            throw new RuntimeException(context.toString() + " must implement ErrorManagerContract.View");
        }
    }

    @Override
    public void showError() {
        // After detach there is no activity, and the error is dropped.
        if (getActivity() == null) {
            return;
        }

        ((ActivityView) getActivity()).showError();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before onCreateView and onResume use the presenter.
        App.getAppComponent().injectHomeFragment(this);

        disposables = new CompositeDisposable();
    }

    @Override
    public void onFinish() {
    }

    /**
     * Implemented by the hosting activity to receive prize breakdown interactions.
     */
    public interface OnListFragmentInteractionListener {
        void onPrizeBreakdownSelected(PrizeBreakdown item);
    }

    /**
     * Pads to at least two digits in the default locale; for example, 7 becomes "07" and 123 stays
     * "123".
     */
    private String twoDigits(long days) {
        return String.format(Locale.getDefault(), "%02d", days);
    }

    private void onLastNumbersLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        lastNumbersLaidOut.onNext(true);
    }

    private void onPrizeBreakdownLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        prizeBreakdownLaidOut.onNext(true);
    }

    /**
     * Runs once for each zipped pair. Removing both listeners stops later layout passes from
     * emitting until showLottery adds them again. hideSplash requires the host to be MainActivity.
     */
    private void onDataLoaded(Boolean hmmm) {
        fadeIn(mainLotteryLL);
        fadeIn(resultAndPrizeBreakdownLL);
        lastNumbersRV.removeOnLayoutChangeListener(lastNumbersLayoutListener);
        prizeBreakdownRV.removeOnLayoutChangeListener(prizeBreakdownLayoutListener);

        swipe.setRefreshing(false);
        if(getContext() != null){
            ((MainActivity)getContext()).hideSplash();
        }
    }
}
