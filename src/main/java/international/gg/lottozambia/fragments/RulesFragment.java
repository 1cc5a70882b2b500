/*
 * Shows a lottery's prize tiers in a list behind a loading cover that is lifted only once the
 * activity's VisibilityViewModel has signalled ready and the list has finished its first layout,
 * in either order. onCreate injects the presenter and country rules, reads the LotteryResponse
 * from the arguments and starts observing the ViewModel; onStart and onStop attach and detach the
 * presenter. onResume registers the layout listener and requests rules until onRulesReceived has
 * refilled the list. onCreateView also places article fragments and, for keno lotteries, a
 * RulesSpinnersFragment, while onSpinnerValuesChanged filters the list and scales its prizes.
 */
package international.gg.lottozambia.fragments;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import international.gg.lottozambia.App;
import international.gg.lottozambia.R;
import international.gg.lottozambia.adapter.TierRecyclerViewAdapter;
import international.gg.lottozambia.boundary.protocol.LotteryResponse;
import international.gg.lottozambia.boundary.protocol.RulesResponse;
import international.gg.lottozambia.boundary.protocol.Tier;

import java.util.ArrayList;
import java.util.Collections;

import javax.inject.Inject;

import app.account.VisibilityViewModel;
import app.ticket.CountryRules;
import app.view.ActivityView;
import ui.BallPickerCallback;
import app.presenter.RulesPresenter;

public class RulesFragment extends Fragment implements BallPickerCallback, RulesSpinnersFragment.SpinnerChange {

