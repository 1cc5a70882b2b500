/*
 * Shows the offline screen and lets the user ask for a retry. A tap on the retry view dims it,
 * waits half a second on a Timer thread, then goes back to the UI thread to call the error
 * handler's retryConnection. The isNavigating flag blocks repeat taps during that wait, and stays
 * set until onResume clears it and restores the check view's opacity.
 */
package international.gg.lottozambia;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Timer;
import java.util.TimerTask;

import app.presenter.ErrorHandler;

public class OfflineActivity extends BaseActivity {

    @BindView(R.id.check)
    TextView check;
    private boolean isNavigating = false;
    ErrorHandler splashNavigator;

    private void navigateToSplash() {
        // splashNavigator must be set before the first tap reaches here, or this call throws a
        // NullPointerException.
        splashNavigator.retryConnection();
    }

    public void goToSplash(View v) {
        // Ignore further taps until the activity is resumed again
        if (isNavigating) return;
        isNavigating = true;
        v.setAlpha(0.3f);
        // The Timer runs its task once on its own background thread after 500 ms; cancelling
        // inside the task ends that thread after the single run.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                // Posting to the UI thread keeps retryConnection off the Timer thread.
                runOnUiThread(() -> OfflineActivity.this.navigateToSplash());
            }
        }, 500);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline);
        ButterKnife.bind(this);
        App.getAppComponent().injectOfflineActivity(this);
        super.initDrawer();

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            super.closeSideMenu();
        }

        // Returns true for every item, so every options menu event counts as handled here.
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isNavigating = false;
        check.setAlpha(1f);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return false;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onBackPressed() {
        // Does not call super.onBackPressed, so Back runs closeSideMenu instead of the default
        // finish.
        super.closeSideMenu();
    }

    @Override
    public void onDisconnected() {
        super.onDisconnected();
    }
}
