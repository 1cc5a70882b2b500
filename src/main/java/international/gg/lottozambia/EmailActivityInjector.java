/*
 * Plain static setters for EmailActivity's three collaborators; each writes one field and checks
 * nothing.
 */
package international.gg.lottozambia;

import app.presenter.ChangeEmailPresenter;
import app.presenter.EmailValidator;
import app.presenter.PasswordFormValidator;

public final class EmailActivityInjector {
    /**
     * The ChangeEmailPresenter is stored in the field named loginPresenter.
     */
    public static void injectLoginPresenter(EmailActivity changeEmailActivity, ChangeEmailPresenter injected) {
        changeEmailActivity.loginPresenter = injected;
    }

    public static void injectEmailValidator(EmailActivity changeEmailActivity, EmailValidator injected) {
        changeEmailActivity.emailValidator = injected;
    }

    /**
     * passwordValidator holds a PasswordFormValidator.
     */
    public static void injectPasswordValidator(EmailActivity changeEmailActivity, PasswordFormValidator injected) {
        changeEmailActivity.passwordValidator = injected;
    }
}
