/*
 * Binds the item_voucher layout, a LinearLayout whose eleven required children are text, image and
 * button views. inflate ends in bind, which looks the children up one by one in a fixed order. It
 * builds the binding only when all of them are present; otherwise it throws with the name of the
 * first missing ID. No field changes after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import international.gg.lottozambia.R;

/** ViewBinding for {@code item_voucher}. */
public final class ItemVoucherBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView dateName;

  /**
   * Comes from R.id.dateTV; dateName is a separate view with the ID dateName.
   */
  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView imageDetails;

  /**
   * Looked up by R.id.printB, the same ID name the footer binding uses. Each lookup searches only
   * beneath the root it is given, so the two layouts never mix.
   */
  @NonNull
  public final Button printButton;

  @NonNull
  public final TextView label0;

  @NonNull
  public final TextView label9;

  @NonNull
  public final ImageView usedIcon;

  @NonNull
  public final TextView usedName;

  @NonNull
  public final TextView usedText;

  private ItemVoucherBinding(@NonNull LinearLayout rootView, @NonNull TextView amount,
      @NonNull TextView code, @NonNull TextView dateName, @NonNull TextView date,
      @NonNull ImageView imageDetails, @NonNull Button printButton, @NonNull TextView label0,
      @NonNull TextView label9, @NonNull ImageView usedIcon, @NonNull TextView usedName,
      @NonNull TextView usedText) {
    this.rootView = rootView;
    this.amount = amount;
    this.code = code;
    this.dateName = dateName;
    this.date = date;
    this.imageDetails = imageDetails;
    this.printButton = printButton;
    this.label0 = label0;
    this.label9 = label9;
    this.usedIcon = usedIcon;
    this.usedName = usedName;
    this.usedText = usedText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the voucher row itself. addView then attaches it when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoucherBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for the message: the first missing ID in this sequence is the one
    // reported. If usedIV and usedTV are both absent, the exception names usedIV.
    missingId: {
      id = R.id.amountTV;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.codeTV;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.dateName;
      TextView dateName = ViewBindings.findChildViewById(rootView, id);
      if (dateName == null) {
        break missingId;
      }

      id = R.id.dateTV;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.imgDetails;
      // The lookup result is cast to ImageView at this assignment, so a view with this ID but
      // another type throws ClassCastException instead of reaching the constructor.
      ImageView imageDetails = ViewBindings.findChildViewById(rootView, id);
      if (imageDetails == null) {
        break missingId;
      }

      id = R.id.printB;
      Button printButton = ViewBindings.findChildViewById(rootView, id);
      if (printButton == null) {
        break missingId;
      }

      id = R.id.textView0;
      TextView label0 = ViewBindings.findChildViewById(rootView, id);
      if (label0 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView label9 = ViewBindings.findChildViewById(rootView, id);
      if (label9 == null) {
        break missingId;
      }

      id = R.id.usedIV;
      ImageView usedIcon = ViewBindings.findChildViewById(rootView, id);
      if (usedIcon == null) {
        break missingId;
      }

      id = R.id.usedName;
      TextView usedName = ViewBindings.findChildViewById(rootView, id);
      if (usedName == null) {
        break missingId;
      }

      id = R.id.usedTV;
      TextView usedText = ViewBindings.findChildViewById(rootView, id);
      if (usedText == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a LinearLayout
      // fails here.
      return new ItemVoucherBinding((LinearLayout) rootView, amount, code, dateName, date,
          imageDetails, printButton, label0, label9, usedIcon, usedName, usedText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
