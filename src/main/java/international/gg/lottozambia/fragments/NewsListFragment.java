/*
 * Shows a paged news list with swipe-to-refresh and more pages loaded on scroll. A swipe, and each
 * onResume until a response arrives for the current view, call presenter.loadNews(true). Reaching
 * the end of the list during a drag calls loadNews(false). onNewsLoaded clears the list when its
 * isRefresh flag is set and appends otherwise. The news list is shared with the adapter and only
 * changed in place, and hasLoaded ties the first load to the life of each view. The host must
 * implement NewsClickListener and ActivityView.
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
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.presenter.NewsPresenter;

import international.gg.lottozambia.App;
import international.gg.lottozambia.R;
import international.gg.lottozambia.adapter.NewsRecyclerViewAdapter;
import international.gg.lottozambia.boundary.protocol.News;
import international.gg.lottozambia.boundary.protocol.NewsListResponse;

import java.util.ArrayList;
import java.util.List;

import app.view.ActivityView;
import views.NewsListView;

/**
 * A fragment representing a list of Items.
 */
public class NewsListFragment extends Fragment implements NewsListView {
  Unbinder unbinder;
  @BindView(R.id.swipe) SwipeRefreshLayout swipe;
  @BindView(R.id.list) RecyclerView recyclerView;
  @BindView(R.id.cover) View cover;
  private NewsClickListener listener;
  private NewsRecyclerViewAdapter adapter;
  private LinearLayoutManager layoutManager;
  /**
   * Becomes true with the first response for the current view; until then every onResume call
   * starts another load.
   */
  private boolean hasLoaded;

  public static NewsListFragment newInstance() {
    return new NewsListFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_news, container, false);
    unbinder = ButterKnife.bind(this, view);

    // The spinner shows from the start because onResume starts a load for the fresh view;
    // onNewsLoaded turns it off.
    swipe.setRefreshing(true);

    swipe.setOnRefreshListener(this::refreshNews);

    Context context = view.getContext();
    layoutManager = new LinearLayoutManager(context);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));

    // news is the same list that onNewsLoaded changes, so the adapter is never rebuilt; listener
    // was set in onAttach, which runs earlier.
    adapter = new NewsRecyclerViewAdapter(news, listener,getActivity());
    recyclerView.setAdapter(adapter);

    recyclerView.addOnScrollListener(createScrollListener());
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
    // Resetting makes onResume refresh again for the next view, which clears news and loads it
    // again.
    hasLoaded = false;
  }

  @Override
  public void onDetach() {
    super.onDetach();
    listener = null;
  }

  @Override
  public void onResume() {
    super.onResume();
    if (!hasLoaded) {
      refreshNews();
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // Pairs with the detach in onStop; onCreate made the first attach through attach.
    presenter.attachIfNeeded(this);
  }

  @Override
  public void onStop() {
    super.onStop();
    presenter.detach(this);
  }

  @Override
  public void onNewsLoaded(NewsListResponse newsListResponse, boolean isRefresh) {
    // A refresh replaces the whole list; a later page is appended after the existing items.
    if (isRefresh) {
      news.clear();
    }

    news.addAll(newsListResponse.getNews());
    adapter.notifyDataSetChanged();

    swipe.setRefreshing(false);

    // Any response, refresh or page, stops the loads that onResume would otherwise start.
    hasLoaded = true;

    // Only a refresh fades the cover, so appending pages does not replay the fade.
    if (isRefresh) {
      fadeOutCover(cover);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof NewsClickListener) {
      listener = (NewsClickListener) context;
    } else {
      throw new RuntimeException(context.toString()
          + " must implement OnListFragmentInteractionListener");
    }
    // Checked here so that the cast in clearError holds while the fragment is attached.
    if (!(context instanceof ActivityView)) {
      throw new RuntimeException(context.toString()
          + " must implement ErrorManagerContract.View");
    }
  }

  @Override
  public void clearError() {

    if(getActivity()==null) return;

    ((ActivityView)getActivity()).clearError();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    App.getAppComponent().injectNewsListFragment(this);

    presenter.attach(this);
  }

  private void fadeOutCover(View view) {
    ObjectAnimator.ofFloat(view, "alpha", 1f, 0f)
        .setDuration(500)
        .start();
  }

  public interface NewsClickListener {
    void onNewsSelected(News news);
  }

  private RecyclerView.OnScrollListener createScrollListener() {
    return new RecyclerView.OnScrollListener() {

      private int firstVisibleItem, totalItemCount;
      private int lastVisibleItem;
      private boolean isScrolling = false;

      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        // Only a finger drag arms loading, so onScrolled calls caused by layout, such as after
        // notifyDataSetChanged, cannot start a load on their own.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
          isScrolling = true;
        }
      }

      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // firstVisibleItem holds the number of laid-out children and lastVisibleItem the first
        // visible position; their sum reaches the total when the last item is on screen. Example:
        // with 20 items, 6 children and first visible position 14, the sum is 20, so the next page
        // loads.
        firstVisibleItem = layoutManager.getChildCount();
        totalItemCount = layoutManager.getItemCount();
        lastVisibleItem = layoutManager.findFirstVisibleItemPosition();

        // load the next page once a user-driven scroll reaches the end of the list
        if (isScrolling) {
          if (firstVisibleItem + lastVisibleItem == totalItemCount) {
            // Disarming means one drag requests at most one page; the next drag arms it again.
            isScrolling = false;
            presenter.loadNews(false);
          }
        }
      }
    };
  }

  private void refreshNews(){
    presenter.loadNews(true);
  }

  /**
   * Used from onCreate onward, so the component call there must set it first.
   */
  NewsPresenter presenter;
  /**
   * Shared with the adapter; it survives view recreation but is emptied when a refresh response
   * arrives.
   */
  private List<News> news = new ArrayList<>();
}
