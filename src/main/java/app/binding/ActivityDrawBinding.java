/*
 * Holds typed references to the views of the activity_draw layout, so callers reach them without
 * repeated lookups. Both inflate methods create the view tree and hand it to bind. bind finds each
 * required child by ID and passes the app bar, draw item and prize breakdown views to their own
 * binding classes. A missing child stops construction with an exception naming that ID, and every
 * field is final and set once in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import international.gg.lottozambia.R;

/** ViewBinding for {@code activity_draw}. */
public final class ActivityDrawBinding implements ViewBinding {
  /**
   * The layout's root, and the same object as drawerLayout, because bind takes both from the view
   * it is given.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final View cover;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ItemDrawBinding itemDraw;

  @NonNull
  public final FrameLayout navigationFL;

  @NonNull
  public final PrizeBreakdownBinding prizeBreakdown;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout swipe;

  private ActivityDrawBinding(@NonNull DrawerLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull View cover, @NonNull DrawerLayout drawerLayout, @NonNull ItemDrawBinding itemDraw,
      @NonNull FrameLayout navigationFL, @NonNull PrizeBreakdownBinding prizeBreakdown,
      @NonNull ScrollView scrollView, @NonNull SwipeRefreshLayout swipe) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cover = cover;
    this.drawerLayout = drawerLayout;
    this.itemDraw = itemDraw;
    this.navigationFL = navigationFL;
    this.prizeBreakdown = prizeBreakdown;
    this.scrollView = scrollView;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards means bind always gets the
    // inflated root rather than the parent. parent must be non-null whenever attachToParent is
    // true, or addView throws.
    View root = inflater.inflate(R.layout.activity_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrawBinding bind(@NonNull View rootView) {
    // Each lookup sets this first, so when a check breaks out of the labeled block it still holds
    // the ID of the view that was not found.
    int id;
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.cover;
      View cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      // The root itself is the drawer, so nothing is looked up here. A root that is not a
      // DrawerLayout throws ClassCastException instead of the missing-ID exception.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.itemDraw;
      View itemDraw = ViewBindings.findChildViewById(rootView, id);
      if (itemDraw == null) {
        break missingId;
      }
      ItemDrawBinding binding_itemDraw = ItemDrawBinding.bind(itemDraw);

      id = R.id.navigationFL;
      // The generic lookup result is cast to the declared type at this assignment, so a view with
      // this ID but another type throws ClassCastException.
      FrameLayout navigationFL = ViewBindings.findChildViewById(rootView, id);
      if (navigationFL == null) {
        break missingId;
      }

      id = R.id.prizeBreakdown;
      View prizeBreakdown = ViewBindings.findChildViewById(rootView, id);
      if (prizeBreakdown == null) {
        break missingId;
      }
      PrizeBreakdownBinding binding_prizeBreakdown = PrizeBreakdownBinding.bind(prizeBreakdown);

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      return new ActivityDrawBinding((DrawerLayout) rootView, binding_appBar, cover, drawerLayout,
          binding_itemDraw, navigationFL, binding_prizeBreakdown, scrollView, swipe);
    }
    // Example: if every view before cover is found but cover is not, id still equals R.id.cover,
    // and the message ends with its full resource name, of the form package:id/cover.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
