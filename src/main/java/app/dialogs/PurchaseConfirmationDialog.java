/*
 * Hosts a StakeFragment slider inside a non-cancelable fragment with one accept button. Pressing
 * accept notifies the optional ConfirmListener and then dismisses the fragment. The stake stored
 * by setSliderValue is pushed into the slider on every onResume, so it should be set before the
 * fragment resumes.
 */
package app.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import app.fragments.StakeFragment;
import international.gg.lottozambia.R;

public class PurchaseConfirmationDialog extends androidx.fragment.app.DialogFragment {
    public static String TAG = "PurchaseConfirmationDialog";

    private StakeFragment sliderFragment;
    /**
     * Stake written into the slider on each onResume; it stays 0 if setSliderValue is never
     * called.
     */
    private float sliderValue;

    private ConfirmListener confirmListener;

    public static PurchaseConfirmationDialog newInstance(StakeFragment sliderFragment) {
        PurchaseConfirmationDialog dialog = new PurchaseConfirmationDialog();

        // With showsDialog set to false, the fragment's view is placed in a host container like a
        // plain fragment instead of opening its own dialog window.
        dialog.setShowsDialog(false);
        dialog.setCancelable(false);

        dialog.setSliderFragment(sliderFragment);

        return dialog;
    }

    /**
     * Places sliderFragment into R.id.frameSlider. It must be non-null by now, set through
     * newInstance or setSliderFragment, unless the dialog was recreated, in which case the
     * restored child in R.id.frameSlider is used.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.dialog_stake_slider, container, false);

        // After recreation the field starts out null, so the child that the child FragmentManager
        // restored in frameSlider is looked up instead of a new one being added.
        if (sliderFragment == null) {
            sliderFragment = (StakeFragment) getChildFragmentManager().findFragmentById(R.id.frameSlider);
        } else {
            // replace removes any fragment already in frameSlider, so the frame holds at most one
            // slider.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.frameSlider, sliderFragment)
                    .commit();
        }

        Button acceptButton = contentView.findViewById(R.id.accept);

        acceptButton.setOnClickListener(this::onAcceptClicked);

        return contentView;
    }

    /**
     * dismiss() runs on both paths. When a listener is set, onConfirm runs before it.
     */
    private void onAcceptClicked(View view) {

        if (confirmListener == null) {
            dismiss();
            return;
        }

        confirmListener.onConfirm();

        dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();

        // This runs on every resume, so a stake the user changed in the slider is reset to
        // sliderValue each time the fragment resumes.
        this.sliderFragment.setStake(sliderValue);
    }

    public void setSliderValue(float sliderValue) {
        this.sliderValue = sliderValue;
    }

    public void setSliderFragment(StakeFragment sliderFragment) {
        this.sliderFragment = sliderFragment;
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }
}
