/*
 * Static setters that assign PlayActivity's countdown helper, purchase presenter and rules
 * presenter fields directly.
 */
package international.gg.lottozambia;

import app.account.DrawCountdown;
import app.presenter.PlayPresenter;
import app.presenter.RulesPresenter;

public final class PlayActivityInjector {
    /**
     * drawTimeHelper receives a DrawCountdown.
     */
    public static void injectDrawTimeHelper(PlayActivity lotResultActivity, DrawCountdown injected) {
        lotResultActivity.drawTimeHelper = injected;
    }

    /**
     * purchasePresenter holds a PlayPresenter.
     */
    public static void injectPurchasePresenter(PlayActivity lotResultActivity, PlayPresenter injected) {
        lotResultActivity.purchasePresenter = injected;
    }

    public static void injectRulesPresenter(PlayActivity lotResultActivity, RulesPresenter injected) {
        lotResultActivity.rulesPresenter = injected;
    }
}
