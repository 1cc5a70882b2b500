/*
 * Runs the account sign-up form: the user enters a phone number or e-mail, a password twice,
 * accepts the terms and may add a promo code. A tap on register runs the four checks of
 * AuthInputValidator and, if all pass, sends the data through LoginPresenter while a flag blocks
 * repeat taps. The presenter answers through onRegistrationSuccess, which logs the sign-up and
 * moves to the tickets screen, or through onRegisterError, which maps server field errors back
 * onto the form. Views are bound by ButterKnife in onCreate and unbound in onDestroy. The
 * validator and presenter are attached only between onStart and onStop.
 */
package international.gg.lottozambia;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.account.MessageView;
import app.fragments.PromoCodeFragment;
import app.presenter.AuthInputValidator;
import app.presenter.FacebookEventTracker;
import app.presenter.FirebaseEventTracker;
import app.presenter.LoginPresenter;
import app.ticket.CountryRules;
import views.AppContextHolder;
import ui.LoginView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import international.gg.lottozambia.boundary.protocol.Error;
import international.gg.lottozambia.boundary.protocol.ErrorResponse;

import javax.inject.Inject;

public class RegisterActivity extends BaseActivity implements LoginView, MessageView, AppContextHolder {
	
	/**
	 * Views are bound by ButterKnife in onCreate and unbound in onDestroy, so these fields must
	 * not be touched after that.
	 */
	@Inject LoginPresenter loginPresenter;
	@BindView(R.id.emailOrPhoneET) EditText emailOrPhoneET;
	@BindView(R.id.passwordET) EditText passwordET;
	@BindView(R.id.confirmPasswordET) EditText confirmPasswordET;
	@BindView(R.id.checkbox) CheckBox checkbox;
	@BindView(R.id.registerB) Button registerB;
	@BindView(R.id.termsTV) TextView termsTV;
	@BindView(R.id.policyTV) TextView policyTV;
	@BindView(R.id.emailOrPhoneError) TextView emailOrPhoneError;
	@BindView(R.id.passwordError) TextView passwordError;
	@BindView(R.id.confirmPasswordError) TextView confirmPasswordError;
	@BindView(R.id.agreementError) TextView agreementError;
	@BindView(R.id.formError) TextView formError;
	@BindView(R.id.inputSwitch) TextView inputSwitch;
	@BindView(R.id.promocodeFL) FrameLayout framePromoCode;
	private Unbinder unbinder;
	/**
	 * Starts in phone mode; onInputSwitchClicked flips it, and it is passed to both validation and
	 * register.
	 */
	private boolean usePhone = true;
	/**
	 * Set when a register request is sent and cleared only in onRegisterError; on success the
	 * activity finishes instead.
	 */
	private boolean requestInProgress = false;
	@BindView(R.id.swipe) SwipeRefreshLayout swipe;
	@Inject AuthInputValidator inputValidator;
	@Inject FirebaseEventTracker firebaseTracker;
	@Inject FacebookEventTracker facebookTracker;
	private PromoCodeFragment promoCodeFragment;

	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_drawer);
        // Binding must happen before injection and the listener setup below, which use the bound
        // views.
        unbinder = ButterKnife.bind(this);
		App.getAppComponent().injectRegisterActivity(this);
		// Both trackers get this context here and release it in onDestroy.
		firebaseTracker.attachContext(this);
		facebookTracker.attachContext(this);
		// Pull-to-refresh is disabled; the spinner only shows that a request is running.
		swipe.setEnabled(false);
		registerB.setOnClickListener(this::onRegisterClicked);
        termsTV.setOnClickListener(this::onTermsClicked);
        policyTV.setOnClickListener(this::onPrivacyClicked);
		inputSwitch.setOnClickListener(this::onInputSwitchClicked);

		drawerOpener.setVisibility(View.GONE);
		initFocusListeners();
		initPromoCode();
		super.initDrawer();
    }

	/**
	 * The validator and presenter are attached before super.onStart, so callbacks have a view as
	 * soon as the screen starts.
	 */
	@Override
	protected void onStart() {
		loginPresenter.attachView(this);
		inputValidator.attachView(this);
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
		loginPresenter.detachView(this);
		inputValidator.detachView(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		unbinder.unbind();
		firebaseTracker.detachContext(this);
		facebookTracker.detachContext(this);
	}
	
	/**
	 * Home closes the side menu; every item reports as handled.
	 */
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
			case android.R.id.home:
				super.closeSideMenu();
		}
    	return true;
    }

	@Override
	public boolean onNavigationItemSelected(MenuItem item) {
		return false;
	}

	@Override
	public Context getContext() {
		return this;
	}

	/**
	 * Back only closes the side menu and never runs the default back handling.
	 */
	@Override public void onBackPressed() {
		super.closeSideMenu();
	}

	/**
	 * All values are read first, and validation is always run before any request.
	 */
	private void onRegisterClicked(View v) {
		if (requestInProgress) {
			return;
		}
		clearErrors();
		String emailOrPhone = emailOrPhoneET.getText().toString();
		String password = passwordET.getText().toString();
		String confirmPassword = confirmPasswordET.getText().toString();
		boolean accepted = checkbox.isChecked();
		boolean emailOrPhoneOK = inputValidator.validatePhoneOrEmail(emailOrPhone, usePhone);
		boolean passwordOK = inputValidator.validatePassword(password);
		boolean confirmationOK = inputValidator.validatePasswordConfirmation(password, confirmPassword);
		boolean agrees = inputValidator.checkAgreement(accepted);
		// The non-short-circuit & runs all four checks even after one fails.
		if (emailOrPhoneOK & passwordOK & confirmationOK & agrees) {
			swipe.setRefreshing(true);
			requestInProgress = true;
			String promoCode = promoCodeFragment.getPromoCode();
			loginPresenter.register(emailOrPhone, password, confirmPassword, usePhone, promoCode);
		}
	}
	
	private void onTermsClicked(View v) {
		ArticleActivity.start(this, CountryRules.termsAndConditionsPage);
		firebaseTracker.logActivitySelected(ArticleActivity.class.getSimpleName());
		firebaseTracker.logArticleSelected(CountryRules.termsAndConditionsPage);
	}
	
	private void onPrivacyClicked(View v) {
		ArticleActivity.start(this, CountryRules.privacyPolicyPage);
		firebaseTracker.logActivitySelected(ArticleActivity.class.getSimpleName());
		firebaseTracker.logArticleSelected(CountryRules.privacyPolicyPage);
	}

	/**
	 * Switching mode empties the field and changes its hint and keyboard type. For example,
	 * leaving phone mode gives an e-mail text field with the e-mail hint.
	 */
	private void onInputSwitchClicked(View v) {
		usePhone = !usePhone;
		inputSwitch.setText(usePhone ? R.string.i_don_t_want_to_use_my_phone_number_i_prefer_e_mail
				: R.string.i_don_t_want_to_use_my_e_mail_i_prefer_phone_number);
		emailOrPhoneET.setText(null);
		emailOrPhoneET.setHint(usePhone ? R.string.phone_number :  R.string.email_address);
		emailOrPhoneET.setInputType(usePhone ? InputType.TYPE_CLASS_PHONE
				: InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
		clearErrors();
	}

	/**
	 * Resets every field to its normal background and hides all error labels, including the
	 * form-wide one.
	 */
	private void clearErrors() {
		formError.setVisibility(View.GONE);
		passwordET.setBackgroundResource(R.drawable.form_input);
		passwordError.setVisibility(View.GONE);
		emailOrPhoneET.setBackgroundResource(R.drawable.form_input);
		emailOrPhoneError.setVisibility(View.GONE);
		confirmPasswordET.setBackgroundResource(R.drawable.form_input);
		confirmPasswordError.setVisibility(View.GONE);
		agreementError.setVisibility(View.GONE);
	}

	/**
	 * Marks both password fields, because a mismatch involves both of them.
	 */
	@Override
	public void showConfirmPasswordError(String message) {
		passwordET.setBackgroundResource(R.drawable.form_input_invalidated);
		confirmPasswordET.setBackgroundResource(R.drawable.form_input_invalidated);
		confirmPasswordError.setVisibility(View.VISIBLE);
		confirmPasswordError.setText(message);
	}

	/**
	 * Messages are shown in the agreement error label.
	 */
	@Override
	public void showMessage(String message) {
		agreementError.setVisibility(View.VISIBLE);
		agreementError.setText(message);
	}

	/**
	 * The trackers are logged before finish, and the tickets screen is started after it.
	 */
	@Override
	public void onRegistrationSuccess() {
		firebaseTracker.logSignUp();
		facebookTracker.logRegistration();
		finish();
		startActivity(new Intent(this, TicketsActivity.class));
	}

	@Override
	public void showPasswordError(String message) {
		passwordET.setBackgroundResource(R.drawable.form_input_invalidated);
		passwordError.setVisibility(View.VISIBLE);
		passwordError.setText(message);
	}

	@Override
	public void showEmailOrPhoneError(String message) {
		emailOrPhoneET.setBackgroundResource(R.drawable.form_input_invalidated);
		emailOrPhoneError.setVisibility(View.VISIBLE);
		emailOrPhoneError.setText(message);
	}

	/**
	 * The guard is cleared and both password fields are emptied, so the user has to retype them
	 * after any server error.
	 */
	@Override
	public void onRegisterError(ErrorResponse content) {
		requestInProgress = false;
		swipe.setRefreshing(false);
		formError.setVisibility(View.VISIBLE);
		formError.setText(content.getMessage());
		if (passwordET != null) {
			passwordET.setText("");
		}
		if (confirmPasswordET != null) {
			confirmPasswordET.setText("");
		}
		// Without a field error object, only the form-wide message is shown.
		Error error = content.getError();
		if (error == null) {
			return;
		}
		if (!error.getEmail().isEmpty()) {
			showEmailOrPhoneError(error.getEmailReadable());
		}
		// E-mail and phone errors share one label, so when both are present the phone message
		// replaces the e-mail one.
		if (!error.getPhone().isEmpty()) {
			showEmailOrPhoneError(error.getPhoneReadable());
		}
		if (!error.getPassword().isEmpty()) {
			showPasswordError(error.getPasswordReadable());
		}
		if (!error.getPromoCode().isEmpty()) {
			promoCodeFragment.showError(error.getPromoCodeReadable());
		}
	}

	/**
	 * The three fields share one behaviour: the keyboard is hidden when a field loses focus.
	 */
	private void initFocusListeners() {
		emailOrPhoneET.setOnFocusChangeListener(this::onEmailFocusChange);
		passwordET.setOnFocusChangeListener(this::onPasswordFocusChange);
		confirmPasswordET.setOnFocusChangeListener(this::onConfirmPasswordFocusChange);
	}

	private void onEmailFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {
			hideKeyboard(v);
		}
	}

	private void onPasswordFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {
			hideKeyboard(v);
		}
	}

	private void onConfirmPasswordFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {
			hideKeyboard(v);
		}
	}


	/**
	 * Same fragment type as the purchase screen, created with the "register" argument; its code is
	 * read in onRegisterClicked.
	 */
	private void initPromoCode() {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		promoCodeFragment = PromoCodeFragment.newInstance("register");
		transaction.replace(framePromoCode.getId(), promoCodeFragment);
		transaction.addToBackStack(framePromoCode.getClass().getName());
		transaction.commit();
	}

	/**
	 * Defers entirely to the base activity.
	 */
	@Override public void onDisconnected() {
		super.onDisconnected();
	}
}
