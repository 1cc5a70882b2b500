/*
 * Connects a HomeFragment to its inflated layout: the constructor finds each view by id inside
 * source, checks its type and stores it in the matching fragment field, and unbind later sets
 * those same fields back to null. The binding holds the fragment until unbind, so each binding is
 * unbound once; after that, every field it set is null again.
 */
package international.gg.lottozambia.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;


import international.gg.lottozambia.R;
import butterknife.internal.Utils;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the binding as already cleared.
   */
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class;
    // the quoted field name only labels that error.
    target.newJackpot = Utils.findRequiredViewAsType(source, R.id.newJackpot, "field 'newJackpot'", TextView.class);
    // Field names and ids need not match: latestResult reads R.id.date, and below lastNumbersRV
    // reads itemDrawRV, latestJackpot reads jackpot and prizeBreakdownDivider reads divider.
    target.latestResult = Utils.findRequiredViewAsType(source, R.id.date, "field 'latestResult'", TextView.class);
    target.mainLotteryLL = Utils.findRequiredViewAsType(source, R.id.mainLotteryLL, "field 'mainLotteryLL'", LinearLayout.class);
    target.lastNumbersRV =Utils.findRequiredViewAsType(source, R.id.itemDrawRV, "field 'lastNumbersRV'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.hoursTV = Utils.findRequiredViewAsType(source, R.id.hours, "field 'hoursTV'", TextView.class);
    target.daysTV = Utils.findRequiredViewAsType(source, R.id.days, "field 'daysTV'", TextView.class);
    target.daysDTV = Utils.findRequiredViewAsType(source, R.id.daysD, "field 'daysDTV'", TextView.class);
    target.minutesTV = Utils.findRequiredViewAsType(source, R.id.minutes, "field 'minutesTV'", TextView.class);
    target.secondsTV = Utils.findRequiredViewAsType(source, R.id.seconds, "field 'secondsTV'", TextView.class);
    target.secondsDTV = Utils.findRequiredViewAsType(source, R.id.secondsD, "field 'secondsDTV'", TextView.class);
    target.prizeBreakdownRV = Utils.findRequiredViewAsType(source, R.id.prizeBreakdownRV, "field 'prizeBreakdownRV'", RecyclerView.class);
    target.resultAndPrizeBreakdownLL = Utils.findRequiredViewAsType(source, R.id.resultAndPrizeBreakdownLL, "field 'resultAndPrizeBreakdownLL'", LinearLayout.class);
    target.latestJackpot = Utils.findRequiredViewAsType(source, R.id.jackpot, "field 'latestJackpot'", TextView.class);
    target.winners = Utils.findRequiredViewAsType(source, R.id.winners, "field 'winners'", TextView.class);
    // These two lookups check only that the view exists, not its type.
    target.prizeBreakdownDivider = Utils.findRequiredView(source, R.id.divider, "field 'prizeBreakdownDivider'");
    target.prizeBreakdownTitle = Utils.findRequiredView(source, R.id.prizeBreakdownTitle, "field 'prizeBreakdownTitle'");
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind on the same binding throws here, because the first one already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newJackpot = null;
    target.latestResult = null;
    target.mainLotteryLL = null;
    target.lastNumbersRV = null;
    target.swipe = null;
    target.hoursTV = null;
    target.daysTV = null;
    target.daysDTV = null;
    target.minutesTV = null;
    target.secondsTV = null;
    target.secondsDTV = null;
    target.prizeBreakdownRV = null;
    target.resultAndPrizeBreakdownLL = null;
    target.latestJackpot = null;
    target.winners = null;
    target.prizeBreakdownDivider = null;
    target.prizeBreakdownTitle = null;
  }
}
