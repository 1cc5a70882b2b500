/*
 * Finds the add-customer button in the customer list header and stores it on the header holder;
 * unbind nulls it and the binding's target. The lookup fails if the id is missing or not a Button,
 * and a second unbind throws.
 */
package international.gg.lottozambia.adapter;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import international.gg.lottozambia.R;
import butterknife.internal.Utils;

public class CustomerAdapter$ViewHolderHeader_ViewBinding implements Unbinder {
  private CustomerAdapter.ViewHolderHeader target;

  public CustomerAdapter$ViewHolderHeader_ViewBinding(CustomerAdapter.ViewHolderHeader target,
      View source) {
    this.target = target;

    target.addCustomerB = Utils.findRequiredViewAsType(source, R.id.addCustomerB, "field 'addCustomerB'", Button.class);
  }

  @Override
  public void unbind() {
    CustomerAdapter.ViewHolderHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addCustomerB = null;
  }
}
