/*
 * Shows two spinners for a keno play, one for how many numbers go on a line and one for the stake
 * multiplier, both filled from the LotteryResponse passed in the arguments bundle. onAttach
 * requires the host to be an ActivityView and a SpinnerChange, onCreate reads the lottery back,
 * and onCreateView builds both adapters and registers this fragment as the selection listener of
 * each. User selections after the initial ones become the current pair of numbers-per-line and
 * stake, which is pushed to the host through onSpinnerValuesChanged.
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

public class PlayKenoSpinnersFragment extends Fragment implements AdapterView.OnItemSelectedListener {

    @BindView(R.id.stakeS)
    Spinner stakeS;
    @BindView(R.id.typedNumbersS)
    Spinner typedNumbersS;
    Unbinder binder;
    SpinnerChange listener;
    private LotteryResponse lottery;
    private ArrayAdapter<Integer> numberAdapter;
    /**
     * onCreateView replaces this with the lottery's numbers-per-line sum, so 10 only stands until
     * the view is built.
     */
    private int numbersPerLine = 10;
    private int stake = 1;
    /**
     * Counts every onItemSelected call from either spinner for the fragment's lifetime; nothing
     * here resets it.
     */
    private int selectionCount = 0;

    /**
     * Stores the lottery under the "lottery" key that onCreate reads; the fragment gets its
     * lottery no other way.
     */
    public static PlayKenoSpinnersFragment newInstance(LotteryResponse resonse) {
        PlayKenoSpinnersFragment fragment = new PlayKenoSpinnersFragment();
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

        // Relies on onCreate having read lottery from the arguments; without that bundle lottery
        // is null and this line throws.
        numbersPerLine = lottery.getNumbersPerLineSum();
        numberAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item);
        // Items are Integers, so onItemSelected can parse each item's toString() straight back
        // into an int.
        numberAdapter.addAll(lottery.getNumbersPerLineAsDecrementingIntList());
        numberAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Setting an adapter makes the spinner select position 0, which Android reports to
        // onItemSelected after layout; with two spinners that gives the two calls the counter
        // drops.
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
     * After the first two calls, a typedNumbersS change updates numbersPerLine and a stakeS change
     * updates stake, and both current values are reported, so the host always receives the other
     * spinner's last value too. Example: picking "x5" while 8 numbers per line are set calls
     * onSpinnerValuesChanged(8, 5).
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Skip the first two spinner selections
        if (++selectionCount < 3) {
            return;
        }

        if (parent.getId() == R.id.typedNumbersS) {
            numbersPerLine = Integer.parseInt(parent.getItemAtPosition(position).toString());
        } else if (parent.getId() == R.id.stakeS) {
            String value = parent.getItemAtPosition(position).toString();

            // Items without an "x" are ignored and the listener is not called.
            if (!value.contains("x")) {
                return;
            }

            // Only the first "x" is removed before parsing, so "x3" gives 3; any other non-digit
            // text left over makes parseInt throw NumberFormatException.
            stake = Integer.parseInt(value.replaceFirst("x", ""));
        }

        listener.onSpinnerValuesChanged(numbersPerLine, stake);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // This check runs before the cast, so a host lacking both types fails with this
        // RuntimeException rather than the ClassCastException below.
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
     * Implemented by the host activity; each call carries the full current pair, not only the
     * value that changed.
     */
    public interface SpinnerChange {

        void onSpinnerValuesChanged(int numbersPerLine, int stake);

    }
}
