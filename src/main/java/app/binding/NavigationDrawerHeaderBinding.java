/*
 * Collects the drawer header's views into typed fields: the account summary block, balance text,
 * deposit button, reseller badge, support icon and user name. inflate creates the layout and hands
 * it to bind. bind resolves all six IDs beneath the root in a fixed order and aborts at the first
 * absent one with an exception naming it. Only a fully resolved set reaches the private
 * constructor, and getRoot returns the header's LinearLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import international.gg.lottozambia.R;

/** ViewBinding for {@code navigation_drawer_header}, included as the drawer's header. */
public final class NavigationDrawerHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout accountSummary;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final Button depositButton;

  @NonNull
  public final TextView resellerBadge;

  @NonNull
  public final ImageView supportButton;

  @NonNull
  public final TextView userNameText;

  /**
   * Private. bind supplies every argument only after each one has passed its null check.
   */
  private NavigationDrawerHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout accountSummary, @NonNull TextView balanceText,
      @NonNull Button depositButton, @NonNull TextView resellerBadge,
      @NonNull ImageView supportButton, @NonNull TextView userNameText) {
    this.rootView = rootView;
    this.accountSummary = accountSummary;
    this.balanceText = balanceText;
    this.depositButton = depositButton;
    this.resellerBadge = resellerBadge;
    this.supportButton = supportButton;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflated detached, with parent used for layout params. If attachToParent is true, parent must
   * be non-null for addView.
   */
  @NonNull
  public static NavigationDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.navigation_drawer_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationDrawerHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Every view below is required. The first null lookup breaks out with id still naming it.
    missingId: {
      // accountSummary is typed LinearLayout, so a different container class under this ID throws
      // ClassCastException at this assignment.
      id = R.id.accountSummary;
      LinearLayout accountSummary = ViewBindings.findChildViewById(rootView, id);
      if (accountSummary == null) {
        break missingId;
      }

      id = R.id.balanceText;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.depositButton;
      Button depositButton = ViewBindings.findChildViewById(rootView, id);
      if (depositButton == null) {
        break missingId;
      }

      id = R.id.resellerBadge;
      TextView resellerBadge = ViewBindings.findChildViewById(rootView, id);
      if (resellerBadge == null) {
        break missingId;
      }

      // supportButton is declared as ImageView, not Button. A Button here fails the cast, while
      // any ImageView subclass such as ImageButton is accepted.
      id = R.id.supportButton;
      ImageView supportButton = ViewBindings.findChildViewById(rootView, id);
      if (supportButton == null) {
        break missingId;
      }

      id = R.id.userNameText;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      return new NavigationDrawerHeaderBinding((LinearLayout) rootView, accountSummary, balanceText,
          depositButton, resellerBadge, supportButton, userNameText);
    }
    // When several views are missing, the message names only the first in lookup order, which
    // starts at accountSummary.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
