package app.account;

import android.content.SharedPreferences;

import javax.inject.Provider;

/**
 * Each get() builds a new PreferenceStore around the preferences supplied by the provider. Nothing
 * is cached here.
 */
public final class PreferenceStoreFactory implements Provider<PreferenceStore> {
    private final Provider<SharedPreferences> prefsProvider;

    public PreferenceStoreFactory(Provider<SharedPreferences> prefsProvider) {
        this.prefsProvider = prefsProvider;
    }

    public static PreferenceStoreFactory create(Provider<SharedPreferences> prefsProvider) {
        return new PreferenceStoreFactory(prefsProvider);
    }

    @Override
    public PreferenceStore get() {
        return new PreferenceStore(prefsProvider.get());
    }
}
