/*
 * Exposes the child views of an item_lottery_for_rules row through final fields set once: logo,
 * name, date, jackpot, a horizontal RecyclerView and a results button. inflate creates the tree
 * and defers to bind. bind searches below the root for each ID in turn, stops at the first miss
 * and reports it, so only a full set reaches the private constructor. getRoot hands back the
 * LinearLayout root.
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

/** ViewBinding for {@code item_lottery_for_rules}. */
public final class ItemLotteryForRulesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView jackpot;

  @NonNull
  public final RecyclerView horizontalList;

  @NonNull
  public final Button showResultsButton;

  /**
   * Private. bind is the only caller and passes only non-null arguments.
   */
  private ItemLotteryForRulesBinding(@NonNull LinearLayout rootView, @NonNull ImageView logo,
      @NonNull TextView name, @NonNull TextView date, @NonNull TextView jackpot,
      @NonNull RecyclerView horizontalList, @NonNull Button showResultsButton) {
    this.rootView = rootView;
    this.logo = logo;
    this.name = name;
    this.date = date;
    this.jackpot = jackpot;
    this.horizontalList = horizontalList;
    this.showResultsButton = showResultsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent is passed to the inflater only for layout params. Attaching is done separately by
   * addView, which needs a non-null parent.
   */
  @NonNull
  public static ItemLotteryForRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_lottery_for_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must itself be a LinearLayout. The cast runs only once every child lookup has
   * succeeded, so a wrong root type shows up as ClassCastException, not as a missing-view error.
   */
  @NonNull
  public static ItemLotteryForRulesBinding bind(@NonNull View rootView) {
    int id;
    // Every view below is required. The first null lookup breaks out with id still naming it.
    missingId: {
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // A view of a different type under this ID fails the typed assignment with
      // ClassCastException instead of breaking out.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.jackpot;
      TextView jackpot = ViewBindings.findChildViewById(rootView, id);
      if (jackpot == null) {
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

      return new ItemLotteryForRulesBinding((LinearLayout) rootView, logo, name, date, jackpot,
          horizontalList, showResultsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
