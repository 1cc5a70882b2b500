/*
 * Binds a section made of a divider, a RecyclerView and a title under a LinearLayout root. It has
 * no inflate methods. ActivityDrawBinding finds the section by R.id.prizeBreakdown and passes that
 * view to bind, so that view must be the LinearLayout holding these three children.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import international.gg.lottozambia.R;

/** ViewBinding for the prize breakdown section. */
public final class PrizeBreakdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView prizeBreakdownRV;

  @NonNull
  public final TextView prizeBreakdownTitle;

  private PrizeBreakdownBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull RecyclerView prizeBreakdownRV, @NonNull TextView prizeBreakdownTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.prizeBreakdownRV = prizeBreakdownRV;
    this.prizeBreakdownTitle = prizeBreakdownTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Missing children are reported in the order divider, prizeBreakdownRV, prizeBreakdownTitle.
   * When called from ActivityDrawBinding, this exception also propagates out of that binding's
   * bind, since nothing catches it there.
   */
  @NonNull
  public static PrizeBreakdownBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.prizeBreakdownRV;
      RecyclerView prizeBreakdownRV = ViewBindings.findChildViewById(rootView, id);
      if (prizeBreakdownRV == null) {
        break missingId;
      }

      id = R.id.prizeBreakdownTitle;
      TextView prizeBreakdownTitle = ViewBindings.findChildViewById(rootView, id);
      if (prizeBreakdownTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all three lookups
      // succeed.
      return new PrizeBreakdownBinding((LinearLayout) rootView, divider, prizeBreakdownRV, prizeBreakdownTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
