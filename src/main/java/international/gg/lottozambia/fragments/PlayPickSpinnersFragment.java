/*
 * Lets the player choose how a pick game is played: the first spinner lists game types, or prize
 * tiers when the rules have no game types, and the second lists the current tier's multipliers.
 * onCreate reads the RulesResponse from the arguments; onCreateView fills the first spinner
 * through bindGameTypes or bindTiers, loads the chosen tier's multipliers and reports the starting
 * tier, multiplier and game type to the host. Later selections update that state and call
 * onPickChanged, and a change on the first spinner reloads the multiplier list before reporting.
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
import international.gg.lottozambia.boundary.protocol.GameType;
import international.gg.lottozambia.boundary.protocol.RulesResponse;
import international.gg.lottozambia.boundary.protocol.Tier;

import java.util.List;
import java.util.Set;

import app.lottery.ui.PrefixedArrayAdapter;
import app.view.ActivityView;

public class PlayPickSpinnersFragment extends Fragment implements AdapterView.OnItemSelectedListener {

    @BindView(R.id.gameTypeS)
    Spinner gameTypeS;
    @BindView(R.id.multiplierS)
    Spinner multiplierS;
    Unbinder binder;
    private PickChangeListener listener;
    private RulesResponse rules;
    private PrefixedArrayAdapter multiplierAdapter;
    private ArrayAdapter<Tier> tierAdapter;
    private ArrayAdapter<GameType> gameTypeAdapter;
    private int multiplier;
    /**
     * After any change on the first spinner this is the first tier of the current set, and the
     * multiplier list is refilled from it.
     */
    private Tier tier;
    /**
     * Stays null when the rules have no game types, so onPickChanged then receives a null
     * gameType.
     */
    private GameType gameType;
    /**
     * Counts every onItemSelected call, including the method's own re-entry, and is never reset.
     */
    private int selectionCount = 0;
    private Set<Tier> tiers;
    private Set<GameType> gameTypes;
    private List<Integer> multipliers;

    /**
     * Picks the first game type and its first tier by prize so onCreateView has a tier to read
     * multipliers from; iterator().next() throws NoSuchElementException on an empty set.
     */
    private void bindGameTypes() {
        gameTypes = rules.getSetGameTypes();
        gameType = gameTypes.iterator().next();
        tiers = gameType.getTiersSortedByPrize();
        tier = tiers.iterator().next();

        gameTypeAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item);
        gameTypeAdapter.addAll(gameTypes);
        gameTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        gameTypeS.setOnItemSelectedListener(this);
        gameTypeS.setAdapter(gameTypeAdapter);
    }

    /**
     * With no game types, gameTypeS lists tiers instead, and onItemSelected casts its items to
     * Tier under the same test.
     */
    private void bindTiers() {
        tiers = rules.getTiersSortedByPrize();
        tier = tiers.iterator().next();

        tierAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item);
        tierAdapter.addAll(tiers);
        tierAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        gameTypeS.setOnItemSelectedListener(this);
        gameTypeS.setAdapter(tierAdapter);
    }

    public static PlayPickSpinnersFragment newInstance(RulesResponse rulesResponse) {
        PlayPickSpinnersFragment fragment = new PlayPickSpinnersFragment();
        Bundle args = new Bundle();
        args.putParcelable("lottery_rule", rulesResponse);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pick_spinners, container, false);
        binder = ButterKnife.bind(this, view);

        // The same emptiness test in onItemSelected decides whether gameTypeS items are GameType
        // or Tier, so the two places must stay in step.
        if (!rules.getGameTypes().isEmpty()) {
            bindGameTypes();
        } else {
            bindTiers();
        }

        multipliers = tier.getMultipliers();
        // The tier needs at least one multiplier; get(0) throws on an empty list.
        multiplier = multipliers.get(0);
        multiplierAdapter = new PrefixedArrayAdapter(getContext(), android.R.layout.simple_spinner_item);
        multiplierAdapter.addAll(multipliers);
        multiplierAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        multiplierS.setOnItemSelectedListener(this);
        multiplierS.setAdapter(multiplierAdapter);
        // Reports the defaults at once, because the first two selection callbacks are dropped and
        // would not report them.
        listener.onPickChanged(tier, multiplier, gameType);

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
     * After the counter drops the two initial callbacks, a gameTypeS change sets a new tier (the
     * first by prize of the chosen game type, or the chosen tier itself), refills the multipliers
     * and re-enters this method for multiplierS position 0, which does the reporting; a
     * multiplierS change parses its item and reports.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Skip the first two spinner selections
        if (++selectionCount < 3) {
            return;
        }

        if (parent.getId() == R.id.gameTypeS) {

            if (!rules.getGameTypes().isEmpty()) {
                gameType = (GameType) parent.getItemAtPosition(position);
                tier = gameType.getTiersSortedByPrize().iterator().next();
            } else {
                tier = (Tier) parent.getItemAtPosition(position);
            }

            // The adapter is refilled in place, so multiplierS keeps the same adapter object and
            // setSelection(0) points the shown item at the first new multiplier.
            multiplierAdapter.clear();
            multiplierAdapter.addAll(tier.getMultipliers());
            multiplierS.setSelection(0);
            // Calls itself directly instead of waiting for the spinner's callback; the counter is
            // already past 2, so this call reaches the multiplier branch, and the return below
            // stops a second report.
            onItemSelected(multiplierS, view, 0, 0);
            return;
        } else if (parent.getId() == R.id.multiplierS) {
            String value = parent.getItemAtPosition(position).toString();

            if (!value.contains("x")) {
                return;
            }

            // "x10" gives 10; any other non-digit text left after removing the first "x" makes
            // parseInt throw.
            multiplier = Integer.parseInt(value.replaceFirst("x", ""));
        }

        listener.onPickChanged(tier, multiplier, gameType);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Checked before the cast, so a host lacking both types fails here first.
        if (!(context instanceof ActivityView)) {
            throw new RuntimeException(context.toString()
                    + " must implement ErrorManagerContract.View");
        }

        try {
            listener = (PickChangeListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement SpinnerChange");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments rules stays null and onCreateView fails on it.
            rules = getArguments().getParcelable("lottery_rule");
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
     * Implemented by the host activity; each call carries the whole current selection.
     */
    public interface PickChangeListener {

        void onPickChanged(Tier tier, int multiplier, GameType gameType);

    }
}
