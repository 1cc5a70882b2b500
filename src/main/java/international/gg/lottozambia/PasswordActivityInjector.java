/*
 * Two static setters that assign PasswordActivity's PasswordChangePresenter and
 * PasswordFormValidator fields directly, with no null checks and no required order between them.
 */
package international.gg.lottozambia;

import app.presenter.PasswordChangePresenter;
import app.presenter.PasswordFormValidator;

public final class PasswordActivityInjector {
    public static void injectPasswordPresenter(PasswordActivity changePasswordActivity, PasswordChangePresenter injected) {
        changePasswordActivity.passwordPresenter = injected;
    }

    public static void injectPasswordValidator(PasswordActivity changePasswordActivity, PasswordFormValidator injected) {
        changePasswordActivity.passwordValidator = injected;
    }
}