    @Inject
    CountryRules countryRules;
    @BindView(R.id.list)
    RecyclerView recyclerView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.frame_top)
    FrameLayout frameTop;
    @BindView(R.id.frame_bottom)
    FrameLayout frameBottom;
    @BindView(R.id.frame_spinners)
    FrameLayout frameSpinners;
    @BindView(R.id.cover)
    View cover;
    @Inject
    RulesPresenter presenter;
    private Unbinder binder;
    /**
     * Set in onAttach, cleared in onDetach, and handed to the tier adapter in onCreateView.
     */
    private TierSelectionListener listener;
    private TierRecyclerViewAdapter adapter;
    /**
     * onRulesReceived refills this list in place rather than replacing it, since the field is final
     * and was handed to the adapter.
     */
    private final ArrayList<Tier> tiers = new ArrayList<>();
    private LotteryResponse lottery;
    /**
     * Set once rules arrive. Until then, every onResume registers the layout listener and requests rules
     * again.
     */
    private boolean loaded;
    /**
     * dataReady is set by the ViewModel observer and layoutReady by layoutListener;
     * hideLoadingIfReady needs both.
     */
    private Boolean dataReady = false;
    private Boolean layoutReady = false;

    /**
     * Starts the refresh indicator and makes the cover opaque at once; onCreateView calls it
     * before any data arrives.
     */
    private void showLoading() {
        swipe.setRefreshing(true);
        fadeIn(cover);
    }

    /**
     * Runs from the ViewModel observer; lifts the cover only if the layout pass has already
     * happened, otherwise layoutListener does it later.
     */
    private void markDataReady(Boolean ready) {
        dataReady = true;
        hideLoadingIfReady();
    }

    /**
     * Called from both markDataReady and layoutListener, so whichever of the two arrives second
     * does the fade.
     */
    private void hideLoadingIfReady() {
        if (!dataReady || !layoutReady) {
            return;
        }

        swipe.setRefreshing(false);
        fadeOut(cover);
    }

    /**
     * Orders by the second match value only when the first values are equal; otherwise by the
     * first values. Each match list needs at least two entries.
     */
    private static int compareTiers(Tier lhs, Tier rhs) {

        // Example: match [3,1] against [3,0] compares the second values and puts [3,0] first;
        // [2,5] against [3,0] compares the first values and puts [2,5] first.
        if (lhs.getMatch().get(0).equals(rhs.getMatch().get(0))) {
            return lhs.getMatch().get(1).compareTo(rhs.getMatch().get(1));
        } else {
            return lhs.getMatch().get(0).compareTo(rhs.getMatch().get(0));
        }
    }

    /**
     * Stores the lottery under the "lottery_response" key that onCreate reads.
     */
    public static RulesFragment newInstance(LotteryResponse lotteryResponse) {
        RulesFragment fragment = new RulesFragment();
        Bundle args = new Bundle();
        args.putParcelable("lottery_response", lotteryResponse);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Marks the layout as ready after the list's first layout pass, then removes itself.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        // Because the listener removes itself, repeated registrations from onResume never stack calls.
        @Override
        public void onGlobalLayout() {
            layoutReady = true;
            hideLoadingIfReady();
            recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rules, container, false);
        binder = ButterKnife.bind(this, view);
        // Pull-to-refresh is off; the refresh indicator is driven only by showLoading and
        // hideLoadingIfReady.
        swipe.setEnabled(false);
        showLoading();

        // Set the adapter
        Context context = view.getContext();
        // The adapter holds the same tiers list that onRulesReceived refills, so
        // notifyDataSetChanged there is enough; listener and lottery must already be set by
        // onAttach and onCreate.
        adapter = new TierRecyclerViewAdapter(tiers, listener, context, lottery);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        // When getActivity() returns null, the list is shown without article or spinner fragments.
        if (getActivity() == null) {
            return view;
        }

        // The child fragments go through the activity's fragment manager and replace whatever each
        // frame held before.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(frameTop.getId(), ArticleFragment.newInstanceWithLottery(CountryRules.rulesTopPage, lottery.getSlug()));
        // The bottom article is shown for every country except the four tested here.
        if (!countryRules.isWorld() && !countryRules.isNigeria() && !countryRules.isCaribou() && !countryRules.isHaiti()) {
            transaction.replace(frameBottom.getId(), ArticleFragment.newInstanceWithLottery(CountryRules.rulesBottomPage, lottery.getSlug()));
        }

        if (lottery.isKeno()) {
            transaction.replace(frameSpinners.getId(), RulesSpinnersFragment.newInstance(lottery));
        }

        // Lets the commit go through even after the activity state was saved, accepting that the
        // transaction may be lost if that state is restored.
        transaction.commitAllowingStateLoss();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped when the fragment leaves the activity; onAttach sets it again on reattach.
        listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Once rules have arrived, later resumes neither register the listener nor request again.
        if (loaded) {
            return;
        }

        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

        // Needs the presenter attached, which onStart does before onResume in the lifecycle.
        requestRules();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.attachView(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.detachView(this);
    }

    @Override
    public void onSpinnerValuesChanged(int numbersPerLine, int stake) {
        // Both adapter changes are made before the single notifyDataSetChanged, so the list
        // redraws once with the filter and the multiplier applied.
        adapter.filterByKenoNumbers(numbersPerLine);
        adapter.applyPrizeMultiplier(stake);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError() {
    }

    @Override
    public void onRulesReceived(RulesResponse rulesResponse) {
        tiers.clear();
        tiers.addAll(rulesResponse.getTiers());

        if (lottery.isKeno()) {
            // Keno tiers are ordered by compareTiers and then filtered to the lottery's
            // numbers-per-line sum.
            Collections.sort(tiers, (tier, tier2) -> compareTiers(tier, tier2));
            adapter.filterByKenoNumbers(lottery.getNumbersPerLineSum());
        }

        adapter.notifyDataSetChanged();
        loaded = true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Checked before ActivityView, so a host lacking both fails with this message first.
        if (!(context instanceof TierSelectionListener)) {
            throw new RuntimeException(context.toString() + " must implement OnListFragmentInteractionListener");
        }
        listener = (TierSelectionListener) context;

        if (!(context instanceof ActivityView)) {
            throw new RuntimeException(context.toString()
                    + " must implement ErrorManagerContract.View");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must happen here, before onCreateView reads countryRules and onStart uses
        // presenter.
        App.getAppComponent().injectRulesFragment(this);
        if (getArguments() != null) {
            lottery = getArguments().getParcelable("lottery_response");
        }

        if (getActivity() != null) {
            // The ViewModel is scoped to the activity, so the ready signal is shared across that
            // activity; observing with this fragment as lifecycle owner ends delivery once the
            // fragment is destroyed.
            VisibilityViewModel viewModel = new ViewModelProvider(getActivity()).get(VisibilityViewModel.class);
            viewModel.getDataReady().observe(this, readyData -> {
                markDataReady(readyData);
            });
        }
    }

    private void fadeIn(View view) {
        // A duration of 0 makes the cover fully opaque immediately.
        ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
                .setDuration(0)
                .start();
    }

    private void fadeOut(View view) {
        // Fades over 500 ms; the cover stays in the layout with alpha 0.
        ObjectAnimator.ofFloat(view, "alpha", 1f, 0f)
                .setDuration(500)
                .start();
    }

    private void requestRules() {
        // Uses the lottery's rule id, so lottery must have been read from the arguments.
        presenter.loadRules(lottery.getLotteryRuleId());
    }

    /**
     * Implemented by the host activity and passed on to the tier adapter.
     */
    public interface TierSelectionListener {

        void onTierSelected(Tier tier);

    }
}
