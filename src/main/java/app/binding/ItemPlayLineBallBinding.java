/*
 * Wraps the inflated item_play_line_ball view: inflate creates it and passes it to bind, which
 * checks it, casts it and keeps it for getRoot.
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

/**
 * The item_play_line_ball layout is a single TextView with no children, so the binding holds only
 * the root.
 */
public final class ItemPlayLineBallBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemPlayLineBallBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayLineBallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added afterwards, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_play_line_ball, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayLineBallBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      // A null root fails here with a named exception instead of a later NullPointerException.
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with a ClassCastException.
    return new ItemPlayLineBallBinding((TextView) rootView);
  }
}
