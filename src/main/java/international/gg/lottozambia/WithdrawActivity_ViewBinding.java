/*
 * Binds WithdrawActivity's views for ButterKnife: the constructor lets the base binding fill
 * inherited fields, then looks up each view by id in the given root and stores it in the matching
 * activity field, failing if a required view is missing or of the wrong type. The makeWithdrawal
 * view also gets a debouncing click listener that calls onMakeWithdrawalClicked. unbind reverses
 * this by nulling every field and removing that listener, then calls the base unbind; it may run
 * only once.
 */
package international.gg.lottozambia;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WithdrawActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WithdrawActivity target;

  /**
   * Kept so unbind can remove the click listener after the target field is cleared.
   */
  private View makeWithdrawalView;

  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View view) {
    super(target, view);
    this.target = target;

    target.formError = Utils.findRequiredViewAsType(view, R.id.formError, "field 'formError'", TextView.class);
    target.amountError = Utils.findRequiredViewAsType(view, R.id.amountError, "field 'amountError'", TextView.class);
    target.swipe = Utils.findRequiredViewAsType(view, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.amountET = Utils.findRequiredViewAsType(view, R.id.amountET, "field 'amountET'", EditText.class);
    View view1;
    // One lookup serves both the makeWithdrawal field and its click handler.
    view1 = Utils.findRequiredView(view, R.id.makeWithdrawal, "field 'makeWithdrawal' and method 'onMakeWithdrawalClicked'");
    target.makeWithdrawal = Utils.castView(view1, R.id.makeWithdrawal, "field 'makeWithdrawal'", TextView.class);
    makeWithdrawalView = view1;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself after the
    // current one, so rapid taps reach onMakeWithdrawalClicked once.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onMakeWithdrawalClicked();
      }
    });
    target.list = Utils.findRequiredViewAsType(view, R.id.list, "field 'list'", RecyclerView.class);
    target.cover = Utils.findRequiredView(view, R.id.cover, "field 'cover'");
    target.currencyTV = Utils.findRequiredViewAsType(view, R.id.currencyTV, "field 'currencyTV'", TextView.class);
    // The phone field's id is R.id.phone, while the field is phoneET.
    target.phoneET = Utils.findRequiredViewAsType(view, R.id.phone, "field 'phoneET'", EditText.class);
    target.phoneError = Utils.findRequiredViewAsType(view, R.id.phoneError, "field 'phoneError'", TextView.class);
    target.paymentFeeLabel = Utils.findRequiredViewAsType(view, R.id.paymentFeeLabel, "field 'paymentFeeLabel'", TextView.class);
    target.paymentFeeTV = Utils.findRequiredViewAsType(view, R.id.paymentFeeTV, "field 'paymentFeeTV'", TextView.class);
    target.receiveLabel = Utils.findRequiredViewAsType(view, R.id.receiveLabel, "field 'receiveLabel'", TextView.class);
    target.receiveTV = Utils.findRequiredViewAsType(view, R.id.receiveTV, "field 'receiveTV'", TextView.class);
    target.bankFL = Utils.findRequiredViewAsType(view, R.id.bankFL, "field 'bankFL'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    WithdrawActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.formError = null;
    target.amountError = null;
    target.swipe = null;
    target.amountET = null;
    target.makeWithdrawal = null;
    target.list = null;
    target.cover = null;
    target.currencyTV = null;
    target.phoneET = null;
    target.phoneError = null;
    target.paymentFeeLabel = null;
    target.paymentFeeTV = null;
    target.receiveLabel = null;
    target.receiveTV = null;
    target.bankFL = null;

    // Removing the listener drops the view's reference to the activity.
    makeWithdrawalView.setOnClickListener(null);
    makeWithdrawalView = null;

    super.unbind();
  }
}
