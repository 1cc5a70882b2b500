/*
 * Lists the draws of one lottery through a DrawsFragment and opens a draw's detail screen when one
 * is picked. onCreate reads the lottery from the "lottery_response" extra and places a
 * DrawsFragment for it in the frame. The fragment calls back onDrawSelected, which starts
 * DrawActivity with the chosen draw's id and the same lottery, then logs the view to analytics.
 */
package international.gg.lottozambia;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import app.fragments.DrawsFragment;
import logging.Logger2;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import international.gg.lottozambia.boundary.protocol.Draw;
import international.gg.lottozambia.boundary.protocol.LotteryResponse;

public class DrawsActivity extends BaseActivity implements DrawsFragment.OnListFragmentInteractionListener {

    private Unbinder unbinder;
    private LotteryResponse lotteryResponse;

    @Override
    public void onDrawSelected(Draw draw) {

        Logger2.log("onListFragmentInteraction() called with: item = [" + draw + "]");

        // Passes on the lottery read in onCreate; DrawActivity stores it under its own extra key.
        DrawActivity.start(this, draw.getId(), lotteryResponse);

        analyticsTracker.logDrawListViewed(draw.getId(), draw.getStartWithTimezone());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);

        // The Unbinder is kept so onDestroy can release the Butter Knife bindings.
        unbinder = ButterKnife.bind(this);

        lotteryResponse = getIntent().getParcelableExtra("lottery_response");

        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace swaps out any fragment already in the frame instead of stacking a second one.
        transaction.replace(R.id.frameLayout, DrawsFragment.newInstance(lotteryResponse));
        transaction.commit();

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

        return false;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
