package app.view;

import android.content.Context;

/**
 * The email field that EmailValidator reports to.
 */
public interface EmailView {
    Context getContext();

    void showEmailError(String error);
}
