/*
 * Shown after a successful deposit with no redirect URL. On create it loads the profile, and
 * showProfileBalance then saves the profile for the current account, puts the balance in the
 * drawer and restyles the drawer. The back key and the toolbar home button both call closeSideMenu
 * instead of simply closing the screen. The play button hands off to openPlay. The presenter is
 * attached in onCreate, attached again in onStart and detached in onStop, so profile results reach
 * the screen only while it is started or being created.
 */
package international.gg.lottozambia;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;

import international.gg.lottozambia.boundary.protocol.ErrorResponse;
import international.gg.lottozambia.boundary.protocol.ProfileResponse;

import javax.inject.Inject;

import app.presenter.ProfilePresenter;

import app.view.ProfileView;

public class DepositCompletedActivity extends BaseActivity implements ProfileView {

    @BindView(R.id.appBar) AppBarLayout Barapp;
    @BindView(R.id.imgLogowanie) ImageView imgLogowanie;
    @BindView(R.id.imgPrivacyPolicy) ImageView imgPrivacyPolicy;
    @BindView(R.id.imgTermsAndConditions) ImageView imgTermsAndConditions;
    @Inject
    ProfilePresenter profilePresenter;

    /**
     * Takes the deposit screen as the context and starts this screen on top of it.
     */
    public static void start(DepositActivity depositActivity) {
        depositActivity.startActivity(new Intent(depositActivity, DepositCompletedActivity.class));
    }

    @Override public void showProfileBalance(ProfileResponse profileResponse) {
        // The fresh profile is saved for the account from pickAccount before the balance is shown.
        accountManager.saveProfile(accountManager.pickAccount(), profileResponse);
        userBalanceTV.setText(profileResponse.getBalance());
        styleDrawer();
    }

    @Override public Context getContext() {
        return this;
    }

    @Override public void showErrorResponse(ErrorResponse errorResponse) {
    }

    @Override public void onBackPressed() {
        // Back does not close this screen; it goes through closeSideMenu.
        super.closeSideMenu();
    }

    @Override public boolean onNavigationItemSelected(MenuItem item) {
        return false;
    }

    @Override public void onDataReceived(Object data) {
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit_completed);
        ButterKnife.bind(this);
        App.getAppComponent().injectDepositCompletedActivity(this);
        profilePresenter.attachView(this);
        profilePresenter.loadProfile(false);
        drawerOpener.setVisibility(View.GONE);
        super.initDrawer();
        // The home arrow is enabled only when an action bar exists. Its clicks reach
        // onOptionsItemSelected, which treats them like back.
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                super.closeSideMenu();
                break;
        }
        // True is returned for every item, handled or not.
        return true;
    }

    @Override protected void onStart() {
        super.onStart();
        profilePresenter.attachView(this);
    }

    @Override protected void onStop() {
        super.onStop();
        profilePresenter.detachView(this);
    }

    @OnClick(R.id.playB) public void onPlayBClicked() {
        super.openPlay(this);
    }
}
