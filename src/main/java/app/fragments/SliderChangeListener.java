/*
 * Forwards every slider value change to the given StakeFragment through its static
 * dispatchSliderChange, which updates the fragment's private stake and multiplier.
 */
package app.fragments;

import androidx.annotation.NonNull;

import com.google.android.material.slider.Slider;

public final class SliderChangeListener implements Slider.OnChangeListener {
  @NonNull
  private final StakeFragment stakeFragment;

  public SliderChangeListener(
      @NonNull StakeFragment stakeFragment) {
    this.stakeFragment = stakeFragment;
  }

  @Override
  public final void onValueChange(Slider p0, float p1, boolean p2) {
    StakeFragment.dispatchSliderChange(this.stakeFragment, p0, p1, p2);
  }
}
