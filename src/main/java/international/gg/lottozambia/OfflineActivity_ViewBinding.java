/*
 * Wires the check TextView into OfflineActivity after the base binding has run, and clears it on
 * unbind; a second unbind throws because target is nulled first.
 */
package international.gg.lottozambia;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

public class OfflineActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OfflineActivity target;

  public OfflineActivity_ViewBinding(OfflineActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout lacks R.id.check or if that view is not a TextView.
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", TextView.class);
  }

  @Override
  public void unbind() {
    OfflineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.check = null;

    super.unbind();
  }
}
