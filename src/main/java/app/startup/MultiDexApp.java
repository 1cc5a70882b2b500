/*
 * Application that installs MultiDex as soon as its base context is attached, before onCreate
 * runs.
 */
package app.startup;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

public class MultiDexApp extends Application {
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        MultiDex.install(this);
    }
}
