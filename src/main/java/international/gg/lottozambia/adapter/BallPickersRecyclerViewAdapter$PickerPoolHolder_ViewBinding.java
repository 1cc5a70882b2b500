/*
 * Looks up the pool list and affix label inside a picker row's inflated view, stores them on the
 * holder, and nulls them again on unbind. Each lookup fails at once if the id is absent or the
 * view has another type. Unbind works once per binding: the target is cleared first, so a second
 * call throws.
 */
package international.gg.lottozambia.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import international.gg.lottozambia.R;
import butterknife.internal.Utils;

public class BallPickersRecyclerViewAdapter$PickerPoolHolder_ViewBinding implements Unbinder {
  private BallPickersRecyclerViewAdapter.PickerPoolHolder target;

  public BallPickersRecyclerViewAdapter$PickerPoolHolder_ViewBinding(BallPickersRecyclerViewAdapter.PickerPoolHolder target,
      View source) {
    this.target = target;

    target.poolRV = Utils.findRequiredViewAsType(source, R.id.pool, "field 'poolRV'", RecyclerView.class);
    target.labelAffix = Utils.findRequiredViewAsType(source, R.id.labelAffix, "field 'labelAffix'", TextView.class);
  }

  @Override
  public void unbind() {
    BallPickersRecyclerViewAdapter.PickerPoolHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.poolRV = null;
    target.labelAffix = null;
  }
}
