/*
 * Fills LotteriesListFragment's swipe, cover and recyclerView fields by id from the given view.
 * unbind sets them back to null, and a second unbind throws IllegalStateException.
 */
package international.gg.lottozambia.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;


import international.gg.lottozambia.R;
import butterknife.internal.Utils;

public class LotteriesListFragment_ViewBinding implements Unbinder {
  private LotteriesListFragment target;

  public LotteriesListFragment_ViewBinding(LotteriesListFragment target, View source) {
    this.target = target;

    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    // cover is checked only for presence, since the fragment animates it as a plain View.
    target.cover = Utils.findRequiredView(source, R.id.cover, "field 'cover'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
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
