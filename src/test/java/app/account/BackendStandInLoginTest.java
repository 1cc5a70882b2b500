/*
 * Runs the app's own LotteryApi against a local backend that LotteryBackend serves on a
 * MockWebServer, covering registration, login, an authorized profile call and a refused login end
 * to end. Setup starts the server and puts its root URL in the "backend.url" system property. It
 * then builds Retrofit through AppModule with an AuthInterceptor over a TokenStorage. The test
 * saves the login token into that same TokenStorage, so later calls carry it. Teardown removes the
 * property and stops the server.
 */
package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.di.AppModule;

import backend.LotteryBackend;

import com.google.gson.Gson;

import international.gg.lottozambia.boundary.protocol.ErrorResponse;
import international.gg.lottozambia.boundary.protocol.LoginResponse;
import international.gg.lottozambia.boundary.protocol.ProfileResponse;

import java.nio.file.Paths;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import retrofit2.HttpException;

/**
 * The app's own LotteryApi, built by AppModule on the address of the "backend.url" setting,
 * against the backend stand-in (stubs/backend).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BackendStandInLoginTest {

    private MockWebServer server;
    private TokenStorage tokenStorage;
    private LotteryApi api;

    @Before
    public void startBackend() throws Exception {
        // A fresh server with the default data is started before each test.
        server = LotteryBackend.start(Paths.get(LotteryBackend.DEFAULT_DATA), 0);
        // The property has to be set before AppModule builds Retrofit below, because the base
        // address is read from it there.
        System.setProperty("backend.url", server.url("/").toString());
        // A separate "backend-test" preferences file keeps the token this test saves apart from
        // other stores.
        SharedPreferences preferences = RuntimeEnvironment.getApplication()
                .getSharedPreferences("backend-test", Context.MODE_PRIVATE);
        tokenStorage = new TokenStorage(preferences);
        AppModule module = new AppModule(RuntimeEnvironment.getApplication());
        // The interceptor holds the same TokenStorage the test writes to, so a token saved later
        // reaches requests without rebuilding the API.
        api = module.createLotteryApi(module.createRetrofit(new AuthInterceptor(tokenStorage)));
    }

    @After
    public void stopBackend() throws Exception {
        // System properties are JVM-wide, so the address is removed to keep later tests from
        // reading the address of a stopped server.
        System.clearProperty("backend.url");
        server.shutdown();
    }

    private static RequestBody json(String body) {
        // Wraps a literal JSON string as an application/json body, the form the register and login
        // calls take.
        return RequestBody.create(MediaType.get("application/json"), body);
    }

    @Test
    public void registeredUserLogsInAndWrongPasswordGetsTheFieldError() {
        // blockingFirst waits for the first emitted value, so the account exists before the login
        // below.
        api.register(json("{\"email\":\"player@example.com\",\"password\":\"secret1\","
                + "\"password_confirmation\":\"secret1\"}")).blockingFirst();

        LoginResponse login = api.login(json("{\"email\":\"player@example.com\",\"password\":\"secret1\"}"))
                .blockingFirst();
        assertFalse(login.getAccessToken().isEmpty());
        assertEquals("player@example.com", login.getProfile().getEmail());

        // the token saved as the presenters save it goes out through the AuthInterceptor
        tokenStorage.saveToken(login.getAccessToken(), login.getExpiresInDate());
        ProfileResponse profile = api.getProfile().blockingFirst();
        assertEquals("player@example.com", profile.getEmail());

        try {
            api.login(json("{\"email\":\"player@example.com\",\"password\":\"wrong-one\"}")).blockingFirst();
            // fail throws an AssertionError, not an HttpException, so the catch below does not
            // swallow it.
            fail("a wrong password must not log in");
        } catch (HttpException e) {
            // not 401 (that would log the app out): the login screen shows this ErrorResponse
            assertEquals(422, e.code());
            // The error body is read from the response kept in the HttpException and parsed with
            // Gson into the ErrorResponse type the app uses.
            ErrorResponse error = new Gson().fromJson(e.response().errorBody().charStream(), ErrorResponse.class);
            assertNotNull(error.getMessage());
            // The first message in the password field's error list must mention the credentials.
            assertTrue(error.getError().getPassword().get(0).contains("credentials"));
        }
    }
}
