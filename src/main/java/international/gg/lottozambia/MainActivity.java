/*
 * Runs the home screen: a view pager of lottery pages with four bottom buttons, a side drawer, and
 * routing of item clicks from its fragments to detail screens. On start it asks the lotteries
 * presenter for the list. onLotteriesLoaded stores that list, posts the default lottery on the
 * event bus, hands the list to the base activity and builds the pager adapter. Until that adapter
 * exists, selectTab does nothing, so tab clicks and page changes have no effect. Swipes and button
 * clicks both go through selectTab, which keeps button colours, the current page, tracking and
 * toolbar style in step.
 */
package international.gg.lottozambia;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import international.gg.lottozambia.boundary.protocol.Draw;
import international.gg.lottozambia.boundary.protocol.LotteryResponse;
import international.gg.lottozambia.boundary.protocol.News;
import international.gg.lottozambia.boundary.protocol.PrizeBreakdown;
import international.gg.lottozambia.boundary.protocol.Tier;
import international.gg.lottozambia.fragments.HomeFragment;
import international.gg.lottozambia.fragments.LotteriesListFragment;
import international.gg.lottozambia.fragments.NewsListFragment;
import international.gg.lottozambia.fragments.RulesFragment;
import international.gg.lottozambia.fragments.RulesSpinnersFragment;

import app.fragments.DrawsFragment;
import logging.Logger2;
import app.presenter.FirebaseEventTracker;
import app.presenter.LotteriesPresenter;
import app.lottery.ui.LotteryPagerAdapter;
import ui.LotteriesListView;

import java.util.ArrayList;
import org.greenrobot.eventbus.EventBus;

/**
 * Main activity holding tab navigation at the bottom and
 * the side drawer. It contains four tabs with corresponding
 * fragments for navigation with swipe support and button click
 * navigation at the bottom.
 */
