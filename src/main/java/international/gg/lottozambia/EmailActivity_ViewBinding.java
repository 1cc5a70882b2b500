package international.gg.lottozambia;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import support.ViewClickListener;
import support.ViewFinder;

/**
 * Binds EmailActivity's fields and save click. Every id must exist in the inflated layout.
 */
public class EmailActivity_ViewBinding extends BaseActivity_ViewBinding  {

    private EmailActivity target;
    private View saveClickView;

    public EmailActivity_ViewBinding(final EmailActivity target, View source) {
        super(target, source);

        this.target = target;

        target.swipe = ViewFinder.findViewAsType(source, R.id.swipe, "field 'swipe'",
                SwipeRefreshLayout.class);
        target.emailET = ViewFinder.findViewAsType(source, R.id.email, "field 'emailET'", EditText.class);
        target.passwordET = ViewFinder.findViewAsType(source, R.id.password, "field 'passwordET'",
                EditText.class);
        target.emailError = ViewFinder.findViewAsType(source, R.id.emailError, "field 'emailError'",
                TextView.class);
        target.passwordError = ViewFinder.findViewAsType(source, R.id.passwordError,
                "field 'passwordError'", TextView.class);
        target.formError = ViewFinder.findViewAsType(source, R.id.formError, "field 'formError'", TextView.class);

        saveClickView = ViewFinder.findView(source, R.id.saveB, "method 'onViewClicked'");
        // The click goes to onViewClicked, which dispatches on the view id.
        saveClickView.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EmailActivity target = this.target;
        // unbind may run only once; a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so a repeated call fails without touching them.
        this.target = null;

        target.swipe = null;
        target.emailET = null;
        target.passwordET = null;
        target.emailError = null;
        target.passwordError = null;
        target.formError = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        saveClickView.setOnClickListener(null);
        saveClickView = null;

        // The parent binding clears its own views last.
        super.unbind();
    }
}
