/*
 * Checks an email string and, when a view is attached, shows a localized message for the first
 * rule it breaks. The result is returned whether or not a view is attached.
 */
package app.presenter;

import android.text.TextUtils;
import android.util.Patterns;

import international.gg.lottozambia.R;

import app.view.EmailView;

public class EmailValidator {

     private EmailView view;

     /**
      * Does nothing when no view is attached, so validation still works without a view.
      */
     private void showError(int id) {
         if (view == null) {
             return;
         }
         view.showEmailError(view.getContext().getString(id));
     }

    public boolean isValid(String email) {
        // A null, empty or whitespace-only value counts as empty. For example, "   " trims to ""
        // and gets email_is_empty, not email_is_not_valid.
        if (TextUtils.isEmpty(email) || TextUtils.isEmpty(email.trim())) {
            showError(R.string.email_is_empty);
            return false;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            showError(R.string.email_is_not_valid);
            return false;
        }
        return true;
    }

     public void detachView(EmailView view) {
        if (view != this.view) {
            return;
        }
        this.view = null;
     }

     public void attachView(EmailView view) {
         this.view = view;
     }
}
