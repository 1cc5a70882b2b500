/*
 * Binds the activity_vouchers layout, a DrawerLayout holding an app bar, a list, a navigation
 * frame and a swipe-refresh container, to typed fields. inflate builds the layout and passes its
 * root to bind, and bind can also take a root inflated elsewhere. bind resolves children by ID in
 * order and nests an AppBarBinding for the app bar. It throws a NullPointerException naming the
 * first ID not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import international.gg.lottozambia.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VouchersBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout root;

  @NonNull
  public final AppBarBinding appBar;

  /**
   * Same instance as root, taken by casting rootView rather than by ID.
   */
  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final RecyclerView list;

  /**
   * Found under the ID navigationFL.
   */
  @NonNull
  public final FrameLayout navigationFrame;

  @NonNull
  public final SwipeRefreshLayout swipe;

  private VouchersBinding(@NonNull DrawerLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull DrawerLayout drawer, @NonNull RecyclerView list,
      @NonNull FrameLayout navigationFrame, @NonNull SwipeRefreshLayout swipe) {
    this.root = rootView;
    this.appBar = appBar;
    this.drawer = drawer;
    this.list = list;
    this.navigationFrame = navigationFrame;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return root;
  }

  @NonNull
  public static VouchersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VouchersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to parent only when asked, so parent may be
    // null only if attachToParent is false.
    View root = inflater.inflate(R.layout.activity_vouchers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If appBar resolves but its own bind fails, the exception names a view inside the app bar, not
   * an ID from this layout. If list is the first absent view, id still holds list's ID when the
   * block is left, and the message names it. A root that is not a DrawerLayout fails the cast
   * after appBar has been bound.
   */
  @NonNull
  public static VouchersBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.list;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.navigationFL;
      FrameLayout navigationFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (navigationFrame == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      return new VouchersBinding((DrawerLayout) rootView, binding_appBar, drawer, list,
          navigationFrame, swipe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
