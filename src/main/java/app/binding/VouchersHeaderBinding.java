/*
 * Binds a layout whose root is itself a Button, exposing it both as root and as button. inflate
 * builds activity_vouchers_header and hands it to bind, which only checks for null and casts.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import international.gg.lottozambia.R;
import androidx.viewbinding.ViewBinding;

public final class VouchersHeaderBinding implements ViewBinding {
  @NonNull
  private final Button root;

  /**
   * Same Button instance as root.
   */
  @NonNull
  public final Button button;

  private VouchersHeaderBinding(@NonNull Button rootView, @NonNull Button button) {
    this.root = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return root;
  }

  @NonNull
  public static VouchersHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vouchers_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No child lookups happen here. A null rootView throws NullPointerException with the message
   * rootView, and a root that is not a Button throws ClassCastException.
   */
  @NonNull
  public static VouchersHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    Button button = (Button) rootView;

    return new VouchersHeaderBinding((Button) rootView, button);
  }
}
