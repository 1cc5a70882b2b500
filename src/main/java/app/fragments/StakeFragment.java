/*
 * Lets the user pick a stake with a slider and a numeric field kept in step, and reports the stake
 * and multiplier for one Line to the host as a LocationListener. The minimum, maximum, gross line
 * price and line come from the arguments. The slider runs from min×price to max×price in steps of
 * 1, and the stake starts at the price. Valid field edits move the slider, slider moves update
 * stake and multiplier through SliderChangeListener, and releasing the slider writes the stake
 * back to the field. The userEdited flag decides whether a field change is reported through
 * notifyChange, which needs both a callback and a line.
 */
package app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.material.slider.Slider;

import app.binding.FragmentPlaySlideBarBinding;
import app.view.ActivityView;
import app.dialogs.LocationListener;

import international.gg.lottozambia.BaseActivity;
import international.gg.lottozambia.boundary.protocol.Line;
import international.gg.lottozambia.boundary.protocol.Pool;

public class StakeFragment extends Fragment {

    private BaseActivity activity;
    private FragmentPlaySlideBarBinding binding;

    /**
     * Stake in currency units, as shown in the field.
     */
    private double stake;
    /**
     * minStake and maxStake are multiples of linePriceGross, not currency amounts.
     */
    private double minStake;
    private double maxStake;
    private float linePriceGross;

    /**
     * Set before text is written from code so the text watcher reports that change; cleared once
     * it is reported.
     */
    private boolean userEdited = false;

    private LocationListener callback;

    /**
     * Rounded stake divided by the line price, e.g. 25 / 10 = 2.5.
     */
    private double multiplier = 1;

    private Line line;

