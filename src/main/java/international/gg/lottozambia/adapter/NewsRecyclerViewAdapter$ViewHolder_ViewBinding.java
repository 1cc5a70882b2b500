/*
 * Connects a news row holder to its views. The constructor finds the title, text and image views
 * in the row by resource id and stores them on the holder. unbind() clears those references, and a
 * binding can be cleared only once.
 */
package international.gg.lottozambia.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import international.gg.lottozambia.R;

public class NewsRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
    private NewsRecyclerViewAdapter.ViewHolder target;

    public NewsRecyclerViewAdapter$ViewHolder_ViewBinding(NewsRecyclerViewAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, so the
        // row layout must contain all three views with these types.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    }

    @Override
    public void unbind() {
        NewsRecyclerViewAdapter.ViewHolder target = this.target;
        // target also marks whether the binding is live: once unbind() has set it to null, a
        // second call ends here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.text = null;
        target.image = null;
    }
}
