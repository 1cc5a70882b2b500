/*
 * Binds MultiDrawTicketPacketsFragment's spinner field to R.id.multiDrawTicketPacketsS in the
 * given view, throwing if that view is missing or not a Spinner. unbind sets the field back to
 * null, and a second unbind throws IllegalStateException.
 */
package international.gg.lottozambia.fragments;

import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;


import international.gg.lottozambia.R;
import butterknife.internal.Utils;

public class MultiDrawTicketPacketsFragment_ViewBinding implements Unbinder {
  private MultiDrawTicketPacketsFragment target;

  public MultiDrawTicketPacketsFragment_ViewBinding(MultiDrawTicketPacketsFragment target, View source) {
    this.target = target;

    target.multiDrawTicketPacketsS = Utils.findRequiredViewAsType(source, R.id.multiDrawTicketPacketsS, "field 'multiDrawTicketPacketsS'", Spinner.class);
  }

  @Override
  public void unbind() {
    MultiDrawTicketPacketsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multiDrawTicketPacketsS = null;
  }
}
