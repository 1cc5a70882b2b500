/*
 * Runs the sign-in screen: the user enters a phone number or e-mail plus a password, the injected
 * validator checks the form, and valid input goes to the login presenter, which answers through
 * onLoginSucceeded or onLoginFailed. The usePhone flag is the shared state that decides the kind
 * of input, the validation rule and the login request, and toggleInputMode is the only method that
 * changes it. The presenter and validator hold this activity as their view only between onStart
 * and onStop. The swipe layout serves only as a busy indicator around a login request.
 */
package international.gg.lottozambia;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import international.gg.lottozambia.boundary.protocol.ErrorResponse;

import app.account.BaseView;
import app.presenter.AccountLoginPresenter;
import app.presenter.AuthInputValidator;
import app.presenter.FirebaseEventTracker;
import ui.MainView;

/**
 * Login activity holding the drawer navigation and the login
 * form. The user identifies either with a phone number or
 * with an e-mail address.
 */
public class LoginActivity extends BaseActivity implements MainView, BaseView {

    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;

    @BindView(R.id.loginB)
    Button loginButton;

    @BindView(R.id.emailOrPhoneET)
    EditText emailOrPhoneET;

    @BindView(R.id.passwordET)
    EditText passwordET;

    @BindView(R.id.passwordError)
    TextView passwordError;

    @BindView(R.id.emailOrPhoneError)
    TextView emailOrPhoneError;

    @BindView(R.id.formError)
    TextView formError;

    @BindView(R.id.inputSwitch)
    TextView inputSwitch;


    /**
     * Whether the account tries to identify using a phone number or
     * with e-mail address.
     */
    private boolean usePhone = true;

    /**
     * Required by ButterKnife
     */
    private Unbinder unbinder;

    @Inject
    AccountLoginPresenter loginPresenter;

    @Inject
    FirebaseEventTracker sessionTracker;

