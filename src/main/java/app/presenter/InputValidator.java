package app.presenter;

import android.text.TextUtils;

import international.gg.lottozambia.R;

import ui.MenuActionHandler;

/**
 * Validates phone number input.
 */
public class InputValidator
{
    private MenuActionHandler view;

    /**
     * Silent when no view is attached; the message text is resolved through the attached view's
     * context.
     */
    private void showError(int messageId)
    {
        if (this.view == null)
        {
            return;
        }

        String errorMessage = this.view.getContext().getString(messageId);
        this.view.showPhoneError(errorMessage);
    }

    /**
     * The function to validates phone number.
     *
     * @param phone The phone to validate
     * @return Returns true if everything is fine, false otherwise.
     */
    public boolean isValidPhone(String phone)
    {
        if (TextUtils.isEmpty(phone))
        {
            this.showError(R.string.phone_is_empty);
            return false;
        }
        // Rejects input that is non-empty but blank after trimming and removing runs of '/', e.g.
        // "   " or " // ".
        if (TextUtils.isEmpty(phone.trim().replaceAll("/+", "")))
        {
            this.showError(R.string.phone_is_not_valid);
            return false;
        }
        return true;
    }

    public void detachView(MenuActionHandler view)
    {
        // A detach from a view other than the current one is ignored.
        if (view != this.view) return;
        this.view = null;
    }

    public void attachView(MenuActionHandler view)
    {
        this.view = view;
    }
}
