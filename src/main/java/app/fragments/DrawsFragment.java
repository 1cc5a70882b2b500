/*
 * Shows a scrolling list of draws for one lottery, loaded page by page through an injected
 * presenter. The lottery comes from the arguments bundle. The presenter is attached in onCreate
 * and re-attached or detached in onStart and onStop, and the first load starts on the first
 * resume. A pull-to-refresh, or that first load, asks for a cleared list, while dragging to the
 * end of the list asks for the next page. addDraws merges each page of results into the shared
 * draws list the adapter reads. The host activity must act as both the selection listener and an
 * ActivityView, and errors are forwarded to it.
 */
package app.fragments;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FragmentDrawsBinding;
import app.view.ActivityView;
import app.lottery.ui.DrawsAdapter;
import app.presenter.DrawsListPresenter;

import international.gg.lottozambia.App;
import international.gg.lottozambia.boundary.protocol.Draw;
import international.gg.lottozambia.boundary.protocol.DrawsResponse;
import international.gg.lottozambia.boundary.protocol.LotteryResponse;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DrawsFragment extends Fragment implements ActivityView {

    /**
     * The adapter holds this same list, so it is only mutated in place and every change is
     * followed by a matching adapter notification.
     */
    private final List<Draw> draws = new ArrayList<>();
    @Inject
    DrawsListPresenter drawsPresenter;
    private OnListFragmentInteractionListener listener;
    private DrawsAdapter adapter;
    private FragmentDrawsBinding binding;
    /**
     * Set once addDraws has run, so later resumes keep the current list instead of reloading it.
     */
    private boolean loaded;
    private LinearLayoutManager layoutManager;
    private LotteryResponse lottery;

    public DrawsFragment() {
    }

    /**
     * The lottery is stored under "lottery" in the arguments, so it survives fragment recreation
     * and is read back in onCreate.
     */
    public static DrawsFragment newInstance(LotteryResponse lottery) {
        final DrawsFragment fragment = new DrawsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("lottery", lottery);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDrawsBinding.inflate(inflater, container, false);

        // The spinner shows at once and is only stopped in addDraws, when a response has been
        // merged.
        binding.swipeLayout.setRefreshing(true);
        binding.swipeLayout.setOnRefreshListener(this::refreshDraws);

        layoutManager = new LinearLayoutManager(getContext());
        binding.itemDrawRV.setLayoutManager(layoutManager);
        if (getContext() != null) {
            binding.itemDrawRV.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        }
        // onAttach has already captured the listener and onCreate has already read the lottery, so
        // both are set when the adapter is built here.
        adapter = new DrawsAdapter(draws, listener, getActivity(), lottery);
        binding.itemDrawRV.setAdapter(adapter);
        binding.itemDrawRV.addOnScrollListener(createScrollListener());

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // addDraws dereferences binding, so it must only run while the view exists.
        binding = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only the first resume triggers a load; once a response arrives, the list is kept across
        // pauses.
        if (!loaded) refreshDraws();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pairs with detach in onStop, so the presenter holds this view only while it is started;
        // onCreate also attaches it once.
        drawsPresenter.attachIfNeeded(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        drawsPresenter.detach(this);
    }

    /**
     * Three cases: a clearing load into an empty list inserts the range (0, n); a clearing load
     * over existing items replaces them all; a non-clearing load appends, e.g. 20 items plus a
     * page of 10 reports an insert of 10 at position 20.
     */
    public void addDraws(DrawsResponse data, boolean clear) {
        int start;
        if (clear && draws.isEmpty()) {
            draws.addAll(data.getData());
            adapter.notifyItemRangeInserted(0, draws.size());
        } else if (clear) {
            // Refresh over existing items: contents are replaced and the whole data set is
            // reported as changed.
            draws.clear();
            draws.addAll(data.getData());
            adapter.notifyDataSetChanged();
        } else {
            start = draws.size();
            // Inserting at index size() is the same as appending to the end.
            draws.addAll(start, data.getData());
            adapter.notifyItemRangeInserted(start, data.getData().size());
        }

        // Every call stops the refresh spinner and marks the list as loaded, whichever case ran.
        binding.swipeLayout.setRefreshing(false);
        loaded = true;

        // something visible ... hide cover
        if (clear) {
            // animateFadeIn takes the cover from opaque to transparent, so the list beneath shows
            // once the first or refreshed page is in.
            animateFadeIn(binding.cover);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof OnListFragmentInteractionListener) {
            listener = (OnListFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context + " must implement OnListFragmentInteractionListener");
        }
        if (!(context instanceof ActivityView)) {
            throw new RuntimeException(context + " must implement ErrorManagerContract.View");
        }
    }

    @Override
    public void notifyError() {
        // Returns without effect while detached, when there is no activity to report to.
        if (getActivity() == null) return;
        ((ActivityView) getActivity()).notifyError();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the attach on the next line, or drawsPresenter would still be
        // null.
        App.getAppComponent().injectBalanceHelper(this);
        if (getArguments() != null) {
            lottery = getArguments().getParcelable("lottery");
        }

        drawsPresenter.attach(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    /**
     * Animates alpha from 1 to 0 over 500 ms; the view stays laid out but becomes invisible.
     */
    private void animateFadeIn(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f)
                .setDuration(500);
        animator.start();
    }

    private RecyclerView.OnScrollListener createScrollListener() {
        return new RecyclerView.OnScrollListener() {
            // Set by a user drag and cleared when a page is requested, so each drag asks for at
            // most one further page.
            private boolean dragging = false;
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    dragging = true;
                }
            }

            //Load more is triggered when user scrolls to the bottom of the screen
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount(); //total item count
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition(); // First item position
                // The end is reached when the first visible index plus the visible child count
                // equals the total, e.g. first 15 + 5 visible = 20 of 20 requests the next page.
                if (dragging && (visibleItemCount + firstVisibleItem == totalItemCount)) {
                    dragging = false;
                    drawsPresenter.loadDraws(false);
                }
            }
        };
    }

    /**
     * Both pull-to-refresh and the first resume land here and ask for a cleared list.
     */
    private void refreshDraws() {
        drawsPresenter.loadDraws(true);
    }

    public LotteryResponse getLottery() {
        return lottery;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnListFragmentInteractionListener {
        /**
         * Hook for a draw chosen in the list; the listener is passed to the adapter.
         */
        void onDrawSelected(Draw item);
    }

}
