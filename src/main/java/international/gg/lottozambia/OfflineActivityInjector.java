/*
 * Puts the given ErrorHandler into OfflineActivity's splashNavigator field by plain assignment.
 */
package international.gg.lottozambia;

import app.presenter.ErrorHandler;

public final class OfflineActivityInjector {
    public static void injectSplashNavigator(OfflineActivity offlineActivity, ErrorHandler injected) {
        offlineActivity.splashNavigator = injected;
    }
}
