/*
 * Binds the activity_grateful_footer layout, a ConstraintLayout holding a date text and two
 * buttons. Only the three-argument inflate exists here, and bind finds each child. Field names
 * differ from the layout IDs; for example, printButton comes from R.id.printB and
 * showMyTicketsButton from R.id.showMeMyTicketsB.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import international.gg.lottozambia.R;

/** ViewBinding for {@code activity_grateful_footer}. */
public final class ActivityGratefulFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView drawDate;

  @NonNull
  public final Button printButton;

  @NonNull
  public final Button showMyTicketsButton;

  private ActivityGratefulFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView drawDate, @NonNull Button printButton,
      @NonNull Button showMyTicketsButton) {
    this.rootView = rootView;
    this.drawDate = drawDate;
    this.printButton = printButton;
    this.showMyTicketsButton = showMyTicketsButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating without attaching keeps the returned value the footer's own root. With
   * attachToParent true, parent must be non-null for addView.
   */
  @NonNull
  public static ActivityGratefulFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_grateful_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGratefulFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each ID is stored before its lookup, so the exception below reports the one that failed.
      id = R.id.drawDateTV;
      TextView drawDate = ViewBindings.findChildViewById(rootView, id);
      if (drawDate == null) {
        break missingId;
      }

      id = R.id.printB;
      Button printButton = ViewBindings.findChildViewById(rootView, id);
      if (printButton == null) {
        break missingId;
      }

      id = R.id.showMeMyTicketsB;
      Button showMyTicketsButton = ViewBindings.findChildViewById(rootView, id);
      if (showMyTicketsButton == null) {
        break missingId;
      }

      // The root is cast last, after all lookups succeed. A root that is not a ConstraintLayout
      // therefore throws ClassCastException only when every child is present.
      return new ActivityGratefulFooterBinding((ConstraintLayout) rootView, drawDate, printButton,
          showMyTicketsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
