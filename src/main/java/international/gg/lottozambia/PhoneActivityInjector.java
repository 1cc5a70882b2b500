/*
 * Writes three collaborators into PhoneActivity's fields, one static setter each, with no checks.
 */
package international.gg.lottozambia;

import app.presenter.ChangePasswordPresenter;
import app.presenter.InputValidator;
import app.presenter.PasswordFormValidator;

public final class PhoneActivityInjector {
    public static void injectPasswordValidator(PhoneActivity resetPasswordActivity, PasswordFormValidator injected) {
        resetPasswordActivity.passwordValidator = injected;
    }

    /**
     * phonePresenter receives a ChangePasswordPresenter.
     */
    public static void injectPhonePresenter(PhoneActivity resetPasswordActivity, ChangePasswordPresenter injected) {
        resetPasswordActivity.phonePresenter = injected;
    }

    /**
     * phoneValidator is a plain InputValidator, unlike the PasswordFormValidator in
     * passwordValidator.
     */
    public static void injectPhoneValidator(PhoneActivity resetPasswordActivity, InputValidator injected) {
        resetPasswordActivity.phoneValidator = injected;
    }
}
