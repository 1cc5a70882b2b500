/*
 * Shows one page of lotteries in a swipe-to-refresh list whose adapter comes from adapterProvider,
 * chosen with the page number. newInstance puts the page and the first list in the arguments.
 * onCreate reads them back and attaches the presenter, and onCreateView builds the list around
 * that same List object. onLotteriesLoaded refills the list in place after each load. The host
 * activity must implement LotterySelectedListener, which is handed to the adapter, and clearError
 * forwards to it as an ActivityView.
 */
package international.gg.lottozambia.fragments;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.presenter.LotteriesPresenter;

import international.gg.lottozambia.App;
import international.gg.lottozambia.R;
import international.gg.lottozambia.boundary.protocol.LotteryResponse;

import java.util.ArrayList;
import java.util.List;

import app.view.ActivityView;
import ui.LotteriesListView;

public class LotteriesListFragment extends Fragment implements LotteriesListView {

  private static final String ARG_LIST = "arg_list";
  private static final String ARG_PAGE = "arg_page";
  /**
   * Page index from the arguments; it is passed to createAdapter to pick the adapter.
   */
  private int page;
  LotteriesPresenter presenter;
  LotteryAdapterFactory adapterProvider;
  @BindView(R.id.swipe) SwipeRefreshLayout swipe;
  @BindView(R.id.cover) View cover;
  @BindView(R.id.recyclerView) RecyclerView recyclerView;
  private LotterySelectedListener listener;
  private RecyclerView.Adapter adapter;
  private LinearLayoutManager layoutManager;
  Unbinder unbinder;
  /**
   * Replaced by the argument list in onCreate; after that this class only clears and refills it,
   * so the adapter keeps the same list object.
   */
  private List<LotteryResponse> lotteries = new ArrayList<>();

  public static LotteriesListFragment newInstance(int page, ArrayList<LotteryResponse> list) {
    LotteriesListFragment fragment = new LotteriesListFragment();
    Bundle args = new Bundle();
    args.putInt(ARG_PAGE, page);
    // The list goes in as parcelables so it comes back with the arguments when the fragment is
    // recreated.
    args.putParcelableArrayList(ARG_LIST, list);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_lotteries_list, container, false);
    unbinder = ButterKnife.bind(this, view);

    // A swipe reloads through presenter.loadLotteries; the spinner stops in onLotteriesLoaded.
    swipe.setOnRefreshListener(this::refreshLotteries);

    Context context = view.getContext();
    layoutManager = new LinearLayoutManager(context);
    recyclerView.setLayoutManager(layoutManager);

    // listener was set in onAttach, which runs before onCreateView, so the adapter receives the
    // host activity.
    adapter = adapterProvider.createAdapter(page,getActivity(),listener,lotteries);
    recyclerView.setAdapter(adapter);
    // The cover starts fading as soon as the view is built, and fades again after each load.
    fadeOutCover(cover);
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Releases the views bound in onCreateView; they are bound again if the view is recreated.
    unbinder.unbind();
  }

  @Override
  public void onDetach() {
    super.onDetach();
    listener = null;
  }

  @Override
  public void onStart() {
    super.onStart();
    // The presenter is attached in both onCreate and onStart but detached only in onStop, so after
    // a stop and restart this attach is what reconnects it.
    presenter.attachView(this);
  }

  @Override
  public void onStop() {
    super.onStop();
    presenter.detachView(this);
  }

  @Override
  public void onLotteriesLoaded(ArrayList<LotteryResponse> list) {
    // Clearing and refilling keeps the list object the adapter holds; notifyDataSetChanged then
    // redraws every row.
    lotteries.clear();
    lotteries.addAll(list);
    adapter.notifyDataSetChanged();
    swipe.setRefreshing(false);

    fadeOutCover(cover);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof LotterySelectedListener) {
      listener = (LotterySelectedListener) context;
    } else {
      // Failing here stops the fragment from attaching to a host that could not receive lottery
      // selections.
      throw new RuntimeException(context.toString()
          + " must implement OnFragmentInteractionListener");
    }
  }

  @Override
  public void clearError() {
    // With getActivity() null there is nothing to forward to; otherwise it must implement ActivityView.
    if(getActivity()==null) return;

    ((ActivityView)getActivity()).clearError();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // presenter is used a few lines below, so this component call must already have set it, along
    // with adapterProvider.
    App.getAppComponent().injectLotteriesListFragment(this);

    if (getArguments() != null) {
      page = getArguments().getInt(ARG_PAGE);
      lotteries = getArguments().getParcelableArrayList(ARG_LIST);
    }

    presenter.attachView(this);
  }

  private void fadeOutCover(View view) {
    // Starting at 1f resets the alpha to opaque first, so each call shows the cover fully and then
    // fades it out over 500 ms; visibility is left unchanged.
    ObjectAnimator.ofFloat(view, "alpha", 1f, 0f)
        .setDuration(500)
        .start();
  }

  private void refreshLotteries() {
    presenter.loadLotteries();
  }

  public interface LotterySelectedListener {
    void onLotterySelected(LotteryResponse lottery, int game);
  }
}
