/*
 * Wraps an ImageView that is itself the layout root; HeaderLoggedOutBinding builds one by passing
 * in the view it finds under drawer_close.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DrawerCloseBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView drawerClose;

  private DrawerCloseBinding(@NonNull ImageView rootView, @NonNull ImageView drawerClose) {
    this.rootView = rootView;
    this.drawerClose = drawerClose;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerCloseBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens here: the root is the close icon, so a view of any other type fails
    // at this cast with ClassCastException.
    ImageView drawerClose = (ImageView) rootView;

    return new DrawerCloseBinding((ImageView) rootView, drawerClose);
  }
}
