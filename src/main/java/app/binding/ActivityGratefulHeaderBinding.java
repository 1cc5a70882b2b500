/*
 * Binds the activity_grateful_header layout, a ConstraintLayout root holding an included header
 * section and three text labels. bind finds the include by R.id.include and passes it to
 * ItemHeaderBinding. It then finds textView10, textView11 and textView3 in that order, throwing
 * for the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import international.gg.lottozambia.R;

/** ViewBinding for {@code activity_grateful_header}. */
public final class ActivityGratefulHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set from the view with ID include, not from a view named after this field.
   */
  @NonNull
  public final ItemHeaderBinding includedHeader;

  @NonNull
  public final TextView label10;

  @NonNull
  public final TextView label11;

  @NonNull
  public final TextView label3;

  private ActivityGratefulHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemHeaderBinding includedHeader, @NonNull TextView label10,
      @NonNull TextView label11, @NonNull TextView label3) {
    this.rootView = rootView;
    this.includedHeader = includedHeader;
    this.label10 = label10;
    this.label11 = label11;
    this.label3 = label3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGratefulHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_grateful_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGratefulHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The included view is handed to ItemHeaderBinding before the labels are looked up; that
      // binding finds the included view's own children.
      ItemHeaderBinding binding_include = ItemHeaderBinding.bind(include);

      id = R.id.textView10;
      TextView label10 = ViewBindings.findChildViewById(rootView, id);
      if (label10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView label11 = ViewBindings.findChildViewById(rootView, id);
      if (label11 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      return new ActivityGratefulHeaderBinding((ConstraintLayout) rootView, binding_include,
          label10, label11, label3);
    }
    // Reached only through a break. getResourceName turns the stored ID back into its name for the
    // message, which ends in id/textView11 when only that label is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
