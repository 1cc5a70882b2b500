/*
 * Runs a password change form. Butter Knife binds the fields, the app component injects the
 * validator and presenter, and onStart/onStop attach and detach both so they hold this view only
 * while it is started. Save clears old errors, checks the new password against its confirmation,
 * validates the current and new passwords, then shows the swipe spinner and asks the presenter to
 * make the change. The presenter answers with showErrorResponse, which stops the spinner and fills
 * the error labels, or with onPasswordChanged, which closes the screen.
 */
package international.gg.lottozambia;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import international.gg.lottozambia.boundary.protocol.ErrorResponse;
import international.gg.lottozambia.boundary.protocol.PasswordResponse;

import app.presenter.PasswordChangePresenter;
import app.presenter.PasswordFormValidator;

import views.PasswordFormView;
import views.PasswordView;

public class PasswordActivity extends BaseActivity implements PasswordView, PasswordFormView {

    PasswordFormValidator passwordValidator;
    PasswordChangePresenter passwordPresenter;
    @BindView(R.id.passwordError)
    TextView passwordError;
    @BindView(R.id.password)
    EditText passwordET;
    @BindView(R.id.confirmationError)
    TextView confirmationError;
    @BindView(R.id.confirmation)
    EditText confirmationET;
    @BindView(R.id.formError)
    TextView formError;
    @BindView(R.id.newPassword)
    EditText newPasswordET;
    @BindView(R.id.newPasswordError)
    TextView newPasswordError;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    private Unbinder unbinder;

    // Errors -------------------------------

    private void setupFocusListeners() {
        // Each listener hides the soft keyboard when its field loses focus; the views must already
        // be bound, so this runs after ButterKnife.bind.
        confirmationET.setOnFocusChangeListener((v, hasFocus) -> onConfirmationFocusChanged(v, hasFocus));
        newPasswordET.setOnFocusChangeListener((v, hasFocus) -> onNewPasswordFocusChanged(v, hasFocus));
        passwordET.setOnFocusChangeListener((v, hasFocus) -> onPasswordFocusChanged(v, hasFocus));
    }

    /**
     * Resets all four error labels to hidden and empty so a new save attempt shows only its own
     * errors.
     */
    private void clearErrors() {
        setErrorView(formError, View.GONE, "");
        setErrorView(passwordError, View.GONE, "");
        setErrorView(newPasswordError, View.GONE, "");
        setErrorView(confirmationError, View.GONE, "");
    }

    private void setErrorView(TextView errorView, int visibility, String errorMessage) {
        errorView.setVisibility(visibility);
        errorView.setText(errorMessage);
    }

    @Override
    public void showErrorResponse(ErrorResponse errorResponse) {
        swipe.setRefreshing(false);
        // Server messages for one field are joined with spaces, each with a leading space: ["too
        // short", "no digit"] gives " too short no digit".
        if (errorResponse.getError().getNewPassword().size() > 0) {
            String messages = "";
            for (String d : errorResponse.getError().getNewPassword()) {
                messages = String.format("%s %s", messages, d);
            }
            setErrorView(newPasswordError, View.VISIBLE, messages);
        } else {
            setErrorView(passwordError, View.GONE, "");
        }

        if (errorResponse.getError().getPassword().size() > 0) {
            String messages = "";
            for (String d : errorResponse.getError().getPassword()) {
                messages = String.format("%s %s", messages, d);
            }
            showPasswordError(messages);
        } else {
            setErrorView(passwordError, View.GONE, "");
        }

        // formError shows the response's general message whenever it is non-empty and is hidden
        // otherwise.
        if (errorResponse.getMessage().isEmpty()) {
            setErrorView(formError, View.GONE, "");
        } else {
            setErrorView(formError, View.VISIBLE, errorResponse.getMessage());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paassword_drawer);
        // Views are bound before the swipe is touched and before focus listeners are set, because
        // both use bound fields.
        unbinder = ButterKnife.bind(this);
        App.getAppComponent().injectPasswordActivity(this);
        // Pull-to-refresh is disabled; the spinner serves only as a busy indicator that the code
        // turns on and off with setRefreshing.
        this.swipe.setEnabled(false);
        super.drawerOpener.setVisibility(View.GONE);
        setupFocusListeners();
        super.initDrawer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the view fields, so no view may be used after this point.
        unbinder.unbind();
    }

    @OnClick
    public void onSaveBClicked() {
        clearErrors();

        String newPassword = newPasswordET.getText().toString();
        String confirmation = this.confirmationET.getText().toString();
        // A mismatch stops here, before either validator runs or the presenter is called.
        if (!newPassword.equals(confirmation)) {
            setErrorView(confirmationError, View.VISIBLE, getString(R.string.confirmation_error));
            return;
        }
        String password = passwordET.getText().toString();

        boolean check = passwordValidator.isPasswordValid(password);
        // The non-short-circuit &= makes both validators run even when the first one fails.
        check &= passwordValidator.isPasswordValid(newPassword);

        if (check) {
            // On failure, showErrorResponse turns this spinner off again.
            swipe.setRefreshing(true);
            passwordPresenter.changePassword(password, newPassword);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        passwordPresenter.attachView(this);
        passwordValidator.attachView(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        passwordPresenter.detachView(this);
        passwordValidator.detachView(this);
    }

    private void onPasswordFocusChanged(View v, boolean hasFocus) {
        if (!hasFocus) hideKeyboard(v);
    }

    private void onNewPasswordFocusChanged(View v, boolean hasFocus) {
        if (!hasFocus) hideKeyboard(v);
    }

    private void onConfirmationFocusChanged(View v, boolean hasFocus) {
        if (!hasFocus) hideKeyboard(v);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return false;
    }

    @Override
    public Context getContext() {
        return this;
    }

    // Call backs -------------------------------

    @Override
    public void showPasswordError(String s) {
        setErrorView(passwordError, View.VISIBLE, s);
    }

    @Override
    public void onPasswordChanged(PasswordResponse passwordResponse) {
        // Closes the screen on success; the response body is not read.
        finish();
    }
}
