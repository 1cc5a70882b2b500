/*
 * Shows the signed-in user's profile and lets them open screens that edit it. Presenters are
 * attached in onStart and detached in onStop, and each onResume asks the profile presenter for a
 * fresh load. The result arrives through showProfileBalance and is moved onto the UI thread, where
 * showProfile saves it to the account and fills every field. The state name needs a second lookup:
 * showProfile stores the region code and asks the lookup presenter for the country's regions, and
 * showStates then finds the matching name.
 */
package international.gg.lottozambia;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import international.gg.lottozambia.boundary.protocol.ErrorResponse;
import international.gg.lottozambia.boundary.protocol.ProfileResponse;
import international.gg.lottozambia.boundary.protocol.StatesResponse;

import java.text.SimpleDateFormat;
import java.util.Locale;

import javax.inject.Inject;

import app.presenter.LookupPresenter;
import app.presenter.ProfilePresenter;
import views.LookupView;
import app.view.ProfileView;

/**
 * Acts as the view for two presenters: ProfileView receives the profile and LookupView receives
 * region lists.
 */
public class ProfileActivity extends BaseActivity implements ProfileView, LookupView {
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.cover)
    View cover;
    @BindView(R.id.firstName)
    TextView firstName;
    @BindView(R.id.profileEdit)
    Button profileEdit;
    @BindView(R.id.lastName)
    TextView lastName;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.address2)
    TextView address2;
    @BindView(R.id.city)
    TextView city;
    @BindView(R.id.country)
    TextView country;
    @BindView(R.id.postal)
    TextView postal;
    @BindView(R.id.state)
    TextView state;
    @BindView(R.id.timezone)
    TextView timezone;
    @BindView(R.id.gender)
    TextView gender;
    @BindView(R.id.birthday)
    TextView birthday;
    @BindView(R.id.userId)
    TextView userId;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.phoneEdit)
    Button phoneEdit;
    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.emailEdit)
    Button emailEdit;
    @BindView(R.id.emailInfo)
    TextView emailInfo;
    @BindView(R.id.password)
    TextView password;
    @BindView(R.id.passwordChange)
    Button passwordChange;
    private Unbinder unbinder;

    @Inject
    ProfilePresenter profilePresenter;
    @Inject
    LookupPresenter statesPresenter;
    /**
     * Region code from the most recent profile, held until showStates turns it into a readable
     * name.
     */
    private String stateCode;

    /**
     * Used only from showProfile, which runs on the UI thread, so this shared SimpleDateFormat is
     * not used concurrently here.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);

    /**
     * Must run on the UI thread; showProfileBalance is the entry point that ensures this.
     */
    private void showProfile(ProfileResponse response) {
        onViewDetached(cover);
        swipe.setRefreshing(false);

        Account account = accountManager.pickAccount();
        // Saves the profile to the picked account before the fields are filled.
        accountManager.saveProfile(account, response);

        phone.setText(response.getPhone() != null ? formatPhone(response) : "-");
        email.setText(response.getEmail() != null ? response.getEmail() : "-");
        // The notice appears only when an address exists and is unconfirmed; a null email or a
        // confirmed one hides it.
        emailInfo.setVisibility(response.getEmail() != null && !response.isConfirmed() ? View.VISIBLE : View.GONE);
        firstName.setText(response.getName() != null ? response.getName() : "-");
        lastName.setText(response.getLastName() != null ? response.getLastName() : "-");
        address.setText(response.getAddress() != null ? response.getAddress() : "-");
        address2.setText(response.getAddress2() != null ? response.getAddress2() : "-");
        city.setText(response.getCity() != null ? response.getCity() : "-");
        postal.setText(response.getPostalCode() != null ? response.getPostalCode() : "-");

        // Matching is exact and case-sensitive, so "Female" or an empty string shows "-".
        if ("female".equals(response.getGender())) {
            gender.setText(getString(R.string.female));
        } else if ("male".equals(response.getGender())) {
            gender.setText(getString(R.string.male));
        } else {
            gender.setText("-");
        }

        if (response.getBirthday() != null) {
            // For example, 5 March 1990 is shown as "05/03/1990".
            birthday.setText(dateFormat.format(response.getBirthday()));
        } else {
            birthday.setText("-");
        }

        userId.setText(String.valueOf(response.getId()));
        // The country and timezone codes are keys into maps carried by the same response, so the
        // screen shows the mapped names rather than the codes.
        country.setText(response.getCountry() != null ? response.getCountries().get(response.getCountry()) : "-");
        timezone.setText(response.getTimezone() != null ? response.getTimezones().get(response.getTimezone()) : "-");
      // The state name is filled in once the regions of the country arrive
      if (response.getCountry() != null && !response.getCountry().isEmpty()) {
        // When a country is set but the state is empty, the state text is left as it was.
        if (response.getState() != null && !response.getState().isEmpty()) {
          stateCode = response.getState();
          statesPresenter.lookupTicket(response.getCountry());
        }
      }else{
        state.setText("-");
      }
    }

    @Override
    public void showStates(StatesResponse response) {
        // Resolves stateCode by scanning the regions for a matching value; if several match, the
        // last one wins, and if none match, the text is unchanged.
        if(!stateCode.isEmpty()){
            for (int i = 0; i<response.getRegions().size();i++){
                if(response.getRegions().get(i).getValue().equals(stateCode))
                state.setText(response.getRegions().get(i).getName());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_drawer);
        unbinder = ButterKnife.bind(this);
        // Injection happens after binding and before onStart, so both presenters exist by the time
        // they are attached.
        App.getAppComponent().injectProfileActivity(this);

        // The pull gesture is turned off, but the spinner is shown until the first profile
        // arrives.
        swipe.setEnabled(false);
        swipe.setRefreshing(true);

        drawerOpener.setVisibility(View.GONE);

        super.initDrawer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    protected void onResume() {
        super.onResume();
        swipe.setRefreshing(true);
        // Reloads on every resume, so edits made in the screens opened by onViewClicked appear on
        // return.
        profilePresenter.loadProfile(true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        profilePresenter.attachView(this);
        statesPresenter.attach(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        profilePresenter.detachView(this);
      statesPresenter.detach(this);
    }

    @OnClick({R.id.profileEdit, R.id.phoneEdit, R.id.emailEdit, R.id.passwordChange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.profileEdit:
                // A negative request code means no result is delivered, so the refresh comes from
                // onResume instead.
                startActivityForResult(new Intent(this, ProfileEditActivity.class), -1);
                break;
            case R.id.phoneEdit:
                startActivityForResult(new Intent(this, PhoneActivity.class), -1);
                break;
            case R.id.emailEdit:
                startActivityForResult(new Intent(this, EmailActivity.class), -1);
                break;
            case R.id.passwordChange:
                startActivityForResult(new Intent(this, PasswordActivity.class), -1);
                break;
            default:
                break;
        }
    }

    private String formatPhone(ProfileResponse response) {
        // Uses the device locale's country as the region for formatting; for example, a device set
        // to Zambia formats numbers by Zambian rules.
        return PhoneNumberUtils.formatNumber(response.getPhone(), Locale.getDefault().getCountry());
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Returning false marks the drawer item as not handled here.
        return false;
    }

    @Override
    public void onDataReceived(Object response) {

    }

    @Override
    public void showProfileBalance(ProfileResponse response) {
        // The presenter may call back from a background thread, so view updates are posted to the
        // UI thread.
        runOnUiThread(() -> showProfile(response));
    }

    @Override
    public void showErrorResponse(ErrorResponse response) {

    }

    @Override
    public Context getContext() {
        // Lets the presenters reach the activity as their Android context.
        return this;
    }
}