    private void setupInput() {
        binding.currency.setText("K");
        // Written before the watcher is added, so this first text is not processed.
        binding.editStake.setText(String.valueOf((int) linePriceGross));

        binding.editStake.setOnFocusChangeListener(this::onFocusChanged);

        binding.editStake.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                if (s.length() == 0) return;

                try {
                    float value = Float.parseFloat(s.toString());
                    // Values outside the slider range are ignored and leave the stake unchanged,
                    // e.g. "5" when the range is 10 to 100.
                    if (!(value <= binding.slider.getValueTo() &&
                            value >= binding.slider.getValueFrom())) return;

                    stake = value;
                    // The slider has integer steps, so the stake is rounded before it is set.
                    binding.slider.setValue(Math.round(stake));
                    // While the user types in the focused field nothing is reported;
                    // onFocusChanged rewrites the text on focus loss, and that write is reported.
                    if (userEdited || !binding.editStake.hasFocus()) {
                        userEdited = false;
                        notifyChange();
                    }
                } catch (NumberFormatException e) {
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            public void onTextChanged(CharSequence s, int start, int before, int count) { }
        });
    }

    /**
     * Example: min 1, max 10 and price 10 give a range of 10 to 100.
     */
    private void setupSlider() {
        binding.slider.setValue((int) stake);
        final int maxValue = (int) Math.round(maxStake * linePriceGross);
        final int minValue = (int) Math.round(minStake * linePriceGross);
        binding.slider.setValueTo(maxValue);
        binding.slider.setValueFrom(minValue);
        binding.slider.setStepSize(1);

        // Flags the next write so the initial stake is reported through notifyChange.
        userEdited = true;

        binding.editStake.setText(String.valueOf((int) stake));

        binding.slider.addOnChangeListener(new SliderChangeListener(this));
        binding.slider.addOnSliderTouchListener(new Slider.OnSliderTouchListener() {
            @Override
            public void onStartTrackingTouch(@NonNull Slider slider) {
            }

            @Override
            public void onStopTrackingTouch(@NonNull Slider slider) {
                // On release the field is rewritten with the whole stake and the change is
                // reported.
                userEdited = true;
                binding.editStake.setText(String.valueOf((int) stake));

                if (line == null) return;
                // A line whose pools are all empty disables the slider after the drag.
                if (!lineHasNumbers()) {
                    disableSlider();
                }
            }
        });
    }

    private void onSliderChanged(Slider slider, float value, boolean fromUser) {
        stake = value;

        // Uses the rounded stake; a price of 0 gives an infinite or NaN multiplier under float
        // division.
        multiplier = Math.round(stake) / linePriceGross;
    }

    /**
     * True when any pool has numbers; requires a non-null line.
     */
    private boolean lineHasNumbers() {
        for (int i = 0; i < line.size(); i++) {
            Pool pool = line.get(i);
            if (!pool.isEmpty()) return true;
        }
        return false;
    }

    public StakeFragment() {}

    public static StakeFragment newInstance(double minStake, double maxStake, float linePriceGross, Line line) {
        final StakeFragment fragment = new StakeFragment();
        final Bundle args = new Bundle();
        args.putDouble("min_stake", minStake);
        args.putDouble("max_stake", maxStake);
        args.putFloat("line_price_gross", linePriceGross);
        args.putParcelable("line", line);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPlaySlideBarBinding.inflate(inflater, container, false);

        // Starting at the line price puts the slider at multiplier 1.
        stake = linePriceGross;
        setupInput();
        setupSlider();

        binding.container.setOnClickListener(this::onConfirmClick);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-shows the current stake whenever the fragment resumes.
        binding.editStake.setText(String.valueOf((int) stake));
    }

    public void onConfirmClick(View view) {
        // Does nothing unless the stake field holds focus. Losing focus hides the keyboard.
        if (!binding.editStake.hasFocus()) return;
        binding.editStake.clearFocus();
    }

    public void disableSlider() {
        binding.slider.setClickable(false);
        binding.slider.setEnabled(false);
        binding.slider.setAlpha(0.3f);
    }

    public void enableSlider() {
        binding.slider.setClickable(true);
        binding.slider.setEnabled(true);
        binding.slider.setAlpha(1f);
    }

    /**
     * Rejects stakes whose rounded value falls outside the slider range, e.g. 100.4 with max 100
     * is accepted as 100. userEdited makes the resulting text change be reported.
     */
    public void setStake(float stake) {
        int value = Math.round(stake);
        if (value > binding.slider.getValueTo() || value < binding.slider.getValueFrom()) return;
        this.stake = stake;
        userEdited = true;
        binding.editStake.setText(String.valueOf(value));
    }

    /**
     * Reports the rounded stake, the multiplier and the line; does nothing without a callback or a
     * line.
     */
    public void notifyChange() {
        if (callback == null) return;
        if (line == null) return;
        callback.onLocationUpdate(Math.round(stake), multiplier, line);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (!(context instanceof ActivityView)) {
            throw new RuntimeException(context + " must implement ErrorManagerContract.View");
        }
        try {
            callback = (LocationListener) context;
            activity = (BaseActivity) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context + " must implement SpinnerChange");
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            minStake = getArguments().getDouble("min_stake");
            maxStake = getArguments().getDouble("max_stake");
            linePriceGross = getArguments().getFloat("line_price_gross");
            line = getArguments().getParcelable("line");
        }
    }

    /**
     * Static entry point that lets SliderChangeListener reach the private slider handler.
     */
    public static void dispatchSliderChange(StakeFragment fragment, Slider slider, float value, boolean fromUser) {
        fragment.onSliderChanged(slider, value, fromUser);
    }

    /**
     * Runs only on focus loss; the host hides the keyboard for the field.
     */
    private void onFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) return;
        activity.hideKeyboard(view);
        // With the field unfocused, the text watcher reports the confirmed stake once.
        binding.editStake.setText(String.valueOf((int) Math.round(stake)));
    }

    public int getStakeValue() {
        return (int) Math.round(stake);
    }

    /**
     * Rounds to two decimals, e.g. 2.456 × 100 = 245.6, rounded to 246, gives 2.46.
     */
    public double getMultiplier() {
        double part = multiplier * 100;
        return Math.round(part) / (double) 100;
    }

    /**
     * Replaces the line used by notifyChange and by the check after a slider release; it does not
     * re-enable the slider.
     */
    public void setLine(Line line) {
        this.line = line;
    }
}
