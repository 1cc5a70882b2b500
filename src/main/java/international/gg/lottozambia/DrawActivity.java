/*
 * Shows one lottery draw: its jackpot, start time and drawn numbers, plus the winner count and a
 * prize breakdown list unless the lottery hides win details. start() puts the draw id and the
 * lottery into the intent, and onCreate reads them back and turns on the loading spinner. onStart
 * attaches DrawPresenter and asks it to load the draw, and the result arrives through bindDraw.
 * The spinner and the cover stay up until two separate signals have both fired: the prize list's
 * first layout pass and enough number views added to the numbers grid.
 */
package international.gg.lottozambia;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.lottery.ui.LineAdapter;
import app.binding.ActivityDrawBinding;
import app.presenter.DrawPresenter;

import international.gg.lottozambia.adapter.PrizeBreakdownRecyclerViewAdapter;
import international.gg.lottozambia.boundary.protocol.Draw;
import international.gg.lottozambia.boundary.protocol.LotteryResponse;
import international.gg.lottozambia.boundary.protocol.PrizeBreakdown;
import international.gg.lottozambia.fragments.HomeFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import androidx.viewbinding.ViewBinding;

public class DrawActivity extends NavigationActivity {

    /**
     * Backing list owned by the activity and shared with prizeAdapter; bindDraw refills it in
     * place, so the adapter keeps the same reference.
     */
    private final List<PrizeBreakdown> prizeBreakdowns = new ArrayList<>();

    @Inject
    DrawPresenter drawPresenter;
    private PrizeBreakdownRecyclerViewAdapter prizeAdapter;
    /**
     * Set at the end of bindDraw so that onStart skips reloading the draw when the activity
     * returns from the stopped state.
     */
    private boolean drawLoaded;
    private HomeFragment.OnListFragmentInteractionListener homeListener;
    private LotteryResponse lotteryResponse;
    private int drawId;
    private ActivityDrawBinding binding;
    /**
     * Number of views bindDraw expects the numbers grid to gain, compared against childCount in
     * hierarchyChangeListener.
     */
    private int expectedChildCount;
    /**
     * The two ready flags are set independently, and showContentIfReady acts only once both are
     * true, whichever one arrives first.
     */
    private boolean layoutReady = false;
    private boolean childrenReady = false;
    private int childCount = 0;

    /**
     * Runs on the prize list's first global layout and then unregisters itself, so it marks the
     * layout ready once per activity instance.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener
            globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {

            layoutReady = true;
            showContentIfReady();

            ViewTreeObserver vto = binding.prizeBreakdown.prizeBreakdownRV.getViewTreeObserver();
            vto.removeOnGlobalLayoutListener(this);
        }
    };

    // Stops the loading state once the prize list is laid out and the draw numbers are shown.
    private void showContentIfReady() {
        if (layoutReady && childrenReady) {
            // The spinner doubles as a "still loading" marker, so the cover is faded out only on
            // the first call that finds both flags set.
            if (!binding.swipe.isRefreshing()) {
                return;
            }
            binding.swipe.setRefreshing(false);
            fadeOutView(binding.cover);
        }
    }

    /**
     * Counts every view added to the numbers grid; the count is never reset or decremented, so
     * removals do not undo readiness.
     */
    private final ViewGroup.OnHierarchyChangeListener hierarchyChangeListener = new ViewGroup.OnHierarchyChangeListener() {
        @Override
        public void onChildViewAdded(View parent, View child) {

            childCount++;

            // For a main line of 5 numbers and a bonus line of 1, expectedChildCount is 6, so the
            // sixth added view marks the numbers ready; the > 10 test also marks them ready at the
            // eleventh view when a draw expects more.
            if (childCount == expectedChildCount || childCount > 10) {
                childrenReady = true;
                showContentIfReady();
            }
        }

        @Override
        public void onChildViewRemoved(View view, View view1) {

        }
    };

    /**
     * Both extras are read back in onCreate under these same keys.
     */
    public static void start(Context context, int drawId, LotteryResponse lotteryResponse) {
        Intent intent = new Intent(context, DrawActivity.class);
        intent.putExtra("PARAM_DRAW_ID", drawId);
        intent.putExtra("PARAM_LOTTERY", lotteryResponse);
        context.startActivity(intent);
    }

