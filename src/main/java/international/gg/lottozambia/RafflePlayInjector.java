/*
 * Static setters that fill RafflePlay's four fields by direct assignment; each call is independent
 * of the others.
 */
package international.gg.lottozambia;

import app.account.DrawCountdown;
import app.account.PicassoProvider;
import app.presenter.PlayPresenter;
import app.presenter.RulesPresenter;

public final class RafflePlayInjector {
    public static void injectDrawCountdown(RafflePlay jackpotActivity, DrawCountdown injected) {
        jackpotActivity.drawCountdown = injected;
    }

    /**
     * The PicassoProvider is stored in picassoProvider.
     */
    public static void injectPicasso(RafflePlay jackpotActivity, PicassoProvider injected) {
        jackpotActivity.picassoProvider = injected;
    }

    public static void injectPlayPresenter(RafflePlay jackpotActivity, PlayPresenter injected) {
        // The PlayPresenter goes into the field betPresenter.
        jackpotActivity.betPresenter = injected;
    }

    public static void injectRulesPresenter(RafflePlay jackpotActivity, RulesPresenter injected) {
        jackpotActivity.rulesPresenter = injected;
    }
}
