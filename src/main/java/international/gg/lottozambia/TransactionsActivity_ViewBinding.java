/*
 * Connects TransactionsActivity's spinner, list, cover and info text to their layout ids, after
 * the base binding has filled the inherited fields. unbind sets the same four fields to null
 * before calling the base unbind.
 */
package international.gg.lottozambia;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

public class TransactionsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private international.gg.lottozambia.TransactionsActivity target;

    public TransactionsActivity_ViewBinding(international.gg.lottozambia.TransactionsActivity target, View source) {
        super(target, source);

        this.target = target;

        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
        // cover is found without a cast because its field is a plain View.
        target.cover = Utils.findRequiredView(source, R.id.cover, "field 'cover'");
        target.infoTV = Utils.findRequiredViewAsType(source, R.id.infoTV, "field 'infoTV'", TextView.class);
    }

    @Override
    public void unbind() {
        international.gg.lottozambia.TransactionsActivity target = this.target;
        // target is set to null just below, so this check stops a second unbind from clearing the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.swipe = null;
        target.recyclerView = null;
        target.cover = null;
        target.infoTV = null;

        super.unbind();
    }
}
