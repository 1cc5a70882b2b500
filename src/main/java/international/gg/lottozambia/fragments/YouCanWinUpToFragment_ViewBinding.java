/*
 * Binds the fragment's prize TextView, found by its id in the inflated view, and sets that field
 * back to null on unbind. The lookup throws if the layout lacks that id. The target is nulled on
 * the first unbind, so a second call throws IllegalStateException.
 */
package international.gg.lottozambia.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import international.gg.lottozambia.R;
import butterknife.internal.Utils;

public class YouCanWinUpToFragment_ViewBinding implements Unbinder {
  private YouCanWinUpToFragment target;

  public YouCanWinUpToFragment_ViewBinding(YouCanWinUpToFragment target, View source) {
    this.target = target;

    target.youCanWinUpToTV = Utils.findRequiredViewAsType(source, R.id.youCanWinUpToTV, "field 'youCanWinUpToTV'", TextView.class);
  }

  @Override
  public void unbind() {
    YouCanWinUpToFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.youCanWinUpToTV = null;
  }
}
