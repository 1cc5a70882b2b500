/*
 * Wraps the item_tile layout, whose root is a single TextView, so the binding holds only that view
 * and bind needs no child lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import international.gg.lottozambia.R;

/** ViewBinding for {@code item_tile}. */
public final class ItemTileBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemTileBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTileBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView instead of inside the cast. Any non-null
    // view that is not a TextView throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemTileBinding((TextView) rootView);
  }
}
