/*
 * Static setters that write four collaborators straight into CustomerActivity's fields, one method
 * per field, each a plain assignment with no null check.
 */
package international.gg.lottozambia;

import app.presenter.AuthInputValidator;
import app.presenter.EmailValidator;
import app.presenter.InputValidator;
import app.presenter.RegistrationPresenter;

public final class CustomerActivityInjector {
    public static void injectPresenter(CustomerActivity customerActivity, RegistrationPresenter injected) {
        customerActivity.presenter = injected;
    }

    public static void injectEmailValidator(CustomerActivity customerActivity, EmailValidator injected) {
        customerActivity.emailValidator = injected;
    }

    /**
     * nameValidator takes an AuthInputValidator, while phoneValidator below takes a plain
     * InputValidator.
     */
    public static void injectNameValidator(CustomerActivity customerActivity, AuthInputValidator injected) {
        customerActivity.nameValidator = injected;
    }

    public static void injectPhoneValidator(CustomerActivity customerActivity, InputValidator injected) {
        customerActivity.phoneValidator = injected;
    }
}
