/*
 * Binds the login screen's views for ButterKnife: the constructor looks up each view by id in the
 * given root and stores it in the activity's package-visible fields, after the base binding has
 * done the same for the shared layout parts; unbind clears them in reverse.
 */
package international.gg.lottozambia;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
    private LoginActivity target;

    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup is required, so a missing id or a view of another type makes binding fail
        // with the quoted field name in the message.
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
        target.loginButton = Utils.findRequiredViewAsType(source, R.id.loginB, "field 'loginButton'", Button.class);
        target.emailOrPhoneET = Utils.findRequiredViewAsType(source, R.id.emailOrPhoneET, "field 'emailOrPhoneET'", EditText.class);
        target.passwordET = Utils.findRequiredViewAsType(source, R.id.passwordET, "field 'passwordET'", EditText.class);
        target.passwordError = Utils.findRequiredViewAsType(source, R.id.passwordError, "field 'passwordError'", TextView.class);
        target.emailOrPhoneError = Utils.findRequiredViewAsType(source, R.id.emailOrPhoneError, "field 'emailOrPhoneError'", TextView.class);
        target.formError = Utils.findRequiredViewAsType(source, R.id.formError, "field 'formError'", TextView.class);
        target.inputSwitch = Utils.findRequiredViewAsType(source, R.id.inputSwitch, "field 'inputSwitch'", TextView.class);
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;

        // A second unbind is rejected; clearing target first marks the binding as used before the
        // fields are nulled and the base binding is released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.swipe = null;
        target.loginButton = null;
        target.emailOrPhoneET = null;
        target.passwordET = null;
        target.passwordError = null;
        target.emailOrPhoneError = null;
        target.formError = null;
        target.inputSwitch = null;

        super.unbind();
    }
}
