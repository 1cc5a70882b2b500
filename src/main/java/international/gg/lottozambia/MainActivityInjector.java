package international.gg.lottozambia;

import app.presenter.FirebaseEventTracker;
import app.presenter.LotteriesPresenter;

/**
 * Assigns MainActivity's tab fields. tabTracker is a FirebaseEventTracker and tabPresenter a
 * LotteriesPresenter.
 */
public final class MainActivityInjector {
    public static void injectTabTracker(MainActivity mainActivity, FirebaseEventTracker injected) {
        mainActivity.tabTracker = injected;
    }

    public static void injectTabPresenter(MainActivity mainActivity, LotteriesPresenter injected) {
        mainActivity.tabPresenter = injected;
    }
}
