/*
 * Binds PaymentByBankFragment's bankS spinner and account text field by id from the given view,
 * throwing if either is missing or of the wrong type. unbind sets both back to null, and a second
 * unbind throws IllegalStateException.
 */
package international.gg.lottozambia.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;


import international.gg.lottozambia.R;
import butterknife.internal.Utils;

public class PaymentByBankFragment_ViewBinding implements Unbinder {
  private PaymentByBankFragment target;

  public PaymentByBankFragment_ViewBinding(PaymentByBankFragment target, View source) {
    this.target = target;

    target.bankS = Utils.findRequiredViewAsType(source, R.id.bankS, "field 'bankS'", Spinner.class);
    target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", EditText.class);
  }

  @Override
  public void unbind() {
    PaymentByBankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankS = null;
    target.account = null;
  }
}
