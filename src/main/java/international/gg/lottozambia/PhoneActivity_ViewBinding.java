/*
 * Binds PhoneActivity's swipe layout, two input fields and three error labels on top of the base
 * bindings, and forwards debounced clicks on R.id.saveB to onViewClicked along with the clicked
 * view. unbind nulls those fields, removes the click listener and calls the base unbind; a second
 * call throws.
 */
package international.gg.lottozambia;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PhoneActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PhoneActivity target;

  private View saveButton;

  public PhoneActivity_ViewBinding(final PhoneActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.phoneET = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phoneET'", EditText.class);
    target.passwordET = Utils.findRequiredViewAsType(source, R.id.password, "field 'passwordET'", EditText.class);
    target.phoneError = Utils.findRequiredViewAsType(source, R.id.phoneError, "field 'phoneError'", TextView.class);
    target.passwordError = Utils.findRequiredViewAsType(source, R.id.passwordError, "field 'passwordError'", TextView.class);
    target.formError = Utils.findRequiredViewAsType(source, R.id.formError, "field 'formError'", TextView.class);
    // A missing saveB throws here, and the message names onViewClicked as the binding that needed
    // it.
    view = Utils.findRequiredView(source, R.id.saveB, "method 'onViewClicked'");
    saveButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing v lets onViewClicked switch on its ID.
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe = null;
    target.phoneET = null;
    target.passwordET = null;
    target.phoneError = null;
    target.passwordError = null;
    target.formError = null;

    // Removing the listener drops its reference to the activity before the view is released.
    saveButton.setOnClickListener(null);
    saveButton = null;

    super.unbind();
  }
}
