/*
 * Connects PlayActivity to its layout. After the base bindings, it stores these in the activity's
 * fields: the jackpot and date labels, the scroll view, the lines list, the customer controls and
 * a set of FrameLayout containers. It also hooks four buttons (clear, random, add, pay) to one
 * debounced click handler. Each button is both a field and a click source, so its view is looked
 * up once, cast for the field and kept in a private reference. unbind nulls all fields, detaches
 * the four listeners and then calls the base unbind; calling it twice throws.
 */
package international.gg.lottozambia;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PlayActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PlayActivity target;

  private View clearButton;

  private View randomButton;

  private View addButton;

  private View payButton;

  public PlayActivity_ViewBinding(final PlayActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.jackpot = Utils.findRequiredViewAsType(source, R.id.jackpot, "field 'jackpot'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // findRequiredView throws if clearB is missing; castView then throws if it is not a Button,
    // and the description names both uses.
    view = Utils.findRequiredView(source, R.id.clearB, "field 'clearB' and method 'onViewClicked'");
    target.clearB = Utils.castView(view, R.id.clearB, "field 'clearB'", Button.class);
    // The untyped reference is kept so unbind can detach the listener even after the activity
    // field is nulled.
    clearButton = view;
    // All four buttons call the same onViewClicked and pass the clicked view, so the handler can
    // tell which one fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.randomB, "field 'randomB' and method 'onViewClicked'");
    target.randomB = Utils.castView(view, R.id.randomB, "field 'randomB'", Button.class);
    randomButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field name differs from its ID here: linesRV is bound to R.id.potentialTicketsRV. Below,
    // frameSpinners and sliderFL likewise use frame_spinners and frame_slider.
    target.linesRV = Utils.findRequiredViewAsType(source, R.id.potentialTicketsRV, "field 'linesRV'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.addB, "field 'addB' and method 'onViewClicked'");
    target.addB = Utils.castView(view, R.id.addB, "field 'addB'", Button.class);
    addButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.payB, "field 'payB' and method 'onViewClicked'");
    target.payB = Utils.castView(view, R.id.payB, "field 'payB'", Button.class);
    payButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.dateInfo = Utils.findRequiredViewAsType(source, R.id.dateInfo, "field 'dateInfo'", TextView.class);
    target.timeLeftInfo = Utils.findRequiredViewAsType(source, R.id.timeLeftInfo, "field 'timeLeftInfo'", TextView.class);
    target.formError = Utils.findRequiredViewAsType(source, R.id.formError, "field 'formError'", TextView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    // cover is bound without a type check, as a plain View.
    target.cover = Utils.findRequiredView(source, R.id.cover, "field 'cover'");
    target.tooLateTV = Utils.findRequiredViewAsType(source, R.id.tooLateTV, "field 'tooLateTV'", TextView.class);
    target.customerTV = Utils.findRequiredViewAsType(source, R.id.customerTV, "field 'customerTV'", TextView.class);
    target.deselectCustomer = Utils.findRequiredViewAsType(source, R.id.deselectCustomer, "field 'deselectCustomer'", ImageButton.class);
    target.frameSpinners = Utils.findRequiredViewAsType(source, R.id.frame_spinners, "field 'frameSpinners'", FrameLayout.class);
    // These containers are bound as FrameLayouts, so changing one to another view type in the
    // layout fails at bind time.
    target.multiDrawTicketPacketsFL = Utils.findRequiredViewAsType(source, R.id.multiDrawTicketPacketsFL, "field 'multiDrawTicketPacketsFL'", FrameLayout.class);
    target.youCanWinUpToFl = Utils.findRequiredViewAsType(source, R.id.youCanWinUpToFl, "field 'youCanWinUpToFl'", FrameLayout.class);
    target.ballPickersFL = Utils.findRequiredViewAsType(source, R.id.ballPickersFL, "field 'ballPickersFL'", FrameLayout.class);
    target.selectableDrawDatesFL = Utils.findRequiredViewAsType(source, R.id.selectableDrawDatesFL, "field 'selectableDrawDatesFL'", FrameLayout.class);
    target.promocodeFL = Utils.findRequiredViewAsType(source, R.id.promocodeFL, "field 'promocodeFL'", FrameLayout.class);
    target.sliderFL = Utils.findRequiredViewAsType(source, R.id.frame_slider, "field 'sliderFL'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    PlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call hit the exception above.
    this.target = null;

    target.jackpot = null;
    target.scrollView = null;
    target.clearB = null;
    target.randomB = null;
    target.linesRV = null;
    target.addB = null;
    target.payB = null;
    target.dateInfo = null;
    target.timeLeftInfo = null;
    target.formError = null;
    target.swipe = null;
    target.cover = null;
    target.tooLateTV = null;
    target.customerTV = null;
    target.deselectCustomer = null;
    target.frameSpinners = null;
    target.multiDrawTicketPacketsFL = null;
    target.youCanWinUpToFl = null;
    target.ballPickersFL = null;
    target.selectableDrawDatesFL = null;
    target.promocodeFL = null;
    target.sliderFL = null;

    // Listeners are detached before the references are dropped, so the views no longer point back
    // to the activity.
    clearButton.setOnClickListener(null);
    clearButton = null;
    randomButton.setOnClickListener(null);
    randomButton = null;
    addButton.setOnClickListener(null);
    addButton = null;
    payButton.setOnClickListener(null);
    payButton = null;

    // The base unbind runs last, after this class's own fields are cleared.
    super.unbind();
  }
}
