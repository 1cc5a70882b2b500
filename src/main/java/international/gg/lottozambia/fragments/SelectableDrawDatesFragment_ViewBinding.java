/*
 * Binds the fragment's spinner field: the constructor finds the view by its id and stores it in
 * the fragment, and unbind sets the field back to null. unbind works only once, because it nulls
 * the target first, so a second call throws IllegalStateException.
 */
package international.gg.lottozambia.fragments;

import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;

import international.gg.lottozambia.R;
import butterknife.internal.Utils;

public class SelectableDrawDatesFragment_ViewBinding implements Unbinder {
  private SelectableDrawDatesFragment target;

  public SelectableDrawDatesFragment_ViewBinding(SelectableDrawDatesFragment target, View source) {
    this.target = target;

    target.selectableDrawDatesS = Utils.findRequiredViewAsType(source, R.id.selectableDrawDatesS, "field 'selectableDrawDatesS'", Spinner.class);
  }

  @Override
  public void unbind() {
    SelectableDrawDatesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectableDrawDatesS = null;
  }
}
