/*
 * Binds the drawer footer: a footer panel LinearLayout and an included share bar, which is wrapped
 * in its own ShareBarBinding rather than exposed as a raw view. bind finds both under the root,
 * then hands the share bar's contents to ShareBarBinding.bind, so one call resolves the footer and
 * its nested share button.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import international.gg.lottozambia.R;

/** ViewBinding for {@code navigation_drawer_footer}, included as the drawer's footer. */
public final class NavigationDrawerFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout footerPanel;

  @NonNull
  public final ShareBarBinding shareBar;

  private NavigationDrawerFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout footerPanel, @NonNull ShareBarBinding shareBar) {
    this.rootView = rootView;
    this.footerPanel = footerPanel;
    this.shareBar = shareBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationDrawerFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.navigation_drawer_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationDrawerFooterBinding bind(@NonNull View rootView) {
    int id;
    // Every view below is required. The first null lookup breaks out with id still naming it.
    missingId: {
      id = R.id.footerPanel;
      LinearLayout footerPanel = ViewBindings.findChildViewById(rootView, id);
      if (footerPanel == null) {
        break missingId;
      }

      id = R.id.shareBar;
      // Fetched as a plain View because its type is checked later by ShareBarBinding.bind, which
      // casts it to LinearLayout.
      View shareBar = ViewBindings.findChildViewById(rootView, id);
      if (shareBar == null) {
        break missingId;
      }
      // If the share bar lacks its shareButton, ShareBarBinding.bind throws its own
      // NullPointerException, which propagates from here unchanged.
      ShareBarBinding binding_shareBar = ShareBarBinding.bind(shareBar);

      return new NavigationDrawerFooterBinding((LinearLayout) rootView, footerPanel,
          binding_shareBar);
    }
    // Covers only footerPanel and shareBar themselves. Failures inside the nested binding never
    // reach this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
