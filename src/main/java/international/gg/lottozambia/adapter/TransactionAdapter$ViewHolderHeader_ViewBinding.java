/*
 * Connects the transaction list header's ten view fields to the views of an inflated header. It
 * routes taps on nine of them, the two tabs, six status filters and the action text, to the
 * holder's onViewClicked. The nine clickable views are also kept here so unbind can detach their
 * listeners. unbind nulls the holder's fields and removes those listeners. It may run only once
 * per binding, since it clears its own target first and throws on any later call.
 */
package international.gg.lottozambia.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import international.gg.lottozambia.R;

public class TransactionAdapter$ViewHolderHeader_ViewBinding implements Unbinder {
  private TransactionAdapter.ViewHolderHeader target;

  /**
   * Each clickable view is kept apart from the holder's field so its listener can still be removed
   * after the holder's fields are nulled.
   */
  private View filterDepositView;

  private View filterWithdrawalsView;

  private View filterAllView;

  private View filterConfirmedView;

  private View filterPendingView;

  private View filterFailureView;

  private View filterDeclinedView;

  private View filterCanceledView;

  private View makeDepositOrWithdrawView;

  public TransactionAdapter$ViewHolderHeader_ViewBinding(final TransactionAdapter.ViewHolderHeader target,
      View source) {
    this.target = target;

    // view is reused for each clickable lookup: it is found once, cast into the holder's field,
    // remembered here and given a listener, so one View object serves all three roles.
    View view;
    // The lookup throws, naming both the field and onViewClicked, if the header layout has no view
    // with this id; the cast then throws if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.filterDeposit, "field 'filterDeposit' and method 'onViewClicked'");
    target.filterDeposit = Utils.castView(view, R.id.filterDeposit, "field 'filterDeposit'", Button.class);
    filterDepositView = view;
    // The debouncing listener drops a click that arrives before the main thread has finished with
    // the previous one, so a quick double tap does not run onViewClicked twice; clicks made
    // through performClick pass through it as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All nine listeners call the same method, which tells the views apart by their id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.filterWithdrawals, "field 'filterWithdrawals' and method 'onViewClicked'");
    target.filterWithdrawals = Utils.castView(view, R.id.filterWithdrawals, "field 'filterWithdrawals'", Button.class);
    filterWithdrawalsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.filterAll, "field 'filterAll' and method 'onViewClicked'");
    target.filterAll = Utils.castView(view, R.id.filterAll, "field 'filterAll'", TextView.class);
    filterAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.filterConfirmed, "field 'filterConfirmed' and method 'onViewClicked'");
    target.filterConfirmed = Utils.castView(view, R.id.filterConfirmed, "field 'filterConfirmed'", TextView.class);
    filterConfirmedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.filterPending, "field 'filterPending' and method 'onViewClicked'");
    target.filterPending = Utils.castView(view, R.id.filterPending, "field 'filterPending'", TextView.class);
    filterPendingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.filterFailure, "field 'filterFailure' and method 'onViewClicked'");
    target.filterFailure = Utils.castView(view, R.id.filterFailure, "field 'filterFailure'", TextView.class);
    filterFailureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.filterDeclined, "field 'filterDeclined' and method 'onViewClicked'");
    target.filterDeclined = Utils.castView(view, R.id.filterDeclined, "field 'filterDeclined'", TextView.class);
    filterDeclinedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.filterCanceled, "field 'filterCanceled' and method 'onViewClicked'");
    target.filterCanceled = Utils.castView(view, R.id.filterCanceled, "field 'filterCanceled'", TextView.class);
    filterCanceledView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // filterBar takes no clicks, so it is only looked up and cast, and unbind has no listener to
    // remove for it.
    target.filterBar = Utils.findRequiredViewAsType(source, R.id.filterBar, "field 'filterBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.makeDepositOrWithdraw, "field 'makeDepositOrWithdraw' and method 'onViewClicked'");
    target.makeDepositOrWithdraw = Utils.castView(view, R.id.makeDepositOrWithdraw, "field 'makeDepositOrWithdraw'", TextView.class);
    makeDepositOrWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TransactionAdapter.ViewHolderHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second call fails at the check above instead
    // of touching the fields again.
    this.target = null;

    target.filterDeposit = null;
    target.filterWithdrawals = null;
    target.filterAll = null;
    target.filterConfirmed = null;
    target.filterPending = null;
    target.filterFailure = null;
    target.filterDeclined = null;
    target.filterCanceled = null;
    target.filterBar = null;
    target.makeDepositOrWithdraw = null;

    // Removing each listener drops the anonymous listener's reference to the holder, so the views
    // no longer keep the holder reachable.
    filterDepositView.setOnClickListener(null);
    filterDepositView = null;
    filterWithdrawalsView.setOnClickListener(null);
    filterWithdrawalsView = null;
    filterAllView.setOnClickListener(null);
    filterAllView = null;
    filterConfirmedView.setOnClickListener(null);
    filterConfirmedView = null;
    filterPendingView.setOnClickListener(null);
    filterPendingView = null;
    filterFailureView.setOnClickListener(null);
    filterFailureView = null;
    filterDeclinedView.setOnClickListener(null);
    filterDeclinedView = null;
    filterCanceledView.setOnClickListener(null);
    filterCanceledView = null;
    makeDepositOrWithdrawView.setOnClickListener(null);
    makeDepositOrWithdrawView = null;
  }
}
