/*
 * Checks sign-in and sign-up form input and reports each failure to the attached view as a
 * localized string. Each public check returns true when the input passes, or false after showing
 * one error, so callers can chain checks and stop at the first false. Messages go to different
 * view slots: email and phone errors to showEmailOrPhoneError, password errors to
 * showPasswordError, and confirmation and agreement errors through MessageView. With no view
 * attached, the checks still return false but show nothing.
 */
package app.presenter;

import android.text.TextUtils;
import android.util.Patterns;

import international.gg.lottozambia.R;

import app.account.BaseView;
import app.account.MessageView;

public class AuthInputValidator {
    /**
     * This is the only state, and null means failures are silent. Any BaseView can be set, but the
     * agreement and confirmation messages cast it to MessageView.
     */
    private BaseView view;

    private void showAgreementError() {
        if (view == null) return;

        ((MessageView) view).showMessage(view.getContext().getString(R.string.agreementError));
    }

    private void showAlertMessage(int errorResId) {
        if (view == null) return;

        // Messages here go to the view's showEmailOrPhoneError, not to a toast.
        view.showEmailOrPhoneError(view.getContext().getString(errorResId));
    }

    private void showMessage(int errorResId) {
        if (view == null) return;

        view.showPasswordError(view.getContext().getString(errorResId));
    }

    private void showDialogMessage(int errorResId) {
        if (view == null) return;

        ((MessageView) view).showConfirmPasswordError(view.getContext().getString(errorResId));
    }

    public boolean checkAgreement(boolean isChecked) {
        if (!isChecked) {
            showAgreementError();
            return false;
        }
        return true;
    }

    public boolean validatePasswordConfirmation(String password, String confirmPassword) {
        // Whitespace-only input counts as empty, so "  " gets the empty message, not the mismatch
        // one. The equality test compares untrimmed text and calls equals on password, so password
        // must not be null.
        if (TextUtils.isEmpty(confirmPassword) || TextUtils.isEmpty(confirmPassword.trim())) {
            showDialogMessage(R.string.password_confirm_is_empty);
            return false;
        } else if (!(password.equals(confirmPassword))) {
            showDialogMessage(R.string.passwords_are_not_equal);
            return false;
        }
        return true;
    }

    public boolean validatePhoneOrEmail(String credentials, boolean isPhone) {
        return isPhone ? validatePhone(credentials) : validateEmail(credentials);
    }

    public boolean validateEmail(String email) {
        // Whitespace-only input gets email_is_empty; any other input is matched untrimmed against
        // the Android email pattern.
        if (TextUtils.isEmpty(email) || TextUtils.isEmpty(email.trim())) {
            showAlertMessage(R.string.email_is_empty);
            return false;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            showAlertMessage(R.string.email_is_not_valid);
            return false;
        } else {
            return true;
        }
    }

    public boolean validatePassword(String password) {
        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(password.trim())) {
            showMessage(R.string.password_is_empty);
            return false;
        }
        return true;
    }

    public boolean validatePhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            showAlertMessage(R.string.phone_is_empty);
            return false;
        } else {
            // Trims, then removes every run of slashes. A whitespace-only entry such as "  "
            // passes the first test but trims to "", so it gets phone_is_not_valid rather than
            // phone_is_empty.
            phone = phone.trim().replaceAll("/+", "");
            if (TextUtils.isEmpty(phone)) {
                showAlertMessage(R.string.phone_is_not_valid);
                return false;
            }
        }
        return true;
    }

    /**
     * Clears only when the same instance is passed, so a late detach from an older view leaves a
     * newer attached view in place.
     */
    public void clearView(BaseView view) {
        if (view != this.view)
            return;

        this.view = null;
    }

    public void attachView(MessageView view) {
        setView(view);
    }

    public void setView(BaseView view) {
        this.view = view;
    }

    public void detachView(MessageView view) {
        clearView(view);
    }
}
