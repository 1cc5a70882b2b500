/*
 * Checks a single password field. When the password is null, empty or only whitespace, it shows
 * the localized password_is_empty text on the attached PasswordFormView and returns false. With no
 * view attached the check still fails but shows nothing. detachView clears the view only when the
 * attached instance is passed.
 */
package app.presenter;

import android.text.TextUtils;

import international.gg.lottozambia.R;

import views.PasswordFormView;

public class PasswordFormValidator  {
    private PasswordFormView view;

    private void showError(int errorResId) {
        if (view == null) return;

        view.showPasswordError(view.getContext().getString(errorResId));
    }

    public boolean isPasswordValid(String password) {
        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(password.trim())) {
            showError(R.string.password_is_empty);
            return false;
        }

        return true;
    }

    public void detachView(PasswordFormView view) {
        if(view != this.view) return;

        this.view = null;
    }

    public void attachView(PasswordFormView view) {
        this.view = view;
    }
}
