/*
 * Lets the user change their account email by entering the new address and their password. Tapping
 * save clears old errors and runs both local validators; only if both pass does it show the
 * spinner and ask ChangeEmailPresenter to make the change. The presenter reports back through
 * onEmailChanged, which closes the screen, or through showErrors, which fills the per-field and
 * form-level error labels. The presenter and validators are attached in onStart and detached in
 * onStop, so their results reach the activity only while it is started.
 */
package international.gg.lottozambia;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.presenter.ChangeEmailPresenter;
import app.presenter.EmailValidator;
import app.presenter.PasswordFormValidator;
import app.view.ChangeEmailView;
import app.view.EmailView;
import views.PasswordFormView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import international.gg.lottozambia.boundary.protocol.EmailResponse;
import international.gg.lottozambia.boundary.protocol.ErrorResponse;

import javax.inject.Inject;

public class EmailActivity extends BaseActivity implements ChangeEmailView, PasswordFormView, EmailView {

    @Inject
    ChangeEmailPresenter loginPresenter;

    @Inject
    EmailValidator emailValidator;
    @Inject
    PasswordFormValidator passwordValidator;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.email)
    EditText emailET;
    @BindView(R.id.password)
    EditText passwordET;
    @BindView(R.id.emailError)
    TextView emailError;
    @BindView(R.id.passwordError)
    TextView passwordError;
    @BindView(R.id.formError)
    TextView formError;

    private Unbinder unbinder;

    /**
     * Both fields hide the soft keyboard when they lose focus.
     */
    private void bindFocusListeners() {
        emailET.setOnFocusChangeListener(this::onEmailFocusChanged);
        passwordET.setOnFocusChangeListener(this::onPasswordFocusChanged);
    }

    private void clearErrors() {
        setErrorText(formError, View.GONE, "");
        setErrorText(emailError, View.GONE, "");
        setErrorText(passwordError, View.GONE, "");
    }

    /**
     * The parameter name notwithstanding, this sets any of the three error labels: visibility
     * first, then text.
     */
    private void setErrorText(TextView emailError, int visibility, String text) {
        emailError.setVisibility(visibility);
        emailError.setText(text);
    }

    @Override
    public void onEmailChanged(EmailResponse profileResponse) {
        // Turns off the spinner before closing, since success ends this screen.
        swipe.setRefreshing(false);
        finish();
    }

    @Override
    public void showErrors(ErrorResponse errorResponse) {
        swipe.setRefreshing(false);

        // Joins every message with a space before it, so ["Taken", "Invalid"] becomes " Taken
        // Invalid" with a leading space; an empty list hides the label instead.
        if (errorResponse.getError().getEmail().size() > 0) {
            String email = "";
            for (String s : errorResponse.getError().getEmail()) {
                email = String.format("%s %s", email, s);
            }
            showEmailError(email);
        } else {
            setErrorText(emailError, View.GONE, "");
        }

        if (errorResponse.getError().getPassword().size() > 0) {
            String password = "";
            for (String s : errorResponse.getError().getPassword()) {
                password = String.format("%s %s", password, s);
            }
            showPasswordError(password);
        } else {
            setErrorText(passwordError, View.GONE, "");
        }

        // The form-level label is shown only for a non-empty message.
        if (errorResponse.getMessage().isEmpty()) {
            setErrorText(formError, View.GONE, "");
        } else {
            setErrorText(formError, View.VISIBLE, errorResponse.getMessage());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_drawer);

        // Views are bound before injection and before any field is touched below.
        unbinder = ButterKnife.bind(this);
        App.getAppComponent().injectEmailActivity(this);

        // Pull-to-refresh is disabled; the layout only shows progress, which onViewClicked turns
        // on.
        swipe.setEnabled(false);

        drawerOpener.setVisibility(View.GONE);

        bindFocusListeners();

        super.initDrawer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        unbinder.unbind();
    }

    @Override
    protected void onStart() {
        super.onStart();
        loginPresenter.attachView(this);
        emailValidator.attachView(this);
        passwordValidator.attachView(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        loginPresenter.detachView(this);
        emailValidator.detachView(this);
        passwordValidator.detachView(this);
    }

    @OnClick({R.id.saveB})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.saveB:

                // Clears earlier messages so errors from a previous attempt do not linger beside
                // new ones.
                clearErrors();

                String email = emailET.getText().toString();
                String pwd = passwordET.getText().toString();

                // The non-short-circuit & runs both validators even when the email fails, so both
                // fields can show their own errors at once.
                boolean valid = emailValidator.isValid(email) & passwordValidator.isPasswordValid(pwd);

                if (valid) {
                    swipe.setRefreshing(true);
                    // Note the argument order: password first, then email.
                    loginPresenter.changeEmail(pwd, email);
                }
            break;
        }
    }

    private void onEmailFocusChanged(View view, boolean hasFocus) {
        if (! hasFocus) {
            hideKeyboard(view);
        }
    }

    /**
     * Same keyboard handling as the email field.
     */
    private void onPasswordFocusChanged(View view, boolean hasFocus) {
        if (! hasFocus) {
            hideKeyboard(view);
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return false;
    }

    @Override
    public void showEmailError(String error) {
        setErrorText(emailError, View.VISIBLE, error);
    }

    @Override
    public void showPasswordError(String error) {
        setErrorText(passwordError, View.VISIBLE, error);
    }

    @Override
    public Context getContext() {
        return this;
    }
}
