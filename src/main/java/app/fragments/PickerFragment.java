/*
 * Shows a horizontal five-row grid of number balls and turns the chosen numbers into a Line. When
 * the view is created, the rules, lottery and a first line are pulled from the host activity,
 * which must be a RafflePlay. setupGrid then builds the adapter once from the free numbers and
 * sets the adapter class's static drawn and bonus numbers. The public actions delegate to the
 * adapter and do nothing before it exists. The host must also implement ActivityView and
 * PickerChangeListener, and it is told the validity result whenever visibility changes.
 */
package app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.VisibilityListener;
import app.binding.FragmentRafflePickersBinding;
import app.view.ActivityView;
import app.lottery.ui.QuickPickAdapter;

import international.gg.lottozambia.RafflePlay;
import international.gg.lottozambia.boundary.protocol.Line;
import international.gg.lottozambia.boundary.protocol.LotteryResponse;
import international.gg.lottozambia.boundary.protocol.Pool;
import international.gg.lottozambia.boundary.protocol.RulesResponse;

import java.util.ArrayList;
import java.util.List;

public class PickerFragment extends Fragment implements AdapterView.OnItemSelectedListener, VisibilityListener {

    private FragmentRafflePickersBinding binding;

    private Line line;
    private LotteryResponse lottery;
    private RulesResponse rules;

    /**
     * Assigned in onAttach from the host context.
     */
    PickerChangeListener pickerListener;
    private QuickPickAdapter pickerAdapter;

    public static PickerFragment newInstance() {
        final PickerFragment fragment = new PickerFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentRafflePickersBinding.inflate(inflater, container, false);

        // The cast throws if the host is not a RafflePlay; when the fragment is detached the grid
        // is not built and pickerAdapter stays null.
        final RafflePlay activity = (RafflePlay) getActivity();
        if (activity != null) {
            rules = activity.getRules();
            lottery = activity.getLottery();
            line = activity.getFirstLine();
            setupGrid(rules);
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    /**
     * Passes the flag unchanged to the adapter's setBonusHidden.
     */
    public void setSelectionEnabled(boolean enabled) {
        if (pickerAdapter == null) return;
        pickerAdapter.setBonusHidden(enabled);
    }

    public void clearSelection() {
        if (pickerAdapter == null) return;
        pickerAdapter.resetChosen();
    }

    /**
     * Without an adapter it returns the line taken from the activity, which may be null; with an
     * adapter, no chosen numbers gives null, otherwise a new Line with one Pool, e.g. chosen 3,
     * 17, 22 gives Line[Pool[3, 17, 22]].
     */
    public Line getSelectedLine() {
        if (pickerAdapter == null) return line;
        final List<Integer> nums = pickerAdapter.getChosenNumbers();
        if (nums.isEmpty()) return null;

        final Line selected = new Line();
        final Pool pool = new Pool();
        pool.addAll(nums);
        selected.add(pool);

        return selected;
    }

    public void quickPick() {
        if (pickerAdapter == null) return;
        pickerAdapter.quickPick();
    }

    /**
     * Each of these three actions forwards to one adapter display method (showAll, showEven,
     * showOdd) and does nothing before the grid exists.
     */
    public void fillRandom() {
        if (pickerAdapter == null) return;
        pickerAdapter.showAll();
    }

    public void clearAll() {
        if (pickerAdapter == null) return;
        pickerAdapter.showEven();
    }

    public void submitPicks() {
        if (pickerAdapter == null) return;
        pickerAdapter.showOdd();
    }

    /**
     * Needs a live binding and a non-null lottery; onCreateView assigns both before calling it.
     */
    public void setupGrid(RulesResponse rules) {
        // The adapter is created only once; later calls keep the first adapter even if they pass
        // other rules, and only attach it to the current list.
        if (pickerAdapter == null) {
            // Starts from the free numbers with an empty chosen list.
            ArrayList<QuickPickAdapter.BallItem> initialItems =
                    QuickPickAdapter.buildItems(rules.getFreeNumbers(), new ArrayList<>());

            pickerAdapter = new QuickPickAdapter(
                    getActivity(),
                    this,
                    initialItems,
                    lottery.getMaxLinesPerTicket());

            // These setters are static, so the numbers are shared by every adapter of that class,
            // not just this one.
            QuickPickAdapter.setDrawnNumbers(rules.getFreeNumbers());
            QuickPickAdapter.setBonusNumbers(rules.getTakenNumbers());
        }
        // Keeps the grid out of the parent's nested scrolling.
        this.binding.list.setNestedScrollingEnabled(false);
        // With HORIZONTAL orientation the span count of 5 is the number of rows, so balls fill
        // columns top to bottom and the grid scrolls sideways.
        GridLayoutManager layoutManager = new GridLayoutManager(
                requireContext(),
                5,
                RecyclerView.HORIZONTAL,
                false);

        binding.list.setLayoutManager(layoutManager);
        this.binding.list.setAdapter(pickerAdapter);

    }

    /**
     * The host must be both an ActivityView and a PickerChangeListener, or attaching throws.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (!(context instanceof ActivityView)) {
            throw new RuntimeException(context + " must implement ErrorManagerContract.View");
        }
        try {
            pickerListener = (PickerChangeListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context + " must implement PickerChange");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
     * Always reports true, so the listener is always told the picks are valid.
     */
    public boolean isValid() {
        return true;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * The visible flag is ignored; every visibility change re-sends the validity result.
     */
    @Override
    public void onVisibilityChanged(boolean visible) {
        pickerListener.onPicksValidated(isValid());
    }

    public interface PickerChangeListener {
        void onPicksValidated(boolean valid);
    }
}
