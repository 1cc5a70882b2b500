/*
 * Static setters, one per dependency, that write the package-private fields of a
 * NavigationActivity directly, which is why this class sits in the activity's package. Each is a
 * bare assignment with no null check, and a second call to the same setter replaces the value
 * stored by the first.
 */
package international.gg.lottozambia;

import app.account.AccountHelper;
import app.account.LotteryApi;
import app.account.PreferenceStore;
import app.account.TokenStorage;
import app.presenter.ErrorHandler;
import app.presenter.FirebaseEventTracker;
import app.presenter.SearchPresenter;
import app.presenter.SsoPresenter;
import app.ticket.CountryRules;
import app.ticket.TicketPrintPresenter;

/**
 * Assigns each of NavigationActivity's eleven package-private dependencies. Names follow the
 * fields, not the types: progressHandler gets an ErrorHandler, imagePicker a TicketPrintPresenter,
 * navigator an SsoPresenter. session, tracker and featureFlags are read in onCreate right after
 * inject; the presenters are read in onStart.
 */
public final class NavigationActivityInjector {
    /**
     * Each setter touches a different field, so the calls can run in any order among themselves.
     */
    public static void injectHelper(NavigationActivity baseActivity, ActivityHelper injected) {
        baseActivity.helper = injected;
    }

    public static void injectFeatureFlags(NavigationActivity baseActivity, CountryRules injected) {
        baseActivity.featureFlags = injected;
    }

    public static void injectProgressHandler(NavigationActivity baseActivity, ErrorHandler injected) {
        baseActivity.progressHandler = injected;
    }

    public static void injectTracker(NavigationActivity baseActivity, FirebaseEventTracker injected) {
        baseActivity.tracker = injected;
    }

    public static void injectImagePicker(NavigationActivity baseActivity, TicketPrintPresenter injected) {
        baseActivity.imagePicker = injected;
    }

    public static void injectUserRepository(NavigationActivity baseActivity, LotteryApi injected) {
        baseActivity.userRepository = injected;
    }

    public static void injectLotteryStore(NavigationActivity baseActivity, PreferenceStore injected) {
        baseActivity.lotteryStore = injected;
    }

    public static void injectNavigator(NavigationActivity baseActivity, SsoPresenter injected) {
        baseActivity.navigator = injected;
    }

    public static void injectResultHandler(NavigationActivity baseActivity, SearchPresenter injected) {
        baseActivity.resultHandler = injected;
    }

    /**
     * sessionStore and session are separate fields of different types, and the parameter type of
     * each setter is what keeps the two from being swapped.
     */
    public static void injectSessionStore(NavigationActivity baseActivity, TokenStorage injected) {
        baseActivity.sessionStore = injected;
    }

    public static void injectSession(NavigationActivity baseActivity, AccountHelper injected) {
        baseActivity.session = injected;
    }
}
