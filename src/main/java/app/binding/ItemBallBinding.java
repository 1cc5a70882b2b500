/*
 * Binds a layout whose only view is a TextView root, with no child fields; callers reach the text
 * through getRoot.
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

public final class ItemBallBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemBallBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false so the cast in bind sees the TextView itself rather than
    // parent.
    View root = inflater.inflate(R.layout.item_ball, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBallBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here; the binding holds no state beyond
    // this one view.
    return new ItemBallBinding((TextView) rootView);
  }
}
