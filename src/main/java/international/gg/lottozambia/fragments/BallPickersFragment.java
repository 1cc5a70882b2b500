/*
 * Shows one ball picker per number pool of a lottery line in a RecyclerView and tells the host
 * whether every picker is full. onCreate reads the rules, saved line, lottery and game type from
 * the arguments. onCreateView then calls setupPickers, which builds one NumberSelector per pool
 * and an adapter that shares that list and receives this fragment as its VisibilityListener.
 * onVisibilityChanged recomputes completeness and reports it through BallPickerChange, and
 * buildLine reads the current selections back into a Line. clearPickers, refreshPickers,
 * setMaxNumberOfSelectedNumbers and allPickersCompleted act only on view holders currently bound
 * in the RecyclerView. hasSelectedAllBalls and buildLine read the NumberSelector list directly.
 */
package international.gg.lottozambia.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import international.gg.lottozambia.R;
import international.gg.lottozambia.adapter.BallPickersRecyclerViewAdapter;
import international.gg.lottozambia.boundary.protocol.GameType;
import international.gg.lottozambia.boundary.protocol.Line;
import international.gg.lottozambia.boundary.protocol.LotteryResponse;
import international.gg.lottozambia.boundary.protocol.Pool;
import international.gg.lottozambia.boundary.protocol.RulesResponse;

import java.util.ArrayList;
import java.util.List;

import app.view.ActivityView;
import app.account.NumberSelector;
import app.account.VisibilityListener;
import logging.Logger2;

public class BallPickersFragment extends Fragment implements AdapterView.OnItemSelectedListener, VisibilityListener {

    /**
     * Taken from the inflated root view and used to build the layout manager in setupPickers.
     */
    private Context context;

    @BindView(R.id.list)
    RecyclerView recyclerView;

    private Unbinder unbinder;
    /**
     * Null until setupPickers runs, and every public operation returns early or returns a default
     * while it is null.
     */
    private BallPickersRecyclerViewAdapter pickersAdapter;
    private RulesResponse rulesResponse;
    /**
     * Saved selection used to prefill the pickers. setupPickers drops it when it has fewer pools
     * than there are pickers.
     */
    private Line line;
    private LotteryResponse lotteryResponse;
    /**
     * One NumberSelector per pool, in pool order, and the same list is handed to the adapter.
     */
    private List<NumberSelector> pickers;
    /**
     * Also the key setupPickers compares against, by numbers to pick, to decide whether to
     * rebuild.
     */
    private GameType gameType;

    /**
     * The host activity, cast in onAttach. onVisibilityChanged relies on it being set.
     */
    BallPickerChange pickerChangeListener;

    /**
     * The host activity must implement this. It receives the result of hasSelectedAllBalls.
     */
    public interface BallPickerChange {
        void onAllBallsSelectedChanged(boolean fullySelected);
    }

    public BallPickersFragment() {
        // Required empty public constructor
    }

