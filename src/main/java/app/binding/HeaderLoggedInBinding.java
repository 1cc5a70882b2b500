/*
 * Binds the logged-in header included in the drawer: a ConstraintLayout root with a logo, a
 * deposit button, a scan icon, a balance label, a balance value and the user name. It has no
 * inflate method; FragmentDrawerBinding.bind passes it the view found under headerLoggedIn. The
 * root is cast first, then six children are looked up in order, and the first missing id ends bind
 * with a NullPointerException.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import international.gg.lottozambia.R;

public final class HeaderLoggedInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final Button depositButton;

  @NonNull
  public final ImageView scanButton;

  @NonNull
  public final TextView balanceLabel;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView userName;

  private HeaderLoggedInBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView logo, @NonNull Button depositButton,
      @NonNull ImageView scanButton, @NonNull TextView balanceLabel, @NonNull TextView balance,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.container = container;
    this.logo = logo;
    this.depositButton = depositButton;
    this.scanButton = scanButton;
    this.balanceLabel = balanceLabel;
    this.balance = balance;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderLoggedInBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Cast before any lookup, so a root of the wrong type throws ClassCastException before any
      // missing id can be reported.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Field names differ from layout ids here: logo comes from imgLogowanie, depositButton from
      // sideMenuDepositB, scanButton from toolbarScan, balanceLabel from userBalanceLabelTV and
      // balance from userBalanceTV; error messages use the id names.
      id = R.id.imgLogowanie;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.sideMenuDepositB;
      Button depositButton = ViewBindings.findChildViewById(rootView, id);
      if (depositButton == null) {
        break missingId;
      }

      id = R.id.toolbarScan;
      // scanButton is typed ImageView, not Button, so the view under toolbarScan must be an
      // ImageView or a subclass.
      ImageView scanButton = ViewBindings.findChildViewById(rootView, id);
      if (scanButton == null) {
        break missingId;
      }

      id = R.id.userBalanceLabelTV;
      TextView balanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (balanceLabel == null) {
        break missingId;
      }

      id = R.id.userBalanceTV;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new HeaderLoggedInBinding((ConstraintLayout) rootView, container, logo, depositButton,
          scanButton, balanceLabel, balance, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
