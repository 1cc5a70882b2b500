/*
 * Connects TransactionActivity's detail text views, spinner, cancel button and cover to the ids in
 * its layout, and releases them in unbind. The base binding runs first for the inherited fields.
 * Each lookup here casts the view to the field's declared type. unbind sets the same thirteen
 * fields to null before handing over to the base class, and a binding can be unbound only once.
 */
package international.gg.lottozambia;

import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

public class TransactionActivity_ViewBinding extends BaseActivity_ViewBinding {
    private international.gg.lottozambia.TransactionActivity target;

    public TransactionActivity_ViewBinding(international.gg.lottozambia.TransactionActivity target, View source) {
        super(target, source);

        this.target = target;

        // Every lookup is required, so a layout missing any of these ids fails here during
        // ButterKnife.bind in onCreate, with the quoted field name in the error.
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
        target.idTV = Utils.findRequiredViewAsType(source, R.id.idTV, "field 'idTV'", TextView.class);
        target.transactionDateTV = Utils.findRequiredViewAsType(source, R.id.transactionDateTV, "field 'transactionDateTV'", TextView.class);
        target.createdAtTV = Utils.findRequiredViewAsType(source, R.id.createdAtTV, "field 'createdAtTV'", TextView.class);
        target.amountTV = Utils.findRequiredViewAsType(source, R.id.amountTV, "field 'amountTV'", TextView.class);
        target.valueLabelTV = Utils.findRequiredViewAsType(source, R.id.valueLabelTV, "field 'valueLabelTV'", TextView.class);
        target.valueTV = Utils.findRequiredViewAsType(source, R.id.valueTV, "field 'valueTV'", TextView.class);
        target.feeLabelTV = Utils.findRequiredViewAsType(source, R.id.feeLabelTV, "field 'feeLabelTV'", TextView.class);
        target.feeTV = Utils.findRequiredViewAsType(source, R.id.feeTV, "field 'feeTV'", TextView.class);
        target.statusTV = Utils.findRequiredViewAsType(source, R.id.statusTV, "field 'statusTV'", TextView.class);
        target.methodTV = Utils.findRequiredViewAsType(source, R.id.methodTV, "field 'methodTV'", TextView.class);
        // cancel is bound as a TextView to match its field, so the layout view must be a TextView
        // or one of its subclasses.
        target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
        // cover needs no cast because its field is a plain View.
        target.cover = Utils.findRequiredView(source, R.id.cover, "field 'cover'");
    }

    @Override
    public void unbind() {
        international.gg.lottozambia.TransactionActivity target = this.target;
        // target is set to null just below, so a second unbind throws here instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.swipe = null;
        target.idTV = null;
        target.transactionDateTV = null;
        target.createdAtTV = null;
        target.amountTV = null;
        target.valueLabelTV = null;
        target.valueTV = null;
        target.feeLabelTV = null;
        target.feeTV = null;
        target.statusTV = null;
        target.methodTV = null;
        target.cancel = null;
        target.cover = null;

        // The base fields are released last, after this class's own fields.
        super.unbind();
    }
}
