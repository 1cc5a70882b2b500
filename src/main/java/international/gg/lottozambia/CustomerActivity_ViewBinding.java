/*
 * Binds the customer form's own views into a CustomerActivity, on top of the drawer views that
 * BaseActivity_ViewBinding binds, and clears them on unbind. The super constructor runs first, so
 * a missing drawer view fails before any form view is looked up. unbind clears the form fields and
 * then hands over to the base class, which clears the drawer fields.
 */
package international.gg.lottozambia;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.internal.Utils;

public class CustomerActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept apart from the base class's reference, which is private there. Both are set in the
   * constructor and cleared by the two unbind steps.
   */
  private CustomerActivity target;

  public CustomerActivity_ViewBinding(CustomerActivity target, View source) {
    super(target, source);

    this.target = target;

    // cover is taken as a plain View with no class check. The input fields come from the ids name,
    // lastName, phone and email.
    target.cover = Utils.findRequiredView(source, R.id.cover, "field 'cover'");
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.formError = Utils.findRequiredViewAsType(source, R.id.formError, "field 'formError'", TextView.class);
    target.nameET = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameET'", EditText.class);
    target.lastNameET = Utils.findRequiredViewAsType(source, R.id.lastName, "field 'lastNameET'", EditText.class);
    target.phoneET = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phoneET'", EditText.class);
    target.emailET = Utils.findRequiredViewAsType(source, R.id.email, "field 'emailET'", EditText.class);
    target.nameError = Utils.findRequiredViewAsType(source, R.id.nameError, "field 'nameError'", TextView.class);
    target.lastNameError = Utils.findRequiredViewAsType(source, R.id.lastNameError, "field 'lastNameError'", TextView.class);
    target.phoneError = Utils.findRequiredViewAsType(source, R.id.phoneError, "field 'phoneError'", TextView.class);
    target.emailError = Utils.findRequiredViewAsType(source, R.id.emailError, "field 'emailError'", TextView.class);
    target.saveB = Utils.findRequiredViewAsType(source, R.id.saveB, "field 'saveB'", Button.class);
  }

  @Override
  public void unbind() {
    CustomerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cover = null;
    target.swipe = null;
    target.formError = null;
    target.nameET = null;
    target.lastNameET = null;
    target.phoneET = null;
    target.emailET = null;
    target.nameError = null;
    target.lastNameError = null;
    target.phoneError = null;
    target.emailError = null;
    target.saveB = null;

    super.unbind();
  }
}
