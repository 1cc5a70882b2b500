package international.gg.lottozambia;

import app.presenter.AuthInputValidator;
import app.presenter.FacebookEventTracker;
import app.presenter.PaymentPresenter;
import app.presenter.ProfilePresenter;

/**
 * Assigns DepositActivity's fields by name, not type. profilePresenter gets the PaymentPresenter
 * and paymentPresenter gets the ProfilePresenter.
 */
public final class DepositActivityInjector {
    public static void injectProfilePresenter(DepositActivity depositActivity, PaymentPresenter injected) {
        depositActivity.profilePresenter = injected;
    }

    public static void injectDepositTracker(DepositActivity depositActivity, FacebookEventTracker injected) {
        depositActivity.depositTracker = injected;
    }

    public static void injectPhoneValidator(DepositActivity depositActivity, AuthInputValidator injected) {
        depositActivity.phoneValidator = injected;
    }

    public static void injectPaymentPresenter(DepositActivity depositActivity, ProfilePresenter injected) {
        depositActivity.paymentPresenter = injected;
    }
}
