/*
 * Binds the home screen's pager and four bottom buttons for ButterKnife on top of the base
 * binding, and clears them again in unbind.
 */
package international.gg.lottozambia;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each view is required, so a missing id or a wrong type fails binding with the named
        // field.
        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
        target.goHistory = Utils.findRequiredViewAsType(source, R.id.goHistory, "field 'goHistory'", LinearLayout.class);
        target.goHome = Utils.findRequiredViewAsType(source, R.id.goHome, "field 'goHome'", LinearLayout.class);
        target.goRules = Utils.findRequiredViewAsType(source, R.id.goRules, "field 'goRules'", LinearLayout.class);
        target.goNews = Utils.findRequiredViewAsType(source, R.id.goNews, "field 'goNews'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        var t = target;

        // Unbinding twice throws; the fields are nulled before the base binding is released.
        if (t == null) throw new IllegalStateException("Bindings already cleared.");

        target = null;

        t.pager = null;
        t.goHistory = null;
        t.goHome = null;
        t.goRules = null;
        t.goNews = null;

        super.unbind();
    }
}
