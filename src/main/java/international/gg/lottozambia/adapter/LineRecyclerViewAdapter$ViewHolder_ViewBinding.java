/*
 * Binds a ticket line row's views to its holder: the hit count, prize, status and stake values
 * with their labels, plus the nested number list. Each lookup fails at once if its id is missing
 * or the view has another type. Unbind clears the target before the eight fields, so the binding
 * can be released only once and a second call throws.
 */
package international.gg.lottozambia.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import international.gg.lottozambia.R;
import butterknife.internal.Utils;

public class LineRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LineRecyclerViewAdapter.ViewHolder target;

  public LineRecyclerViewAdapter$ViewHolder_ViewBinding(LineRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    target.hitTV = Utils.findRequiredViewAsType(source, R.id.hitTV, "field 'hitTV'", TextView.class);
    target.prizeTV = Utils.findRequiredViewAsType(source, R.id.prizeTV, "field 'prizeTV'", TextView.class);
    target.statusTV = Utils.findRequiredViewAsType(source, R.id.statusTV, "field 'statusTV'", TextView.class);
    target.hitLabelTV = Utils.findRequiredViewAsType(source, R.id.hitLabelTV, "field 'hitLabelTV'", TextView.class);
    target.prizeLabelTV = Utils.findRequiredViewAsType(source, R.id.prizeLabelTV, "field 'prizeLabelTV'", TextView.class);
    // The nested list is typed as a RecyclerView so the adapter can set its adapter and layout
    // manager directly.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.stakeTV = Utils.findRequiredViewAsType(source, R.id.stakeTV, "field 'stakeTV'", TextView.class);
    target.stakeLabelTV = Utils.findRequiredViewAsType(source, R.id.stakeLabelTV, "field 'stakeLabelTV'", TextView.class);
  }

  @Override
  public void unbind() {
    LineRecyclerViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hitTV = null;
    target.prizeTV = null;
    target.statusTV = null;
    target.hitLabelTV = null;
    target.prizeLabelTV = null;
    target.list = null;
    target.stakeTV = null;
    target.stakeLabelTV = null;
  }
}
