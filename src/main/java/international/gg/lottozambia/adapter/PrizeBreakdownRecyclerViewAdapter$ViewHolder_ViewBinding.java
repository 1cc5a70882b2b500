/*
 * Connects a prize breakdown row holder to its views. The constructor finds the balls container
 * and the jackpot, match and winners text views by resource id and stores them on the holder, and
 * unbind() releases all four. Each lookup throws if the id is absent or the view has another type,
 * and a second unbind() throws as well.
 */
package international.gg.lottozambia.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import international.gg.lottozambia.R;

public class PrizeBreakdownRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PrizeBreakdownRecyclerViewAdapter.ViewHolder target;

    public PrizeBreakdownRecyclerViewAdapter$ViewHolder_ViewBinding(PrizeBreakdownRecyclerViewAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ballsLL = Utils.findRequiredViewAsType(source, R.id.ballsLL, "field 'ballsLL'", LinearLayout.class);
        target.jackpotTV = Utils.findRequiredViewAsType(source, R.id.jackpotTV, "field 'jackpotTV'", TextView.class);
        target.matchTV = Utils.findRequiredViewAsType(source, R.id.matchTV, "field 'matchTV'", TextView.class);
        target.winnersTV = Utils.findRequiredViewAsType(source, R.id.winnersTV, "field 'winnersTV'", TextView.class);
    }

    @Override
    public void unbind() {
        PrizeBreakdownRecyclerViewAdapter.ViewHolder target = this.target;
        // target is null only after unbind() has run, so this check stops the views from being
        // released twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ballsLL = null;
        target.jackpotTV = null;
        target.matchTV = null;
        target.winnersTV = null;
    }
}
