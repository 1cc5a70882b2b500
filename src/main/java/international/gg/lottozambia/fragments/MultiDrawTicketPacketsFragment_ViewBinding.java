package international.gg.lottozambia.fragments;

import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;

import a1.c_2;

import international.gg.lottozambia.R;

/**
 * Binds the single Spinner of a MultiDrawTicketPacketsFragment's layout to
 * multiDrawTicketPacketsS.
 */
public class MultiDrawTicketPacketsFragment_ViewBinding implements Unbinder {
  private MultiDrawTicketPacketsFragment target;

  public MultiDrawTicketPacketsFragment_ViewBinding(MultiDrawTicketPacketsFragment target, View source) {
    this.target = target;

    target.multiDrawTicketPacketsS = c_2.c(source, R.id.multiDrawTicketPacketsS, "field 'multiDrawTicketPacketsS'", Spinner.class);
  }

  @Override
  public void unbind() {
    MultiDrawTicketPacketsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multiDrawTicketPacketsS = null;
  }
}
