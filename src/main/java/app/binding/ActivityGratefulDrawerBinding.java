/*
 * Binds the activity_grateful_drawer layout. bind looks up the app bar, list, navigation container
 * and refresh layout beneath a DrawerLayout root, passes the app bar view to AppBarBinding, and
 * fails on the first child it cannot find. The inflate overloads only create the tree and delegate
 * to bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import international.gg.lottozambia.R;

/** ViewBinding for {@code activity_grateful_drawer}. */
public final class ActivityGratefulDrawerBinding implements ViewBinding {
  /**
   * Same object as drawerLayout; both come from the root passed to bind.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final FrameLayout navigationFL;

  @NonNull
  public final SwipeRefreshLayout swipe;

  private ActivityGratefulDrawerBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarBinding appBar, @NonNull DrawerLayout drawerLayout, @NonNull RecyclerView list,
      @NonNull FrameLayout navigationFL, @NonNull SwipeRefreshLayout swipe) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.drawerLayout = drawerLayout;
    this.list = list;
    this.navigationFL = navigationFL;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGratefulDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGratefulDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate is never asked to attach, so it returns the layout's own root. Attaching is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_grateful_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGratefulDrawerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and the first failure wins. With both list and swipe absent,
    // the exception names list, because id is set to R.id.list before its check breaks out.
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      // Taken from the root rather than looked up, so the root must be a DrawerLayout or this cast
      // throws.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.navigationFL;
      FrameLayout navigationFL = ViewBindings.findChildViewById(rootView, id);
      if (navigationFL == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      return new ActivityGratefulDrawerBinding((DrawerLayout) rootView, binding_appBar,
          drawerLayout, list, navigationFL, swipe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
