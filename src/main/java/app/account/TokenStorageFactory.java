/*
 * Supplies TokenStorage for injection: get() takes the current SharedPreferences from the held
 * provider and wraps it through the static provideTokenStorage.
 */
package app.account;

import android.content.SharedPreferences;

import javax.inject.Provider;

public final class TokenStorageFactory implements Provider {
    private final Provider<SharedPreferences> prefsProvider;

    public TokenStorageFactory(Provider<SharedPreferences> prefsProvider) {
        this.prefsProvider = prefsProvider;
    }

    public static TokenStorageFactory create(Provider<SharedPreferences> prefsProvider) {
        return new TokenStorageFactory(prefsProvider);
    }

    public static TokenStorage provideTokenStorage(SharedPreferences preferences) {
        return new TokenStorage(preferences);
    }

    /**
     * Each call makes a new TokenStorage, and they all share whatever preferences the provider
     * returns.
     */
    @Override
    public TokenStorage get() {
        return provideTokenStorage(prefsProvider.get());
    }
}
