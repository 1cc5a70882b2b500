/*
 * Checks that AuthInterceptor reads the stored token as each request is sent, not just once. A
 * Retrofit API built by AppModule talks to a MockWebServer, the token changes between two profile
 * calls, and the server must see each token in turn as a Bearer header.
 */
package app.account;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.di.AppModule;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AuthInterceptorTest {

    @Test
    public void eachRequestCarriesTheTokenStoredAtThatTime() throws Exception {
        MockWebServer server = new MockWebServer();
        // One empty JSON reply for each of the two getProfile calls below.
        server.enqueue(new MockResponse().setBody("{}"));
        server.enqueue(new MockResponse().setBody("{}"));
        server.start();
        // Points the API at the mock server before AppModule builds Retrofit. The finally block
        // clears it so later tests do not inherit it.
        System.setProperty("backend.url", server.url("/").toString());
        try {
            Application app = RuntimeEnvironment.getApplication();
            SharedPreferences preferences = app.getSharedPreferences("tokens", Context.MODE_PRIVATE);
            TokenStorage tokens = new TokenStorage(preferences);
            AppModule module = new AppModule(app);
            LotteryApi api = module.createLotteryApi(module.createRetrofit(new AuthInterceptor(tokens)));

            tokens.saveToken("first", "3600");
            // blockingFirst waits for the response, so the first request has been sent before the
            // token is replaced.
            api.getProfile().blockingFirst();
            tokens.saveToken("second", "3600");
            api.getProfile().blockingFirst();

            // takeRequest returns requests in arrival order, so the first header must hold the
            // token stored before the first call.
            assertEquals("Bearer first", server.takeRequest().getHeader("Authorization"));
            assertEquals("Bearer second", server.takeRequest().getHeader("Authorization"));
        } finally {
            System.clearProperty("backend.url");
            server.shutdown();
        }
    }
}
