package app.ticket;

import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.e_2;

public abstract class DelegatingPreferenceActivity extends PreferenceActivity {
    private e_2 appCompatDelegate;

    private e_2 getDelegate() {
        // The delegate is created on first use, so any lifecycle or view call creates it.
        if (appCompatDelegate == null) {
            appCompatDelegate = e_2.g(this, null);
        }
        return appCompatDelegate;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        getDelegate().p(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These delegate calls must stay before super.onCreate so the delegate is set up first.
        getDelegate().n();
        getDelegate().q(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Teardown and resume steps call super first, then the delegate.
        super.onDestroy();
        getDelegate().r();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getDelegate().s(savedInstanceState);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        getDelegate().t();
    }

    @Override
    protected void onStop() {
        super.onStop();
        getDelegate().w();
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        getDelegate().G(title);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Content views go only to the delegate, never to super, so they land in the delegate's
        // layout.
        getDelegate().B(layoutResID);
    }

    @Override
    public void setContentView(View view) {
        getDelegate().C(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        getDelegate().D(view, params);
    }

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams params) {
        getDelegate().d(view, params);
    }

    public androidx.appcompat.app.a_2 getSupportActionBar() {
        return getDelegate().m();
    }

    @Override
    public MenuInflater getMenuInflater() {
        return getDelegate().l();
    }

    @Override
    public void invalidateOptionsMenu() {
        // Menu invalidation is routed through the delegate instead of the platform.
        getDelegate().o();
    }
}
