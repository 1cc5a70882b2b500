/*
 * Binds the promo code layout: a ConstraintLayout with a Button to apply a code, an EditText to
 * type it, two error texts, a text showing the code and a text for removing it. inflate uses
 * R.layout.fragment_promocode, and bind finds the six children by id in field order, reusing the
 * root as container. The first missing id aborts bind with a NullPointerException naming it, so no
 * binding with absent views is created.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import international.gg.lottozambia.R;

public final class FragmentPromoCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button applyPromoCode;

  @NonNull
  public final EditText promoCodeET;

  /**
   * promoCodeError and promoCodeErrorPurchase below are distinct ids, and bind requires both.
   */
  @NonNull
  public final TextView promoCodeError;

  @NonNull
  public final TextView promoCodeErrorPurchase;

  /**
   * The root itself, not a child; the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView promoCodeTV;

  /**
   * Declared as a TextView, not a Button, even though it sits beside applyPromoCode; the view
   * under this id must be a TextView or a subclass.
   */
  @NonNull
  public final TextView removePromoCode;

  private FragmentPromoCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button applyPromoCode, @NonNull EditText promoCodeET,
      @NonNull TextView promoCodeError, @NonNull TextView promoCodeErrorPurchase,
      @NonNull ConstraintLayout container, @NonNull TextView promoCodeTV,
      @NonNull TextView removePromoCode) {
    this.rootView = rootView;
    this.applyPromoCode = applyPromoCode;
    this.promoCodeET = promoCodeET;
    this.promoCodeError = promoCodeError;
    this.promoCodeErrorPurchase = promoCodeErrorPurchase;
    this.container = container;
    this.promoCodeTV = promoCodeTV;
    this.removePromoCode = removePromoCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout name is fragment_promocode, with no underscore between promo and code, unlike the
    // class name; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_promocode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromoCodeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.applyPromoCode;
      Button applyPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (applyPromoCode == null) {
        break missingId;
      }

      id = R.id.promoCodeET;
      EditText promoCodeET = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeET == null) {
        break missingId;
      }

      id = R.id.promoCodeError;
      TextView promoCodeError = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeError == null) {
        break missingId;
      }

      id = R.id.promoCodeErrorPurchase;
      TextView promoCodeErrorPurchase = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeErrorPurchase == null) {
        break missingId;
      }

      // Cast between lookups without changing id; a root of another type fails here before
      // promoCodeTV and removePromoCode are checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.promoCodeTV;
      TextView promoCodeTV = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeTV == null) {
        break missingId;
      }

      id = R.id.removePromoCode;
      TextView removePromoCode = ViewBindings.findChildViewById(rootView, id);
      if (removePromoCode == null) {
        break missingId;
      }

      return new FragmentPromoCodeBinding((ConstraintLayout) rootView, applyPromoCode, promoCodeET,
          promoCodeError, promoCodeErrorPurchase, container, promoCodeTV, removePromoCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
