/*
 * Binds one item_lottery_for_draws row: a logo image, name, date and jackpot texts, a horizontal
 * RecyclerView and a results button become typed public fields. inflate builds the tree and then
 * calls bind. bind finds each child once under the root and either returns a complete binding or
 * throws, so no field is null on an instance that exists.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import international.gg.lottozambia.R;

/** ViewBinding for {@code item_lottery_for_draws}. */
public final class ItemLotteryForDrawsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView jackpotText;

  @NonNull
  public final RecyclerView horizontalList;

  @NonNull
  public final Button showResultsButton;

  /**
   * Reachable only through bind, which has resolved and null-checked every view passed here.
   */
  private ItemLotteryForDrawsBinding(@NonNull LinearLayout rootView, @NonNull ImageView logoImage,
      @NonNull TextView nameText, @NonNull TextView dateText, @NonNull TextView jackpotText,
      @NonNull RecyclerView horizontalList, @NonNull Button showResultsButton) {
    this.rootView = rootView;
    this.logoImage = logoImage;
    this.nameText = nameText;
    this.dateText = dateText;
    this.jackpotText = jackpotText;
    this.horizontalList = horizontalList;
    this.showResultsButton = showResultsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root is inflated detached, and parent, when given, supplies its layout params. Passing
   * attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static ItemLotteryForDrawsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_lottery_for_draws, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each local is typed, so a view found under an ID but of another class, such as a TextView
   * where an ImageView is declared, throws ClassCastException at its assignment.
   */
  @NonNull
  public static ItemLotteryForDrawsBinding bind(@NonNull View rootView) {
    int id;
    // Every view below is required. The first null lookup breaks out with id still naming it.
    missingId: {
      // Order matters only for reporting: if logoImage and dateText are both absent, the exception
      // names logoImage.
      id = R.id.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.jackpotText;
      TextView jackpotText = ViewBindings.findChildViewById(rootView, id);
      if (jackpotText == null) {
        break missingId;
      }

      id = R.id.horizontalList;
      RecyclerView horizontalList = ViewBindings.findChildViewById(rootView, id);
      if (horizontalList == null) {
        break missingId;
      }

      id = R.id.showResultsButton;
      Button showResultsButton = ViewBindings.findChildViewById(rootView, id);
      if (showResultsButton == null) {
        break missingId;
      }

      return new ItemLotteryForDrawsBinding((LinearLayout) rootView, logoImage, nameText, dateText,
          jackpotText, horizontalList, showResultsButton);
    }
    // Reached only by a break, with id holding the first missing view's ID. getResourceName turns
    // that ID into readable text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
