/*
 * Connects a payment row holder to its views. The constructor finds the mobile text, the image and
 * the vertical line by resource id and assigns them to the holder, and unbind() sets them back to
 * null. Calling unbind() a second time throws IllegalStateException.
 */
package international.gg.lottozambia.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import international.gg.lottozambia.R;

public class PaymentRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PaymentRecyclerViewAdapter.ViewHolder target;

    public PaymentRecyclerViewAdapter$ViewHolder_ViewBinding(PaymentRecyclerViewAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        // findRequiredView applies no type check because the holder keeps verticalLine as a plain
        // View; it still throws if the id is missing.
        target.verticalLine = Utils.findRequiredView(source, R.id.verticalLine, "field 'verticalLine'");
    }

    @Override
    public void unbind() {
        PaymentRecyclerViewAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is nulled before the views are released, so any later unbind() call fails the
        // check above.
        this.target = null;

        target.mobile = null;
        target.image = null;
        target.verticalLine = null;
    }
}
