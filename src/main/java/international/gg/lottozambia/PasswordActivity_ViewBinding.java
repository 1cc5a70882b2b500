/*
 * Looks up each PasswordActivity view by ID after the base class binds its own, stores them in the
 * activity's fields, and routes clicks on R.id.saveB to onSaveBClicked. unbind reverses this: it
 * nulls every field, detaches the click listener and then lets the base class clean up. Calling it
 * twice throws, because target is cleared on the first call.
 */
package international.gg.lottozambia;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PasswordActivity target;

  private View saveButton;

  public PasswordActivity_ViewBinding(final PasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the ID is absent or the view has another type, so a layout missing any
    // of these views fails at bind time rather than later.
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.confirmationET = Utils.findRequiredViewAsType(source, R.id.confirmation, "field 'confirmationET'", EditText.class);
    target.newPasswordET = Utils.findRequiredViewAsType(source, R.id.newPassword, "field 'newPasswordET'", EditText.class);
    target.passwordET = Utils.findRequiredViewAsType(source, R.id.password, "field 'passwordET'", EditText.class);
    target.newPasswordError = Utils.findRequiredViewAsType(source, R.id.newPasswordError, "field 'newPasswordError'", TextView.class);
    target.confirmationError = Utils.findRequiredViewAsType(source, R.id.confirmationError, "field 'confirmationError'", TextView.class);
    target.passwordError = Utils.findRequiredViewAsType(source, R.id.passwordError, "field 'passwordError'", TextView.class);
    target.formError = Utils.findRequiredViewAsType(source, R.id.formError, "field 'formError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.saveB, "method 'onSaveBClicked'");
    // Kept so unbind can remove the listener from this same view.
    saveButton = view;
    // The debouncing listener drops further taps until the main thread re-enables it, which limits
    // double saves from quick repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveBClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe = null;
    target.confirmationET = null;
    target.newPasswordET = null;
    target.passwordET = null;
    target.newPasswordError = null;
    target.confirmationError = null;
    target.passwordError = null;
    target.formError = null;

    saveButton.setOnClickListener(null);
    saveButton = null;

    super.unbind();
  }
}
