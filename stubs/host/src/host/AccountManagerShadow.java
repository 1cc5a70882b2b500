/*
 * Host stand-in: Robolectric's AccountManager, mended where it differs from Android. Android keeps
 * a null user-data value of addAccountExplicitly (getUserData then answers null); Robolectric's
 * ShadowAccountManager calls toString() on every value and throws, leaving an account with no data.
 * This shadow hands it the same data without the null values, which getUserData answers as null.
 * Registered for every test and the start command in src/test/resources/robolectric.properties.
 */
package host;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.os.Bundle;

import java.util.ArrayList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAccountManager;

@Implements(AccountManager.class)
public class AccountManagerShadow extends ShadowAccountManager {

    @Implementation
    @Override
    protected boolean addAccountExplicitly(Account account, String password, Bundle userdata) {
        Bundle stored = userdata == null ? null : new Bundle(userdata);
        if (stored != null) {
            for (String key : new ArrayList<>(stored.keySet())) {
                if (stored.get(key) == null) stored.remove(key);
            }
        }
        return super.addAccountExplicitly(account, password, stored);
    }
}
