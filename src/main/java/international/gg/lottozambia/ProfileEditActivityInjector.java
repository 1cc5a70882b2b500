/*
 * Three static setters that write ProfileEditActivity's fields directly, with no null checks.
 */
package international.gg.lottozambia;

import app.account.AccountHelper;
import app.presenter.LookupPresenter;
import app.presenter.ProfilePresenter;

public final class ProfileEditActivityInjector {
    public static void injectProfilePresenter(ProfileEditActivity profileEditActivity, ProfilePresenter injected) {
        profileEditActivity.profilePresenter = injected;
    }

    /**
     * statePresenter holds a LookupPresenter.
     */
    public static void injectStatePresenter(ProfileEditActivity profileEditActivity, LookupPresenter injected) {
        profileEditActivity.statePresenter = injected;
    }

    /**
     * accountManager2 receives an AccountHelper, the same type NavigationActivity keeps as
     * session.
     */
    public static void injectAccountManager2(ProfileEditActivity profileEditActivity, AccountHelper injected) {
        profileEditActivity.accountManager2 = injected;
    }
}
