/*
 * Binds the game type and multiplier spinners of PlayPickSpinnersFragment from an inflated view
 * and clears them again; the constructor fails if either id is absent or has the wrong type.
 */
package international.gg.lottozambia.fragments;

import android.view.View;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import international.gg.lottozambia.R;
import butterknife.internal.Utils;


public class PlayPickSpinnersFragment_ViewBinding implements Unbinder {
  private PlayPickSpinnersFragment target;

  @UiThread
  public PlayPickSpinnersFragment_ViewBinding(PlayPickSpinnersFragment target, View source) {
    this.target = target;

    target.gameTypeS = Utils.findRequiredViewAsType(source, R.id.gameTypeS, "field 'gameTypeS'", Spinner.class);
    target.multiplierS = Utils.findRequiredViewAsType(source, R.id.multiplierS, "field 'multiplierS'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayPickSpinnersFragment target = this.target;
    // Clearing target first makes each binding single-use, so a second unbind throws
    // IllegalStateException here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gameTypeS = null;
    target.multiplierS = null;
  }
}
