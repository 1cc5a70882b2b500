/*
 * Shown when a deposit fails. It loads the profile, saves it for the current account and shows the
 * balance in the drawer, and it offers a try-again button that returns to the deposit screen. As
 * on the completed screen, back and the toolbar home button call closeSideMenu. The presenter is
 * attached in onCreate and again in onStart, and detached in onStop.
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

public class DepositFailureActivity extends BaseActivity implements ProfileView {
    @BindView(R.id.appBar) AppBarLayout Barapp;
    @BindView(R.id.imgLogowanie) ImageView imgLogowanie;
    @BindView(R.id.imgPrivacyPolicy) ImageView imgPrivacyPolicy;
    @BindView(R.id.imgTermsAndConditions) ImageView imgTermsAndConditions;
    @Inject
    ProfilePresenter profilePresenter;

    @Override public void showProfileBalance(ProfileResponse profileResponse) {
        // The loaded profile is saved for the picked account before its balance goes into the
        // drawer.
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
        // Back goes through closeSideMenu instead of simply finishing this screen.
        super.closeSideMenu();
    }

    @Override public boolean onNavigationItemSelected(MenuItem item) {
        return false;
    }

    @Override public void onDataReceived(Object data) {
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit_failure);
        ButterKnife.bind(this);
        App.getAppComponent().injectDepositFailureActivity(this);
        profilePresenter.attachView(this);
        profilePresenter.loadProfile(false);
        drawerOpener.setVisibility(View.GONE);
        super.initDrawer();
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                super.closeSideMenu();
                break;
        }
        // Returns true for every menu item, including ones the switch does not handle.
        return true;
    }

    /**
     * Bound to the try-again button: finishes this screen, then opens the deposit screen.
     * CLEAR_TOP means an existing DepositActivity in the task is reused and whatever sits above it
     * is removed, rather than a second copy being stacked.
     */
    @OnClick(R.id.tryAgainB) public void onPlayBClicked() {
        finish();
        startActivity(new Intent(this, DepositActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
    }

    @Override protected void onStart() {
        super.onStart();
        profilePresenter.attachView(this);
    }

    @Override protected void onStop() {
        super.onStop();
        profilePresenter.detachView(this);
    }
}
