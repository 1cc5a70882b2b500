/*
 * Shows the keno numbers-per-line and stake spinners for the rules screen, filled from the
 * LotteryResponse in the arguments, and reports each selection to the host through
 * onSpinnerValuesChanged. It has no selection counter, so the initial callbacks Android makes when
 * each adapter is set are reported as well as the user's choices. onAttach requires the host to be
 * an ActivityView and a SpinnerChange, and onCreate reads the lottery before onCreateView needs
 * it.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import international.gg.lottozambia.R;
import international.gg.lottozambia.boundary.protocol.LotteryResponse;

import app.lottery.ui.PrefixedArrayAdapter;
import app.view.ActivityView;

public class RulesSpinnersFragment extends Fragment implements AdapterView.OnItemSelectedListener {

    @BindView(R.id.stakeS)
    Spinner stakeS;
    @BindView(R.id.typedNumbersS)
    Spinner typedNumbersS;
    Unbinder binder;
    SpinnerChange listener;
    private LotteryResponse lottery;
    private ArrayAdapter<Integer> numberAdapter;
    /**
     * Starts at 1 and keeps that value until typedNumbersS reports; a stake callback arriving
     * first sends it unchanged.
     */
    private int numbersPerLine = 1;
    private int stake = 1;

    public static RulesSpinnersFragment newInstance(LotteryResponse resonse) {
        RulesSpinnersFragment fragment = new RulesSpinnersFragment();
        Bundle args = new Bundle();
        args.putParcelable("lottery", resonse);
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_keno_spinners, container, false);
        binder = ButterKnife.bind(this, view);

        numberAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item);
        // Items are Integers, so onItemSelected can parse each item's toString() back into an int.
        numberAdapter.addAll(lottery.getNumbersPerLineAsDecrementingIntList());
        numberAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Setting the adapter selects position 0, which Android reports here after layout, so the
        // host hears about the first item without any user action.
        typedNumbersS.setOnItemSelectedListener(this);
        typedNumbersS.setAdapter(numberAdapter);

        ArrayAdapter stakeAdapter = new PrefixedArrayAdapter(getContext(), android.R.layout.simple_spinner_item,
                lottery.getMultipliers());
        stakeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        stakeS.setAdapter(stakeAdapter);
        stakeS.setOnItemSelectedListener(this);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binder.unbind();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Nothing to do here
    }

    /**
     * Updates numbersPerLine or stake from the chosen item and reports both current values, so the
     * host always receives the other spinner's last value too; for example "x4" with 6 numbers set
     * calls onSpinnerValuesChanged(6, 4).
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getId() == R.id.typedNumbersS) {
            numbersPerLine = Integer.parseInt(parent.getItemAtPosition(position).toString());
        } else if (parent.getId() == R.id.stakeS) {
            String value = parent.getItemAtPosition(position).toString();

            // Items without an "x" are ignored and the listener is not called.
            if (!value.contains("x")) {
                return;
            }

            // Only the first "x" is removed, so "x2" gives 2; other non-digit text left over makes
            // parseInt throw NumberFormatException.
            stake = Integer.parseInt(value.replaceFirst("x", ""));
        }

        listener.onSpinnerValuesChanged(numbersPerLine, stake);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Checked before the cast, so a host lacking both types fails with this RuntimeException
        // first.
        if (!(context instanceof ActivityView)) {
            throw new RuntimeException(context.toString()
                    + " must implement ErrorManagerContract.View");
        }

        try {
            listener = (SpinnerChange) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement SpinnerChange");
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments lottery stays null and onCreateView fails on it.
        if (getArguments() != null) {
            lottery = getArguments().getParcelable("lottery");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Implemented by the host activity; each call carries the full current pair.
     */
    public interface SpinnerChange {

        void onSpinnerValuesChanged(int numbersPerLine, int stake);

    }
}
