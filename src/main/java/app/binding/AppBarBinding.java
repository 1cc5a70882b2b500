/*
 * Wraps an existing app bar view tree and exposes its required child views as typed fields. The
 * static bind method is the only way to build an instance. It casts the given root to
 * AppBarLayout, resolves each child by ID in a fixed order, and wraps the drawer opener in a
 * DrawerCloseBinding. It fails fast with a NullPointerException naming the first ID it could not
 * find. Once built, the instance only holds references and does no further work.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

import international.gg.lottozambia.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AppBarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout root;

  /**
   * Same object as root, because bind fills both from the one rootView cast.
   */
  @NonNull
  public final AppBarLayout appBar;

  /**
   * Found under the ID appBarLogoIV, which differs from the field name.
   */
  @NonNull
  public final ImageView appBarLogo;

  /**
   * A nested binding built over the view found under the drawerOpener ID, rather than the raw
   * view.
   */
  @NonNull
  public final DrawerCloseBinding drawerOpener;

  @NonNull
  public final TextView formError;

  @NonNull
  public final LinearLayout logo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarPlay;

  private AppBarBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView appBarLogo, @NonNull DrawerCloseBinding drawerOpener,
      @NonNull TextView formError, @NonNull LinearLayout logo, @NonNull Toolbar toolbar,
      @NonNull ImageView toolbarPlay) {
    this.root = rootView;
    this.appBar = appBar;
    this.appBarLogo = appBarLogo;
    this.drawerOpener = drawerOpener;
    this.formError = formError;
    this.logo = logo;
    this.toolbar = toolbar;
    this.toolbarPlay = toolbarPlay;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return root;
  }

  /**
   * The root must already be an AppBarLayout, or the first cast throws ClassCastException before
   * any lookup. id is set before each lookup, so after a break it still holds the ID that failed.
   * For example, if appBarLogoIV and drawerOpener resolve but formError does not, the message
   * carries formError's resource name. A failure inside DrawerCloseBinding.bind escapes from there
   * instead.
   */
  @NonNull
  public static AppBarBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      AppBarLayout appBar = (AppBarLayout) rootView;

      id = R.id.appBarLogoIV;
      ImageView appBarLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (appBarLogo == null) {
        break missingId;
      }

      id = R.id.drawerOpener;
      View drawerOpener = ViewBindings.findChildViewById(rootView, id);
      if (drawerOpener == null) {
        break missingId;
      }
      DrawerCloseBinding binding_drawerOpener = DrawerCloseBinding.bind(drawerOpener);

      id = R.id.formError;
      TextView formError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (formError == null) {
        break missingId;
      }

      id = R.id.logo;
      LinearLayout logo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarPlay;
      ImageView toolbarPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarPlay == null) {
        break missingId;
      }

      return new AppBarBinding((AppBarLayout) rootView, appBar, appBarLogo, binding_drawerOpener,
          formError, logo, toolbar, toolbarPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
