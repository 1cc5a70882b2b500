package international.gg.lottozambia;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import backend.LotteryBackend;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Runs the app as its users start it: Robolectric creates App from the manifest, then the
 * screens, against the backend stand-in (stubs/backend) that the "backend.url" setting points at.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected MockWebServer server;

    @Before
    public void startBackend() throws Exception {
        server = LotteryBackend.start(Paths.get(LotteryBackend.DEFAULT_DATA), 0);
        System.setProperty("backend.url", server.url("/").toString());
        // Android creates the manifest's content providers at start; Robolectric leaves that to its host
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class,
                "international.gg.lottozambia.com.squareup.picasso");
    }

    @After
    public void stopBackend() throws Exception {
        System.clearProperty("backend.url");
        server.shutdown();
    }

    /** Starts a screen as Android does (create, start, resume) and lets its first load finish. */
    protected <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = intent == null
                ? Robolectric.buildActivity(screen) : Robolectric.buildActivity(screen, intent);
        T activity = controller.setup().get();
        idle();
        return activity;
    }

    /** Runs what the main thread has queued, giving the app's background calls time to answer. */
    protected static void idle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main thread until the condition holds, failing after ten seconds. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            shadowOf(Looper.getMainLooper()).idle();
            sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The password of the player that logIn() registers. */
    protected static final String PASSWORD = "secret-1";
    private static int players;

    /**
     * Registers a new player (with no name, as the app's register form does) on the backend
     * stand-in, then logs in as that player through the app's own LoginActivity (phone mode, as
     * the screen opens); returns the player's phone.
     */
    protected String logIn() throws java.io.IOException {
        String phone = String.format("09%08d", ++players);
        String player = "{\"phone\":\"" + phone + "\",\"phone_country\":\"ZM\",\"password\":\"" + PASSWORD + "\"";
        try (okhttp3.Response answer = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(server.url("/register")).post(okhttp3.RequestBody.create(player + ",\"password_confirmation\":\""
                        + PASSWORD + "\"}", okhttp3.MediaType.parse("application/json"))).build()).execute()) {
            if (!answer.isSuccessful()) fail("register of " + phone + ": " + answer.body().string());
        }
        LoginActivity login = start(LoginActivity.class, null);
        ((android.widget.EditText) login.findViewById(R.id.emailOrPhoneET)).setText(phone);
        ((android.widget.EditText) login.findViewById(R.id.passwordET)).setText(PASSWORD);
        login.findViewById(R.id.loginB).performClick();
        waitFor("the login of " + phone, () -> login.isFinishing()
                || login.findViewById(R.id.formError).getVisibility() == View.VISIBLE);
        if (!login.isFinishing()) fail("login of " + phone + ": " + texts(login.getWindow().getDecorView()));
        return phone;
    }

    /** The next screen the given one started, or fails. */
    protected static Intent nextScreen(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) fail("no screen was started from " + from.getClass().getSimpleName());
        return next;
    }

    /** The visible texts of a view tree, one per line, as a person reads the screen. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
