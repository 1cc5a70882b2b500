/*
 * Connects ProfileActivity's annotated fields to the views in its layout and routes the four edit
 * buttons' clicks to onViewClicked. The base class binds its own fields first. The constructor
 * looks up each view by id and casts it to the field's type. unbind reverses this so the activity
 * stops referencing views after destruction.
 */
package international.gg.lottozambia;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProfileActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null while bound; unbind clears it and uses null to detect a second call.
   */
  private ProfileActivity target;

  /**
   * The four clickable views are kept here so unbind can remove their listeners.
   */
  private View profileEditView;
  private View phoneEditView;
  private View emailEditView;
  private View passwordChangeView;

  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    // Base bindings must be set up before the subclass fields.
    super(target, source);

    this.target = target;

    View view;
    // Looks up a required view and checks its type; the quoted text names the field in the error
    // raised when it is absent or the wrong type.
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.cover = Utils.findRequiredView(source, R.id.cover, "field 'cover'");
    target.firstName = Utils.findRequiredViewAsType(source, R.id.firstName, "field 'firstName'", TextView.class);
    // The view is fetched first and cast separately because the same reference is also stored for
    // listener removal.
    view = Utils.findRequiredView(source, R.id.profileEdit, "field 'profileEdit' and method 'onViewClicked'");
    target.profileEdit = Utils.castView(view, R.id.profileEdit, "field 'profileEdit'", Button.class);
    profileEditView = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap does not open two edit
    // screens; all four buttons share onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lastName = Utils.findRequiredViewAsType(source, R.id.lastName, "field 'lastName'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.address2 = Utils.findRequiredViewAsType(source, R.id.address2, "field 'address2'", TextView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
    target.country = Utils.findRequiredViewAsType(source, R.id.country, "field 'country'", TextView.class);
    target.postal = Utils.findRequiredViewAsType(source, R.id.postal, "field 'postal'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    target.timezone = Utils.findRequiredViewAsType(source, R.id.timezone, "field 'timezone'", TextView.class);
    target.gender = Utils.findRequiredViewAsType(source, R.id.gender, "field 'gender'", TextView.class);
    target.birthday = Utils.findRequiredViewAsType(source, R.id.birthday, "field 'birthday'", TextView.class);
    target.userId = Utils.findRequiredViewAsType(source, R.id.userId, "field 'userId'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phoneEdit, "field 'phoneEdit' and method 'onViewClicked'");
    target.phoneEdit = Utils.castView(view, R.id.phoneEdit, "field 'phoneEdit'", Button.class);
    phoneEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    view = Utils.findRequiredView(source, R.id.emailEdit, "field 'emailEdit' and method 'onViewClicked'");
    target.emailEdit = Utils.castView(view, R.id.emailEdit, "field 'emailEdit'", Button.class);
    emailEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.emailInfo = Utils.findRequiredViewAsType(source, R.id.emailInfo, "field 'emailInfo'", TextView.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", TextView.class);
    view = Utils.findRequiredView(source, R.id.passwordChange, "field 'passwordChange' and method 'onViewClicked'");
    target.passwordChange = Utils.castView(view, R.id.passwordChange, "field 'passwordChange'", Button.class);
    passwordChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field, so the clearing below still has the
    // activity to work on.
    ProfileActivity target = this.target;
    // Calling unbind a second time fails here instead of acting on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field keeps the activity from holding views after onDestroy.
    target.swipe = null;
    target.cover = null;
    target.firstName = null;
    target.profileEdit = null;
    target.lastName = null;
    target.address = null;
    target.address2 = null;
    target.city = null;
    target.country = null;
    target.postal = null;
    target.state = null;
    target.timezone = null;
    target.gender = null;
    target.birthday = null;
    target.userId = null;
    target.phone = null;
    target.phoneEdit = null;
    target.email = null;
    target.emailEdit = null;
    target.emailInfo = null;
    target.password = null;
    target.passwordChange = null;

    // Removing the listeners drops their references to the activity.
    profileEditView.setOnClickListener(null);
    profileEditView = null;
    phoneEditView.setOnClickListener(null);
    phoneEditView = null;
    emailEditView.setOnClickListener(null);
    emailEditView = null;
    passwordChangeView.setOnClickListener(null);
    passwordChangeView = null;

    // Base bindings are released last, after this class's own fields.
    super.unbind();
  }
}
