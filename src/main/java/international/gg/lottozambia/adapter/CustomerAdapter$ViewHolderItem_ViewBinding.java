/*
 * Wires the four text views of a customer row (name, last name, phone, email) from its inflated
 * view to the item holder, and releases them on unbind. Each lookup fails at once if its id is
 * missing or holds a view of another type.
 */
package international.gg.lottozambia.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import international.gg.lottozambia.R;
import butterknife.internal.Utils;

public class CustomerAdapter$ViewHolderItem_ViewBinding implements Unbinder {
  private CustomerAdapter.ViewHolderItem target;

  public CustomerAdapter$ViewHolderItem_ViewBinding(CustomerAdapter.ViewHolderItem target, View source) {
    this.target = target;

    target.nameTV = Utils.findRequiredViewAsType(source, R.id.nameTV, "field 'nameTV'", TextView.class);
    target.lastNameTV = Utils.findRequiredViewAsType(source, R.id.lastNameTV, "field 'lastNameTV'", TextView.class);
    target.phoneTV = Utils.findRequiredViewAsType(source, R.id.phoneTV, "field 'phoneTV'", TextView.class);
    target.emailTV = Utils.findRequiredViewAsType(source, R.id.emailTV, "field 'emailTV'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomerAdapter.ViewHolderItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes this binding single-use, since a later unbind
    // sees null and throws.
    this.target = null;

    target.nameTV = null;
    target.lastNameTV = null;
    target.phoneTV = null;
    target.emailTV = null;
  }
}
