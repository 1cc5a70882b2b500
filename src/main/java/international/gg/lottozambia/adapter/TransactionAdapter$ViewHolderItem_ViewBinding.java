/*
 * Connects the six view fields of a transaction row holder, five texts and the details button, to
 * the views of an inflated row. unbind nulls them again and may run only once per binding.
 */
package international.gg.lottozambia.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import international.gg.lottozambia.R;

public class TransactionAdapter$ViewHolderItem_ViewBinding implements Unbinder {
  private TransactionAdapter.ViewHolderItem target;

  public TransactionAdapter$ViewHolderItem_ViewBinding(TransactionAdapter.ViewHolderItem target,
      View source) {
    this.target = target;

    target.idTV = Utils.findRequiredViewAsType(source, R.id.idTV, "field 'idTV'", TextView.class);
    target.transactionDateTV = Utils.findRequiredViewAsType(source, R.id.transactionDateTV, "field 'transactionDateTV'", TextView.class);
    target.amountTV = Utils.findRequiredViewAsType(source, R.id.amountTV, "field 'amountTV'", TextView.class);
    target.statusTV = Utils.findRequiredViewAsType(source, R.id.statusTV, "field 'statusTV'", TextView.class);
    target.methodTV = Utils.findRequiredViewAsType(source, R.id.methodTV, "field 'methodTV'", TextView.class);
    // No click handling is wired here; the adapter sets the details button's listener on each
    // bind. The lookup throws if the row has no Button with this id.
    target.details = Utils.findRequiredViewAsType(source, R.id.details, "field 'details'", Button.class);
  }

  @Override
  public void unbind() {
    TransactionAdapter.ViewHolderItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idTV = null;
    target.transactionDateTV = null;
    target.amountTV = null;
    target.statusTV = null;
    target.methodTV = null;
    target.details = null;
  }
}
