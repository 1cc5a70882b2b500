/*
 * Sets DepositFailureActivity's profilePresenter field to the passed ProfilePresenter by direct
 * assignment.
 */
package international.gg.lottozambia;

import app.presenter.ProfilePresenter;

public final class DepositFailureActivityInjector {
    public static void injectProfilePresenter(DepositFailureActivity depositFailureActivity, ProfilePresenter injected) {
        depositFailureActivity.profilePresenter = injected;
    }
}