    @Override
    void initViews() {
        // Closes the navigation drawer if it was left open.
        if (binding.drawerLayout.isDrawerOpen(binding.navigationFL)) {
            binding.drawerLayout.closeDrawer(binding.navigationFL);
        }
    }

    @Override
    ViewBinding getBinding() {
        return binding;
    }

    public int getDrawId() {
        return drawId;
    }

    public int getLotteryId() {
        // Relies on lotteryResponse, which onCreate reads from the intent and
        // onRestoreInstanceState restores.
        return lotteryResponse.getId();
    }

    public void bindDraw(Draw draw) {
        binding.itemDraw.jackpot.setText(draw.getJackpot());
        binding.itemDraw.startTime.setText(draw.getStartWithTimezone());
        // Adds the size of the first number line to the size of the second line if there is one;
        // [[3,7,12,25,40],[9]] gives 6. Lines after the second are not counted, and at least one
        // line is required.
        expectedChildCount = draw.getNumbers().get(0).size() +
                (draw.getNumbers().size() > 1 ? draw.getNumbers().get(1).size() : 0);
        // The listener is set before the adapter so that every ball view the adapter adds is
        // counted.
        binding.itemDraw.numbers.setOnHierarchyChangeListener(hierarchyChangeListener);
        binding.itemDraw.numbers.setAdapter(new LineAdapter(draw.getNumbers(), this, lotteryResponse.getType()));
        binding.itemDraw.numbers.setLayoutManager(new GridLayoutManager(this, lotteryResponse.getSpanCount(), GridLayoutManager.HORIZONTAL, false));

        // When win details are hidden, the winner count text is left unset and the prize list
        // stays empty.
        if (lotteryResponse.getWinDetailsHidden()) {
            binding.prizeBreakdown.prizeBreakdownTitle.setVisibility(View.GONE);
            binding.prizeBreakdown.divider.setVisibility(View.GONE);
        } else {
            binding.itemDraw.winners.setText(
                    String.format("%s %s", draw.getTotalWinners(), getString(R.string.winners))
            );

            // Clearing before addAll makes a repeated bind replace the breakdown rather than
            // append to it.
            prizeBreakdowns.clear();
            prizeBreakdowns.addAll(draw.getPrizeBreakdown());
            prizeAdapter.notifyDataSetChanged();
        }

        drawLoaded = true;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = ActivityDrawBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        App.getAppComponent().injectDrawActivity(this);
        // Falls back to 0 when the extra is missing.
        drawId = getIntent().getIntExtra("PARAM_DRAW_ID", 0);
        lotteryResponse = getIntent().getParcelableExtra("PARAM_LOTTERY");
        // Swipe gestures are disabled; the layout serves only as a loading indicator, and its
        // refreshing state is what showContentIfReady checks.
        binding.swipe.setEnabled(false);
        binding.swipe.setRefreshing(true);

        prizeAdapter = new PrizeBreakdownRecyclerViewAdapter(prizeBreakdowns, homeListener, this);
        binding.prizeBreakdown.prizeBreakdownRV.setLayoutManager(new LinearLayoutManager(this));
        binding.prizeBreakdown.prizeBreakdownRV.setAdapter(prizeAdapter);
        // Registered here; the listener removes itself after its first call.
        binding.prizeBreakdown.prizeBreakdownRV.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        binding.prizeBreakdown.prizeBreakdownRV.setNestedScrollingEnabled(false);

        binding.appBar.drawerOpener.drawerClose.setVisibility(View.GONE);
        super.setupNavigation(binding.appBar.logo,
                binding.appBar.toolbar,
                binding.appBar.drawerOpener.drawerClose,
                binding.drawerLayout);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Replaces the lottery read from the intent with the one saved in onSaveInstanceState.
        lotteryResponse = savedInstanceState.getParcelable("PARAM_LOTTERY");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("PARAM_LOTTERY", lotteryResponse);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void onStart() {
        // The view is attached before loading, so the presenter has a target when bindDraw is
        // called back.
        drawPresenter.attachView(this);
        if (! drawLoaded) {
            drawPresenter.loadDraw();
        }
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Detached after stop, so presenter results stop reaching a hidden activity.
        drawPresenter.detachView(this);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return false;
    }

    @Override
    public void onDisconnected() {
        super.onDisconnected();
    }

    @Override
    public Context getContext() {
        return this;
    }
}
