/*
 * Copies the ticket screen's views out of an inflated layout into fields of a TicketActivity, and
 * later clears them. The constructor lets the base binding bind first, keeps the activity, then
 * looks up every field by id. A missing id or a wrong view type throws an IllegalStateException
 * during the lookup, so activity creation fails there instead of later. unbind nulls every field
 * it set and then calls the base unbind, and it may run only once.
 */
package international.gg.lottozambia;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.internal.Utils;

public class TicketActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Null after unbind; a second unbind sees this and throws.
   */
  private TicketActivity target;

  public TicketActivity_ViewBinding(TicketActivity target, View source) {
    super(target, source);

    this.target = target;

    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    // The field name and the layout id differ: the view with id list fills linesRV.
    target.linesRV = Utils.findRequiredViewAsType(source, R.id.list, "field 'linesRV'", RecyclerView.class);
    // cover and divider are looked up as plain Views, so any view type is accepted for these ids.
    target.cover = Utils.findRequiredView(source, R.id.cover, "field 'cover'");
    target.idTV = Utils.findRequiredViewAsType(source, R.id.idTV, "field 'idTV'", TextView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.nameTV, "field 'nameTV'", TextView.class);
    target.createdAtTV = Utils.findRequiredViewAsType(source, R.id.createdAtTV, "field 'createdAtTV'", TextView.class);
    target.amountTV = Utils.findRequiredViewAsType(source, R.id.amountTV, "field 'amountTV'", TextView.class);
    target.drawDateTV = Utils.findRequiredViewAsType(source, R.id.drawDateTV, "field 'drawDateTV'", TextView.class);
    target.statusTV = Utils.findRequiredViewAsType(source, R.id.statusTV, "field 'statusTV'", TextView.class);
    target.prizeTV = Utils.findRequiredViewAsType(source, R.id.prizeTV, "field 'prizeTV'", TextView.class);
    target.drawResultTitle = Utils.findRequiredViewAsType(source, R.id.drawResultTitle, "field 'drawResultTitle'", TextView.class);
    target.prizeLabelTV = Utils.findRequiredViewAsType(source, R.id.prizeLabelTV, "field 'prizeLabelTV'", TextView.class);
    // The view with id lastNumbersRV fills drawRV, the list that shows the draw numbers.
    target.drawRV = Utils.findRequiredViewAsType(source, R.id.lastNumbersRV, "field 'drawRV'", RecyclerView.class);
    target.repurchase = Utils.findRequiredViewAsType(source, R.id.repurchase, "field 'repurchase'", Button.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.formError = Utils.findRequiredViewAsType(source, R.id.formError, "field 'formError'", TextView.class);
    target.customerTV = Utils.findRequiredViewAsType(source, R.id.customerTV, "field 'customerTV'", TextView.class);
    target.customerLabelTV = Utils.findRequiredViewAsType(source, R.id.customerLabelTV, "field 'customerLabelTV'", TextView.class);
    target.gameTypeTV = Utils.findRequiredViewAsType(source, R.id.gameTypeTV, "field 'gameTypeTV'", TextView.class);
    target.gameTypeLabelTV = Utils.findRequiredViewAsType(source, R.id.gameTypeLabelTV, "field 'gameTypeLabelTV'", TextView.class);
    target.multiplierTV = Utils.findRequiredViewAsType(source, R.id.multiplierTV, "field 'multiplierTV'", TextView.class);
    target.multiplierLabelTV = Utils.findRequiredViewAsType(source, R.id.multiplierLabelTV, "field 'multiplierLabelTV'", TextView.class);
    target.alreadyPaidOutLabelTV = Utils.findRequiredViewAsType(source, R.id.alreadyPaidOutLabelTV, "field 'alreadyPaidOutLabelTV'", TextView.class);
    target.payoutB = Utils.findRequiredViewAsType(source, R.id.payoutB, "field 'payoutB'", Button.class);
  }

  @Override
  public void unbind() {
    TicketActivity target = this.target;
    // Fails before clearing anything if the bindings are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe = null;
    target.linesRV = null;
    target.cover = null;
    target.idTV = null;
    target.nameTV = null;
    target.createdAtTV = null;
    target.amountTV = null;
    target.drawDateTV = null;
    target.statusTV = null;
    target.prizeTV = null;
    target.drawResultTitle = null;
    target.prizeLabelTV = null;
    target.drawRV = null;
    target.repurchase = null;
    target.divider = null;
    target.formError = null;
    target.customerTV = null;
    target.customerLabelTV = null;
    target.gameTypeTV = null;
    target.gameTypeLabelTV = null;
    target.multiplierTV = null;
    target.multiplierLabelTV = null;
    target.alreadyPaidOutLabelTV = null;
    target.payoutB = null;

    // The base binding releases its own fields after this class's fields are cleared.
    super.unbind();
  }
}
