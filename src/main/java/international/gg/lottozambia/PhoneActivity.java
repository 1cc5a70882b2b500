/*
 * Runs a form that takes a new phone number and the password. The activity binds its views, the
 * app component injects the presenter and two validators, and onStart/onStop attach and detach all
 * three. On save, onViewClicked clears old errors and validates the phone and password. If both
 * pass, it shows the swipe spinner and hands both values to the presenter. The presenter replies
 * through showErrorResponse, which stops the spinner and fills the field and form error labels, or
 * through onPhoneChanged, which stops it and closes the screen.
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
import international.gg.lottozambia.boundary.protocol.PhoneResponse;

import app.presenter.ChangePasswordPresenter;
import app.presenter.InputValidator;
import app.presenter.PasswordFormValidator;

import ui.ChangePasswordView;
import ui.MenuActionHandler;
import views.PasswordFormView;

public class PhoneActivity extends BaseActivity implements ChangePasswordView, MenuActionHandler, PasswordFormView {

    PasswordFormValidator passwordValidator;
    ChangePasswordPresenter phonePresenter;
    InputValidator phoneValidator;
    @BindView(R.id.phone)
    EditText phoneET;
    @BindView(R.id.password)
    EditText passwordET;
    @BindView(R.id.phoneError)
    TextView phoneError;
    @BindView(R.id.passwordError)
    TextView passwordError;
    @BindView(R.id.formError)
    TextView formError;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    private Unbinder unbinder;

    @Override
    public void onPhoneChanged(PhoneResponse phoneResponse) {
        swipe.setRefreshing(false);

        finish();
    }

    // errors -------------------------------

    private void setupFocusListeners() {
        // Hides the keyboard when either field loses focus; this runs after binding because it
        // uses the bound EditTexts.
        this.phoneET.setOnFocusChangeListener((v, hasFocus) -> onPhoneFocusChanged(v, hasFocus));
        this.passwordET.setOnFocusChangeListener((v, hasFocus) -> onPasswordFocusChanged(v, hasFocus));
    }

    private void clearErrors() {
        setErrorView(formError, View.GONE, "");
        setErrorView(phoneError, View.GONE, "");
        setErrorView(passwordError, View.GONE, "");
    }

    private void setErrorView(TextView errorView, int visibility, String errorMessage) {
        errorView.setVisibility(visibility);
        errorView.setText(errorMessage);
    }

    @Override
    public void showErrorResponse(ErrorResponse errorResponse) {
        swipe.setRefreshing(false);
        // Each field's server messages are concatenated, each preceded by a space: ["invalid"]
        // yields " invalid". An empty list hides that field's label.
        if (errorResponse.getError().getPhone().size() > 0) {
            String messages = "";
            for (String d : errorResponse.getError().getPhone()) {
                messages = String.format("%s %s", messages, d);
            }
            showPhoneError(messages);
        } else {
            setErrorView(phoneError, View.GONE, "");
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

        // The general message, if present, goes to formError regardless of the field errors above.
        if (errorResponse.getMessage().isEmpty()) {
            setErrorView(formError, View.GONE, "");
        } else {
            setErrorView(formError, View.VISIBLE, errorResponse.getMessage());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_drawer);
        unbinder = ButterKnife.bind(this);
        App.getAppComponent().injectPhoneActivity(this);
        // Disabling the swipe gesture leaves the spinner under code control only.
        this.swipe.setEnabled(false);
        super.drawerOpener.setVisibility(View.GONE);
        setupFocusListeners();
        super.initDrawer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this call the bound view fields are null.
        unbinder.unbind();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Attached here and detached in onStop, so the presenter and validators hold this view
        // only while the activity is started.
        phonePresenter.attachView(this);
        phoneValidator.attachView(this);
        passwordValidator.attachView(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        phonePresenter.detachView(this);
        phoneValidator.detachView(this);
        passwordValidator.detachView(this);
    }

    @OnClick
    public void onViewClicked(View view) {
        // Only saveB is handled; clicks from any other view ID fall through and do nothing.
        switch (view.getId()) {
            case R.id.saveB:
                clearErrors();
                String phone = phoneET.getText().toString();
                String password = passwordET.getText().toString();
                boolean check = phoneValidator.isValidPhone(phone);
                // &= evaluates both validators even if the phone check fails, so both run on every
                // save.
                check &= passwordValidator.isPasswordValid(password);

                if (check) {
                    swipe.setRefreshing(true);
                    // Password is passed first and the phone second.
                    phonePresenter.changePassword(password, phone);
                }

                break;
        }
    }

    private void onPhoneFocusChanged(View v, boolean hasFocus) {
        if (!hasFocus) hideKeyboard(v);
    }

    private void onPasswordFocusChanged(View v, boolean hasFocus) {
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

    // call backs -------------------------------

    @Override
    public void showPasswordError(String s) {
        setErrorView(passwordError, View.VISIBLE, s);
    }

    @Override
    public void showPhoneError(String s) {
        // Makes the phone label visible with the given text; showErrorResponse sends the joined
        // server messages here.
        setErrorView(phoneError, View.VISIBLE, s);
    }
}
