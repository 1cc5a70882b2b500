/*
 * Static setters that fill four fields of DepositActivity, each by a plain assignment with no null
 * check, so the caller decides the order and whether a field gets set at all.
 */
package international.gg.lottozambia;

import app.presenter.AuthInputValidator;
import app.presenter.FacebookEventTracker;
import app.presenter.PaymentPresenter;
import app.presenter.ProfilePresenter;

/**
 * Assigns DepositActivity's injected fields directly: paymentPresenter gets the PaymentPresenter
 * and profilePresenter gets the ProfilePresenter.
 */
public final class DepositActivityInjector {
    public static void injectPaymentPresenter(DepositActivity depositActivity, PaymentPresenter injected) {
        depositActivity.paymentPresenter = injected;
    }

    /**
     * depositTracker receives a FacebookEventTracker.
     */
    public static void injectDepositTracker(DepositActivity depositActivity, FacebookEventTracker injected) {
        depositActivity.depositTracker = injected;
    }

    /**
     * phoneValidator is typed as AuthInputValidator here, not a plain InputValidator.
     */
    public static void injectPhoneValidator(DepositActivity depositActivity, AuthInputValidator injected) {
        depositActivity.phoneValidator = injected;
    }

    public static void injectProfilePresenter(DepositActivity depositActivity, ProfilePresenter injected) {
        depositActivity.profilePresenter = injected;
    }
}
