/*
 * Connects a ticket row holder to its fourteen views. The constructor finds eleven text views and
 * the repurchase, details and print buttons by resource id and assigns them to the holder's
 * fields, and unbind() clears the same fields. Every lookup is required, so the row layout must
 * define each id with a matching view type, or construction throws.
 */
package international.gg.lottozambia.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import international.gg.lottozambia.R;

public class TicketRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being bound; it becomes null after unbind(), which makes a second unbind() throw
     * IllegalStateException.
     */
    private TicketRecyclerViewAdapter.ViewHolder target;

    public TicketRecyclerViewAdapter$ViewHolder_ViewBinding(TicketRecyclerViewAdapter.ViewHolder target, View source) {
        this.target = target;

        target.nameTV = Utils.findRequiredViewAsType(source, R.id.nameTV, "field 'nameTV'", TextView.class);
        target.idTV = Utils.findRequiredViewAsType(source, R.id.idTV, "field 'idTV'", TextView.class);
        target.createdAtTV = Utils.findRequiredViewAsType(source, R.id.createdAtTV, "field 'createdAtTV'", TextView.class);
        target.amountTV = Utils.findRequiredViewAsType(source, R.id.amountTV, "field 'amountTV'", TextView.class);
        target.drawDateTV = Utils.findRequiredViewAsType(source, R.id.drawDateTV, "field 'drawDateTV'", TextView.class);
        target.statusTV = Utils.findRequiredViewAsType(source, R.id.statusTV, "field 'statusTV'", TextView.class);
        target.prizeTV = Utils.findRequiredViewAsType(source, R.id.prizeTV, "field 'prizeTV'", TextView.class);
        target.prizelabelTV = Utils.findRequiredViewAsType(source, R.id.prizelabelTV, "field 'prizelabelTV'", TextView.class);
        // These three ids are fetched as Button, so the layout must use Button or a subclass of it
        // for them.
        target.repurchase = Utils.findRequiredViewAsType(source, R.id.repurchase, "field 'repurchase'", Button.class);
        target.details = Utils.findRequiredViewAsType(source, R.id.details, "field 'details'", Button.class);
        target.printB = Utils.findRequiredViewAsType(source, R.id.printB, "field 'printB'", Button.class);
        target.customerTV = Utils.findRequiredViewAsType(source, R.id.customerTV, "field 'customerTV'", TextView.class);
        target.customerLabelTV = Utils.findRequiredViewAsType(source, R.id.customerLabelTV, "field 'customerLabelTV'", TextView.class);
        target.alreadyPaidOutLabelTV = Utils.findRequiredViewAsType(source, R.id.alreadyPaidOutLabelTV, "field 'alreadyPaidOutLabelTV'", TextView.class);
    }

    @Override
    public void unbind() {
        TicketRecyclerViewAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is nulled first, so any later unbind() call fails the check above.
        this.target = null;

        // Each of the fourteen fields assigned in the constructor is released here; a field added
        // there needs a matching line here.
        target.nameTV = null;
        target.idTV = null;
        target.createdAtTV = null;
        target.amountTV = null;
        target.drawDateTV = null;
        target.statusTV = null;
        target.prizeTV = null;
        target.prizelabelTV = null;
        target.repurchase = null;
        target.details = null;
        target.printB = null;
        target.customerTV = null;
        target.customerLabelTV = null;
        target.alreadyPaidOutLabelTV = null;
    }
}
