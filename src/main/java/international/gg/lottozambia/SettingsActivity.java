/*
 * Preference screen built from header XML, shown in two panes only on extra-large screens. After
 * the framework creates the list, a custom toolbar is inserted above it. The header list is
 * wrapped in a custom header adapter. A shared static listener keeps each bound preference's
 * summary in line with its stored value: bindPreferenceSummaryToValue attaches the listener and
 * fires it once with the current value. Only three fragment class names are accepted as header
 * targets.
 */
package international.gg.lottozambia;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.preference.RingtonePreference;
import android.preference.SwitchPreference;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

import app.ticket.DelegatingPreferenceActivity;

public class SettingsActivity extends DelegatingPreferenceActivity {

    /**
     * One listener is shared by every bound preference. It always returns true, so each new value
     * is accepted and stored.
     */
    private static Preference.OnPreferenceChangeListener summaryChangeListener = (preference, value) -> updatePreferenceSummary(preference, value);
    private List<Header> headers;

    /**
     * The preference must be non-null and have a key. Passing null from findPreference, for
     * example when a key is missing from the XML, fails on getKey.
     */
    private static void bindPreferenceSummaryToValue(Preference preference) {
        logging.Logger2.debug("bindPreferenceSummaryToValue() called with: preference = [" + preference + "]");

        preference.setOnPreferenceChangeListener(summaryChangeListener);

        // The new-message switch is stored as a boolean (default false); every other key is read
        // as a string (default "").
        Object value = preference.getKey().equals("notifications_new_message") ?
                PreferenceManager
                        .getDefaultSharedPreferences(preference.getContext())
                        .getBoolean(preference.getKey(), false) :
                PreferenceManager
                        .getDefaultSharedPreferences(preference.getContext())
                        .getString(preference.getKey(), "");

        // Calling the listener directly puts the stored value into the summary right away, before
        // the user changes anything.
        summaryChangeListener.onPreferenceChange(preference, value);
    }

    /**
     * Picks the summary by preference type. For a list preference it shows the display entry
     * matching the value: with values {"a","b"}, entries {"A","B"} and value "b", the index is 1
     * and the summary becomes "B". An unknown value clears the summary. For a ringtone, an empty
     * value shows the silent label, and an unresolvable URI clears the summary. Other types show
     * the raw string.
     */
    private static boolean updatePreferenceSummary(Preference preference, Object value) {
        String stringValue = value.toString();

        if (preference instanceof ListPreference) {
            ListPreference listPreference = (ListPreference) preference;
            int index = listPreference.findIndexOfValue(stringValue);

            preference.setSummary(
                    index >= 0
                            ? listPreference.getEntries()[index]
                            : null);

        } else if (preference instanceof RingtonePreference) {
            if (TextUtils.isEmpty(stringValue))
                preference.setSummary(R.string.pref_ringtone_silent);

            else {
                Ringtone ringtone = RingtoneManager.getRingtone(
                        preference.getContext(), Uri.parse(stringValue));

                if (ringtone == null) {
                    preference.setSummary(null);
                }
                else {
                    String name = ringtone.getTitle(preference.getContext());
                    preference.setSummary(name);
                }
            }

        } else if (preference instanceof SwitchPreference) {
            // A switch preference keeps whatever summary it already has.
            if (preference.getKey().equals("notifications_new_message")) {
                Boolean checked = (Boolean) value;
            }
        } else {
            preference.setSummary(stringValue);
        }
        return true;
    }

    private void setupActionBar() {
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected boolean isValidFragment(String fragmentName) {
        // Any fragment name not listed here is refused for display inside this activity.
        return PreferenceFragment.class.getName().equals(fragmentName)
                || AboutPreferenceFragment.class.getName().equals(fragmentName)
                || NotificationPreferenceFragment.class.getName().equals(fragmentName);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Runs after the normal back handling. If this activity was the root of its task, the main
        // screen is opened so the user is not left with no app screen.
        if (isTaskRoot()) {
            startActivity(new Intent(this, MainActivity.class));
        }
    }

    @Override
    @TargetApi(11)
    public void onBuildHeaders(List<Header> target) {
        loadHeadersFromResource(R.xml.pref_headers, target);
        // Kept so setListAdapter can build its own adapter from the same header list.
        headers = target;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActionBar();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Put a toolbar on top of the preference list's container
        LinearLayout root = (LinearLayout) findViewById(android.R.id.list).getParent().getParent().getParent();
        Toolbar bar = (Toolbar) LayoutInflater.from(this).inflate(R.layout.settings_toolbar, root, false);
        // Index 0 places the toolbar above the list inside that ancestor.
        root.addView(bar, 0);
        bar.setNavigationOnClickListener(view -> onNavigateUp(view));
    }

    @Override
    public void setListAdapter(ListAdapter adapter) {
        // If onBuildHeaders has not filled headers, they are copied from the given adapter, and
        // each item must be a Header. The given adapter is then replaced by the custom header
        // adapter.
        if (headers == null) {
            headers = new ArrayList<>();
            int count = adapter.getCount();
            for (int i = 0; i < count; i++) {
                headers.add((Header) adapter.getItem(i));
            }
        }
        super.setListAdapter(new app.lottery.ui.SettingsHeaderAdapter(this, headers));
    }

    private static boolean isXLargeScreen(Context context) {
        // Masks out the size bits and compares them. A large screen gives SCREENLAYOUT_SIZE_LARGE,
        // which is below XLARGE, so the result is false; only xlarge and above give true.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_XLARGE;
    }

    private void onNavigateUp(View view) {
        finish();
    }

    @Override
    public boolean onIsMultiPane() {
        return isXLargeScreen(this);
    }

    @TargetApi(11)
    public static class NotificationPreferenceFragment extends PreferenceFragment {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.pref_notification);
            // Needed so the home item reaches onOptionsItemSelected below.
            setHasOptionsMenu(true);

            // Both keys must exist in pref_notification, or findPreference returns null and
            // binding fails.
            bindPreferenceSummaryToValue(findPreference("notifications_new_message"));
            bindPreferenceSummaryToValue(findPreference("notifications_new_message_ringtone"));
        }

        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
            int id = item.getItemId();
            if (id == android.R.id.home) {
                // Home opens a new SettingsActivity rather than finishing this one.
                startActivity(new Intent(getActivity(), SettingsActivity.class));
                return true;
            }
            return super.onOptionsItemSelected(item);
        }


    }

    @TargetApi(11)
    public static class AboutPreferenceFragment extends PreferenceFragment {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            // Loads no preference resource, so the pane has no preference items.
            super.onCreate(savedInstanceState);
        }
    }
}
