/*
 * Assigns the given ProfilePresenter directly to DepositCompletedActivity's profilePresenter
 * field, with no check.
 */
package international.gg.lottozambia;

import app.presenter.ProfilePresenter;

public final class DepositCompletedActivityInjector {
    public static void injectProfilePresenter(DepositCompletedActivity depositCompletedActivity, ProfilePresenter injected) {
        depositCompletedActivity.profilePresenter = injected;
    }
}
