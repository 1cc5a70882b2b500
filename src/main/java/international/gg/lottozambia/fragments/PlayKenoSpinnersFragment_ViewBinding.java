/*
 * Binds the two spinners of PlayKenoSpinnersFragment from an inflated view and clears them again;
 * the constructor fails if either id is absent or has the wrong type.
 */
package international.gg.lottozambia.fragments;

import android.view.View;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import international.gg.lottozambia.R;
import butterknife.internal.Utils;


public class PlayKenoSpinnersFragment_ViewBinding implements Unbinder {
  private PlayKenoSpinnersFragment target;

  @UiThread
  public PlayKenoSpinnersFragment_ViewBinding(PlayKenoSpinnersFragment target, View source) {
    this.target = target;

    target.typedNumbersS = Utils.findRequiredViewAsType(source, R.id.typedNumbersS, "field 'typedNumbersS'", Spinner.class);
    target.stakeS = Utils.findRequiredViewAsType(source, R.id.stakeS, "field 'stakeS'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayKenoSpinnersFragment target = this.target;
    // Clearing target first makes each binding single-use, so a second unbind throws
    // IllegalStateException here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typedNumbersS = null;
    target.stakeS = null;
  }
}
