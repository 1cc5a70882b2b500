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
 * Each method writes one field of BaseActivity directly, so those fields must stay non-private.
 * Parameter names don't always match the field they set.
 */
public final class BaseActivityInjector {
   public static void injectDelegate(BaseActivity instance, IntentHelper delegate) {
      instance.delegate = delegate;
   }

   public static void injectNavigator(BaseActivity instance, CountryRules appConfig) {
      // This fills appConfig, which VouchersActivity.updateProfile reads when cleaning the
      // balance.
      instance.appConfig = appConfig;
   }

   public static void injectProfileStore(BaseActivity instance, ErrorHandler profileStore) {
      instance.profileStore = profileStore;
   }

   public static void injectSessionStore(BaseActivity instance, FirebaseEventTracker sessionStore) {
      instance.sessionStore = sessionStore;
   }

   public static void injectPdfPrinter(BaseActivity instance, TicketPrintPresenter pdfPrinter) {
      instance.pdfPrinter = pdfPrinter;
   }

   public static void injectErrorHandler(BaseActivity instance, LotteryApi errorHandler) {
      instance.errorHandler = errorHandler;
   }

   public static void injectLoader(BaseActivity instance, PreferenceStore loader) {
      instance.loader = loader;
   }

   public static void injectAnalytics(BaseActivity instance, SsoPresenter analytics) {
      instance.analytics = analytics;
   }

   public static void injectDrawer(BaseActivity instance, SearchPresenter drawer) {
      instance.drawer = drawer;
   }

   public static void injectRouter(BaseActivity instance, TokenStorage router) {
      instance.router = router;
   }

   public static void injectTracker(BaseActivity instance, AccountHelper tracker) {
      instance.tracker = tracker;
   }
}
