/*
 * Gives typed access to one item_play_line row: a RecyclerView, a stake label, a stake value and
 * an ImageButton. inflate produces the view tree and passes it to bind. bind looks up the four
 * children under the root in that order and either builds the binding or throws for the first
 * absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import international.gg.lottozambia.R;

/** ViewBinding for {@code item_play_line}. */
public final class ItemPlayLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView stakeLabel;

  @NonNull
  public final TextView stakeValue;

  @NonNull
  public final ImageButton imageButton;

  /**
   * Called only from bind, once all four views are known to be present.
   */
  private ItemPlayLineBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list,
      @NonNull TextView stakeLabel, @NonNull TextView stakeValue,
      @NonNull ImageButton imageButton) {
    this.rootView = rootView;
    this.list = list;
    this.stakeLabel = stakeLabel;
    this.stakeValue = stakeValue;
    this.imageButton = imageButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent true, the detached root is added to parent afterwards, so parent must be
   * non-null. Passing false leaves attaching to the caller.
   */
  @NonNull
  public static ItemPlayLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_play_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayLineBinding bind(@NonNull View rootView) {
    int id;
    // Every view below is required. The first null lookup breaks out with id still naming it.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.stakeLabel;
      TextView stakeLabel = ViewBindings.findChildViewById(rootView, id);
      if (stakeLabel == null) {
        break missingId;
      }

      id = R.id.stakeValue;
      TextView stakeValue = ViewBindings.findChildViewById(rootView, id);
      if (stakeValue == null) {
        break missingId;
      }

      // Declared as ImageButton, so a plain ImageView or a Button under this ID throws
      // ClassCastException here.
      id = R.id.imageButton;
      ImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      return new ItemPlayLineBinding((LinearLayout) rootView, list, stakeLabel, stakeValue,
          imageButton);
    }
    // id names the lookup that failed. For example, it is stakeValue when list and stakeLabel were
    // both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
