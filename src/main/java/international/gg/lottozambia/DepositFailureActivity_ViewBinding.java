/*
 * Connects DepositFailureActivity's four view fields to the views under the given root and sends
 * try-again clicks to onPlayBClicked. The button view is kept only so unbind can detach its
 * listener. unbind nulls the fields, removes the listener and then calls the parent unbind.
 */
package international.gg.lottozambia;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.appbar.AppBarLayout;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class DepositFailureActivity_ViewBinding extends BaseActivity_ViewBinding {

    private DepositFailureActivity target;

    private View tryAgainView;

    public DepositFailureActivity_ViewBinding(DepositFailureActivity target, View source) {
        super(target, source);

        this.target = target;

        target.Barapp = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'Barapp'", AppBarLayout.class);
        target.imgLogowanie = Utils.findRequiredViewAsType(source, R.id.imgLogowanie, "field 'imgLogowanie'", ImageView.class);
        target.imgPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.imgPrivacyPolicy, "field 'imgPrivacyPolicy'", ImageView.class);
        target.imgTermsAndConditions = Utils.findRequiredViewAsType(source, R.id.imgTermsAndConditions, "field 'imgTermsAndConditions'", ImageView.class);
        // The try-again button is looked up only for its click handler; no field holds it.
        View view = Utils.findRequiredView(source, R.id.tryAgainB, "method 'onPlayBClicked'");
        tryAgainView = view;
        // Debouncing stops a quick double tap from starting the deposit screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onPlayBClicked();
            }
        });
    }

    @Override
    public void unbind() {
        DepositFailureActivity target = this.target;
        // A repeated unbind throws instead of acting twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.Barapp = null;
        target.imgLogowanie = null;
        target.imgPrivacyPolicy = null;
        target.imgTermsAndConditions = null;

        // Removing the listener drops the button's reference to the released screen.
        tryAgainView.setOnClickListener(null);
        tryAgainView = null;

        super.unbind();
    }
}
