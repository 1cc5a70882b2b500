/*
 * Connects TicketsActivity's view fields to the views in its layout and later releases them. The
 * constructor first lets the base binding fill the inherited fields, then looks up each id in
 * source and casts the view to the field's type. unbind sets the same seven fields to null and
 * then calls the base unbind. It may run only once per binding.
 */
package international.gg.lottozambia;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;

public class TicketsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private international.gg.lottozambia.TicketsActivity target;

    public TicketsActivity_ViewBinding(international.gg.lottozambia.TicketsActivity target, View source) {
        super(target, source);

        this.target = target;

        // The quoted description names the field in the error raised when a required id is not
        // found in source.
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
        // cover needs no cast because its field is a plain View.
        target.cover = Utils.findRequiredView(source, R.id.cover, "field 'cover'");
        target.playNow = Utils.findRequiredViewAsType(source, R.id.playNow, "field 'playNow'", Button.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", FlexboxLayout.class);
        target.toolbarPlay = Utils.findRequiredViewAsType(source, R.id.toolbarPlay, "field 'toolbarPlay'", ImageView.class);
        target.formError = Utils.findRequiredViewAsType(source, R.id.formError, "field 'formError'", TextView.class);
    }

    @Override
    public void unbind() {
        international.gg.lottozambia.TicketsActivity target = this.target;
        // target is cleared just below, so a second unbind throws here instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.swipe = null;
        target.recyclerView = null;
        target.cover = null;
        target.playNow = null;
        target.emptyView = null;
        target.toolbarPlay = null;
        target.formError = null;

        super.unbind();
    }
}
