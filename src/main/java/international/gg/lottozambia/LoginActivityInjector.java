/*
 * Assigns LoginActivity's three injected fields, one per call, with no null checks and no required
 * order.
 */
package international.gg.lottozambia;

import app.presenter.AccountLoginPresenter;
import app.presenter.AuthInputValidator;
import app.presenter.FirebaseEventTracker;

public final class LoginActivityInjector {
    /**
     * sessionTracker holds a FirebaseEventTracker.
     */
    public static void injectSessionTracker(LoginActivity loginActivity, FirebaseEventTracker injected) {
        loginActivity.sessionTracker = injected;
    }

    /**
     * loginValidator is an AuthInputValidator.
     */
    public static void injectLoginValidator(LoginActivity loginActivity, AuthInputValidator injected) {
        loginActivity.loginValidator = injected;
    }

    public static void injectLoginPresenter(LoginActivity loginActivity, AccountLoginPresenter injected) {
        loginActivity.loginPresenter = injected;
    }
}