public class MainActivity extends BaseActivity implements
        DrawsFragment.OnListFragmentInteractionListener,
        LotteriesListFragment.LotterySelectedListener,
        RulesFragment.TierSelectionListener,
        RulesSpinnersFragment.SpinnerChange,
        HomeFragment.OnListFragmentInteractionListener,
        NewsListFragment.NewsClickListener,
        LotteriesListView {

    static {
        // Enables AppCompat vector drawables from resources; as a static block it runs once, when
        // the class is loaded.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @BindView(R.id.pager)
    ViewPager pager;

    @BindView(R.id.goHistory)
    LinearLayout goHistory;

    @BindView(R.id.goHome)
    LinearLayout goHome;

    @BindView(R.id.goRules)
    LinearLayout goRules;

    @BindView(R.id.goNews)
    LinearLayout goNews;

    @Inject
    LotteriesPresenter tabPresenter;

    @Inject
    FirebaseEventTracker tabTracker;

    private ArrayList<LotteryResponse> lotteries;
    private PagerAdapter pagerAdapter;

    /**
     * Primary color used for the active menu button
     */
    private int activeColor;

    /**
     * Primary background color of the menu button
     */
    private int backgroundColor;
    /**
     * True until the first load in onStart; onNewIntent with the home extra sets it again so that
     * the next start reloads the lotteries.
     */
    private boolean firstStart = true;

    /**
     * Get currently selected tab view by its position in ViewPager
     */
    private View getTabView(int position) {
        // Position 1 maps to history, 2 to rules and 3 to news; 0 or any other value maps to home.
        switch (position) {
            case 1:
                return goHistory;
            case 2:
                return goRules;
            case 3:
                return goNews;
            default:
                return goHome;
        }
    }

    /**
     * Selects draw tab.
     *
     * @param position Position of the tab in the viewpager
     * @param view     Tab view
     */
    private void selectTab(int position, View view) {

        // Before the lotteries arrive there are no pages to select and no titles to log.
        if (pagerAdapter == null) {
            return;
        }

        // All four buttons are reset before the chosen one is coloured, so only one stays
        // highlighted.
        resetTabColors();
        view.setBackgroundColor(activeColor);

        pager.setCurrentItem(position);

        // The page title from the adapter is logged together with the position.
        tabTracker.logPageSelected(position, String.valueOf(pagerAdapter.getPageTitle(position)));
        applyToolbarStyle(this, position);
    }

    /**
     * Reset button colors
     */
    private void resetTabColors() {

        goHome.setBackgroundColor(backgroundColor);
        goHistory.setBackgroundColor(backgroundColor);
        goRules.setBackgroundColor(backgroundColor);
        goNews.setBackgroundColor(backgroundColor);
    }

    @Override
    public void onDrawSelected(Draw item) {
        Logger2.debug("onListFragmentInteraction() called with: item = [" + item + "]");
        // Opens the draw screen with the draw id and the default lottery from the base activity,
        // then logs the view.
        DrawActivity.start(this, item.getId(), getDefaultLottery());

        tabTracker.logDrawListViewed(item.getId(), item.getStartWithTimezone());
    }

    @Override
    public void onNewsSelected(News item) {
        Logger2.debug("onListFragmentInteraction() called with: item = [" + item + "]");
        NewsActivity.start(this, item.getId());
        tabTracker.logNewsListViewed(item.getId(), item.getTitle());
    }

    public void hideSplash() {
        // The splash view may be absent from the layout, so it is looked up before it is hidden.
        if (findViewById(R.id.splash) == null) {
            return;
        }
        findViewById(R.id.splash).setVisibility(View.GONE);
    }

    @Override
    public void onLotterySelected(LotteryResponse lottery, int section) {

        // A null lottery only closes the side menu.
        if (lottery == null) {
            closeSideMenu();
            return;
        }

        Class<?> activityClass = null;

        // Section 1 opens the past draws screen; section 2 opens the rules page by URL for pick
        // and raffle lotteries and the rules screen for all others.
        switch (section) {
            //past draws
            case 1:

                activityClass = DrawsActivity.class;
                break;

            //rules and winning tiers
            case 2: {
                //open the rules page by its URL
                if (lottery.isPick() || lottery.isRaffle()) {
                    openUrl(lottery.getRuleUrl());
                    return;
                }
                activityClass = RulesActivity.class;
                break;
            }

            default:
                break;
        }

        Intent intent = new Intent(this, activityClass);
        // The chosen lottery travels under the lottery_response extra.
        intent.putExtra("lottery_response", lottery);
        startActivity(intent);
    }

    @Override
    public void onSpinnerValuesChanged(int lotteryId, int position) {

        //forward event from spinners to the currently selected fragment
        //of the rules section
        int selected = pager.getCurrentItem();
        // Takes the fragment at the index of the current page in the fragment manager's list and
        // forwards the event only if that fragment is a rules fragment.
        Fragment f = getSupportFragmentManager().getFragments().get(selected);

        if (f instanceof RulesFragment) {
            ((RulesFragment) f).onSpinnerValuesChanged(lotteryId, position);
        }
    }

    @Override
    public void onLotteriesLoaded(ArrayList<LotteryResponse> lotteries) {
        this.lotteries = lotteries;

        //publish the default lottery
        EventBus.getDefault().post(LotteryResponse.getDefault(this.lotteries));

        super.setLotteries(this.lotteries);

        pagerAdapter = new LotteryPagerAdapter(getSupportFragmentManager(), this, lotteries);
        pager.setAdapter(pagerAdapter);
        // The offscreen limit equals the page count, so with four pages every page stays alive
        // while switching.
        pager.setOffscreenPageLimit(pagerAdapter.getCount());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_drawer);
        ButterKnife.bind(this);

        //inject dependencies
        App.getAppComponent().injectMainActivity(this);

        tabTracker.attachContext(this);

        // After recreation, the list saved in onSaveInstanceState is read back under the same key.
        if (savedInstanceState != null) {
            lotteries = savedInstanceState.getParcelableArrayList("lottery_response");
        }

        pager.addOnPageChangeListener(createPageChangeListener(this));
        // These colours are read once here and reused by every selectTab call.
        activeColor = getResources().getColor(R.color.menu_bottom_activate);
        backgroundColor = getResources().getColor(R.color.menu_bottom_background);

        // Button order matches the positions used by getTabView.
        goHome.setOnClickListener(createTabClickListener(0));
        goHistory.setOnClickListener(createTabClickListener(1));
        goRules.setOnClickListener(createTabClickListener(2));
        goNews.setOnClickListener(createTabClickListener(3));

        //set up side drawer navigation
        super.initDrawer();
        // The toolbar starts in the home style before any page is selected.
        applyToolbarStyle(this, 0); //home by default
    }

    @Override
    protected void onDestroy() {
        // The tracker context is released before super.onDestroy, pairing with attachContext in
        // onCreate.
        tabTracker.detachContext(this);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Only an intent carrying the param_show_home extra resets to the home tab and marks the
        // next start for a reload.
        if (intent.hasExtra("param_show_home")) {
            selectTab(0, getTabView(0));
            firstStart = true;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList("lottery_response", lotteries);
    }

    @Override
    public void onStart() {
        // The presenter is attached before any load is requested here.
        tabPresenter.attachView(this);

        //load data on the first start or while the splash is still shown
        if (firstStart) {
            loadData();
            firstStart = false;
        } else if (findViewById(R.id.splash).getVisibility() == View.VISIBLE) {
            loadData();
        }

        super.onStart();
    }

    @Override
    public void onStop() {
        tabPresenter.detachView(this);
        super.onStop();
    }

    @Override
    public void onDisconnected() {
        // A lost connection hides the splash so the screen is not left covered.
        hideSplash();
        super.onDisconnected();
    }

    /**
     * Selects the tab of the newly shown page in the viewpager
     *
     * @param activity responsible for tab management
     * @return page change listener
     */
    private ViewPager.OnPageChangeListener createPageChangeListener(MainActivity activity) {
        return new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes highlight the matching button through the same path that clicks use.
                activity.selectTab(position, getTabView(position));
            }

            @Override
            public void onPageScrollStateChanged(int value) {
            }
        };
    }

    /**
     * Changes tab when menu button is clicked
     *
     * @param position new tab position
     * @return click listener
     */
    private View.OnClickListener createTabClickListener(int position) {
        return view -> onTabClicked(position, view);
    }

    /**
     * Callback for menu button selection
     *
     * @param position tab position
     * @param view     tab main layout
     */
    private void onTabClicked(int position, View view) {

        //select the current tab
        selectTab(position, view);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Logger2.debug("onNavigationItemSelected() called with: item = [" + item + "]");
        // Drawer items are reported as handled, with only a debug log.
        return true;
    }

    @Override
    public void onTierSelected(Tier item) {
        Logger2.debug("onListFragmentInteraction() called with: item = [" + item + "]");
    }

    public void loadData() {
        tabPresenter.loadLotteries();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onPrizeBreakdownSelected(PrizeBreakdown item) {
        Logger2.verbose("onListFragmentInteraction() called with: item = [" + item + "]");
    }
}
