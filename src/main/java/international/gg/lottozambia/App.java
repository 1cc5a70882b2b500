/*
 * Application entry point that, after the base class setup, turns on crash reporting and Facebook
 * event tracking, then builds the dependency graph that other classes fetch through the static
 * getter.
 */
package international.gg.lottozambia;

import androidx.appcompat.app.AppCompatDelegate;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.di.ActivityComponent;
import app.di.ActivityInjector;
import app.di.AppModule;
import app.startup.MultiDexApp;

public class App extends MultiDexApp {

    /**
     * Set once in onCreate; getAppComponent returns null if read before that.
     */
    private static ActivityInjector appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        FacebookSdk.setAutoInitEnabled(true);
        FacebookSdk.fullyInitialize();
        FacebookSdk.setAutoLogAppEventsEnabled(true);
        // Advertiser ID collection stays off while automatic app-event logging is on.
        FacebookSdk.setAdvertiserIDCollectionEnabled(false);
        AppEventsLogger.activateApp(this);
        App.appComponent = ActivityComponent.newBuilder().appModule(new AppModule(this)).build();
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public static ActivityInjector getAppComponent() {
        return appComponent;
    }

}
