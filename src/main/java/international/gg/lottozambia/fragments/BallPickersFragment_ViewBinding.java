/*
 * Binds BallPickersFragment's RecyclerView field to the view with id list in an inflated layout,
 * failing if it is missing or of the wrong type. unbind nulls that field once.
 */
package international.gg.lottozambia.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import international.gg.lottozambia.R;

public class BallPickersFragment_ViewBinding implements Unbinder {
    private BallPickersFragment target;

    public BallPickersFragment_ViewBinding(BallPickersFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BallPickersFragment target = this.target;
        // target is cleared on the first call, so a second unbind throws IllegalStateException.
        if (target != null) {
            this.target = null;

            target.recyclerView = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
