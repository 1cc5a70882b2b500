/*
 * Binds the logged-out header, an AppBarLayout root with a Toolbar and a close icon. bind casts
 * the root to container, finds drawer_close and wraps it in a DrawerCloseBinding, then finds
 * toolbar. The first missing id throws a NullPointerException naming it.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import international.gg.lottozambia.R;

public final class HeaderLoggedOutBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final AppBarLayout container;

  @NonNull
  public final DrawerCloseBinding drawerClose;

  @NonNull
  public final Toolbar toolbar;

  private HeaderLoggedOutBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout container,
      @NonNull DrawerCloseBinding drawerClose, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.drawerClose = drawerClose;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderLoggedOutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      AppBarLayout container = (AppBarLayout) rootView;

      id = R.id.drawer_close;
      // Found as a plain View because DrawerCloseBinding.bind does the ImageView cast; a
      // non-ImageView there fails with ClassCastException inside that call.
      View drawerClose = ViewBindings.findChildViewById(rootView, id);
      if (drawerClose == null) {
        break missingId;
      }
      DrawerCloseBinding binding_drawerClose = DrawerCloseBinding.bind(drawerClose);

      id = R.id.toolbar;
      // Toolbar is the AndroidX appcompat class, so the layout must use that widget, not the
      // platform android.widget.Toolbar.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new HeaderLoggedOutBinding((AppBarLayout) rootView, container, binding_drawerClose,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
