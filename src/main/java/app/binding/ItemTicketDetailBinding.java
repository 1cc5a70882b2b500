/*
 * Wraps an item_ticket_detail row whose one required child is a RecyclerView. inflate builds the
 * tree, bind finds the list under the LinearLayout root or throws, and getRoot returns that root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import international.gg.lottozambia.R;

/** ViewBinding for {@code item_ticket_detail}. */
public final class ItemTicketDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  /**
   * Private, so only bind constructs it, after confirming that list exists.
   */
  private ItemTicketDetailBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent supplies layout params during inflation. Attaching happens through addView, which
   * requires a non-null parent.
   */
  @NonNull
  public static ItemTicketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ticket_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every view below is required. The first null lookup breaks out with id still naming it.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new ItemTicketDetailBinding((LinearLayout) rootView, list);
    }
    // Reachable only when list was not found, and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
