/*
 * Checks that TokenStorage, built through TokenStorageFactory from a supplier of preferences,
 * turns a saved token into the Bearer authorization value and forgets it once cleared.
 */
package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TokenStorageTest {

    @Test
    public void storedTokenBecomesTheBearerHeaderUntilCleared() {
        SharedPreferences preferences = RuntimeEnvironment.getApplication()
                .getSharedPreferences("tokens", Context.MODE_PRIVATE);
        TokenStorage storage = TokenStorageFactory.create(() -> preferences).get();
        assertFalse(storage.hasToken());

        // The second argument is the expiry, passed as a string.
        storage.saveToken("abc123", "3600");
        assertTrue(storage.hasToken());
        assertEquals("Bearer abc123", storage.getAuthorization());

        storage.clearToken();
        assertFalse(storage.hasToken());
        // After clearing, the prefix stays and the token part is empty, while hasToken reports
        // false.
        assertEquals("Bearer ", storage.getAuthorization());
    }
}
