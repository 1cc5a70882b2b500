/*
 * Exposes Settings both as a direct value and as a Task that yields them.
 */
package app.settings;

import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.settings.Settings;

public interface SettingsSource {

    Settings getSettings();

    Task<Settings> fetchSettingsTask();
}
