package international.gg.lottozambia;

import app.presenter.FirebaseEventTracker;
import app.presenter.ProfilePresenter2;

/**
 * Assigns MainActivity's tab fields. tabTracker is a FirebaseEventTracker and tabPresenter a
 * ProfilePresenter2.
 */
public final class MainActivityInjector {
    public static void injectTabTracker(MainActivity mainActivity, FirebaseEventTracker injected) {
        mainActivity.tabTracker = injected;
    }

    public static void injectTabPresenter(MainActivity mainActivity, ProfilePresenter2 injected) {
        mainActivity.tabPresenter = injected;
    }
}
