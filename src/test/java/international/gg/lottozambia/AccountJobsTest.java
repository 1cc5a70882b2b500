/*
 * Drives each account flow through Robolectric, starting from the main screen's drawer or from a
 * screen started directly. A test clicks and types, then either idles the looper for checks the
 * form makes itself or polls with waitFor for the server's answer. open() follows a screen change
 * by starting the Intent the current screen sent. Results are checked in the token kept in the
 * default shared preferences, the single AccountManager account and its user data, the analytics
 * event logs, and the server's records read back through call().
 */
package international.gg.lottozambia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The account jobs, each from the app's start, with its forms' own and the server's errors. */
public class AccountJobsTest extends AppTestBase {

    /**
     * Must match a user in the backend's data, whose account gets "Agent" as its name.
     */
    private static final String AGENT_EMAIL = "agent@example.com";
    private static final String AGENT_PASSWORD = "agent-pass";

    @Test
    public void logInByEmailFromTheDrawer() {
        // Only events logged after this point are checked, since the log may already hold earlier
        // ones.
        int firebaseBefore = firebaseEvents().size();
        LoginActivity login = open(start(MainActivity.class, null), R.id.goLogin, LoginActivity.class);
        // Without this switch the field is taken as a phone number, as the empty-field test below
        // shows with phone_is_empty.
        login.findViewById(R.id.inputSwitch).performClick();
        type(login, R.id.emailOrPhoneET, AGENT_EMAIL);
        type(login, R.id.passwordET, AGENT_PASSWORD);
        login.findViewById(R.id.loginB).performClick();
        // The login goes to the server, so the test polls until the screen finishes instead of
        // idling once.
        waitFor("the login", login::isFinishing);

        assertEquals(TicketsActivity.class.getName(), nextScreen(login).getComponent().getClassName());
        // The access token is kept under "token" in the default shared preferences, the same value
        // call() sends.
        assertTrue(prefs().getString("token", "").length() > 0);
        Account account = onlyAccount();
        assertEquals(AGENT_EMAIL, account.name);
        assertEquals("Agent", AccountManager.get(app()).getUserData(account, "name"));
        // Matching the event name plus a space keeps a longer event name with the same start from
        // counting.
        assertTrue(firebaseEvents().subList(firebaseBefore, firebaseEvents().size()).stream()
                .anyMatch(e -> e.startsWith(FirebaseAnalytics.Event.LOGIN + " ")));
    }

