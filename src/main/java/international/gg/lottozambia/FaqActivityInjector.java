/*
 * Two static setters that assign FaqActivity's FaqPresenter and its FirebaseEventTracker, the
 * latter stored in faqClickPresenter.
 */
package international.gg.lottozambia;

import app.presenter.FaqPresenter;
import app.presenter.FirebaseEventTracker;

public final class FaqActivityInjector {
    public static void injectFaqPresenter(FaqActivity faqActivity, FaqPresenter injected) {
        faqActivity.faqPresenter = injected;
    }

    public static void injectFaqClickPresenter(FaqActivity faqActivity, FirebaseEventTracker injected) {
        faqActivity.faqClickPresenter = injected;
    }
}
