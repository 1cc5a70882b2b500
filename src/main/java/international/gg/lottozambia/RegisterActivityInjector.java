/*
 * Assigns RegisterActivity's two event trackers, its input validator and its LoginPresenter, one
 * static setter per field, as plain writes with no null checks.
 */
package international.gg.lottozambia;

import app.presenter.AuthInputValidator;
import app.presenter.FacebookEventTracker;
import app.presenter.FirebaseEventTracker;
import app.presenter.LoginPresenter;

public final class RegisterActivityInjector {
    public static void injectFacebookTracker(RegisterActivity registerActivity, FacebookEventTracker injected) {
        registerActivity.facebookTracker = injected;
    }

    public static void injectFirebaseTracker(RegisterActivity registerActivity, FirebaseEventTracker injected) {
        registerActivity.firebaseTracker = injected;
    }

    public static void injectAuthValidator(RegisterActivity registerActivity, AuthInputValidator injected) {
        // The AuthInputValidator is stored in inputValidator.
        registerActivity.inputValidator = injected;
    }

    public static void injectLoginPresenter(RegisterActivity registerActivity, LoginPresenter injected) {
        // loginPresenter here is a LoginPresenter, not the AccountLoginPresenter that
        // LoginActivity receives.
        registerActivity.loginPresenter = injected;
    }
}
