/*
 * Adds AppCompat features to a framework PreferenceActivity: the support action bar, AppCompat
 * view inflation and menu inflation. It does this by forwarding lifecycle events and content-view
 * calls to an AppCompatDelegate that is created lazily and kept for the activity's lifetime.
 * Content set through setContentView or addContentView goes into the delegate's layout, not
 * straight into the framework window.
 */
package app.ticket;

import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatDelegate;

public abstract class DelegatingPreferenceActivity extends PreferenceActivity {
    private AppCompatDelegate appCompatDelegate;

    private AppCompatDelegate getDelegate() {
        if (appCompatDelegate == null) {
            // Created on first use; the null argument means no AppCompatCallback is notified of
            // action-mode events.
            appCompatDelegate = AppCompatDelegate.create(this, null);
        }
        return appCompatDelegate;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        getDelegate().onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // installViewFactory and the delegate's onCreate must run before super.onCreate, so
        // AppCompat's inflater factory is in place before any view is inflated.
        getDelegate().installViewFactory();
        getDelegate().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // On teardown and resume events the framework method runs first and the delegate follows.
        super.onDestroy();
        getDelegate().onDestroy();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getDelegate().onPostCreate(savedInstanceState);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        getDelegate().onPostResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        getDelegate().onStop();
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // Keeps the delegate's action bar title in step with the activity title.
        getDelegate().setTitle(title);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Routes the layout through the delegate so it is placed inside AppCompat's own decor.
        getDelegate().setContentView(layoutResID);
    }

    @Override
    public void setContentView(View view) {
        getDelegate().setContentView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        getDelegate().setContentView(view, params);
    }

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams params) {
        getDelegate().addContentView(view, params);
    }

    public ActionBar getSupportActionBar() {
        return getDelegate().getSupportActionBar();
    }

    @Override
    public MenuInflater getMenuInflater() {
        // Menus are inflated by the delegate's inflater, so AppCompat menu attributes are
        // understood.
        return getDelegate().getMenuInflater();
    }

    @Override
    public void invalidateOptionsMenu() {
        // Lets the delegate rebuild the options menu shown in its action bar.
        getDelegate().invalidateOptionsMenu();
    }
}
