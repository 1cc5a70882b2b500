/*
 * Connects DepositActivity's view fields to the views found under the given root, and sends clicks
 * on the deposit button to onMakeDepositClicked. The constructor finds each view by id, casts it
 * to the field's type and stores it on the activity. It also keeps the button so unbind can later
 * detach its listener. unbind reverses this: it nulls the fields, removes the listener and then
 * hands over to the parent binding's unbind.
 */
package international.gg.lottozambia;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class DepositActivity_ViewBinding extends BaseActivity_ViewBinding {

    /**
     * Non-null while the bindings are live. unbind sets it to null, and a second unbind call then
     * fails.
     */
    private DepositActivity target;

    private View makeDepositView;

    public DepositActivity_ViewBinding(DepositActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup fails at once if the layout lacks the id or the view is of another type, so
        // a layout change surfaces when the screen opens.
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.formError = Utils.findRequiredViewAsType(source, R.id.formError, "field 'formError'", TextView.class);
        target.amountError = Utils.findRequiredViewAsType(source, R.id.amountError, "field 'amountError'", TextView.class);
        target.paymentFeeLabel = Utils.findRequiredViewAsType(source, R.id.paymentFeeLabel, "field 'paymentFeeLabel'", TextView.class);
        target.paymentFeeTV = Utils.findRequiredViewAsType(source, R.id.paymentFeeTV, "field 'paymentFeeTV'", TextView.class);
        target.receiveLabel = Utils.findRequiredViewAsType(source, R.id.receiveLabel, "field 'receiveLabel'", TextView.class);
        target.receiveTV = Utils.findRequiredViewAsType(source, R.id.receiveTV, "field 'receiveTV'", TextView.class);
        target.amountET = Utils.findRequiredViewAsType(source, R.id.amountET, "field 'amountET'", EditText.class);
        target.cover = Utils.findRequiredView(source, R.id.cover, "field 'cover'");
        // The button view is both cast into the makeDeposit field and kept in makeDepositView for
        // its listener.
        View view = Utils.findRequiredView(source, R.id.makeDeposit, "field 'makeDeposit' and method 'onMakeDepositClicked'");
        target.makeDeposit = Utils.castView(view, R.id.makeDeposit, "field 'makeDeposit'", Button.class);
        makeDepositView = view;
        // The debouncing listener ignores clicks that come in quick succession, which adds to the
        // depositInProgress guard in the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onMakeDepositClicked();
            }
        });
        target.currencyTV = Utils.findRequiredViewAsType(source, R.id.currencyTV, "field 'currencyTV'", TextView.class);
        target.phoneET = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phoneET'", EditText.class);
        target.phoneError = Utils.findRequiredViewAsType(source, R.id.phoneError, "field 'phoneError'", TextView.class);
    }

    @Override
    public void unbind() {
        DepositActivity target = this.target;
        // Calling unbind twice throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.swipe = null;
        target.list = null;
        target.formError = null;
        target.amountError = null;
        target.paymentFeeLabel = null;
        target.paymentFeeTV = null;
        target.receiveLabel = null;
        target.receiveTV = null;
        target.amountET = null;
        target.cover = null;
        target.makeDeposit = null;
        target.currencyTV = null;
        target.phoneET = null;
        target.phoneError = null;

        // The listener is removed so the view no longer refers back to this binding and its
        // target.
        makeDepositView.setOnClickListener(null);
        makeDepositView = null;

        // The parent binding is released last, after this screen's own fields.
        super.unbind();
    }
}
