/*
 * Holds the views of one item_lottery_for_play row as typed fields: a logo, a name, a date label
 * with a separate date value, a jackpot text and a play button. The static inflate creates the
 * layout and passes it to bind. bind looks each child up once beneath the root and throws on the
 * first one it cannot find. The private constructor then stores them, so instances exist only when
 * every view is present.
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

/** ViewBinding for {@code item_lottery_for_play}. */
public final class ItemLotteryForPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView jackpot;

  @NonNull
  public final Button playButton;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private ItemLotteryForPlayBinding(@NonNull LinearLayout rootView, @NonNull ImageView logo,
      @NonNull TextView nameText, @NonNull TextView dateLabel, @NonNull TextView date,
      @NonNull TextView jackpot, @NonNull Button playButton) {
    this.rootView = rootView;
    this.logo = logo;
    this.nameText = nameText;
    this.dateLabel = dateLabel;
    this.date = date;
    this.jackpot = jackpot;
    this.playButton = playButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflation never attaches directly. addView attaches the root afterwards when attachToParent is
   * set, so parent must not be null in that case.
   */
  @NonNull
  public static ItemLotteryForPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_lottery_for_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLotteryForPlayBinding bind(@NonNull View rootView) {
    int id;
    // Every view below is required. The first null lookup breaks out with id still naming it.
    missingId: {
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.dateLabel;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      // dateLabel and date are separate IDs and both are required. A missing date still fails the
      // whole bind even after dateLabel was found.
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

      id = R.id.playButton;
      Button playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      return new ItemLotteryForPlayBinding((LinearLayout) rootView, logo, nameText, dateLabel, date,
          jackpot, playButton);
    }
    // id still holds the failed lookup's ID here, and it is turned into a readable resource name
    // for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