    @Test
    public void aPlayerWithNoNameLogsInByPhone() throws Exception {
        // logIn returns the phone number the account was made with.
        String phone = logIn();
        Account account = onlyAccount();
        assertEquals(phone, account.name);
        // A user with no name gets no "name" user data, while the balance is still stored.
        assertNull(AccountManager.get(app()).getUserData(account, "name"));
        assertTrue(AccountManager.get(app()).getUserData(account, "balance") != null);

        // A fresh main screen reads the account, so it shows the log-out and profile rows and
        // hides the login row.
        MainActivity main = start(MainActivity.class, null);
        assertEquals(View.VISIBLE, main.findViewById(R.id.goLogOut).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.goProfile).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.goLogin).getVisibility());
    }

    @Test
    public void loginShowsItsOwnErrorForAnEmptyPhoneAndTheServersForAWrongPassword() {
        LoginActivity login = start(LoginActivity.class, null);
        type(login, R.id.passwordET, AGENT_PASSWORD);
        login.findViewById(R.id.loginB).performClick();
        // The empty-field check is made by the form itself, so one idle is enough before the
        // assertion.
        idle();
        assertShown(login, R.id.emailOrPhoneError, app().getString(R.string.phone_is_empty));

        type(login, R.id.emailOrPhoneET, "971000001");
        type(login, R.id.passwordET, "not-the-password");
        login.findViewById(R.id.loginB).performClick();
        waitFor("the server's answer", () -> login.findViewById(R.id.formError).getVisibility() == View.VISIBLE);
        assertShown(login, R.id.formError, "These credentials do not match our records.");
        // The server's message appears both in the form error and under the password field, and no
        // account is added.
        assertShown(login, R.id.passwordError, "These credentials do not match our records.");
        assertEquals(0, accounts().length);
    }

    @Test
    public void registerByPhoneWithPromoCodeLogsInAndTracksTheSignUp() throws Exception {
        int firebaseBefore = firebaseEvents().size();
        int facebookBefore = AppEventsLogger.loggedEvents().size();
        RegisterActivity register = open(start(MainActivity.class, null), R.id.goRegister, RegisterActivity.class);
        type(register, R.id.emailOrPhoneET, "0977123456");
        type(register, R.id.passwordET, "new-secret");
        type(register, R.id.promoCodeET, "WELCOME");
        ((CheckBox) register.findViewById(R.id.checkbox)).setChecked(true);
        register.findViewById(R.id.registerB).performClick();
        idle();
        assertShown(register, R.id.confirmPasswordError, app().getString(R.string.password_confirm_is_empty));

        type(register, R.id.confirmPasswordET, "new-secret");
        register.findViewById(R.id.registerB).performClick();
        waitFor("the registration and login", register::isFinishing);

        assertEquals(TicketsActivity.class.getName(), nextScreen(register).getComponent().getClassName());
        assertEquals("0977123456", onlyAccount().name);
        assertTrue(prefs().getString("token", "").length() > 0);
        // The promo code given at sign-up must still be held for a purchase; clearing it for that
        // use returns true.
        assertEquals("the sign-up promo code is kept for a purchase", "true",
                call("POST", "promo-code/clear", "{\"useplace\":\"purchase\"}"));
        assertTrue(firebaseEvents().subList(firebaseBefore, firebaseEvents().size()).stream()
                .anyMatch(e -> e.startsWith(FirebaseAnalytics.Event.SIGN_UP + " ")));
        List<String> facebook = AppEventsLogger.loggedEvents();
        // Facebook's logger must have received its complete-registration event after the sign-up.
        assertTrue(facebook.toString(), facebook.subList(facebookBefore, facebook.size()).stream()
                .anyMatch(e -> e.contains("fb_mobile_complete_registration")));
    }

    @Test
    public void logOutFromTheDrawer() throws Exception {
        logIn();
        MainActivity main = start(MainActivity.class, null);
        assertEquals(View.VISIBLE, main.findViewById(R.id.goLogOut).getVisibility());
        // Logging out needs no polling: after one idle the account and token are gone and the
        // drawer has swapped its rows.
        main.findViewById(R.id.goLogOut).performClick();
        idle();

        assertEquals(0, accounts().length);
        assertEquals("", prefs().getString("token", ""));
        assertEquals(View.VISIBLE, main.findViewById(R.id.goLogin).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.goLogOut).getVisibility());
        // Logging out starts the main screen again.
        assertEquals(MainActivity.class.getName(), nextScreen(main).getComponent().getClassName());
    }

    @Test
    public void logOutFromTheNavigationDrawersItem() throws Exception {
        logIn();
        VouchersActivity vouchers = open(start(MainActivity.class, null), R.id.goVouchers, VouchersActivity.class);
        // The drawer fragment is added after the screen starts, so its rows are looked up only
        // once they are present.
        waitFor("the drawer fragment", () -> vouchers.findViewById(R.id.helpItem) != null);
        // In this drawer helpItem is the row that logs out, as the checks below show; it also
        // closes the screen and returns to the main one.
        vouchers.findViewById(R.id.helpItem).performClick();
        idle();

        assertEquals(0, accounts().length);
        assertEquals("", prefs().getString("token", ""));
        assertEquals(View.VISIBLE, vouchers.findViewById(R.id.loginItem).getVisibility());
        assertEquals(View.GONE, vouchers.findViewById(R.id.helpItem).getVisibility());
        assertTrue(vouchers.isFinishing());
        assertEquals(MainActivity.class.getName(), nextScreen(vouchers).getComponent().getClassName());
    }

    @Test
    public void profileShowsTheUserWithCountryTimezoneAndState() throws Exception {
        String phone = logIn();
        // The profile is set on the server first, with slugs for the state and timezone, so the
        // screen has to load and translate them.
        call("PUT", "user", "{\"name\":\"Ann\",\"country\":\"ZM\",\"state\":\"copperbelt\",\"timezone\":\"Africa/Lusaka\"}");
        ProfileActivity profile = open(start(MainActivity.class, null), R.id.goProfile, ProfileActivity.class);
        // The state's display name arrives after the rest of the profile, so the test waits on it
        // before reading the other fields.
        waitFor("the state's name", () -> "Copperbelt".equals(text(profile, R.id.state)));

        assertEquals("Ann", text(profile, R.id.firstName));
        assertEquals("Zambia", text(profile, R.id.country));
        assertEquals("Lusaka (UTC+2)", text(profile, R.id.timezone));
        // Formatting aside, the digits shown must end with the phone minus its first character, so
        // an added prefix or spacing does not matter.
        assertTrue(text(profile, R.id.phone).replaceAll("\\D", "").endsWith(phone.substring(1)));
    }

    @Test
    public void editProfileSavesTheChoicesAndShowsTheServersFieldError() throws Exception {
        logIn();
        ProfileEditActivity edit = openProfileEdit();
        type(edit, R.id.name, "Ann");
        pick(edit, R.id.countryAC, "Zambia");
        // Regions for the chosen country load only after the pick, so the state field has no
        // adapter until then.
        waitFor("the regions", () -> ((AutoCompleteTextView) edit.findViewById(R.id.state)).getAdapter() != null);
        pick(edit, R.id.state, "Lusaka");
        // The shown label is saved as a zone id, here Africa/Harare.
        pick(edit, R.id.timezoneAC, "Harare (UTC+2)");
        edit.findViewById(R.id.female).performClick();
        // Month 0 is January; a birthday this recent is refused by the server, and the age error
        // is shown under the field.
        pickBirthday(edit, 2020, 0, 1);
        edit.findViewById(R.id.saveB).performClick();
        waitFor("the server's answer", () -> edit.findViewById(R.id.birthdayError).getVisibility() == View.VISIBLE);
        assertShown(edit, R.id.birthdayError, "You must be at least 18 years old.");

        // Month index 2 is saved as "-03-", because the picker counts months from 0.
        pickBirthday(edit, 1990, 2, 5);
        edit.findViewById(R.id.saveB).performClick();
        waitFor("the save", edit::isFinishing);
        String profile = call("GET", "profile", null);
        // The birthday is matched without a closing quote, so any time part after the date still
        // passes.
        for (String saved : new String[] {"\"name\":\"Ann\"", "\"country\":\"ZM\"", "\"state\":\"lusaka\"",
                "\"timezone\":\"Africa/Harare\"", "\"gender\":\"female\"", "\"birthday\":\"1990-03-05"}) {
            assertTrue(profile, profile.contains(saved));
        }
    }

    @Test
    public void editProfileReopensAfterSavingACountryWithNoState() throws Exception {
        logIn();
        ProfileEditActivity edit = openProfileEdit();
        pick(edit, R.id.countryAC, "Zambia");
        // Saved with a country and no state; reopening the form must still work.
        edit.findViewById(R.id.saveB).performClick();
        waitFor("the save", edit::isFinishing);

        ProfileEditActivity again = openProfileEdit();
        assertEquals("Zambia", text(again, R.id.countryAC));
        assertEquals("", text(again, R.id.state));
        pick(again, R.id.countryAC, "Zambia");
        waitFor("the regions", () -> ((AutoCompleteTextView) again.findViewById(R.id.state)).getAdapter() != null);
        // Picking the same country again reloads its regions, three in the backend's data.
        assertEquals(3, ((AutoCompleteTextView) again.findViewById(R.id.state)).getAdapter().getCount());
    }

    @Test
    public void changeEmailChecksTheFieldThenSaves() throws Exception {
        logIn();
        EmailActivity email = open(start(ProfileActivity.class, null), R.id.emailEdit, EmailActivity.class);
        // Only the password is filled in, so the form's own check stops at the empty email.
        type(email, R.id.password, PASSWORD);
        email.findViewById(R.id.saveB).performClick();
        idle();
        assertShown(email, R.id.emailError, app().getString(R.string.email_is_empty));

        type(email, R.id.email, "ann@example.com");
        email.findViewById(R.id.saveB).performClick();
        waitFor("the change", email::isFinishing);
        assertTrue(call("GET", "profile", null).contains("\"email\":\"ann@example.com\""));
    }

    @Test
    public void changePhoneChecksTheFieldThenSaves() throws Exception {
        logIn();
        PhoneActivity phone = open(start(ProfileActivity.class, null), R.id.phoneEdit, PhoneActivity.class);
        type(phone, R.id.password, PASSWORD);
        phone.findViewById(R.id.saveB).performClick();
        idle();
        assertShown(phone, R.id.phoneError, app().getString(R.string.phone_is_empty));

        type(phone, R.id.phone, "0966555444");
        phone.findViewById(R.id.saveB).performClick();
        waitFor("the change", phone::isFinishing);
        assertTrue(call("GET", "profile", null).contains("\"phone\":\"0966555444\""));
    }

    @Test
    public void changePasswordChecksTheFieldThenStoresTheNewToken() throws Exception {
        logIn();
        String oldToken = prefs().getString("token", "");
        PasswordActivity password = open(start(ProfileActivity.class, null), R.id.passwordChange, PasswordActivity.class);
        type(password, R.id.newPassword, "brand-new-1");
        type(password, R.id.confirmation, "brand-new-1");
        password.findViewById(R.id.saveB).performClick();
        idle();
        // The current password is left out, so the form refuses before making any call.
        assertShown(password, R.id.passwordError, app().getString(R.string.password_is_empty));

        type(password, R.id.password, PASSWORD);
        password.findViewById(R.id.saveB).performClick();
        waitFor("the change", password::isFinishing);
        // Changing the password replaces the stored token, and the call() below shows that the new
        // token is accepted.
        assertNotEquals(oldToken, prefs().getString("token", ""));
        assertTrue(call("GET", "profile", null).contains("\"id\""));
    }

    @Test
    public void drawerHeaderShowsTheBalanceFromTheServer() throws Exception {
        logIn();
        // A payment changes the balance on the server; the drawer header must show the new value,
        // and the account's "balance" user data must hold the same value.
        call("POST", "payments", "{\"payment_slug\":\"mobile-money\",\"country_code\":\"ZM\",\"amount\":100,\"phone_number\":\"0971234567\"}");
        MainActivity main = start(MainActivity.class, null);
        waitFor("the new balance", () -> "98.00".equals(text(main, R.id.userBalanceTV)));
        assertEquals("98.00", AccountManager.get(app()).getUserData(onlyAccount(), "balance"));
    }

    // ----- helpers -----

    /** Clicks a drawer row or button, checks which screen it started, and starts that screen. */
    private <T extends Activity> T open(Activity from, int row, Class<T> screen) {
        from.findViewById(row).performClick();
        idle();
        // This is the Intent the previous screen sent; starting the new screen with it passes
        // along any extras.
        Intent next = nextScreen(from);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return start(screen, next);
    }

    /** The edit profile form, from the profile screen, once its countries are loaded. */
    private ProfileEditActivity openProfileEdit() {
        ProfileEditActivity edit = open(start(ProfileActivity.class, null), R.id.profileEdit, ProfileEditActivity.class);
        // The countries load asynchronously, and pick() needs the adapter in place.
        waitFor("the countries", () -> ((AutoCompleteTextView) edit.findViewById(R.id.countryAC)).getAdapter() != null);
        return edit;
    }

    /** Picks a suggestion of an autocomplete field as a tap on its full dropdown (shown on focus) does. */
    private static void pick(Activity screen, int field, String shown) {
        AutoCompleteTextView view = screen.findViewById(field);
        ListAdapter adapter = view.getAdapter();
        // Items are matched by their string form, the same text the dropdown shows.
        for (int i = 0; i < adapter.getCount(); i++) {
            if (shown.equals(String.valueOf(adapter.getItem(i)))) {
                // The false argument sets the text without filtering; the listener is then called
                // with the item's index as both position and id.
                view.setText(shown, false);
                view.getOnItemClickListener().onItemClick(null, view, i, i);
                idle();
                return;
            }
        }
        // A choice that is not offered fails the test rather than leaving the field unset.
        throw new AssertionError(shown + " is not offered");
    }

    /** Opens the birthday's date picker, sets the date (month from 0) and confirms it. */
    private static void pickBirthday(Activity screen, int year, int month, int day) {
        screen.findViewById(R.id.birthday).performClick();
        idle();
        // The dialog just opened by the birthday click is the latest one shown.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Calls the backend stand-in as the logged-in user, with the token the app stored. */
    private String call(String method, String path, String json) throws java.io.IOException {
        // A GET must go without a body, so a null JSON gives a null body.
        okhttp3.RequestBody body = json == null ? null
                : okhttp3.RequestBody.create(json, okhttp3.MediaType.parse("application/json"));
        // try-with-resources closes the response once its body has been read.
        try (okhttp3.Response answer = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(server.url("/" + path)).method(method, body)
                .header("Authorization", "Bearer " + prefs().getString("token", "")).build()).execute()) {
            String text = answer.body().string();
            // A failed answer fails the test, with its method, path and body in the message.
            assertTrue(method + " " + path + ": " + text, answer.isSuccessful());
            return text;
        }
    }

    private static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    private static String text(Activity screen, int view) {
        return ((TextView) screen.findViewById(view)).getText().toString();
    }

    private static void assertShown(Activity screen, int view, String message) {
        assertEquals(View.VISIBLE, screen.findViewById(view).getVisibility());
        // Trimmed because the shown text may carry surrounding whitespace.
        assertEquals(message, text(screen, view).trim());
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(app());
    }

    private static Account[] accounts() {
        // Only accounts of the app's own account type count.
        return AccountManager.get(app()).getAccountsByType(app().getString(R.string.account_type));
    }

    private static Account onlyAccount() {
        Account[] accounts = accounts();
        // Exactly one account must exist, so zero or several accounts fail here.
        assertEquals(1, accounts.length);
        return accounts[0];
    }

    private static List<String> firebaseEvents() {
        // The events recorded so far, in order; the tests compare only the tail after a saved
        // size.
        return FirebaseAnalytics.getInstance(app()).loggedEvents();
    }
}
