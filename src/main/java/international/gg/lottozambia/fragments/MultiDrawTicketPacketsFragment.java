/*
 * Offers the available multi-draw packet sizes in a spinner and reports the user's pick to the
 * host. The presenter is attached in onStart and asked to load there.
 * onMultiDrawTicketPacketsLoaded replaces the spinner items with the returned values, and
 * onItemSelected forwards later choices through SpinnerChange. The host must implement both
 * ActivityView and SpinnerChange, or onAttach throws.
 */
package international.gg.lottozambia.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.presenter.DrawsPresenter;

import international.gg.lottozambia.App;
import international.gg.lottozambia.R;
import international.gg.lottozambia.boundary.protocol.MultiDrawTicketPacketsResponse;

import java.util.List;

import app.view.ActivityView;
import views.MultiDrawTicketPacketsView;

public class MultiDrawTicketPacketsFragment extends Fragment implements
    AdapterView.OnItemSelectedListener, MultiDrawTicketPacketsView {

  DrawsPresenter presenter;
  @BindView(R.id.multiDrawTicketPacketsS) Spinner multiDrawTicketPacketsS;
  SpinnerChange listener;
  private ArrayAdapter<Integer> adapter;

  /**
   * Counts onItemSelected calls since the current view was built; the first one is dropped.
   */
  private int selectionCount = 0;
  private Unbinder unbinder;

  public static MultiDrawTicketPacketsFragment newInstance() {
    MultiDrawTicketPacketsFragment fragment = new MultiDrawTicketPacketsFragment();
    Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_multi_draw_ticket_packets, container, false);
    unbinder = ButterKnife.bind(this, view);

    adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item);
    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    // Reset for each new view, so the new spinner's initial selection is ignored too.
    selectionCount = 0;
    multiDrawTicketPacketsS.setOnItemSelectedListener(this);
    multiDrawTicketPacketsS.setAdapter(adapter);

    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @Override
  public void onMultiDrawTicketPacketsLoaded(MultiDrawTicketPacketsResponse multiDrawTicketPackets) {

    // values must hold at least one item, since get(0) throws on an empty list; the list is
    // changed in place below.
    List<Integer> values = multiDrawTicketPackets.getValues();

    // when the packets start at 2, offer 1 as well
    if (values.get(0) == 2) {
      // Example: [2, 4, 8] becomes [1, 2, 4, 8]; a list that starts with any other value is kept
      // as it is.
      values.add(0,1);
    }

    adapter.clear();
    adapter.addAll(values);
    adapter.notifyDataSetChanged();
  }

  @Override
  public void onStart() {
    super.onStart();
    presenter.attach(this);
    // Loading on every onStart means the packets are fetched again each time.
    presenter.loadDraws();
  }

  @Override
  public void onStop() {
    super.onStop();
    // Pairs with the attach in onStart, so the presenter is connected only while the fragment is
    // started.
    presenter.detach(this);
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    // The spinner reports its initial selection once it has items. That first call brings the
    // count to 1 and returns, so only the second call onward, which are the user's picks, reach
    // the listener.
    selectionCount++;

    if (selectionCount < 2) {
      return;
    }

    // The item is an Integer, so parsing its text gives back the same number; for example, an item
    // 4 sends 4.
    int value = Integer.parseInt(parent.getItemAtPosition(position).toString());
    listener.onValueSelected(value);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (!(context instanceof ActivityView)) {
      throw new RuntimeException(context.toString()
          + " must implement ErrorManagerContract.View");
    }
    try {
      // A host that is not a SpinnerChange fails with a message naming it, instead of a bare cast
      // error.
      listener = (SpinnerChange) context;
    } catch (ClassCastException e) {
      throw new ClassCastException(context.toString() + " must implement SpinnerChange");
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // presenter is first used in onStart, so this call must have set it by then.
    App.getAppComponent().injectMultiDrawFragment(this);
  }

  @Override
  public void clearError() {
  }

  public interface SpinnerChange {
    void onValueSelected(int value);
  }
}
