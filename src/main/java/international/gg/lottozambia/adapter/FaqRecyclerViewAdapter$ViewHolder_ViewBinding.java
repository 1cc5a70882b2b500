/*
 * Connects the question text, answer text and expand toggle of an FAQ row to its holder, and
 * clears them on unbind. Each lookup fails at once when the id is missing or the view has another
 * type. Since the target is nulled first, only the first unbind succeeds and later ones throw.
 */
package international.gg.lottozambia.adapter;

import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;

import international.gg.lottozambia.R;
import butterknife.internal.Utils;

public class FaqRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FaqRecyclerViewAdapter.ViewHolder target;

  public FaqRecyclerViewAdapter$ViewHolder_ViewBinding(FaqRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    target.question = Utils.findRequiredViewAsType(source, R.id.question, "field 'question'", TextView.class);
    target.answer = Utils.findRequiredViewAsType(source, R.id.answer, "field 'answer'", TextView.class);
    target.toggle = Utils.findRequiredViewAsType(source, R.id.toggle, "field 'toggle'", ToggleButton.class);
  }

  @Override
  public void unbind() {
    FaqRecyclerViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.question = null;
    target.answer = null;
    target.toggle = null;
  }
}
