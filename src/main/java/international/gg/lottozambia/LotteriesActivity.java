/*
 * Shows a list of lotteries handed over in the launching intent and opens a play screen for the
 * one the user picks. The list and the flag that disables going back arrive as extras written by
 * start, which callers use to launch this screen. The flag is passed on unchanged to the next play
 * screen.
 */
package international.gg.lottozambia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import international.gg.lottozambia.boundary.protocol.LotteryResponse;
import international.gg.lottozambia.fragments.LotteriesListFragment;

import java.util.ArrayList;

public class LotteriesActivity extends BaseActivity implements LotteriesListFragment.LotterySelectedListener {

    private Unbinder unbinder;

    private boolean disableGoingBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);

        unbinder = ButterKnife.bind(this);
        App.getAppComponent().injectLotteriesActivity(this);

        // Defaults to false when the extra is absent.
        disableGoingBack = getIntent().getBooleanExtra(PlayActivity.PARAM_DISABLE_GOING_BACK, false);

        //retrieve lottery list from previous activity
        ArrayList<LotteryResponse> lotteries = getIntent()
                .getParcelableArrayListExtra("param_lottery_response");

        // The list fragment replaces the frame content; if the extra is missing,
        // getParcelableArrayListExtra gives null and that null is passed on.
        FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        t.replace(R.id.frameLayout,
                LotteriesListFragment.newInstance(5, lotteries));
        t.commit();

        drawerOpener.setVisibility(View.GONE);

        //set up side drawer navigation
        super.initDrawer();

        // The action bar may be absent, so the up arrow is enabled only when one exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    public static void start(Activity activity, ArrayList<LotteryResponse> lotteries, boolean disableGoingBack) {
        Intent intent = new Intent(activity, LotteriesActivity.class);
        intent.putParcelableArrayListExtra("param_lottery_response", lotteries);
        intent.putExtra(PlayActivity.PARAM_DISABLE_GOING_BACK, disableGoingBack);
        activity.startActivity(intent);
    }

    @Override
    public void onLotterySelected(LotteryResponse lottery, int section) {

        // For Nigeria, an account that is not a reseller is sent to the play route with the
        // lottery's slug instead of a native screen; resellers and other countries continue below.
        if (appConfig.isNigeria() && !accountManager.isReseller(accountManager.pickAccount())) {
            openRouteWithArg("play", lottery.getSlug());
            return;
        }

        // Raffles and other lotteries open different play screens, both receiving the same back
        // flag.
        if (lottery.isRaffle()) {
            RafflePlay.start(this, lottery, disableGoingBack);
        } else {
            PlayActivity.launch(this, lottery, disableGoingBack);
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return false;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
