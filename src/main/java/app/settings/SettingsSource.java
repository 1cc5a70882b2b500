package app.settings;

import com.google.firebase.crashlytics.internal.settings.c_2;

import w3.g_2;

public interface SettingsSource {

    c_2 getSettings();

    g_2<c_2> fetchSettingsTask();
}
