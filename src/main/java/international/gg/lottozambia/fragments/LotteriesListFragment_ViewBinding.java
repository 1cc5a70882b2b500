package international.gg.lottozambia.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import a1.c_2;

import international.gg.lottozambia.R;

/**
 * Binds swipe, cover and recyclerView of a LotteriesListFragment's layout; cover is bound as a
 * plain View.
 */
public class LotteriesListFragment_ViewBinding implements Unbinder {
  private LotteriesListFragment target;

  public LotteriesListFragment_ViewBinding(LotteriesListFragment target, View source) {
    this.target = target;

    target.swipe = c_2.c(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.cover = c_2.b(source, R.id.cover, "field 'cover'");
    target.recyclerView = c_2.c(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LotteriesListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe = null;
    target.cover = null;
    target.recyclerView = null;
  }
}
