/*
 * Connects the five view fields of a tier row holder to the views of an inflated row, and later
 * releases them. The constructor fills the fields from the row, and unbind nulls them again;
 * unbind may run only once per binding.
 */
package international.gg.lottozambia.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import international.gg.lottozambia.R;

public class TierRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TierRecyclerViewAdapter.ViewHolder target;

  public TierRecyclerViewAdapter$ViewHolder_ViewBinding(TierRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the row has no view with that id or the view is of
    // another type, so the row layout must hold all five.
    target.ballsLL = Utils.findRequiredViewAsType(source, R.id.ballsLL, "field 'ballsLL'", LinearLayout.class);
    target.jackpotTV = Utils.findRequiredViewAsType(source, R.id.jackpotTV, "field 'jackpotTV'", TextView.class);
    target.matchTV = Utils.findRequiredViewAsType(source, R.id.matchTV, "field 'matchTV'", TextView.class);
    target.winnersTV = Utils.findRequiredViewAsType(source, R.id.winnersTV, "field 'winnersTV'", TextView.class);
    target.prizeFundTV = Utils.findRequiredViewAsType(source, R.id.prizeFundTV, "field 'prizeFundTV'", TextView.class);
  }

  @Override
  public void unbind() {
    TierRecyclerViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ballsLL = null;
    target.jackpotTV = null;
    target.matchTV = null;
    target.winnersTV = null;
    target.prizeFundTV = null;
  }
}
