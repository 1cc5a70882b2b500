/*
 * Gives typed access to one item_draw row: date and start-time texts, two RecyclerViews (numbers
 * and itemDrawList), jackpot and winners texts and a details button. inflate builds the view tree
 * and passes it to bind. bind looks up each child once beneath the root and throws if any is
 * absent, so every instance that exists holds all seven views bind found. getRoot returns the
 * LinearLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import international.gg.lottozambia.R;

/** ViewBinding for {@code item_draw}. */
public final class ItemDrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final RecyclerView numbers;

  @NonNull
  public final RecyclerView itemDrawList;

  @NonNull
  public final TextView jackpot;

  @NonNull
  public final TextView winners;

  @NonNull
  public final Button detailsButton;

  /**
   * Private, so bind is the only way in, and bind has already null-checked every argument.
   */
  private ItemDrawBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull TextView startTime, @NonNull RecyclerView numbers,
      @NonNull RecyclerView itemDrawList, @NonNull TextView jackpot, @NonNull TextView winners,
      @NonNull Button detailsButton) {
    this.rootView = rootView;
    this.date = date;
    this.startTime = startTime;
    this.numbers = numbers;
    this.itemDrawList = itemDrawList;
    this.jackpot = jackpot;
    this.winners = winners;
    this.detailsButton = detailsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching and passes parent only so the root gets the parent's layout params.
   * With attachToParent true, parent must be non-null because addView is then called on it.
   */
  @NonNull
  public static ItemDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The LinearLayout cast runs only after every child lookup succeeds. A root of another type
   * therefore throws ClassCastException rather than a missing-view error.
   */
  @NonNull
  public static ItemDrawBinding bind(@NonNull View rootView) {
    int id;
    // Every view below is required. The first null lookup breaks out with id still naming it.
    missingId: {
      // Lookups run in declaration order, so when several views are missing the message names the
      // earliest one, for example date rather than jackpot.
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.startTime;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.numbers;
      RecyclerView numbers = ViewBindings.findChildViewById(rootView, id);
      if (numbers == null) {
        break missingId;
      }

      id = R.id.itemDrawList;
      RecyclerView itemDrawList = ViewBindings.findChildViewById(rootView, id);
      if (itemDrawList == null) {
        break missingId;
      }

      id = R.id.jackpot;
      TextView jackpot = ViewBindings.findChildViewById(rootView, id);
      if (jackpot == null) {
        break missingId;
      }

      id = R.id.winners;
      TextView winners = ViewBindings.findChildViewById(rootView, id);
      if (winners == null) {
        break missingId;
      }

      id = R.id.detailsButton;
      Button detailsButton = ViewBindings.findChildViewById(rootView, id);
      if (detailsButton == null) {
        break missingId;
      }

      return new ItemDrawBinding((LinearLayout) rootView, date, startTime, numbers, itemDrawList,
          jackpot, winners, detailsButton);
    }
    // Turns the numeric ID into its full resource name, in package:type/entry form, so the
    // exception message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
