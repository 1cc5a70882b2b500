/*
 * Butter Knife binding for EmailActivity. The constructor finds each bound view in source and
 * assigns it to the activity's fields, then routes clicks on the save button to onViewClicked.
 * unbind reverses all of this and may run only once; the activity triggers it from onDestroy
 * through its Unbinder.
 */
package international.gg.lottozambia;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EmailActivity_ViewBinding extends BaseActivity_ViewBinding  {

    private EmailActivity target;
    private View saveClickView;

    public EmailActivity_ViewBinding(final EmailActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each required lookup throws an exception naming the field if the id is missing or the
        // view has the wrong type.
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'",
                SwipeRefreshLayout.class);
        target.emailET = Utils.findRequiredViewAsType(source, R.id.email, "field 'emailET'", EditText.class);
        target.passwordET = Utils.findRequiredViewAsType(source, R.id.password, "field 'passwordET'",
                EditText.class);
        target.emailError = Utils.findRequiredViewAsType(source, R.id.emailError, "field 'emailError'",
                TextView.class);
        target.passwordError = Utils.findRequiredViewAsType(source, R.id.passwordError,
                "field 'passwordError'", TextView.class);
        target.formError = Utils.findRequiredViewAsType(source, R.id.formError, "field 'formError'", TextView.class);

        saveClickView = Utils.findRequiredView(source, R.id.saveB, "method 'onViewClicked'");
        // The debouncing listener drops clicks that follow too closely, so a double tap does not
        // submit the form twice.
        saveClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EmailActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.swipe = null;
        target.emailET = null;
        target.passwordET = null;
        target.emailError = null;
        target.passwordError = null;
        target.formError = null;

        // Removing the listener stops the button from keeping a reference to the activity.
        saveClickView.setOnClickListener(null);
        saveClickView = null;

        // The superclass clears its own bindings last.
        super.unbind();
    }
}
