package views;

import android.content.Context;

/**
 * The password field that PasswordFormValidator reports to.
 */
public interface PasswordFormView {
    Context getContext();

    void showPasswordError(String error);
}
