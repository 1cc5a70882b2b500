/*
 * Supplies the four main tabs in fixed order: home, results, rules and news. Results and rules
 * depend on how many lotteries were passed: with more than one, both open a lottery list, given 1
 * or 2 as its first argument; otherwise they show the draws or the rules of
 * LotteryResponse.getDefault's pick. Only the visible fragment is resumed.
 */
package app.lottery.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.fragments.DrawsFragment;

import international.gg.lottozambia.R;
import international.gg.lottozambia.boundary.protocol.LotteryResponse;
import international.gg.lottozambia.fragments.HomeFragment;
import international.gg.lottozambia.fragments.LotteriesListFragment;
import international.gg.lottozambia.fragments.NewsListFragment;
import international.gg.lottozambia.fragments.RulesFragment;

import java.util.ArrayList;

public class LotteryPagerAdapter extends FragmentPagerAdapter {

    private final Context context;
    private final ArrayList<LotteryResponse> lotteries;

    public LotteryPagerAdapter(FragmentManager fragmentManager, Context context, ArrayList<LotteryResponse> lotteries) {
        super(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
        this.lotteries = lotteries;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // Positions outside 0 to 3 fall back to the home title, matching the default branch of
        // getItem.
        switch (position) {
            case 1:
                return context.getString(R.string.tab_menu_results_label);
            case 2:
                return context.getString(R.string.tab_menu_rules_label);
            case 3:
                return context.getString(R.string.tab_menu_news_label);
            case 0:
            default:
                return context.getString(R.string.tab_menu_home_label);
        }
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 1:
                // Example: two lotteries give a lottery list here, while one gives the draws of
                // the default lottery.
                if (lotteries.size() > 1) {
                    return LotteriesListFragment.newInstance(1, lotteries);
                }

                return DrawsFragment.newInstance(LotteryResponse.getDefault(lotteries));
            case 2:
                return lotteries.size() > 1 ? LotteriesListFragment.newInstance(2, lotteries) : RulesFragment.newInstance(LotteryResponse.getDefault(lotteries));
            case 3:
                return NewsListFragment.newInstance();
            case 0:
            default:
                return HomeFragment.newInstance();
        }
    }

    @Override
    public int getCount() {
        // Must match the number of positions handled in getPageTitle and getItem.
        return 4;
    }
}
