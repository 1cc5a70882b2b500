/*
 * Fills the dependency fields of a BaseActivity through static setters, one per field. Each method
 * only assigns its argument to a single field, with no null check or other work, so these calls
 * must happen before the activity reads any of those fields.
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

public final class BaseActivityInjector {
   /**
    * Each parameter name here and below differs from the field it fills (delegate goes to
    * intentHelper, profileStore to lifecycleObserver, router to sessionManager), so trace a
    * dependency by the field it sets, not by the method or parameter name.
    */
   public static void injectDelegate(BaseActivity instance, ActivityHelper delegate) {
      instance.intentHelper = delegate;
   }

   public static void injectNavigator(BaseActivity instance, CountryRules appConfig) {
      instance.appConfig = appConfig;
   }

   public static void injectProfileStore(BaseActivity instance, ErrorHandler profileStore) {
      instance.lifecycleObserver = profileStore;
   }

   public static void injectSessionStore(BaseActivity instance, FirebaseEventTracker sessionStore) {
      instance.analyticsTracker = sessionStore;
   }

   public static void injectPdfPrinter(BaseActivity instance, TicketPrintPresenter pdfPrinter) {
      instance.scannerHelper = pdfPrinter;
   }

   public static void injectErrorHandler(BaseActivity instance, LotteryApi errorHandler) {
      instance.apiClient = errorHandler;
   }

   public static void injectLoader(BaseActivity instance, PreferenceStore loader) {
      instance.lotteryStore = loader;
   }

   public static void injectAnalytics(BaseActivity instance, SsoPresenter analytics) {
      instance.ssoPresenter = analytics;
   }

   public static void injectDrawer(BaseActivity instance, SearchPresenter drawer) {
      instance.deepLinkHandler = drawer;
   }

   public static void injectRouter(BaseActivity instance, TokenStorage router) {
      instance.sessionManager = router;
   }

   public static void injectTracker(BaseActivity instance, AccountHelper tracker) {
      instance.accountManager = tracker;
   }
}