    @Inject
    AuthInputValidator loginValidator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_drawer);
        unbinder = ButterKnife.bind(this);

        //inject dependencies
        App.getAppComponent().injectLoginActivity(this);

        sessionTracker.attachContext(this);

        // Pull-to-refresh is turned off, so the layout only shows the spinner that performLogin
        // starts and onLoginFailed stops.
        swipe.setEnabled(false);

        //login submit button
        loginButton.setOnClickListener(this::submitLogin);

        //allow switching between account with phone or e-mail
        inputSwitch.setOnClickListener(this::toggleInputMode);

        // The drawer toggle is hidden on this screen, while initDrawer below still sets up the
        // side menu.
        drawerOpener.setVisibility(View.GONE);

        setupFocusListeners();

        super.initDrawer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sets every bound view field back to null, so no view may be touched after this point.
        unbinder.unbind();

        sessionTracker.detachContext(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item is reported as handled, and only the home button does anything: it
        // closes the side menu.
        if (item.getItemId() == android.R.id.home) {
            super.closeSideMenu();
        }
        return true;
    }

    @Override
    public void onStart() {
        // The view is attached before super.onStart, and onStop releases both presenter and
        // validator only after super.onStop.
        loginPresenter.attachView(this);
        loginValidator.setView(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        loginPresenter.detachView(this);
        loginValidator.clearView(this);
    }

    @Override
    public void onLoginSucceeded() {
        // Logs the login event, then removes this screen from the back stack before opening the
        // tickets screen, so back does not return to the login form.
        sessionTracker.logLogin();
        finish();
        startActivity(new Intent(this, TicketsActivity.class));
    }

    @Override
    public void showEmailOrPhoneError(String error) {
        // Marks the input with the invalid background and shows the message under it;
        // clearFormErrors undoes all three steps.
        emailOrPhoneET.setBackgroundResource(R.drawable.form_input_invalidated);
        emailOrPhoneError.setVisibility(View.VISIBLE);
        emailOrPhoneError.setText(error);
    }

    @Override
    public void onLoginFailed(ErrorResponse response) {
        // Stops the busy spinner started by performLogin and shows the server's general message
        // above the form.
        swipe.setRefreshing(false);
        formError.setVisibility(View.VISIBLE);
        formError.setText(response.getMessage());

        //clear password
        if (passwordET != null) {
            // The password is wiped on every failure, so the user must type it again.
            passwordET.setText("");
        }

        international.gg.lottozambia.boundary.protocol.Error error = response.getError();

        // Without field details, only the general message is shown.
        if (error == null) {
            return;
        }

        if (!error.getEmail().isEmpty()) {
            showEmailOrPhoneError(error.getEmailReadable());
        }

        // E-mail and phone errors share one field, so when both are non-empty the phone message,
        // written second, replaces the e-mail message.
        if (!error.getPhone().isEmpty()) {
            showEmailOrPhoneError(error.getPhoneReadable());
        }

        if (!error.getPassword().isEmpty()) {
            showPasswordError(error.getPasswordReadable());
        }
    }

    @Override
    public void showPasswordError(String error) {
        passwordET.setBackgroundResource(R.drawable.form_input_invalidated);
        passwordError.setVisibility(View.VISIBLE);
        passwordError.setText(error);
    }

    /**
     * Set up listeners for focus change events
     */
    private void setupFocusListeners() {

        // Both fields hide the soft keyboard when they lose focus.
        emailOrPhoneET.setOnFocusChangeListener((v, b) -> onEmailFocusChanged(v, b));
        passwordET.setOnFocusChangeListener((v, b) -> onPasswordFocusChanged(v, b));
    }

    /**
     * Hide keyboard when focus is lost
     *
     * @param v view
     * @param b has focus
     */
    private void onEmailFocusChanged(View v, boolean b) {
        if (!b) {
            hideKeyboard(v);
        }
    }

    /**
     * Hide keyboard when focus is lost
     *
     * @param v view
     * @param b has focus
     */
    private void onPasswordFocusChanged(View v, boolean b) {
        if (!b) {
            hideKeyboard(v);
        }
    }

    /**
     * Validates form before submitting it to the backend
     *
     * @param v clicked login button
     */
    private void submitLogin(View v) {

        // Old messages are removed first, so only the errors from this attempt stay visible.
        clearFormErrors();

        String emailOrPhone = emailOrPhoneET.getText().toString();
        String password = passwordET.getText().toString();

        // The single & makes both validators run even when the first one fails, so identifier and
        // password errors can appear together; login starts only when both return true.
        if (loginValidator.validatePhoneOrEmail(emailOrPhone, usePhone) &
                loginValidator.validatePassword(password)) {
            performLogin(emailOrPhone, password);
        }
    }

    /**
     * Toggle between using phone and e-mail address
     *
     * @param view input toggle element
     */
    private void toggleInputMode(View view) {

        // Flipping the mode changes the switch text to offer the other mode, empties the
        // identifier, and sets its hint and keyboard: digits only for phone, e-mail text
        // otherwise.
        usePhone = !usePhone;
        inputSwitch.setText(usePhone ? R.string.i_don_t_want_to_use_my_phone_number_i_prefer_e_mail :
                R.string.i_don_t_want_to_use_my_e_mail_i_prefer_phone_number);

        emailOrPhoneET.setText(null);
        emailOrPhoneET.setHint(usePhone ? R.string.phone_number : R.string.email_address);
        emailOrPhoneET.setInputType(usePhone ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

        clearFormErrors();
    }

    /**
     * Authenticate user against backend
     *
     * @param emailOrPhone identifier
     * @param password     password
     */
    private void performLogin(String emailOrPhone, String password) {
        swipe.setRefreshing(true);
        // usePhone tells the presenter which kind of identifier it was given.
        loginPresenter.login(emailOrPhone, password, usePhone);
    }

    /**
     * Clear error messages in form
     */
    private void clearFormErrors() {
        formError.setVisibility(View.GONE);
        passwordET.setBackgroundResource(R.drawable.form_input);
        passwordError.setVisibility(View.GONE);
        emailOrPhoneET.setBackgroundResource(R.drawable.form_input);
        emailOrPhoneError.setVisibility(View.GONE);
    }

    @Override
    public void onDisconnected() {
        super.onDisconnected();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Drawer items are reported as not handled on this screen.
        return false;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onBackPressed() {
        // Back only calls closeSideMenu instead of the default back handling.
        super.closeSideMenu();
    }
}
