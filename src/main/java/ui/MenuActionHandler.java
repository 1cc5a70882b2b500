package ui;

import android.content.Context;

/**
 * The phone field that InputValidator reports to.
 */
public interface MenuActionHandler {
    Context getContext();

    void showPhoneError(String error);
}
