/*
 * Loads the user's profile into an edit form and saves the changes. onCreate asks ProfilePresenter
 * for the profile, and its showProfileBalance callback fills the form on the UI thread, stores the
 * balance on the account and sets up the country and timezone pickers. Picking a country, or
 * loading a profile that has a country and a non-empty state, asks LookupPresenter for regions,
 * which come back through showStates to fill the state picker. The chosen country, state and
 * timezone are kept as keys in fields apart from the visible text, and the save button builds a
 * Profile from the inputs and those keys. Success arrives in onDataReceived, which updates the
 * account name and closes the screen; failure arrives in showErrorResponse, which marks each field
 * with its messages.
 */
package international.gg.lottozambia;

import android.accounts.Account;
import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.flexbox.FlexboxLayout;

import international.gg.lottozambia.boundary.protocol.ErrorResponse;
import international.gg.lottozambia.boundary.protocol.ProfileResponse;
import international.gg.lottozambia.boundary.protocol.StatesResponse;

import app.account.AccountHelper;
import app.account.Profile;
import app.presenter.LookupPresenter;
import app.presenter.ProfilePresenter;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import views.LookupView;
import app.view.ProfileView;

public class ProfileEditActivity extends BaseActivity
        implements ProfileView, LookupView {

    /**
     * Holds the bindings made in onCreate and is released in onDestroy.
     */
    private Unbinder unbinder;

    @BindView(R.id.phoneFL) FlexboxLayout phoneFL;
    @BindView(R.id.emailFL) FlexboxLayout emailFL;
    @BindView(R.id.passwordFL) FlexboxLayout passwordFL;

    @BindView(R.id.formError) TextView formError;
    @BindView(R.id.nameError) TextView nameError;
    @BindView(R.id.lastNameError) TextView lastNameError;
    @BindView(R.id.addressError) TextView addressError;
    @BindView(R.id.addressError2) TextView addressError2;
    @BindView(R.id.cityError) TextView cityError;
    @BindView(R.id.postalError) TextView postalError;
    @BindView(R.id.stateError) TextView stateError;
    @BindView(R.id.timezoneError) TextView timezoneError;
    @BindView(R.id.birthdayError) TextView birthdayError;

    @BindView(R.id.swipe) SwipeRefreshLayout swipe;
    @BindView(R.id.cover) View cover;
    @BindView(R.id.divider) View divider;

    @BindView(R.id.name) EditText nameET;
    @BindView(R.id.lastName) EditText lastNameET;
    @BindView(R.id.address) EditText addressET;
    @BindView(R.id.address2) EditText address2ET;
    @BindView(R.id.city) EditText cityET;
    @BindView(R.id.postal) EditText postalET;
    @BindView(R.id.countryAC) AutoCompleteTextView countryAC;
    @BindView(R.id.state) AutoCompleteTextView stateAC;

    @BindView(R.id.timezoneAC) AutoCompleteTextView timezoneAC;
    @BindView(R.id.imgContact) ImageView imgContact;

    @BindView(R.id.male) RadioButton male;
    @BindView(R.id.female) RadioButton female;

    @BindView(R.id.phone) TextView phone;
    @BindView(R.id.email) TextView email;
    @BindView(R.id.birthday) TextView birthdayTV;

    @BindView(R.id.genderRadioGroup) RadioGroup genderRadioGroup;

    /**
     * Injected in onCreate and used to store the balance, first name and last name on the picked
     * account.
     */
    @Inject AccountHelper accountManager2;

    /**
     * Created in onCreate before the profile is loaded. It seeds the date picker, receives each
     * picked date and is overwritten by a loaded birthday.
     */
    private Calendar birthdayCalendar;
    /**
     * These hold keys rather than display text: the country and timezone map keys, and the state's
     * region value. They are sent as they are on save and stay null until loaded or picked.
     */
    private String selectedCountry, selectedState, selectedTimezone;

    /**
     * Used both to show the birthday and to produce the string sent on save, so 5 March 1990
     * becomes "05/03/1990" in both places.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);

    @Inject LookupPresenter statePresenter;
    @Inject ProfilePresenter profilePresenter;

    private final DatePickerDialog.OnDateSetListener dateSetListener = this::onBirthdaySet;

    /**
     * The dialog opens on the date in birthdayCalendar, which is today until a birthday is loaded
     * or picked.
     */
    private void showDatePicker() {
        DatePickerDialog dialog = new DatePickerDialog(this, dateSetListener,
                birthdayCalendar.get(Calendar.YEAR),
                birthdayCalendar.get(Calendar.MONTH),
                birthdayCalendar.get(Calendar.DAY_OF_MONTH));

        // The header view sits at a different touchable index before API 23
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // This picks a header view by its position among the picker's touchable views, clicks
            // it and enlarges its text before the dialog is shown.
            TextView textView = (TextView) dialog.getDatePicker().getTouchables().get(1);
            textView.performClick();
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 28);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            TextView textView = (TextView) dialog.getDatePicker().getTouchables().get(0);
            textView.performClick();
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 28);
        }

        dialog.show();
    }

    /**
     * Reverse lookup by linear scan. It returns the first key, in the map's iteration order, whose
     * value equals the given value, or null if none does. For example, {"k1"→"Alpha"} with "Alpha"
     * gives "k1".
     */
    private static Object findKeyByValue(Map map, Object value) {
        Set set = map.keySet();

        for (Object o: set) {
            if (map.get(o).equals(value)) {
                return o;
            }
        }
        return null;
    }

    /**
     * Called when the gender choice changes, so a keyboard left open by any text input is closed.
     */
    private void hideAllKeyboards() {
        hideKeyboard(nameET);
        hideKeyboard(lastNameET);
        hideKeyboard(addressET);
        hideKeyboard(address2ET);
        hideKeyboard(cityET);
        hideKeyboard(postalET);
        hideKeyboard(timezoneAC);
        hideKeyboard(countryAC);
        hideKeyboard(stateAC);
    }

    /**
     * Only the plain text fields and the gender group are wired here. The three pickers get their
     * listeners in setupCountryInput, setupTimezoneInput and showStates, because those listeners
     * need the response and the adapter.
     */
    private void setFocusListeners() {
        nameET.setOnFocusChangeListener(this::onNameFocusChanged);
        lastNameET.setOnFocusChangeListener(this::onLastNameFocusChanged);
        addressET.setOnFocusChangeListener(this::onAddressFocusChanged);
        address2ET.setOnFocusChangeListener(this::onAddress2FocusChanged);
        cityET.setOnFocusChangeListener(this::onCityFocusChanged);
        postalET.setOnFocusChangeListener(this::onPostalFocusChanged);
        genderRadioGroup.setOnCheckedChangeListener(this::onGenderChanged);
    }

    private void showFieldError(final View showNegative,
                              final TextView errorTV,
                              final List<String> errorList) {

        // An empty list leaves the field exactly as clearFormErrors left it.
        if (errorList.isEmpty()) {
            return;
        }

        // Show the messages as plain text without the list brackets
        String errors = errorList.toString();

        // List.toString wraps the items in brackets and separates them with ", ". The "[" is
        // escaped because replaceAll takes a regex, while a lone "]" is already literal.
        if (errors.contains("[")) {
            errors = errors.replaceAll("\\[", "").replaceAll("]", "");

        }

        // Traced example: ["Too short.", "Required."] gives "[Too short., Required.]", then "Too
        // short., Required.", then "Too short. Required.".
        if (errors.contains(".,")) {
            errors = errors.replaceAll("\\.,", ".");
        }

        showNegative.setBackgroundResource(R.drawable.form_input_invalidated);
        errorTV.setVisibility(View.VISIBLE);
        errorTV.setText(errors);
    }

    /**
     * The month is zero-based from the picker and goes into Calendar unchanged, which uses the
     * same base.
     */
    private void onBirthdaySet(DatePicker datePicker, int year, int month, int day) {
        birthdayCalendar.set(Calendar.YEAR, year);
        birthdayCalendar.set(Calendar.MONTH, month);
        birthdayCalendar.set(Calendar.DAY_OF_MONTH, day);
        updateBirthdayText();
    }

    private void populateProfile(final ProfileResponse profileResponse) {
        // Hides the loading cover and stops the spinner that onCreate started.
        onViewDetached(cover);
        swipe.setRefreshing(false);

        // The server's balance is stored on the locally picked account each time the profile
        // loads.
        final Account account = accountManager2.pickAccount();
        accountManager2.setBalance(account, profileResponse.getBalance());

        phone.setText(profileResponse.getPhone());
        email.setText(profileResponse.getEmail());
        nameET.setText(profileResponse.getName());
        lastNameET.setText(profileResponse.getLastName());
        addressET.setText(profileResponse.getAddress());
        address2ET.setText(profileResponse.getAddress2());
        cityET.setText(profileResponse.getCity());
        postalET.setText(profileResponse.getPostalCode());

        // Both buttons are set, so a gender that is neither string leaves both unchecked.
        female.setChecked("female".equals(profileResponse.getGender()));
        male.setChecked("male".equals(profileResponse.getGender()));

        // With no birthday, the text is left unchanged and the calendar stays at today.
        if (profileResponse.getBirthday() != null) {
            birthdayTV.setText(dateFormat.format(profileResponse.getBirthday()));
            birthdayCalendar.setTime(profileResponse.getBirthday());
        }

        // The pickers get their visible text from the response here; the key fields are set just
        // below.
        setupCountryInput(profileResponse);
        setupTimezoneInput(profileResponse);

        if (profileResponse.getCountry() != null && !profileResponse.getCountry().isEmpty()) {
            selectedCountry = profileResponse.getCountry();
            // selectedState must be set before the lookup, because showStates uses it to find the
            // name to show. getState is read only when the country is non-empty.
            if (!profileResponse.getState().isEmpty()) {
                selectedState = profileResponse.getState();
                statePresenter.lookupTicket(profileResponse.getCountry());
            }
        }
    }

    /**
     * Maps the clicked display name back to its region value by scanning the regions list.
     * position indexes the adapter's possibly filtered list, so getItem gives the name the user
     * saw. If several regions share the name, the last one wins.
     */
    private void onStateSelected(final StatesResponse statesResponse, final ArrayAdapter adapter, final AdapterView<?> parent, final View view, final int position, final long id) {
        for (int i = 0; i < statesResponse.getRegions().size(); i++) {
            if (adapter.getItem(position) == null) {
                return;
            }
            if (adapter.getItem(position).toString().equals(statesResponse.getRegions().get(i).getName())) {
                selectedState = statesResponse.getRegions().get(i).getValue();
            }
        }
    }

    /**
     * Runs on both gaining and losing focus. When there are regions, it clears any typed filter so
     * the full list shows, then opens the dropdown.
     */
    private void onStateFocusChanged(final StatesResponse statesResponse, final ArrayAdapter adapter, final View view, final boolean hasFocus) {
        if (!hasFocus) {
            hideKeyboard(view);
        }
        if (statesResponse.getRegions().size() > 0) {
            if (!stateAC.getText().toString().equals("")) {
                // A null constraint makes the adapter's filter return every item. The filtering
                // itself runs asynchronously.
                adapter.getFilter().filter(null);
            }
            stateAC.showDropDown();
        }
    }

    /**
     * Regions depend on the country, so the old state is cleared before the new lookup. If no key
     * matches, it stops after clearing and no lookup is made.
     */
    private void onCountrySelected(final ProfileResponse countriesResponse, final ArrayAdapter adapter, final AdapterView<?> parent, final View view, final int position, final long id) {
        selectedCountry = (String) findKeyByValue(countriesResponse.getCountries(), adapter.getItem(position));
        selectedState = null;
        stateAC.setText("");

        if (selectedCountry == null) {
            return;
        }

        statePresenter.lookupTicket(selectedCountry);
    }

    /**
     * Same behaviour as onStateFocusChanged, for the country picker and its map of countries.
     */
    private void onCountryFocusChanged(final ProfileResponse countriesResponse, final ArrayAdapter adapter, final View view, final boolean hasFocus) {
        if (!hasFocus) {
            hideKeyboard(view);
        }
        if (countriesResponse.getCountries().size() > 0) {
            if (!countryAC.getText().toString().equals("")) {
                adapter.getFilter().filter(null);
            }
            countryAC.showDropDown();
        }
    }

    /**
     * Same behaviour again, for the timezone picker.
     */
    private void onTimezoneFocusChanged(final ProfileResponse countriesResponse, final ArrayAdapter adapter, final View view, final boolean hasFocus) {
        if (!hasFocus) {
            hideKeyboard(view);
        }
        if (countriesResponse.getTimezones().size() > 0) {
            if (!timezoneAC.getText().toString().equals("")) {
                adapter.getFilter().filter(null);
            }
            timezoneAC.showDropDown();
        }
    }

    /**
     * Called before each save so that errors from an earlier attempt do not stay on screen. The
     * country picker is not reset, and showErrorResponse never marks it.
     */
    private void clearFormErrors() {
        formError.setVisibility(View.GONE);
        nameET.setBackgroundResource(R.drawable.form_input);
        lastNameET.setBackgroundResource(R.drawable.form_input);
        addressET.setBackgroundResource(R.drawable.form_input);
        address2ET.setBackgroundResource(R.drawable.form_input);
        cityET.setBackgroundResource(R.drawable.form_input);
        postalET.setBackgroundResource(R.drawable.form_input);
        stateAC.setBackgroundResource(R.drawable.form_input);
        timezoneAC.setBackgroundResource(R.drawable.form_input);
        birthdayTV.setBackgroundResource(R.drawable.form_input);

        nameError.setVisibility(View.GONE);
        lastNameError.setVisibility(View.GONE);
        addressError.setVisibility(View.GONE);
        addressError2.setVisibility(View.GONE);
        cityError.setVisibility(View.GONE);
        postalError.setVisibility(View.GONE);
        stateError.setVisibility(View.GONE);
        timezoneError.setVisibility(View.GONE);
        birthdayError.setVisibility(View.GONE);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupCountryInput(final ProfileResponse countriesResponse) {
        // The adapter holds only display values. A click turns the value back into its key through
        // findKeyByValue, and threshold 1 shows suggestions after one typed character.
        final ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, countriesResponse.getCountries().values().toArray());
        countryAC.setThreshold(1);
        countryAC.setAdapter(adapter);
        countryAC.setOnItemClickListener((parent, view, position, id) -> onCountrySelected(countriesResponse, adapter, parent, view, position, id));
        // The stored key is looked up to get its display name. A key that is null or not in the
        // map gives null, which shows as empty.
        countryAC.setText(countriesResponse.getCountries().get(countriesResponse.getCountry()));
        countryAC.setOnFocusChangeListener((view, hasFocus) -> onCountryFocusChanged(countriesResponse, adapter, view, hasFocus));
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupTimezoneInput(final ProfileResponse countriesResponse) {
        final ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, countriesResponse.getTimezones().values().toArray());
        timezoneAC.setThreshold(1);
        timezoneAC.setAdapter(adapter);
        timezoneAC.setOnItemClickListener((parent, view, position, id) -> onTimezoneSelected(countriesResponse, adapter, parent, view, position, id));
        // selectedTimezone is not set from the profile, so save sends it as null until a timezone
        // is picked from the list.
        timezoneAC.setText(countriesResponse.getTimezones().get(countriesResponse.getTimezone()));
        timezoneAC.setOnFocusChangeListener((view, hasFocus) -> onTimezoneFocusChanged(countriesResponse, adapter, view, hasFocus));
    }

    @Override
    protected void onCreate(Bundle b) {
        // The order matters: views are bound before use, injection runs before the presenters are
        // called, and birthdayCalendar exists before the profile can arrive.
        super.onCreate(b);
        setContentView(R.layout.activity_edit_profile_drawer);
        unbinder = ButterKnife.bind(this);
        App.getAppComponent().injectProfileEditActivity(this);

        drawerOpener.setVisibility(View.GONE);
        // Pull-to-refresh is turned off; the swipe layout serves only as a loading spinner.
        swipe.setEnabled(false);
        swipe.setRefreshing(true);
        birthdayCalendar = Calendar.getInstance();

        // When logged in, the email, phone and password rows and their divider are hidden.
        if (isLoggedIn()) {
            divider.setVisibility(View.GONE);
            emailFL.setVisibility(View.GONE);
            phoneFL.setVisibility(View.GONE);
            passwordFL.setVisibility(View.GONE);
        }

        // The view is attached here as well as in onStart, so loadProfile already has a view to
        // report to.
        profilePresenter.attachView(this);
        profilePresenter.loadProfile(true);

        setFocusListeners();
        super.initDrawer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding twice throws, and this is the only place it is called.
        unbinder.unbind();
    }

    /**
     * Each attach here is paired with a detach in onStop.
     */
    @Override protected void onStart() {
        super.onStart();
        profilePresenter.attachView(this);
        statePresenter.attach(this);
    }

    @Override protected void onStop() {
        super.onStop();
        profilePresenter.detachView(this);
        statePresenter.detach(this);
    }

    /**
     * The binding class routes clicks from the birthday, phoneEdit, emailEdit, saveB and
     * passwordEdit views to this method.
     */
    @OnClick public void onViewClicked(final View v) {
        switch (v.getId()) {
            case R.id.birthday:
                showDatePicker();
                break;
            case R.id.emailEdit:
                startActivity(new Intent(this, EmailActivity.class));
                break;
            case R.id.passwordEdit:
                startActivity(new Intent(this, PasswordActivity.class));
                break;
            case R.id.phoneEdit:
                startActivity(new Intent(this, PhoneActivity.class));
                break;
            case R.id.saveB:
                clearFormErrors();
                // The spinner is stopped again by onDataReceived or showErrorResponse.
                swipe.setRefreshing(true);
                Profile profile = new Profile();
                profile.setName(nameET.getText().toString());
                profile.setLastName(lastNameET.getText().toString());
                profile.setAddress(addressET.getText().toString());
                profile.setAddress2(address2ET.getText().toString());
                profile.setCity(cityET.getText().toString());
                profile.setPostalCode(postalET.getText().toString());
                profile.setCountry(selectedCountry);
                profile.setState(selectedState);
                profile.setTimezone(selectedTimezone);
                // If neither button is checked, the gender is sent as an empty string.
                profile.setGender(male.isChecked() ?  "male" : female.isChecked() ? "female" : "");
                // The birthday is sent as the displayed text, which updateBirthdayText and
                // populateProfile keep in dd/MM/yyyy form.
                profile.setBirthday(birthdayTV.getText().toString());
                profilePresenter.updateProfile(profile);
                break;
            default: break;
        }
    }

    @Override public void showErrorResponse(final ErrorResponse errorResponse) {
        swipe.setRefreshing(false);
        // The general message is always shown; field-level messages are shown only when the
        // response carries an Error.
        formError.setVisibility(View.VISIBLE);
        formError.setText(errorResponse.getMessage());
        international.gg.lottozambia.boundary.protocol.Error error = errorResponse.getError();

        if (error == null) {
            return;
        }

        showFieldError(nameET, nameError, error.getName());
        showFieldError(lastNameET, lastNameError, error.getLast_name());
        showFieldError(addressET, addressError, error.getAddress());
        showFieldError(address2ET, addressError2, error.getAddress2());
        showFieldError(cityET, cityError, error.getCity());
        showFieldError(postalET, postalError, error.getPostalCode());
        showFieldError(stateAC, stateError, error.getState());
        showFieldError(timezoneAC, timezoneError, error.getTimezone());
        showFieldError(birthdayTV, birthdayError, error.getBirthday());
    }

    @Override
    public boolean onNavigationItemSelected(final MenuItem item) {
        return false;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showProfileBalance(final ProfileResponse profileResponse) {
        // runOnUiThread runs the call at once when already on the UI thread and otherwise posts
        // it, so the presenter may call this from any thread.
        runOnUiThread(() -> populateProfile(profileResponse));
    }

    private void updateBirthdayText() {
        birthdayTV.setText(dateFormat.format(birthdayCalendar.getTime()));
    }

    /**
     * Each plain text field closes its keyboard when it loses focus.
     */
    private void onAddressFocusChanged(View view, boolean hasFocus) {
        if (!hasFocus) {
            hideKeyboard(view);
        }
    }

    private void onAddress2FocusChanged(View view, boolean hasFocus) {
        if (!hasFocus) {
            hideKeyboard(view);
        }
    }

    private void onCityFocusChanged(View view, boolean hasFocus) {
        if (!hasFocus) {
            hideKeyboard(view);
        }
    }

    private void onPostalFocusChanged(View view, boolean hasFocus) {
        if (!hasFocus) {
            hideKeyboard(view);
        }
    }

    private void onGenderChanged(RadioGroup group, int id) {
        // Radio buttons do not take focus from the text fields, so their blur listeners would not
        // close the keyboard.
        hideAllKeyboards();
    }

    @Override
    public void onDataReceived(Object response) {
        swipe.setRefreshing(false);
        // A duration of 1 is Toast.LENGTH_LONG. The response object itself is not read.
        Toast.makeText(this, getString(R.string.user_profile_was_updated), 1).show();

        final Account account = accountManager2.pickAccount();
        // The account name is copied from the form fields, not from the server's response.
        accountManager2.setName(account, nameET.getText().toString());
        accountManager2.setLastName(account, lastNameET.getText().toString());

        // The drawer is restyled so it shows the new name before the screen closes.
        styleDrawer();
        finish();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override public void showStates(final StatesResponse response) {
        // Names are added in region order, so before filtering each adapter position matches the
        // same index in the regions list.
        String[] items = new String[response.getRegions().size()];

        for (int i = 0; i<response.getRegions().size(); i++){
            items[i] = response.getRegions().get(i).getName();
        }
        final ArrayAdapter adapter =
                new ArrayAdapter(this, android.R.layout.simple_spinner_item, items);
        stateAC.setThreshold(1);
        stateAC.setAdapter(adapter);
        // Each call replaces the listeners from the previous lookup, so they always see the latest
        // response and adapter.
        stateAC.setOnItemClickListener(
                (parent, view, position, id) -> onStateSelected(response, adapter, parent, view, position, id));
        stateAC.setOnFocusChangeListener(
                (view, hasFocus) -> onStateFocusChanged(response, adapter, view, hasFocus));

        // Shows the name of the region whose value matches the kept key. With no match, the text
        // stays as it was, which is empty after a country pick.
        if (selectedState != null && !selectedState.isEmpty()) {
            for (int i=0; i < response.getRegions().size(); i++) {
                if (response.getRegions().get(i).getValue().equals(selectedState)) {
                    stateAC.setText(response.getRegions().get(i).getName());
                }
            }
        }
    }

    private void onNameFocusChanged(View view, boolean hasFocus) {
        if (!hasFocus) {
            hideKeyboard(view);
        }
    }

    private void onLastNameFocusChanged(View view, boolean hasFocus) {
        if (!hasFocus) {
            hideKeyboard(view);
        }
    }

    private void onTimezoneSelected(final ProfileResponse countriesResponse, final ArrayAdapter adapter, final AdapterView<?> parent, final View view, final int position, final long id) {
        // Stays null if the picked text has no key in the timezone map.
        selectedTimezone = (String) findKeyByValue(countriesResponse.getTimezones(), adapter.getItem(position));
    }

    @Override
    protected void onResume() {
        // Only defers to the base class.
        super.onResume();
    }
}
