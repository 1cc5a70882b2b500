/*
 * Binds ArticleActivity's swipe, frame and cover fields after the base binding, and nulls them on
 * unbind before the base unbind runs.
 */
package international.gg.lottozambia;

import android.view.View;
import android.widget.FrameLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

public class ArticleActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ArticleActivity target2;

    public ArticleActivity_ViewBinding(ArticleActivity target, View source) {
        super(target, source);
        this.target2 = target;
        // Each required lookup throws if the id is absent from the layout, or for typed lookups if
        // the view has another class.
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
        target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
        target.cover = Utils.findRequiredView(source, R.id.cover, "field 'cover'");
    }

    @Override
    public void unbind() {
        ArticleActivity article = this.target2;
        // A second unbind throws here because the first one cleared target2.
        if (article == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target2 = null;
        article.swipe = null;
        article.frame = null;
        article.cover = null;
        super.unbind();
    }
}
