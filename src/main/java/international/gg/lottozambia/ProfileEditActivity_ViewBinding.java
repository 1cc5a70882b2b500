/*
 * Connects ProfileEditActivity's view fields to views under a given root by id, and routes clicks
 * on five views to its onViewClicked method. Each lookup throws if the view is missing or has the
 * wrong type, naming the field in the message. The click views are kept in fields so that unbind
 * can remove their listeners. unbind clears every field and listener and may run only once.
 */
package international.gg.lottozambia;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.flexbox.FlexboxLayout;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

/** @noinspection ALL*/
public class ProfileEditActivity_ViewBinding extends BaseActivity_ViewBinding {

    /**
     * Set in the constructor and cleared first in unbind; a null value marks the bindings as
     * already released.
     */
    private ProfileEditActivity target;
    /**
     * Kept only so unbind can detach their click listeners.
     */
    private View birthdayView;
    private View phoneEditView;
    private View emailEditView;
    private View saveButton;
    private View passwordEditView;

    public ProfileEditActivity_ViewBinding(ProfileEditActivity profileEditActivity, View view) {
        // The base class binds its own fields before this class binds the activity's fields.
        super(profileEditActivity, view);
        this.target = profileEditActivity;
        // Each findRequiredViewAsType call finds the view by id and casts it. The quoted text
        // names the field in the exception thrown when the view is absent or of another type.
        profileEditActivity.swipe = Utils.findRequiredViewAsType(view, R.id.swipe, "field 'swipe'",
                SwipeRefreshLayout.class);
        profileEditActivity.phone = Utils.findRequiredViewAsType(view, R.id.phone, "field 'phone'", TextView.class);
        profileEditActivity.email = Utils.findRequiredViewAsType(view, R.id.email, "field 'email'", TextView.class);
        profileEditActivity.formError = Utils.findRequiredViewAsType(view, R.id.formError, "field 'formError'", TextView.class);
        profileEditActivity.nameError = Utils.findRequiredViewAsType(view, R.id.nameError, "field 'nameError'", TextView.class);
        profileEditActivity.nameET = Utils.findRequiredViewAsType(view, R.id.name, "field 'nameET'", EditText.class);
        profileEditActivity.lastNameError = Utils.findRequiredViewAsType(view, R.id.lastNameError, "field 'lastNameError'", TextView.class);
        profileEditActivity.lastNameET = Utils.findRequiredViewAsType(view, R.id.lastName, "field 'lastNameET'", EditText.class);
        profileEditActivity.addressError = Utils.findRequiredViewAsType(view, R.id.addressError, "field 'addressError'", TextView.class);
        profileEditActivity.addressET = Utils.findRequiredViewAsType(view, R.id.address, "field 'addressET'", EditText.class);
        profileEditActivity.addressError2 = Utils.findRequiredViewAsType(view, R.id.addressError2, "field 'addressError2'", TextView.class);
        profileEditActivity.birthdayError = Utils.findRequiredViewAsType(view, R.id.birthdayError, "field 'birthdayError'", TextView.class);
        profileEditActivity.address2ET = Utils.findRequiredViewAsType(view, R.id.address2, "field 'address2ET'", EditText.class);
        profileEditActivity.cityError = Utils.findRequiredViewAsType(view, R.id.cityError, "field 'cityError'", TextView.class);
        profileEditActivity.cityET = Utils.findRequiredViewAsType(view, R.id.city, "field 'cityET'", EditText.class);
        profileEditActivity.postalError = Utils.findRequiredViewAsType(view, R.id.postalError, "field 'postalError'", TextView.class);
        profileEditActivity.countryAC = Utils.findRequiredViewAsType(view, R.id.countryAC, "field 'countryAC'",
                AutoCompleteTextView.class);
        profileEditActivity.stateAC = Utils.findRequiredViewAsType(view, R.id.state, "field 'stateAC'",
                AutoCompleteTextView.class);
        profileEditActivity.stateError = Utils.findRequiredViewAsType(view, R.id.stateError, "field 'stateError'", TextView.class);
        profileEditActivity.postalET = Utils.findRequiredViewAsType(view, R.id.postal, "field 'postalET'", EditText.class);
        profileEditActivity.timezoneError = Utils.findRequiredViewAsType(view, R.id.timezoneError, "field 'timezoneError'", TextView.class);
        profileEditActivity.male = Utils.findRequiredViewAsType(view, R.id.male, "field 'male'", RadioButton.class);
        profileEditActivity.female = Utils.findRequiredViewAsType(view, R.id.female, "field 'female'", RadioButton.class);
        profileEditActivity.genderRadioGroup = Utils.findRequiredViewAsType(view, R.id.genderRadioGroup, "field 'genderRadioGroup'",
                RadioGroup.class);
        profileEditActivity.timezoneAC = Utils.findRequiredViewAsType(view, R.id.timezoneAC, "field 'timezoneAC'",
                AutoCompleteTextView.class);
        profileEditActivity.imgContact = Utils.findRequiredViewAsType(view, R.id.imgContact, "field 'imgContact'",
                ImageView.class);
        // The birthday view is both a field and a click target, so one lookup is cast for the
        // field and also gets the listener.
        View birthdayClick = Utils.findRequiredView(view, R.id.birthday,
                "field 'birthdayTV' and method 'onViewClicked'");
        profileEditActivity.birthdayTV = Utils.castView(birthdayClick, R.id.birthday,
                "field 'birthdayTV'", TextView.class);
        this.birthdayView = birthdayClick;
        // The debouncing listener drops a click that arrives before its reset after the previous
        // click has run.
        birthdayClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                profileEditActivity.onViewClicked(view2);
            }
        });
        // Plain View fields need no cast, so the untyped lookup is used.
        profileEditActivity.cover = Utils.findRequiredView(view, R.id.cover, "field 'cover'");
        profileEditActivity.emailFL = Utils.findRequiredViewAsType(view, R.id.emailFL, "field 'emailFL'",
                FlexboxLayout.class);
        profileEditActivity.phoneFL = Utils.findRequiredViewAsType(view, R.id.phoneFL, "field 'phoneFL'",
                FlexboxLayout.class);
        profileEditActivity.passwordFL = Utils.findRequiredViewAsType(view, R.id.passwordFL, "field 'passwordFL'",
                FlexboxLayout.class);
        profileEditActivity.divider = Utils.findRequiredView(view, R.id.divider, "field 'divider'");
        // The edit buttons and the save button have no field in the activity; they are looked up
        // only to attach clicks.
        View phoneEdit = Utils.findRequiredView(view, R.id.phoneEdit, "method 'onViewClicked'");
        this.phoneEditView = phoneEdit;
        phoneEdit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                profileEditActivity.onViewClicked(view2);
            }
        });
        View emailEdit = Utils.findRequiredView(view, R.id.emailEdit, "method 'onViewClicked'");
        this.emailEditView = emailEdit;
        emailEdit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                profileEditActivity.onViewClicked(view2);
            }
        });
        // The save click starts the upload in onViewClicked; the debouncing limits rapid repeat
        // taps.
        View saveClick = Utils.findRequiredView(view, R.id.saveB, "method 'onViewClicked'");
        this.saveButton = saveClick;
        saveClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                profileEditActivity
                        .onViewClicked(view2);
            }
        });
        View passwordEdit = Utils.findRequiredView(view, R.id.passwordEdit, "method 'onViewClicked'");
        this.passwordEditView = passwordEdit;
        passwordEdit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                profileEditActivity
                        .onViewClicked(view2);
            }
        });
    }

    @Override
    public void unbind() {
        // Works on a local copy so target can be nulled first, which makes a second call reach the
        // throw below.
        ProfileEditActivity profileEditActivity = this.target;
        if (profileEditActivity != null) {
            this.target = null;
            // Nulling each field stops the activity from holding views after unbinding.
            profileEditActivity.swipe = null;
            profileEditActivity.phone = null;
            profileEditActivity.email = null;
            profileEditActivity.formError = null;
            profileEditActivity.nameError = null;
            profileEditActivity.nameET = null;
            profileEditActivity.lastNameError = null;
            profileEditActivity.lastNameET = null;
            profileEditActivity.addressError = null;
            profileEditActivity.addressET = null;
            profileEditActivity.addressError2 = null;
            profileEditActivity.birthdayError = null;
            profileEditActivity.address2ET = null;
            profileEditActivity.cityError = null;
            profileEditActivity.cityET = null;
            profileEditActivity.postalError = null;
            profileEditActivity.countryAC = null;
            profileEditActivity.stateAC = null;
            profileEditActivity.stateError = null;
            profileEditActivity.postalET = null;
            profileEditActivity.timezoneError = null;
            profileEditActivity.male = null;
            profileEditActivity.female = null;
            profileEditActivity.genderRadioGroup = null;
            profileEditActivity.timezoneAC = null;
            profileEditActivity.imgContact = null;
            profileEditActivity.birthdayTV = null;
            profileEditActivity.cover = null;
            profileEditActivity.emailFL = null;
            profileEditActivity.phoneFL = null;
            profileEditActivity.passwordFL = null;
            profileEditActivity.divider = null;
            // Listeners are removed before the references are dropped, so the views no longer
            // point back to the activity.
            this.birthdayView.setOnClickListener(null);
            this.birthdayView = null;
            this.phoneEditView.setOnClickListener(null);
            this.phoneEditView = null;
            this.emailEditView.setOnClickListener(null);
            this.emailEditView = null;
            this.saveButton.setOnClickListener(null);
            this.saveButton = null;
            this.passwordEditView.setOnClickListener(null);
            this.passwordEditView = null;
            // The base class releases its fields last, mirroring the constructor's order.
            super.unbind();
            return;
        }
        // Reached only on a repeated unbind, after target has already been cleared.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
