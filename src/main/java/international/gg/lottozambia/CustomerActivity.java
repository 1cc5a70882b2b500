/*
 * Shows a customer form that either displays an existing customer read-only or collects phone,
 * email, name and last name to register a new one. onCreate picks the mode from an int extra. A
 * positive id loads that customer through the presenter and disables the inputs; otherwise the
 * save button submits through submitForm. The CustomerView callbacks fill the fields, show field
 * errors or finish with RESULT_OK. The submitting flag and the swipe spinner together mark a
 * request in flight, and onStart and onStop attach and detach the presenter and both validators.
 */
package international.gg.lottozambia;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import international.gg.lottozambia.boundary.protocol.Customer;
import international.gg.lottozambia.boundary.protocol.ErrorResponse;

import java.util.Collections;
import java.util.List;

import app.presenter.AuthInputValidator;
import app.presenter.EmailValidator;
import app.presenter.InputValidator;
import app.presenter.RegistrationPresenter;

import views.CustomerView;
import app.view.EmailView;
import ui.MenuActionHandler;

public class CustomerActivity extends BaseActivity implements CustomerView, MenuActionHandler, EmailView {
    private Unbinder unbinder;
    /**
     * Intent extra key for the customer id. When the extra is missing it reads as 0, which opens
     * the empty form for a new customer.
     */
    public static String customerIdExtra = "param_customer_id";
    @BindView(R.id.cover)
    View cover;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.formError)
    TextView formError;
    @BindView(R.id.name)
    EditText nameET;
    @BindView(R.id.lastName)
    EditText lastNameET;
    @BindView(R.id.phone)
    EditText phoneET;
    @BindView(R.id.email)
    EditText emailET;
    @BindView(R.id.nameError)
    TextView nameError;
    @BindView(R.id.lastNameError)
    TextView lastNameError;
    @BindView(R.id.phoneError)
    TextView phoneError;
    @BindView(R.id.emailError)
    TextView emailError;
    @BindView(R.id.saveB)
    Button saveB;
    AuthInputValidator nameValidator;
    InputValidator phoneValidator;
    EmailValidator emailValidator;
    RegistrationPresenter presenter;
    /**
     * Set when a registration starts and cleared when a customer loads or a form error arrives, so
     * repeated taps on save send one request. A successful save finishes the activity instead of
     * clearing it.
     */
    private boolean submitting = false;

    private void bindFocusListeners() {
        phoneET.setOnFocusChangeListener(this::onPhoneFocusChanged);
        emailET.setOnFocusChangeListener(this::onEmailFocusChanged);
        nameET.setOnFocusChangeListener(this::onNameFocusChanged);
        lastNameET.setOnFocusChangeListener(this::onLastNameFocusChanged);
    }

    /**
     * Marks one input as invalid and shows its messages below it. An empty list leaves that input
     * as it is, so fields the server did not name keep the plain look that clearErrors set.
     */
    private void showErrors(EditText editText, TextView errorTV, List<String> errors) {
        if (errors.isEmpty()) return;
        // Flatten the list text "[a., b.]" into "a. b."
        String errorsStr = errors.toString();
        if (errorsStr.contains("[")) {
            errorsStr = errorsStr.replaceAll("\\[", "");
            errorsStr = errorsStr.replaceAll("]", "");
        }
        if (errorsStr.contains(".,")) errorsStr = errorsStr.replaceAll("\\.,", ".");
        editText.setBackgroundResource(R.drawable.form_input_invalidated);
        errorTV.setVisibility(View.VISIBLE);
        errorTV.setText(errorsStr);
    }

    private void submitForm() {
        if (submitting) return;
        String phone = phoneET.getText().toString();
        String email = emailET.getText().toString();
        String name = nameET.getText().toString();
        String lastName = lastNameET.getText().toString();
        // Submission stops only when both phone and email fail their validators, so one valid
        // contact is enough; name and last name are not checked here.
        if (!phoneValidator.isValidPhone(phone) && !emailValidator.isValid(email)) return;
        swipe.setRefreshing(true);
        // Errors from the previous attempt are cleared only once the check above passes.
        // submitting is set before the request, so a second tap returns at the top.
        clearErrors();
        submitting = true;
        presenter.register(phone, email, name, lastName);
    }

    /**
     * Resets the general message and all four inputs: each text is emptied, each error view is
     * hidden with GONE so it takes no space, and each background returns to form_input.
     */
    private void clearErrors() {
        formError.setText(null);
        formError.setVisibility(View.GONE);
        phoneError.setText(null);
        phoneError.setVisibility(View.GONE);
        phoneET.setBackgroundResource(R.drawable.form_input);
        emailError.setText(null);
        emailError.setVisibility(View.GONE);
        emailET.setBackgroundResource(R.drawable.form_input);
        nameError.setText(null);
        nameError.setVisibility(View.GONE);
        nameET.setBackgroundResource(R.drawable.form_input);
        lastNameError.setText(null);
        lastNameError.setVisibility(View.GONE);
        lastNameET.setBackgroundResource(R.drawable.form_input);
    }

    @Override
    public void onCustomerLoaded(Customer customer) {
        // Reached in read-only mode after loadStep. It ends the loading state begun in onCreate
        // and copies the customer's values into the disabled inputs.
        onViewDetached(cover);
        swipe.setRefreshing(false);
        submitting = false;
        nameET.setText(customer.getName());
        lastNameET.setText(customer.getLastName());
        emailET.setText(customer.getEmail());
        phoneET.setText(customer.getPhone());
    }

    @Override
    public void onCustomerSaved(Customer customer) {
        // CustomersActivity reloads its list on its next resume when it receives RESULT_OK for
        // request code 555.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onFormError(ErrorResponse response) {
        submitting = false;
        swipe.setRefreshing(false);
        formError.setVisibility(View.VISIBLE);
        // The server's general message is shown even when no field details come with it. Only a
        // non-null error object adds messages under single inputs.
        formError.setText(response.getMessage());
        international.gg.lottozambia.boundary.protocol.Error error = response.getError();
        if (error == null) return;
        showErrors(nameET, nameError, error.getName());
        showErrors(lastNameET, lastNameError, error.getLast_name());
        showErrors(phoneET, phoneError, error.getPhone());
        showErrors(emailET, emailError, error.getEmail());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_drawer);
        unbinder = ButterKnife.bind(this);
        // The presenter and validators are null until this injection, so it must come before any
        // use of them below.
        App.getAppComponent().injectCustomerActivity(this);
        drawerOpener.setVisibility(View.GONE);
        // The spinner serves only as a busy indicator, with pull-to-refresh disabled. It stays on
        // until a customer loads, a form error arrives, or the new-customer branch turns it off.
        swipe.setRefreshing(true);
        swipe.setEnabled(false);
        Integer customerId = getIntent().getIntExtra(customerIdExtra, 0);
        // An existing customer is shown read-only; otherwise the form creates a new one
        if (customerId > 0) {
            // onStart has not run yet, so the view is attached here before loadStep asks for the
            // customer.
            presenter.attachView(this);
            presenter.loadStep(customerId);
            saveB.setVisibility(View.GONE);
            nameET.setEnabled(false);
            lastNameET.setEnabled(false);
            emailET.setEnabled(false);
            phoneET.setEnabled(false);
        } else {
            onViewDetached(cover);
            swipe.setRefreshing(false);
            saveB.setOnClickListener(this::onSaveClicked);
        }
        bindFocusListeners();
        super.initDrawer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls every bound view after super.onDestroy, so no code may touch the views past this
        // point.
        unbinder.unbind();
    }

    @Override
    protected void onStart() {
        super.onStart();
        emailValidator.attachView(this);
        phoneValidator.attachView(this);
        presenter.attachView(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        emailValidator.detachView(this);
        phoneValidator.detachView(this);
        presenter.detachView(this);
    }

    private void onPhoneFocusChanged(View view, boolean hasFocus) {
        if (!hasFocus) hideKeyboard(view);
    }

    private void onEmailFocusChanged(View view, boolean hasFocus) {
        if (!hasFocus) hideKeyboard(view);
    }

    private void onNameFocusChanged(View view, boolean hasFocus) {
        if (!hasFocus) hideKeyboard(view);
    }

    private void onLastNameFocusChanged(View view, boolean hasFocus) {
        if (!hasFocus) hideKeyboard(view);
    }

    private void onSaveClicked(View view) {
        submitForm();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        return false;
    }

    @Override
    public void showEmailError(String error) {
        // Validator messages take the same styling path as server errors, wrapped in a one-item
        // list.
        showErrors(emailET, emailError, Collections.singletonList(error));
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showPhoneError(String error) {
        showErrors(phoneET, phoneError, Collections.singletonList(error));
    }
}
