/*
 * Copies the register screen's views out of an inflated layout into fields of a RegisterActivity,
 * and later clears those fields again. The constructor lets the base binding bind its own fields
 * first, keeps the activity, and then looks up each view by id. A required lookup throws an
 * IllegalStateException if a view is absent or has an unexpected type, so the layout must contain
 * every id listed here. unbind must be called exactly once: it nulls these fields and then hands
 * over to the base binding.
 */
package international.gg.lottozambia;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.internal.Utils;

public class RegisterActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null while bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private RegisterActivity target;

  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    super(target, source);

    this.target = target;

    // The description string is only used in the exception message when the view cannot be found
    // or cast.
    target.framePromoCode = Utils.findRequiredViewAsType(source, R.id.promocodeFL, "field 'framePromoCode'", FrameLayout.class);
    target.formError = Utils.findRequiredViewAsType(source, R.id.formError, "field 'formError'", TextView.class);
    target.emailOrPhoneET = Utils.findRequiredViewAsType(source, R.id.emailOrPhoneET, "field 'emailOrPhoneET'", EditText.class);
    target.emailOrPhoneError = Utils.findRequiredViewAsType(source, R.id.emailOrPhoneError, "field 'emailOrPhoneError'", TextView.class);
    target.passwordET = Utils.findRequiredViewAsType(source, R.id.passwordET, "field 'passwordET'", EditText.class);
    target.passwordError = Utils.findRequiredViewAsType(source, R.id.passwordError, "field 'passwordError'", TextView.class);
    target.confirmPasswordET = Utils.findRequiredViewAsType(source, R.id.confirmPasswordET, "field 'confirmPasswordET'", EditText.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.registerB = Utils.findRequiredViewAsType(source, R.id.registerB, "field 'registerB'", Button.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.termsTV = Utils.findRequiredViewAsType(source, R.id.termsTV, "field 'termsTV'", TextView.class);
    target.agreementError = Utils.findRequiredViewAsType(source, R.id.agreementError, "field 'agreementError'", TextView.class);
    target.confirmPasswordError = Utils.findRequiredViewAsType(source, R.id.confirmPasswordError, "field 'confirmPasswordError'", TextView.class);
    target.policyTV = Utils.findRequiredViewAsType(source, R.id.policyTV, "field 'policyTV'", TextView.class);
    // Bound as a TextView, so the element behind this id must be a TextView or a subclass of it.
    target.inputSwitch = Utils.findRequiredViewAsType(source, R.id.inputSwitch, "field 'inputSwitch'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A repeated unbind fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.framePromoCode = null;
    target.formError = null;
    target.emailOrPhoneET = null;
    target.emailOrPhoneError = null;
    target.passwordET = null;
    target.passwordError = null;
    target.confirmPasswordET = null;
    target.checkbox = null;
    target.registerB = null;
    target.swipe = null;
    target.termsTV = null;
    target.agreementError = null;
    target.confirmPasswordError = null;
    target.policyTV = null;
    target.inputSwitch = null;

    // Called after the subclass fields are cleared, so the base binding's own checks and clearing
    // run last.
    super.unbind();
  }
}
