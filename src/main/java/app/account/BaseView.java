package app.account;

import android.content.Context;

/**
 * The form that AuthInputValidator reports field errors to.
 */
public interface BaseView {
    Context getContext();

    /**
     * Shows an error on the email or phone field.
     */
    void showEmailOrPhoneError(String error);

    void showPasswordError(String error);
}
