/*
 * Keeps the bearer token in SharedPreferences under "token": saveToken writes it, hasToken and
 * getAuthorization read it, and clearToken deletes it.
 */
package app.account;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

public class TokenStorage {
    private final SharedPreferences preferences;

    public TokenStorage(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void saveToken(String accessToken, String expiredIn) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("token", accessToken);
        editor.putString("expiresIn", expiredIn);
        editor.apply();
    }

    @SuppressLint("ApplySharedPref")
    public void clearToken() {
        SharedPreferences.Editor editor = preferences.edit();
        // commit writes synchronously, and only the token key is removed, so expiresIn stays
        // stored.
        editor.remove("token").commit();
    }

    public String getAuthorization() {
        String token = preferences.getString("token", "");
        // With no stored token this returns "Bearer " with nothing after the space.
        return "Bearer " + token;
    }

    public boolean hasToken() {
        return !preferences.getString("token", "").isEmpty();
    }
}
