/*
 * Three static setters that assign WithdrawActivity's fields directly, without null checks.
 */
package international.gg.lottozambia;

import app.presenter.AuthInputValidator;
import app.presenter.ProfilePresenter;
import app.presenter.WithdrawPresenter;

public final class WithdrawActivityInjector {
    public static void injectPhoneValidator(WithdrawActivity withdrawActivity, AuthInputValidator injected) {
        // phoneValidator is an AuthInputValidator.
        withdrawActivity.phoneValidator = injected;
    }

    public static void injectSessionHelper(WithdrawActivity withdrawActivity, ProfilePresenter injected) {
        // sessionHelper receives a ProfilePresenter.
        withdrawActivity.sessionHelper = injected;
    }

    public static void injectPresenter(WithdrawActivity withdrawActivity, WithdrawPresenter injected) {
        withdrawActivity.presenter = injected;
    }
}
