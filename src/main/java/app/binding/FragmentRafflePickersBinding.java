/*
 * Binds a layout made of a single RecyclerView root, exposed both as the root and as list; bind
 * performs no child lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import international.gg.lottozambia.R;

public final class FragmentRafflePickersBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView list;

  private FragmentRafflePickersBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRafflePickersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_raffle_pickers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRafflePickersBinding bind(@NonNull View rootView) {
    // A null rootView throws NullPointerException with message rootView; a non-null view of
    // another type fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // list and rootView refer to the same RecyclerView, so adapter or layout changes made through
    // either one affect both.
    RecyclerView list = (RecyclerView) rootView;

    return new FragmentRafflePickersBinding((RecyclerView) rootView, list);
  }
}