    /**
     * gameType may be null, in which case setupPickers takes the picker count from the rules
     * instead.
     */
    public static BallPickersFragment newInstance(RulesResponse rulesResponse, Line line, LotteryResponse lotteryResponse, GameType gameType) {
        Logger2.debug("PlayActivity newInstance() called with: rulesResponse = [" + rulesResponse + "], line = [" + line + "]");

        BallPickersFragment fragment = new BallPickersFragment();
        Bundle args = new Bundle();
        args.putParcelable("rules_param", rulesResponse);
        args.putParcelable("line_param", line);
        args.putParcelable("lottery_param", lotteryResponse);
        args.putParcelable("game_type", gameType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_play_pickers, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        context = rootView.getContext();
        // Relies on the fields that onCreate filled from the arguments.
        setupPickers(rulesResponse, gameType);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * findViewHolderForAdapterPosition returns null for positions that are not laid out, and those
     * pickers are skipped, so they keep their selection.
     */
    public void clearPickers() {
        if(pickersAdapter == null){
            return;
        }

        if(recyclerView == null){
            return;
        }

        for (int pickerIndex = 0; pickerIndex < pickersAdapter.getItemCount(); ++pickerIndex) {
            BallPickersRecyclerViewAdapter.PickerPoolHolder pickerPoolHolder = (BallPickersRecyclerViewAdapter.PickerPoolHolder)recyclerView.findViewHolderForAdapterPosition(pickerIndex);

            if(pickerPoolHolder != null) {
                pickerPoolHolder.poolAdapter.clearSelection();
            }
        }
    }

    /**
     * A position with no bound holder counts as incomplete. For example, with two pickers where
     * the first is full and the second is scrolled out of view, the result is false.
     */
    public boolean allPickersCompleted(){
        if(pickersAdapter == null){
            return false;
        }

        if(recyclerView == null){
            return false;
        }

        for (int pickerIndex = 0; pickerIndex < pickersAdapter.getItemCount(); ++pickerIndex) {
            BallPickersRecyclerViewAdapter.PickerPoolHolder holder = (BallPickersRecyclerViewAdapter.PickerPoolHolder)recyclerView.findViewHolderForAdapterPosition(pickerIndex);

            if(holder != null) {
                if(!holder.pool.isFull()) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    /**
     * Before setupPickers has run, this returns an empty Line. Otherwise pool i holds the numbers
     * selected in picker i.
     */
    public Line buildLine(){
        Line line = new Line();

        if(pickersAdapter != null && recyclerView != null) {
            for (int pickerIndex = 0; pickerIndex < pickers.size(); pickerIndex++) {
                Pool pool = new Pool();
                pool.addAll(pickers.get(pickerIndex).getSelectedNumbers());
                line.add(pickerIndex, pool);
            }
        }

        return line;
    }

    /**
     * Unlike allPickersCompleted, this checks every NumberSelector whether or not its holder is on
     * screen. An empty picker list gives true.
     */
    public boolean hasSelectedAllBalls(){
        if(pickersAdapter == null){
            Logger2.debug("hasSelectedAllBalls() called pickersAdapter not found");
            return false;
        }

        if(recyclerView == null){
            Logger2.debug("hasSelectedAllBalls() called recyclerView not found");
            return false;
        }

        Logger2.debug("hasSelectedAllBalls() called " + pickersAdapter.getItemCount());

        Logger2.debug("hasSelectedAllBalls() called " + this.pickers);

        for (int pickerIndex = 0; pickerIndex < pickers.size(); pickerIndex++) {
            NumberSelector numberSelector = pickers.get(pickerIndex);

            if(!numberSelector.isFull()){
                return false;
            }
        }

        return true;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Calls fillSelection only on holders currently bound; off-screen pickers are skipped.
     */
    public void refreshPickers() {
        if(pickersAdapter == null){
            return;
        }

        if(recyclerView == null){
            return;
        }

        for (int pickerIndex = 0; pickerIndex < pickersAdapter.getItemCount(); ++pickerIndex) {
            BallPickersRecyclerViewAdapter.PickerPoolHolder pickerPoolHolder = (BallPickersRecyclerViewAdapter.PickerPoolHolder)recyclerView.findViewHolderForAdapterPosition(pickerIndex);

            if(pickerPoolHolder != null) {
                pickerPoolHolder.poolAdapter.fillSelection();
            }
        }
    }

    /**
     * Called from onCreateView and can be called again with a new game type. The rulesResponse
     * parameter is used here, not the field of the same name.
     */
    public void setupPickers(RulesResponse rulesResponse, GameType gameType){

        // Rebuilt on first setup or when the number of numbers to pick changes
        if(pickersAdapter == null || (gameType != null && (this.gameType == null || !this.gameType.getNumbersToPick().equals(gameType.getNumbersToPick())))){
            // The game type is stored only when rebuilding. A later call with a null gameType
            // therefore never triggers a rebuild once an adapter exists.
            this.gameType = gameType;
            pickers = new ArrayList<>();

            // With a game type picking 5 numbers, five pickers are built. Without one,
            // numbersPerLine with 2 entries gives two pickers.
            int numbersToPick = 0;
            if(gameType != null){
                numbersToPick = gameType.getNumbersToPick();
            } else {
                numbersToPick = rulesResponse.getNumbersPerLine().size();
            }

            // A saved line with fewer than numbersToPick pools is discarded, so the pickers start
            // empty. A complete line prefills them.
            if(this.line != null && this.line.size() < numbersToPick){
                this.line = null;
            }

            // Index i reads ranges entry i and numbersPerLine entry i, so both need an entry for
            // every index below numbersToPick. Element 1 of the range entry is passed before
            // element 0.
            for(int i = 0; i < numbersToPick; i++){
                Pool selectedNumbers = null;
                if(this.line != null) {
                    // The size check above guarantees a pool exists at every index i here.
                    selectedNumbers = this.line.get(i);
                }

                pickers.add(new NumberSelector(rulesResponse.getRanges().get(i).get(1), rulesResponse.getRanges().get(i).get(0), rulesResponse.getNumbersPerLine().get(i), selectedNumbers));
            }

            // The adapter shares the pickers list, so hasSelectedAllBalls and buildLine see the
            // selections made through it.
            pickersAdapter =  new BallPickersRecyclerViewAdapter(lotteryResponse, rulesResponse, getActivity(), this, pickers, gameType);
        }

        // Attaching only when the adapter differs means a repeat call with the same pick count
        // leaves the list and its selections untouched. Before onCreateView, recyclerView is null
        // and attaching is left to onCreateView.
        if(recyclerView != null && recyclerView.getAdapter() != pickersAdapter){
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(pickersAdapter);
        }
    }

    /**
     * Only bound holders get the new limit. Pickers not laid out at the time receive nothing from
     * this call.
     */
    public void setMaxNumberOfSelectedNumbers(int maxNumberOfSelectedNumbers) {
        if(pickersAdapter == null){
            return;
        }

        if(recyclerView == null){
            return;
        }

        for (int pickerIndex = 0; pickerIndex < pickersAdapter.getItemCount(); ++pickerIndex) {
            BallPickersRecyclerViewAdapter.PickerPoolHolder pickerPoolHolder = (BallPickersRecyclerViewAdapter.PickerPoolHolder)recyclerView.findViewHolderForAdapterPosition(pickerIndex);

            if(pickerPoolHolder != null) {
                pickerPoolHolder.pool.setLimit(maxNumberOfSelectedNumbers);
            } else {
                Logger2.debug("setMaxNumberOfSelectedNumbers() holder not found");
            }
        }
    }

    @Override
    public void onVisibilityChanged(boolean pickerHasSelectedAllBalls) {
        Logger2.debug("onBallClicked() called with: pickerHasSelectedAllBalls = [" + pickerHasSelectedAllBalls + "]");

        // The argument is only logged. Completeness is recomputed across all pickers before it is
        // passed to the host.
        pickerChangeListener.onAllBallsSelectedChanged(hasSelectedAllBalls());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host must implement both ActivityView and BallPickerChange, or attaching fails.
        if (!(context instanceof ActivityView)) {
            throw new RuntimeException(context.toString() + " must implement ErrorManagerContract.View");
        }

        try {
            // The cast failure is rethrown with a message naming the interface the host lacks.
            pickerChangeListener = (BallPickerChange) context;
        }
        catch (ClassCastException castException) {
            throw new ClassCastException(context.toString() + " must implement BallPickerChange");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, all four fields stay null.
        if (getArguments() != null) {
            rulesResponse = (RulesResponse) getArguments().getParcelable("rules_param");
            line = (Line) getArguments().getParcelable("line_param");
            lotteryResponse = (LotteryResponse) getArguments().getParcelable("lottery_param");
            gameType = (GameType) getArguments().getParcelable("game_type");
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

}
