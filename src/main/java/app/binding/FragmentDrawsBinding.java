/*
 * Binds the draws list layout, whose root is a SwipeRefreshLayout holding a RecyclerView and a
 * view with id cover. inflate creates the layout and bind looks up the two children by id,
 * throwing a NullPointerException that names the first one missing. The root itself becomes
 * swipeLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import international.gg.lottozambia.R;

public final class FragmentDrawsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final View cover;

  @NonNull
  public final RecyclerView itemDrawRV;

  /**
   * Same object as rootView and the value getRoot returns; it needs no lookup.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  private FragmentDrawsBinding(@NonNull SwipeRefreshLayout rootView, @NonNull View cover,
      @NonNull RecyclerView itemDrawRV, @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.cover = cover;
    this.itemDrawRV = itemDrawRV;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDrawsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the inflated layout root rather than parent; with
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_draws, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrawsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cover;
      View cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.itemDrawRV;
      RecyclerView itemDrawRV = ViewBindings.findChildViewById(rootView, id);
      if (itemDrawRV == null) {
        break missingId;
      }

      // Cast after both lookups, so a root of another type throws ClassCastException only once
      // cover and itemDrawRV were found.
      SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) rootView;

      return new FragmentDrawsBinding((SwipeRefreshLayout) rootView, cover, itemDrawRV, swipeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
