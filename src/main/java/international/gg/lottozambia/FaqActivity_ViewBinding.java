/*
 * Butter Knife binding for FaqActivity: the constructor assigns the swipe layout, the list and the
 * cover, and unbind clears them once, throwing if it is called again.
 */
package international.gg.lottozambia;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

public class FaqActivity_ViewBinding extends BaseActivity_ViewBinding  {

    private FaqActivity target;

    public FaqActivity_ViewBinding(FaqActivity target, View source) {
        super(target, source);

        this.target = target;

        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'",
                SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'",
                RecyclerView.class);
        // The cover is looked up as a plain View, with no type check.
        target.cover = Utils.findRequiredView(source, R.id.cover, "field 'cover'");
    }

    @Override
    public void unbind() {
        FaqActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.swipe = null;
        target.recyclerView = null;
        target.cover = null;

        super.unbind();
    }
}
