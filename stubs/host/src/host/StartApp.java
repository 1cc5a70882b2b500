/*
 * Host for starting the app by hand (README "Start the app"): Robolectric plays Android's part. It
 * starts the backend stand-in (stubs/backend) on localhost, points the app at it through the
 * "backend.url" setting, lets Robolectric create App from the manifest and launch the manifest's
 * launcher activity, waits for the first load and prints the visible texts of each screen.
 * -Dscreen=<an activity of the manifest, e.g. FaqActivity> then opens that screen and prints it too.
 * Not a test: it checks nothing. Only `mvn -B -q test -Pstart` runs it (surefire's default names
 * don't match this class).
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.LotteryBackend;

import java.nio.file.Paths;
import java.time.Duration;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import international.gg.lottozambia.R;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    private static final long MAX_WAIT_MILLIS = 20_000;

    private static MockWebServer server;

    /** Before Robolectric creates App, so the app's setting names the stand-in from the start. */
    @BeforeClass
    public static void startBackend() throws Exception {
        server = LotteryBackend.start(Paths.get(LotteryBackend.DEFAULT_DATA), 0);
        System.setProperty("backend.url", server.url("/").toString());
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        System.clearProperty("backend.url");
        server.shutdown();
    }

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Android creates the manifest's content providers at start; Robolectric leaves that to its host
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class,
                "international.gg.lottozambia.com.squareup.picasso");
        System.out.println("Backend stand-in: " + server.url("/"));

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity main = open(launch);
        View splash = main.findViewById(R.id.splash);
        settle(main, () -> splash == null || !splash.isShown());
        print(main);

        String screen = System.getProperty("screen", "");
        if (screen.isEmpty()) return;
        String name = manifestActivity(app, screen);
        if (name == null) {
            System.out.println("No screen named " + screen + " in the manifest.");
            return;
        }
        main.startActivity(new Intent().setClassName(app, name));
        Activity next = open(shadowOf(main).getNextStartedActivity());
        settle(next, () -> true);
        print(next);
    }

    /** Creates, starts and resumes the screen the intent names, as Android does. */
    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The manifest's activity whose full or short name is the given one, or null. */
    private static String manifestActivity(Context app, String screen) throws Exception {
        ActivityInfo[] activities = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        for (ActivityInfo activity : activities) {
            if (activity.name.equals(screen) || activity.name.endsWith("." + screen)) return activity.name;
        }
        return null;
    }

    /**
     * Runs the main thread, giving the app's background calls time to answer, until the condition
     * holds and the screen's texts have stopped changing for half a second (at most 20 s).
     */
    private static void settle(Activity activity, java.util.function.BooleanSupplier ready) {
        long end = System.currentTimeMillis() + MAX_WAIT_MILLIS;
        String last = null;
        int stable = 0;
        while (System.currentTimeMillis() < end && stable < 10) {
            // the device's clock runs: timers such as the draw countdown tick
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            String now = texts(activity.getWindow().getDecorView());
            stable = ready.getAsBoolean() && now.equals(last) ? stable + 1 : 0;
            last = now;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    private static void print(Activity activity) {
        System.out.println();
        System.out.println("=== " + activity.getClass().getSimpleName() + " ===");
        System.out.print(texts(activity.getWindow().getDecorView()));
    }

    /** The visible texts of a view tree, one per line, in the order a person reads the screen. */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, view.getWidth(), out);
        return out.toString();
    }

    /** Leaves out what is hidden or lies beside the screen (other pages of a pager, a closed drawer). */
    private static void collect(View view, int screenWidth, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        if (screenWidth > 0 && (at[0] >= screenWidth || at[0] + view.getWidth() <= 0)) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), screenWidth, out);
        }
    }
}
