/*
 * Three static setters that fill NewsActivity's fields by direct assignment.
 */
package international.gg.lottozambia;

import app.account.PicassoProvider;
import app.presenter.SessionPresenter;
import app.ticket.CountryRules;

public final class NewsActivityInjector {
    /**
     * Sets the countryRules field with a CountryRules value.
     */
    public static void injectNewsTracker(NewsActivity newsActivity, CountryRules injected) {
        newsActivity.countryRules = injected;
    }

    public static void injectImageLoader(NewsActivity newsActivity, PicassoProvider injected) {
        newsActivity.imageLoader = injected;
    }

    /**
     * newsPresenter holds a SessionPresenter.
     */
    public static void injectNewsPresenter(NewsActivity newsActivity, SessionPresenter injected) {
        newsActivity.newsPresenter = injected;
    }
}
