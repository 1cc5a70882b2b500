package international.gg.lottozambia.fragments;

import android.view.View;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import international.gg.lottozambia.R;

import a1.c_2;

public class PlayPickSpinnersFragment_ViewBinding implements Unbinder {
  private PlayPickSpinnersFragment target;

  @UiThread
  public PlayPickSpinnersFragment_ViewBinding(PlayPickSpinnersFragment target, View source) {
    this.target = target;

    target.gameTypeS = c_2.c(source, R.id.gameTypeS, "field 'gameTypeS'", Spinner.class);
    target.multiplierS = c_2.c(source, R.id.multiplierS, "field 'multiplierS'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayPickSpinnersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gameTypeS = null;
    target.multiplierS = null;
  }
}
