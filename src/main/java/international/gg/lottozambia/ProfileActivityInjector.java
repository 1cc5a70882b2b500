/*
 * Assigns ProfileActivity's ProfilePresenter and its LookupPresenter, the latter kept in
 * statesPresenter, by plain field writes with no checks.
 */
package international.gg.lottozambia;

import app.presenter.LookupPresenter;
import app.presenter.ProfilePresenter;

public final class ProfileActivityInjector {
    public static void injectProfilePresenter(ProfileActivity profileActivity, ProfilePresenter injected) {
        profileActivity.profilePresenter = injected;
    }

    public static void injectStatesPresenter(ProfileActivity profileActivity, LookupPresenter injected) {
        profileActivity.statesPresenter = injected;
    }
}
