/*
 * Connects ArticleFragment's four bound view fields to their views in an inflated layout and later
 * releases them. The constructor looks up each id in the source view and fails if the view is
 * missing or has the wrong type. unbind nulls the same four fields and can succeed only once per
 * binding.
 */
package international.gg.lottozambia.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import international.gg.lottozambia.R;

public class ArticleFragment_ViewBinding implements Unbinder {
    private ArticleFragment target;

    public ArticleFragment_ViewBinding(ArticleFragment target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
        target.tictac = Utils.findRequiredViewAsType(source, R.id.tictac, "field 'tictac'", ImageView.class);
    }

    @Override
    public void unbind() {
        ArticleFragment target = this.target;
        // target is cleared on the first call, so a second unbind throws IllegalStateException.
        if (target != null) {
            this.target = null;

            target.title = null;
            target.date = null;
            target.webView = null;
            target.tictac = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
