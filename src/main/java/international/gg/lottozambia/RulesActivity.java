/*
 * Shows game rules by placing a RulesFragment in the single frame container. The fragment is built
 * from the LotteryResponse parcel passed in the intent. Spinner changes reported by the spinner
 * fragment are forwarded to whatever RulesFragment currently sits in that container. View binding
 * is created in onCreate and released in onDestroy. Drawer navigation items and tier selections
 * are not acted on.
 */
package international.gg.lottozambia;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import international.gg.lottozambia.boundary.protocol.LotteryResponse;
import international.gg.lottozambia.boundary.protocol.Tier;
import international.gg.lottozambia.fragments.RulesFragment;
import international.gg.lottozambia.fragments.RulesSpinnersFragment;

public class RulesActivity extends BaseActivity implements RulesFragment.TierSelectionListener, RulesSpinnersFragment.SpinnerChange {

    private Unbinder unbinder;

    @Override
    public void onSpinnerValuesChanged(int color, int number) {
        // Null until the replace transaction below has run, because commit is applied later rather
        // than at once. In that case the spinner change is dropped.
        RulesFragment gameFragment = (RulesFragment) getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        if (gameFragment != null) {
            gameFragment.onSpinnerValuesChanged(color, number);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);
        unbinder = ButterKnife.bind(this);

        // Null if the intent carries no "lottery_response" extra; it is passed to newInstance
        // unchanged.
        LotteryResponse lotteryResponse = getIntent().getParcelableExtra("lottery_response");
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frameLayout, RulesFragment.newInstance(lotteryResponse));
        transaction.commit();

        // The drawer opener is hidden before the base drawer setup runs, so this screen shows an
        // up arrow instead.
        drawerOpener.setVisibility(View.GONE);

        super.initDrawer();

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Returning false reports the drawer item as not handled here.
        return false;
    }

    @Override
    public void onTierSelected(Tier tier) {

    }
}
