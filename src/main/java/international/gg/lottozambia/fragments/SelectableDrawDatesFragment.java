/*
 * Shows a spinner of draw dates taken from a lottery response, with an extra first entry for the
 * nearest draw, and reports each choice to the host activity. newInstance stores the response in
 * the arguments and onCreate reads it back. onAttach takes the host as the listener, and
 * onCreateView builds the list and the adapter. After that, each spinner choice goes through
 * onItemSelected to the listener as a date string.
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

import international.gg.lottozambia.R;
import international.gg.lottozambia.boundary.protocol.LotteryResponse;
import international.gg.lottozambia.boundary.protocol.SelectableDrawDate;

import java.util.ArrayList;
import java.util.List;

import app.view.ActivityView;

public class SelectableDrawDatesFragment extends Fragment implements AdapterView.OnItemSelectedListener {

    @BindView(R.id.selectableDrawDatesS)
    Spinner selectableDrawDatesS;
    SpinnerChangeListener listener;
    private Unbinder unbinder;
    private LotteryResponse lotteryResponse;
    private ArrayAdapter<SelectableDrawDate> adapter;

    public SelectableDrawDatesFragment() {
        // Required empty public constructor
    }

    /**
     * Inserts a placeholder draw at index 0 whose only value is the nearest-draw display text; no
     * date-time string is set on it. The list is changed in place, so callers pass a copy.
     * getString needs the fragment to be attached to a context.
     */
    private List<SelectableDrawDate> prependNearestDraw(List<SelectableDrawDate> selectableDraws) {
        SelectableDrawDate nearestDraw = new SelectableDrawDate();
        nearestDraw.setDateTimeToDisplay(getString(R.string.nearest_draw));
        selectableDraws.add(0, nearestDraw);
        return selectableDraws;
    }

    public static SelectableDrawDatesFragment newInstance(LotteryResponse lotteryResponse) {
        SelectableDrawDatesFragment fragment = new SelectableDrawDatesFragment();
        Bundle args = new Bundle();
        // This key must match the one read back in onCreate.
        args.putParcelable("param_lottery_response", lotteryResponse);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_selectable_draw_dates, container, false);
        unbinder = ButterKnife.bind(this, view);

        // This relies on onCreate having read the response from the arguments that newInstance
        // supplied. Wrapping the dates in a new ArrayList keeps the inserted placeholder out of
        // the response's own list.
        List<SelectableDrawDate> selectableDraws = lotteryResponse.getSelectableDrawDates();
        selectableDraws = prependNearestDraw(new ArrayList<>(selectableDraws));
        // ArrayAdapter shows each item as its toString text, in the platform's simple spinner
        // layouts.
        adapter = new ArrayAdapter<SelectableDrawDate>(getContext(), android.R.layout.simple_spinner_item, selectableDraws);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Setting the adapter leaves position 0 selected. The Spinner reports that selection after
        // layout, so the host's first callback is for the nearest-draw entry.
        selectableDrawDatesS.setOnItemSelectedListener(this);
        selectableDrawDatesS.setAdapter(adapter);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding made in onCreateView and clears the spinner field, so the fragment
        // keeps no reference to the destroyed view.
        unbinder.unbind();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the nearest-draw placeholder, so the listener gets that object's unset
        // date-time value. Every other position passes the real draw's date string. The listener
        // was stored in onAttach, which runs before any view exists.
        SelectableDrawDate selectedDraw = adapter.getItem(position);
        listener.onDateSelected(selectedDraw.getDateTimeString());
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


    public interface SpinnerChangeListener {
        void onDateSelected(String date);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement both ActivityView and SpinnerChangeListener. If either check
        // fails, an exception is thrown at attach time, before any view is created.
        if (!(context instanceof ActivityView)) {
            throw new RuntimeException(context.toString()
                    + " must implement ErrorManagerContract.View");
        }
        try {
            listener = (SpinnerChangeListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement SpinnerChange");
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same key that newInstance wrote. Without arguments, lotteryResponse stays null.
        if (getArguments() != null) {
            lotteryResponse = getArguments().getParcelable("param_lottery_response");
        }
    }
}
