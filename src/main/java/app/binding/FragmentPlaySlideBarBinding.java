/*
 * Binds the stake input layout: a ConstraintLayout root holding a currency text, an EditText for
 * the stake and a Material Slider. bind checks the three children in the order currency,
 * editStake, slider, and reuses the root as container. A missing child raises a
 * NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;

import international.gg.lottozambia.R;

public final class FragmentPlaySlideBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView currency;

  @NonNull
  public final EditText editStake;

  /**
   * Not looked up; it is the root cast to ConstraintLayout, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Slider slider;

  private FragmentPlaySlideBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView currency, @NonNull EditText editStake, @NonNull ConstraintLayout container,
      @NonNull Slider slider) {
    this.rootView = rootView;
    this.currency = currency;
    this.editStake = editStake;
    this.container = container;
    this.slider = slider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlaySlideBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_play_slide_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlaySlideBarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.currency;
      TextView currency = ViewBindings.findChildViewById(rootView, id);
      if (currency == null) {
        break missingId;
      }

      id = R.id.editStake;
      EditText editStake = ViewBindings.findChildViewById(rootView, id);
      if (editStake == null) {
        break missingId;
      }

      // Sits between two lookups but does not touch id, so if slider is missing the message still
      // names slider; a root that is not a ConstraintLayout fails here with ClassCastException
      // before slider is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.slider;
      // Slider is the Material Components widget; a view of another type under this id fails with
      // ClassCastException on assignment.
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      return new FragmentPlaySlideBarBinding((ConstraintLayout) rootView, currency, editStake,
          container, slider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
