/*
 * Binds the list, refresh layout, three frames and cover view of RulesFragment from an inflated
 * view, and clears all six again in unbind. The constructor fails if any id is absent or, for the
 * typed lookups, the view has the wrong class.
 */
package international.gg.lottozambia.fragments;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import international.gg.lottozambia.R;
import butterknife.internal.Utils;


public class RulesFragment_ViewBinding implements Unbinder {
  private RulesFragment target;

  @UiThread
  public RulesFragment_ViewBinding(RulesFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.frameTop = Utils.findRequiredViewAsType(source, R.id.frame_top, "field 'frameTop'", FrameLayout.class);
    target.frameSpinners = Utils.findRequiredViewAsType(source, R.id.frame_spinners, "field 'frameSpinners'", FrameLayout.class);
    target.frameBottom = Utils.findRequiredViewAsType(source, R.id.frame_bottom, "field 'frameBottom'", FrameLayout.class);
    // The cover is looked up without a type check, so any view with that id is accepted.
    target.cover = Utils.findRequiredView(source, R.id.cover, "field 'cover'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RulesFragment target = this.target;
    // Clearing target first makes each binding single-use, so a second unbind throws
    // IllegalStateException here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipe = null;
    target.frameTop = null;
    target.frameSpinners = null;
    target.frameBottom = null;
    target.cover = null;
  }
}
