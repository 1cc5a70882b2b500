/*
 * Binds the news screen's views for ButterKnife on top of the base binding, and clears them in
 * unbind.
 */
package international.gg.lottozambia;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

public class NewsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private NewsActivity target;

    public NewsActivity_ViewBinding(NewsActivity target, View source) {
        super(target, source);

        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        // The cover is looked up as a plain View with no type check, while the other fields must
        // match their declared types.
        target.cover = Utils.findRequiredView(source, R.id.cover, "field 'cover'");
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    }

    @Override
    public void unbind() {
        var t = target;

        // A second unbind throws; every field is nulled before the base binding is released, so
        // the activity must not touch them afterwards.
        if (t == null) throw new IllegalStateException("Bindings already cleared.");

        target = null;

        t.title = null;
        t.date = null;
        t.webView = null;
        t.swipe = null;
        t.scrollView = null;
        t.cover = null;
        t.image = null;

        super.unbind();
    }
}
