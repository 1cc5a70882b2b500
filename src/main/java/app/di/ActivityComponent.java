/*
 * Wires one AppModule into a graph of providers, then uses that graph to set the injected members
 * of activities, fragments, adapters and BaseHelper. The constructor stores the module and calls
 * initialize, which assigns each provider field in dependency order. All but the Context and
 * TokenStorage providers are wrapped in DoubleCheck, so their object is built on the first get()
 * and reused after that. Each public ActivityInjector override forwards to a private helper that
 * passes values to static setters on the matching Injector or Accessor class, with base-class
 * members set first. Values not held in a provider field come from the private provide methods or
 * from new, so each call builds a new one.
 */
package app.di;

import android.accounts.AccountManager;
import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import international.gg.lottozambia.ActivityHelper;
import international.gg.lottozambia.BaseActivity;
import international.gg.lottozambia.BaseActivityInjector;
import international.gg.lottozambia.CustomerActivity;
import international.gg.lottozambia.CustomerActivityInjector;
import international.gg.lottozambia.CustomersActivity;
import international.gg.lottozambia.CustomersActivityInjector;
import international.gg.lottozambia.DepositActivity;
import international.gg.lottozambia.DepositActivityInjector;
import international.gg.lottozambia.DepositCompletedActivity;
import international.gg.lottozambia.DepositCompletedActivityInjector;
import international.gg.lottozambia.DepositFailureActivity;
import international.gg.lottozambia.DepositFailureActivityInjector;
import international.gg.lottozambia.DrawActivity;
import international.gg.lottozambia.DrawActivityInjector;
import international.gg.lottozambia.EmailActivity;
import international.gg.lottozambia.EmailActivityInjector;
import international.gg.lottozambia.FaqActivity;
import international.gg.lottozambia.FaqActivityInjector;
import international.gg.lottozambia.GratefulActivity;
import international.gg.lottozambia.GratefulActivityInjector;
import international.gg.lottozambia.LoginActivity;
import international.gg.lottozambia.LoginActivityInjector;
import international.gg.lottozambia.LotteriesActivity;
import international.gg.lottozambia.MainActivity;
import international.gg.lottozambia.MainActivityInjector;
import international.gg.lottozambia.NavigationActivity;
import international.gg.lottozambia.NavigationActivityInjector;
import international.gg.lottozambia.NewsActivity;
import international.gg.lottozambia.NewsActivityInjector;
import international.gg.lottozambia.OfflineActivity;
import international.gg.lottozambia.OfflineActivityInjector;
import international.gg.lottozambia.PasswordActivity;
import international.gg.lottozambia.PasswordActivityInjector;
import international.gg.lottozambia.PhoneActivity;
import international.gg.lottozambia.PhoneActivityInjector;
import international.gg.lottozambia.PlayActivity;
import international.gg.lottozambia.PlayActivityInjector;
import international.gg.lottozambia.ProfileActivity;
import international.gg.lottozambia.ProfileActivityInjector;
import international.gg.lottozambia.ProfileEditActivity;
import international.gg.lottozambia.ProfileEditActivityInjector;
import international.gg.lottozambia.RafflePlay;
import international.gg.lottozambia.RafflePlayInjector;
import international.gg.lottozambia.RegisterActivity;
import international.gg.lottozambia.RegisterActivityInjector;
import international.gg.lottozambia.TicketActivity;
import international.gg.lottozambia.TicketActivityInjector;
import international.gg.lottozambia.TicketsActivity;
import international.gg.lottozambia.TicketsActivityInjector;
import international.gg.lottozambia.TransactionActivity;
import international.gg.lottozambia.TransactionActivityInjector;
import international.gg.lottozambia.TransactionsActivity;
import international.gg.lottozambia.TransactionsActivityInjector;
import international.gg.lottozambia.VouchersActivity;
import international.gg.lottozambia.VouchersActivityInjector;
import international.gg.lottozambia.WithdrawActivity;
import international.gg.lottozambia.WithdrawActivityInjector;
import international.gg.lottozambia.adapter.FaqRecyclerViewAdapter;
import international.gg.lottozambia.adapter.LineRecyclerViewAdapter;
import international.gg.lottozambia.adapter.LineRecyclerViewAdapterInjector;
import international.gg.lottozambia.adapter.NewsRecyclerViewAdapter;
import international.gg.lottozambia.adapter.NewsRecyclerViewAdapterInjector;
import international.gg.lottozambia.adapter.PaymentRecyclerViewAdapter;
import international.gg.lottozambia.adapter.PaymentRecyclerViewAdapterInjector;
import international.gg.lottozambia.adapter.TicketRecyclerViewAdapter;
import international.gg.lottozambia.adapter.TicketRecyclerViewAdapterInjector;
import international.gg.lottozambia.adapter.TierRecyclerViewAdapter;
import international.gg.lottozambia.adapter.TierRecyclerViewAdapterInjector;
import international.gg.lottozambia.adapter.TransactionAdapter;
import international.gg.lottozambia.adapter.TransactionAdapterAccessor;
import international.gg.lottozambia.fragments.ArticleFragment;
import international.gg.lottozambia.fragments.ArticleFragmentInjector;
import international.gg.lottozambia.fragments.HomeFragment;
import international.gg.lottozambia.fragments.HomeFragmentInjector;
import international.gg.lottozambia.fragments.LotteriesListFragment;
import international.gg.lottozambia.fragments.LotteriesListFragmentInjector;
import international.gg.lottozambia.fragments.LotteryAdapterFactory;
import international.gg.lottozambia.fragments.MultiDrawTicketPacketsFragment;
import international.gg.lottozambia.fragments.MultiDrawTicketPacketsFragmentInjector;
import international.gg.lottozambia.fragments.NewsListFragment;
import international.gg.lottozambia.fragments.NewsListFragmentInjector;
import international.gg.lottozambia.fragments.RulesFragment;
import international.gg.lottozambia.fragments.RulesFragmentInjector;

import app.ticket.CountryRules;
import app.ticket.CountryRulesProvider;
import app.ticket.TicketPrintPresenter;

import app.lottery.ui.DrawsAdapter;
import app.lottery.ui.LotteryGridAdapter;
import app.lottery.ui.LotteryGridAdapterInjector;
import app.lottery.ui.LotteryRowAdapter;
import app.lottery.ui.LotteryRowAdapterInjector;
import app.lottery.ui.RaffleAdapter;
import app.lottery.ui.RaffleAdapterInjector;
import app.lottery.ui.VoucherAdapter;
import app.lottery.ui.VoucherAdapterInjector;

import app.account.AccountHelper;
import app.account.AccountHelperFactory;
import app.account.AuthInterceptor;
import app.account.AuthInterceptorFactory;
import app.account.DrawCountdown;
import app.account.LotteryApi;
import app.account.PageLoadWebClient;
import app.account.PicassoProvider;
import app.account.PreferenceStore;
import app.account.PreferenceStoreFactory;
import app.account.RawService;
import app.account.TokenStorage;
import app.account.TokenStorageFactory;

import app.presenter.AccountLoginPresenter;
import app.presenter.AccountLoginPresenterFactory;
import app.presenter.ArticlePresenter;
import app.presenter.AuthInputValidator;
import app.presenter.AuthInputValidatorFactory;
import app.presenter.PlayPresenter;
import app.presenter.BetPresenterFactory;
import app.presenter.ChangeEmailPresenter;
import app.presenter.ChangeEmailPresenterFactory;
import app.presenter.ChangePasswordPresenter;
import app.presenter.ChangePasswordPresenterFactory;
import app.presenter.CustomersPresenter;
import app.presenter.CustomersPresenterProvider;
import app.presenter.DrawPresenter;
import app.presenter.DrawPresenterFactory;
import app.presenter.DrawsListPresenter;
import app.presenter.DrawsPresenter;
import app.presenter.DrawsPresenterFactory;
import app.presenter.EmailValidator;
import app.presenter.EmailValidatorFactory;
import app.presenter.ErrorHandler;
import app.presenter.FacebookEventTracker;
import app.presenter.FaqPresenter;
import app.presenter.FaqPresenterProvider;
import app.presenter.FirebaseEventTracker;
import app.presenter.ForgotPasswordPresenter;
import app.presenter.InputValidator;
import app.presenter.InputValidatorFactory;
import app.presenter.LoginPresenter;
import app.presenter.LoginPresenterFactory;
import app.presenter.LookupPresenter;
import app.presenter.LookupPresenterFactory;
import app.presenter.LotteriesPresenter;
import app.presenter.NewsPresenter;
import app.presenter.PasswordChangePresenter;
import app.presenter.PasswordChangePresenterProvider;
import app.presenter.PasswordFormValidator;
import app.presenter.PaymentPresenter;
import app.presenter.PaymentPresenterFactory;
import app.presenter.ProfilePresenter;
import app.presenter.ProfilePresenterFactory;
import app.presenter.PromoCodePresenter;
import app.presenter.PromoCodePresenterProvider;
import app.presenter.RegistrationPresenter;
import app.presenter.RegistrationPresenterProvider;
import app.presenter.RulesPresenter;
import app.presenter.SearchPresenter;
import app.presenter.SessionPresenter;
import app.presenter.SessionPresenterFactory;
import app.presenter.SsoPresenter;
import app.presenter.SsoPresenterFactory;
import app.presenter.TicketPresenter;
import app.presenter.TicketPresenterFactory;
import app.presenter.TicketsPresenter;
import app.presenter.TicketsPresenterProvider;
import app.presenter.TokenPresenter;
import app.presenter.TokenPresenterFactory;
import app.presenter.TransactionsPresenter;
import app.presenter.TransactionsPresenterFactory;
import app.presenter.ValidatorProvider;
import app.presenter.ViewErrorHandlerProvider;
import app.presenter.VoucherPresenter;
import app.presenter.VoucherPresenterFactory;
import app.presenter.WithdrawPresenter;
import app.presenter.WithdrawPresenterFactory;

import retrofit2.Retrofit;

import app.fragments.AccountFragment;
import app.fragments.AccountFragmentInjector;
import app.fragments.DrawsFragment;
import app.fragments.DrawsFragmentInjector;
import app.fragments.PromoCodeFragment;
import app.fragments.PromoCodeFragmentInjector;

import helper.BaseHelper;
import helper.HelperInjector;
import helper.HelperProvider;
import helper.HelperProviderFactory;

/**
 * Fills the injected members of activities, fragments, adapters and BaseHelper. One instance owns
 * one set of scoped providers. Everything injected through the same instance shares the scoped
 * objects, while values built with new or by a provide method here are fresh for each injection.
 * The only way to get an instance is newBuilder().appModule(...).build().
 */
public final class ActivityComponent implements ActivityInjector {

    /**
     * Scoped AccountLoginPresenter. Only injectLoginActivity2 reads it; RegisterActivity takes the
     * separate LoginPresenter from loginPresenterProvider.
     */
    private Provider<AccountLoginPresenter> accountLoginPresenterProvider;
    private Provider<SessionPresenter> sessionPresenterProvider;
    private Provider<PasswordChangePresenter> passwordChangePresenterProvider;
    private Provider<ChangePasswordPresenter> changePasswordPresenterProvider;
    /**
     * Holds a PlayPresenter built by BetPresenterFactory. PlayActivity and RafflePlay both read
     * it, so both screens injected by one component get the same PlayPresenter object.
     */
    private Provider<PlayPresenter> betPresenterProvider;
    private Provider<LookupPresenter> lookupPresenterProvider;
    private Provider<LoginPresenter> loginPresenterProvider;
    private Provider<TokenPresenter> tokenPresenterProvider;
    private Provider<TicketsPresenter> ticketsPresenterProvider;
    private Provider<TicketPresenter> ticketPresenterProvider;
    private Provider<TransactionsPresenter> transactionsPresenterProvider;
    private Provider<WithdrawPresenter> withdrawPresenterProvider;
    private Provider<DrawsPresenter> drawsPresenterProvider;
    private Provider<PromoCodePresenter> promoCodePresenterProvider;
    /**
     * Scoped HelperProvider. Its only consumer is injectBaseHelper2.
     */
    private Provider<HelperProvider> helperProvider;
    /**
     * Not wrapped in DoubleCheck, so each get() goes back to ContextFactory. It is read here only
     * as an argument to the AccountManager, AccountHelper and SharedPreferences factories.
     */
    private Provider<Context> contextProvider;
    private Provider<SharedPreferences> sharedPreferencesProvider;
    /**
     * Scoped RawService. Its only consumer is the ErrorHandler factory.
     */
    private Provider<RawService> rawServiceProvider;
    private Provider<PreferenceStore> preferenceStoreProvider;
    /**
     * Not wrapped in DoubleCheck, so each get() goes back to TokenStorageFactory. Injected
     * TokenStorage values do not use this field; they come from provideSessionStore.
     */
    private Provider<TokenStorage> tokenStorageProvider;
    private Provider<AccountManager> accountManagerProvider;
    private Provider<AccountHelper> accountHelperProvider;
    /**
     * Scoped ErrorHandler. It is passed to nearly every presenter factory and provide method in
     * this class, so they all report through one handler per component.
     */
    private Provider<ErrorHandler> errorHandlerProvider;
    private Provider<AuthInterceptor> authInterceptorProvider;
    /**
     * Scoped LotteryApi. Its factory sits at the end of the chain AuthInterceptor, then Retrofit,
     * then LotteryApi that initialize sets up.
     */
    private Provider<LotteryApi> lotteryApiProvider;
    private Provider<SsoPresenter> ssoPresenterProvider;
    private Provider<CustomersPresenter> customersPresenterProvider;
    private Provider<RegistrationPresenter> registrationPresenterProvider;
    private Provider<AuthInputValidator> authInputValidatorProvider;
    private Provider<InputValidator> inputValidatorProvider;
    private Provider<EmailValidator> emailValidatorProvider;
    private Provider<VoucherPresenter> voucherPresenterProvider;
    private Provider<ProfilePresenter> profilePresenterProvider;
    private Provider<PaymentPresenter> paymentPresenterProvider;
    private Provider<DrawPresenter> drawPresenterProvider;
    private Provider<ChangeEmailPresenter> changeEmailPresenterProvider;
    private Provider<PasswordFormValidator> passwordFormValidatorProvider;
    private Provider<FaqPresenter> faqPresenterProvider;
    /**
     * Scoped CountryRules with no dependencies. Several members read it in one injection
     * (NewsActivity takes it twice); each of those get() calls returns the same object.
     */
    private Provider<CountryRules> countryRulesProvider;
    /**
     * Scoped Retrofit. Its only reader is the LotteryApi factory in initialize.
     */
    private Provider<Retrofit> retrofitProvider;
    /**
     * The module given to the Builder. provideNetworkService and provideAccountHelper read the
     * Context from it through ContextFactory.provideContext directly, without going through
     * contextProvider.
     */
    private final AppModule dependencies;

    /**
     * Runs the BaseActivity block, then the news members: the shared SessionPresenter,
     * CountryRules again (the same object that injectNavigator got, since both calls hit one
     * DoubleCheck), and a PicassoProvider built fresh from the module's Context by
     * provideNetworkService.
     */
    private NewsActivity injectNewsActivity2(NewsActivity instance) {
        BaseActivityInjector.injectTracker(instance, accountHelperProvider.get());
        BaseActivityInjector.injectRouter(instance, provideSessionStore());
        BaseActivityInjector.injectSessionStore(instance, new FirebaseEventTracker());
        BaseActivityInjector.injectProfileStore(instance, errorHandlerProvider.get());
        BaseActivityInjector.injectLoader(instance, preferenceStoreProvider.get());
        BaseActivityInjector.injectErrorHandler(instance, lotteryApiProvider.get());
        BaseActivityInjector.injectDrawer(instance, provideUserService());
        BaseActivityInjector.injectPdfPrinter(instance, new TicketPrintPresenter());
        BaseActivityInjector.injectNavigator(instance, countryRulesProvider.get());
        BaseActivityInjector.injectAnalytics(instance, ssoPresenterProvider.get());
        BaseActivityInjector.injectDelegate(instance, new ActivityHelper());
        NewsActivityInjector.injectNewsPresenter(instance, sessionPresenterProvider.get());
        NewsActivityInjector.injectNewsTracker(instance, countryRulesProvider.get());
        NewsActivityInjector.injectImageLoader(instance, provideNetworkService());
        return instance;
    }

    /**
     * Runs the BaseActivity block, then hands the shared ErrorHandler to the splash navigator
     * setter. That is the same ErrorHandler instance that injectProfileStore received a few calls
     * earlier.
     */
    private OfflineActivity injectOfflineActivity2(OfflineActivity instance) {
        BaseActivityInjector.injectTracker(instance, accountHelperProvider.get());
        BaseActivityInjector.injectRouter(instance, provideSessionStore());
        BaseActivityInjector.injectSessionStore(instance, new FirebaseEventTracker());
        BaseActivityInjector.injectProfileStore(instance, errorHandlerProvider.get());
        BaseActivityInjector.injectLoader(instance, preferenceStoreProvider.get());
        BaseActivityInjector.injectErrorHandler(instance, lotteryApiProvider.get());
        BaseActivityInjector.injectDrawer(instance, provideUserService());
        BaseActivityInjector.injectPdfPrinter(instance, new TicketPrintPresenter());
        BaseActivityInjector.injectNavigator(instance, countryRulesProvider.get());
        BaseActivityInjector.injectAnalytics(instance, ssoPresenterProvider.get());
        BaseActivityInjector.injectDelegate(instance, new ActivityHelper());
        OfflineActivityInjector.injectSplashNavigator(instance, errorHandlerProvider.get());
        return instance;
    }

    /**
     * Runs the BaseActivity block, then adds the scoped PasswordFormValidator and
     * PasswordChangePresenter. Both are component-wide, so EmailActivity and PhoneActivity see the
     * same validator object.
     */
    private PasswordActivity injectPasswordActivity2(PasswordActivity instance) {
        BaseActivityInjector.injectTracker(instance, accountHelperProvider.get());
        BaseActivityInjector.injectRouter(instance, provideSessionStore());
        BaseActivityInjector.injectSessionStore(instance, new FirebaseEventTracker());
        BaseActivityInjector.injectProfileStore(instance, errorHandlerProvider.get());
        BaseActivityInjector.injectLoader(instance, preferenceStoreProvider.get());
        BaseActivityInjector.injectErrorHandler(instance, lotteryApiProvider.get());
        BaseActivityInjector.injectDrawer(instance, provideUserService());
        BaseActivityInjector.injectPdfPrinter(instance, new TicketPrintPresenter());
        BaseActivityInjector.injectNavigator(instance, countryRulesProvider.get());
        BaseActivityInjector.injectAnalytics(instance, ssoPresenterProvider.get());
        BaseActivityInjector.injectDelegate(instance, new ActivityHelper());
        PasswordActivityInjector.injectPasswordValidator(instance, passwordFormValidatorProvider.get());
        PasswordActivityInjector.injectPasswordPresenter(instance, passwordChangePresenterProvider.get());
        return instance;
    }

    /**
     * Runs the BaseActivity block, then adds the scoped ChangePasswordPresenter, the
     * InputValidator and the PasswordFormValidator. The password validator is the same instance
     * PasswordActivity and EmailActivity receive from this component.
     */
    private PhoneActivity injectPhoneActivity2(PhoneActivity instance) {
        BaseActivityInjector.injectTracker(instance, accountHelperProvider.get());
        BaseActivityInjector.injectRouter(instance, provideSessionStore());
        BaseActivityInjector.injectSessionStore(instance, new FirebaseEventTracker());
        BaseActivityInjector.injectProfileStore(instance, errorHandlerProvider.get());
        BaseActivityInjector.injectLoader(instance, preferenceStoreProvider.get());
        BaseActivityInjector.injectErrorHandler(instance, lotteryApiProvider.get());
        BaseActivityInjector.injectDrawer(instance, provideUserService());
        BaseActivityInjector.injectPdfPrinter(instance, new TicketPrintPresenter());
        BaseActivityInjector.injectNavigator(instance, countryRulesProvider.get());
        BaseActivityInjector.injectAnalytics(instance, ssoPresenterProvider.get());
        BaseActivityInjector.injectDelegate(instance, new ActivityHelper());
        PhoneActivityInjector.injectPhonePresenter(instance, changePasswordPresenterProvider.get());
        PhoneActivityInjector.injectPhoneValidator(instance, inputValidatorProvider.get());
        PhoneActivityInjector.injectPasswordValidator(instance, passwordFormValidatorProvider.get());
        return instance;
    }

    /**
     * Runs the BaseActivity block, then adds the shared PlayPresenter, a RulesPresenter built by
     * provideTicketService, and a new DrawCountdown. The RulesPresenter and DrawCountdown are
     * built again for every PlayActivity, while the PlayPresenter is reused across PlayActivity
     * and RafflePlay.
     */
    private PlayActivity injectPlayActivity2(PlayActivity instance) {
        BaseActivityInjector.injectTracker(instance, accountHelperProvider.get());
        BaseActivityInjector.injectRouter(instance, provideSessionStore());
        BaseActivityInjector.injectSessionStore(instance, new FirebaseEventTracker());
        BaseActivityInjector.injectProfileStore(instance, errorHandlerProvider.get());
        BaseActivityInjector.injectLoader(instance, preferenceStoreProvider.get());
        BaseActivityInjector.injectErrorHandler(instance, lotteryApiProvider.get());
        BaseActivityInjector.injectDrawer(instance, provideUserService());
        BaseActivityInjector.injectPdfPrinter(instance, new TicketPrintPresenter());
        BaseActivityInjector.injectNavigator(instance, countryRulesProvider.get());
        BaseActivityInjector.injectAnalytics(instance, ssoPresenterProvider.get());
        BaseActivityInjector.injectDelegate(instance, new ActivityHelper());
        PlayActivityInjector.injectPurchasePresenter(instance, betPresenterProvider.get());
        PlayActivityInjector.injectRulesPresenter(instance, provideTicketService());
        PlayActivityInjector.injectDrawTimeHelper(instance, new DrawCountdown());
        return instance;
    }

    /**
     * Runs the BaseActivity block, then adds the scoped ProfilePresenter and LookupPresenter. Many
     * screens here take the same ProfilePresenter, so state it keeps is visible across them within
     * one component.
     */
    private ProfileActivity injectProfileActivity2(ProfileActivity instance) {
        BaseActivityInjector.injectTracker(instance, accountHelperProvider.get());
        BaseActivityInjector.injectRouter(instance, provideSessionStore());
        BaseActivityInjector.injectSessionStore(instance, new FirebaseEventTracker());
        BaseActivityInjector.injectProfileStore(instance, errorHandlerProvider.get());
        BaseActivityInjector.injectLoader(instance, preferenceStoreProvider.get());
        BaseActivityInjector.injectErrorHandler(instance, lotteryApiProvider.get());
        BaseActivityInjector.injectDrawer(instance, provideUserService());
        BaseActivityInjector.injectPdfPrinter(instance, new TicketPrintPresenter());
        BaseActivityInjector.injectNavigator(instance, countryRulesProvider.get());
        BaseActivityInjector.injectAnalytics(instance, ssoPresenterProvider.get());
        BaseActivityInjector.injectDelegate(instance, new ActivityHelper());
        ProfileActivityInjector.injectProfilePresenter(instance, profilePresenterProvider.get());
        ProfileActivityInjector.injectStatesPresenter(instance, lookupPresenterProvider.get());
        return instance;
    }

    /**
     * Runs the BaseActivity block, then adds the component's AccountHelper a second time (the
     * object injectTracker already got), plus the same ProfilePresenter and LookupPresenter that
     * ProfileActivity receives.
     */
    private ProfileEditActivity injectProfileEditActivity2(ProfileEditActivity instance) {
        BaseActivityInjector.injectTracker(instance, accountHelperProvider.get());
        BaseActivityInjector.injectRouter(instance, provideSessionStore());
        BaseActivityInjector.injectSessionStore(instance, new FirebaseEventTracker());
        BaseActivityInjector.injectProfileStore(instance, errorHandlerProvider.get());
        BaseActivityInjector.injectLoader(instance, preferenceStoreProvider.get());
        BaseActivityInjector.injectErrorHandler(instance, lotteryApiProvider.get());
        BaseActivityInjector.injectDrawer(instance, provideUserService());
        BaseActivityInjector.injectPdfPrinter(instance, new TicketPrintPresenter());
        BaseActivityInjector.injectNavigator(instance, countryRulesProvider.get());
        BaseActivityInjector.injectAnalytics(instance, ssoPresenterProvider.get());
        BaseActivityInjector.injectDelegate(instance, new ActivityHelper());
        ProfileEditActivityInjector.injectAccountManager2(instance, accountHelperProvider.get());
        ProfileEditActivityInjector.injectProfilePresenter(instance, profilePresenterProvider.get());
        ProfileEditActivityInjector.injectStatePresenter(instance, lookupPresenterProvider.get());
        return instance;
    }

    /**
     * Sets the fragment's PromoCodePresenter from its scoped provider and a TicketPrintPresenter
     * created with new for this fragment alone.
     */
    private PromoCodeFragment injectPromoFragment(PromoCodeFragment instance) {
        PromoCodeFragmentInjector.injectPromoPresenter(instance, promoCodePresenterProvider.get());
        PromoCodeFragmentInjector.injectPromoSource(instance, new TicketPrintPresenter());
        return instance;
    }

    /**
     * Uses the NavigationActivity block rather than the BaseActivity one, then adds a new
     * RulesPresenter, a new DrawCountdown, the shared PlayPresenter and a fresh PicassoProvider.
     * The play members are the same kinds PlayActivity gets, set through RafflePlayInjector in a
     * different order.
     */
    private RafflePlay injectRafflePlay2(RafflePlay instance) {
        NavigationActivityInjector.injectSession(instance, accountHelperProvider.get());
        NavigationActivityInjector.injectSessionStore(instance, provideSessionStore());
        NavigationActivityInjector.injectTracker(instance, new FirebaseEventTracker());
        NavigationActivityInjector.injectProgressHandler(instance, errorHandlerProvider.get());
        NavigationActivityInjector.injectLotteryStore(instance, preferenceStoreProvider.get());
        NavigationActivityInjector.injectUserRepository(instance, lotteryApiProvider.get());
        NavigationActivityInjector.injectResultHandler(instance, provideUserService());
        NavigationActivityInjector.injectImagePicker(instance, new TicketPrintPresenter());
        NavigationActivityInjector.injectFeatureFlags(instance, countryRulesProvider.get());
        NavigationActivityInjector.injectNavigator(instance, ssoPresenterProvider.get());
        NavigationActivityInjector.injectHelper(instance, new ActivityHelper());
        RafflePlayInjector.injectRulesPresenter(instance, provideTicketService());
        RafflePlayInjector.injectDrawCountdown(instance, new DrawCountdown());
        RafflePlayInjector.injectPlayPresenter(instance, betPresenterProvider.get());
        RafflePlayInjector.injectPicasso(instance, provideNetworkService());
        return instance;
    }

    /**
     * Runs the BaseActivity block, then adds the AuthInputValidator, the LoginPresenter and two
     * trackers. Because each tracker comes from new, the activity ends up with two separate
     * FirebaseEventTracker objects: one from injectSessionStore and one from
     * injectFirebaseTracker.
     */
    private RegisterActivity injectRegisterActivity2(RegisterActivity instance) {
        BaseActivityInjector.injectTracker(instance, accountHelperProvider.get());
        BaseActivityInjector.injectRouter(instance, provideSessionStore());
        BaseActivityInjector.injectSessionStore(instance, new FirebaseEventTracker());
        BaseActivityInjector.injectProfileStore(instance, errorHandlerProvider.get());
        BaseActivityInjector.injectLoader(instance, preferenceStoreProvider.get());
        BaseActivityInjector.injectErrorHandler(instance, lotteryApiProvider.get());
        BaseActivityInjector.injectDrawer(instance, provideUserService());
        BaseActivityInjector.injectPdfPrinter(instance, new TicketPrintPresenter());
        BaseActivityInjector.injectNavigator(instance, countryRulesProvider.get());
        BaseActivityInjector.injectAnalytics(instance, ssoPresenterProvider.get());
        BaseActivityInjector.injectDelegate(instance, new ActivityHelper());
        RegisterActivityInjector.injectAuthValidator(instance, authInputValidatorProvider.get());
        RegisterActivityInjector.injectFirebaseTracker(instance, new FirebaseEventTracker());
        RegisterActivityInjector.injectLoginPresenter(instance, loginPresenterProvider.get());
        RegisterActivityInjector.injectFacebookTracker(instance, new FacebookEventTracker());
        return instance;
    }

    /**
     * Sets a RulesPresenter built anew by provideTicketService and the component's shared
     * CountryRules.
     */
    private RulesFragment injectRulesFragment2(RulesFragment instance) {
        RulesFragmentInjector.setSecondaryService(instance, provideTicketService());
        RulesFragmentInjector.setPrimaryService(instance, countryRulesProvider.get());
        return instance;
    }

    /**
     * Runs the BaseActivity block, then adds a SearchPresenter, the scoped TokenPresenter and a
     * ForgotPasswordPresenter. provideUserService is called twice per injection, once for
     * injectDrawer and once here, so one TicketActivity holds two distinct SearchPresenter objects
     * that share one LotteryApi and one ErrorHandler.
     */
    private TicketActivity injectTicketActivity2(TicketActivity instance) {
        BaseActivityInjector.injectTracker(instance, accountHelperProvider.get());
        BaseActivityInjector.injectRouter(instance, provideSessionStore());
        BaseActivityInjector.injectSessionStore(instance, new FirebaseEventTracker());
        BaseActivityInjector.injectProfileStore(instance, errorHandlerProvider.get());
        BaseActivityInjector.injectLoader(instance, preferenceStoreProvider.get());
        BaseActivityInjector.injectErrorHandler(instance, lotteryApiProvider.get());
        BaseActivityInjector.injectDrawer(instance, provideUserService());
        BaseActivityInjector.injectPdfPrinter(instance, new TicketPrintPresenter());
        BaseActivityInjector.injectNavigator(instance, countryRulesProvider.get());
        BaseActivityInjector.injectAnalytics(instance, ssoPresenterProvider.get());
        BaseActivityInjector.injectDelegate(instance, new ActivityHelper());
        TicketActivityInjector.injectTicketPresenter(instance, provideUserService());
        TicketActivityInjector.injectDrawPresenter(instance, tokenPresenterProvider.get());
        TicketActivityInjector.injectPayoutPresenter(instance, provideWalletService());
        return instance;
    }

    /**
     * Runs the BaseActivity block, then adds another new SearchPresenter, the scoped
     * TicketsPresenter and TokenPresenter, and a second TicketPrintPresenter. It receives two
     * TicketPrintPresenter objects in total: one from injectPdfPrinter and one from
     * injectTicketPrinter.
     */
    private TicketsActivity injectTicketsActivity2(TicketsActivity instance) {
        BaseActivityInjector.injectTracker(instance, accountHelperProvider.get());
        BaseActivityInjector.injectRouter(instance, provideSessionStore());
        BaseActivityInjector.injectSessionStore(instance, new FirebaseEventTracker());
        BaseActivityInjector.injectProfileStore(instance, errorHandlerProvider.get());
        BaseActivityInjector.injectLoader(instance, preferenceStoreProvider.get());
        BaseActivityInjector.injectErrorHandler(instance, lotteryApiProvider.get());
        BaseActivityInjector.injectDrawer(instance, provideUserService());
        BaseActivityInjector.injectPdfPrinter(instance, new TicketPrintPresenter());
        BaseActivityInjector.injectNavigator(instance, countryRulesProvider.get());
        BaseActivityInjector.injectAnalytics(instance, ssoPresenterProvider.get());
        BaseActivityInjector.injectDelegate(instance, new ActivityHelper());
        TicketsActivityInjector.injectSearchPresenter(instance, provideUserService());
        TicketsActivityInjector.injectTicketsPresenter(instance, ticketsPresenterProvider.get());
        TicketsActivityInjector.injectTokenPresenter(instance, tokenPresenterProvider.get());
        TicketsActivityInjector.injectTicketPrinter(instance, new TicketPrintPresenter());
        return instance;
    }

    /**
     * Runs the BaseActivity block, then adds the scoped TicketPresenter. TicketActivity draws on
     * different presenters (SearchPresenter, TokenPresenter), not this one.
     */
    private TransactionActivity injectTransactionActivity2(TransactionActivity instance) {
        BaseActivityInjector.injectTracker(instance, accountHelperProvider.get());
        BaseActivityInjector.injectRouter(instance, provideSessionStore());
        BaseActivityInjector.injectSessionStore(instance, new FirebaseEventTracker());
        BaseActivityInjector.injectProfileStore(instance, errorHandlerProvider.get());
        BaseActivityInjector.injectLoader(instance, preferenceStoreProvider.get());
        BaseActivityInjector.injectErrorHandler(instance, lotteryApiProvider.get());
        BaseActivityInjector.injectDrawer(instance, provideUserService());
        BaseActivityInjector.injectPdfPrinter(instance, new TicketPrintPresenter());
        BaseActivityInjector.injectNavigator(instance, countryRulesProvider.get());
        BaseActivityInjector.injectAnalytics(instance, ssoPresenterProvider.get());
        BaseActivityInjector.injectDelegate(instance, new ActivityHelper());
        TransactionActivityInjector.injectTicketPresenter(instance, ticketPresenterProvider.get());
        return instance;
    }

    /**
     * Sets the adapter's CountryRules from the shared provider and a TicketPrintPresenter made
     * with new. Each adapter injected gets its own print presenter but shares CountryRules.
     */
    private TransactionAdapter injectTransactionAdapter2(TransactionAdapter instance) {
        TransactionAdapterAccessor.setDateFormats(instance, countryRulesProvider.get());
        TransactionAdapterAccessor.setTransactionHandler(instance, new TicketPrintPresenter());
        return instance;
    }

    /**
     * Runs the BaseActivity block, then adds the scoped TransactionsPresenter.
     */
    private TransactionsActivity injectTransactionsActivity2(TransactionsActivity instance) {
        BaseActivityInjector.injectTracker(instance, accountHelperProvider.get());
        BaseActivityInjector.injectRouter(instance, provideSessionStore());
        BaseActivityInjector.injectSessionStore(instance, new FirebaseEventTracker());
        BaseActivityInjector.injectProfileStore(instance, errorHandlerProvider.get());
        BaseActivityInjector.injectLoader(instance, preferenceStoreProvider.get());
        BaseActivityInjector.injectErrorHandler(instance, lotteryApiProvider.get());
        BaseActivityInjector.injectDrawer(instance, provideUserService());
        BaseActivityInjector.injectPdfPrinter(instance, new TicketPrintPresenter());
        BaseActivityInjector.injectNavigator(instance, countryRulesProvider.get());
        BaseActivityInjector.injectAnalytics(instance, ssoPresenterProvider.get());
        BaseActivityInjector.injectDelegate(instance, new ActivityHelper());
        TransactionsActivityInjector.injectPresenter(instance, transactionsPresenterProvider.get());
        return instance;
    }

    /**
     * The NavigationActivity block. It passes the same eleven kinds of values, in the same order,
     * as the BaseActivity block in injectBaseActivity2, but through NavigationActivityInjector
     * setters. RafflePlay, VouchersActivity, DrawActivity and GratefulActivity repeat it before
     * their own members.
     */
    private NavigationActivity injectNavigationActivity2(NavigationActivity instance) {
        NavigationActivityInjector.injectSession(instance, accountHelperProvider.get());
        NavigationActivityInjector.injectSessionStore(instance, provideSessionStore());
        NavigationActivityInjector.injectTracker(instance, new FirebaseEventTracker());
        NavigationActivityInjector.injectProgressHandler(instance, errorHandlerProvider.get());
        NavigationActivityInjector.injectLotteryStore(instance, preferenceStoreProvider.get());
        NavigationActivityInjector.injectUserRepository(instance, lotteryApiProvider.get());
        NavigationActivityInjector.injectResultHandler(instance, provideUserService());
        NavigationActivityInjector.injectImagePicker(instance, new TicketPrintPresenter());
        NavigationActivityInjector.injectFeatureFlags(instance, countryRulesProvider.get());
        NavigationActivityInjector.injectNavigator(instance, ssoPresenterProvider.get());
        NavigationActivityInjector.injectHelper(instance, new ActivityHelper());
        return instance;
    }

    /**
     * Runs the NavigationActivity block, then adds the scoped VoucherPresenter, a second new
     * TicketPrintPresenter, the ErrorHandler again and the ProfilePresenter. Both ErrorHandler
     * setters receive one object, because the value comes from a DoubleCheck each time.
     */
    private VouchersActivity injectVouchersActivity2(VouchersActivity instance) {
        NavigationActivityInjector.injectSession(instance, accountHelperProvider.get());
        NavigationActivityInjector.injectSessionStore(instance, provideSessionStore());
        NavigationActivityInjector.injectTracker(instance, new FirebaseEventTracker());
        NavigationActivityInjector.injectProgressHandler(instance, errorHandlerProvider.get());
        NavigationActivityInjector.injectLotteryStore(instance, preferenceStoreProvider.get());
        NavigationActivityInjector.injectUserRepository(instance, lotteryApiProvider.get());
        NavigationActivityInjector.injectResultHandler(instance, provideUserService());
        NavigationActivityInjector.injectImagePicker(instance, new TicketPrintPresenter());
        NavigationActivityInjector.injectFeatureFlags(instance, countryRulesProvider.get());
        NavigationActivityInjector.injectNavigator(instance, ssoPresenterProvider.get());
        NavigationActivityInjector.injectHelper(instance, new ActivityHelper());
        VouchersActivityInjector.injectVoucherPresenter(instance, voucherPresenterProvider.get());
        VouchersActivityInjector.injectPdfPrinter(instance, new TicketPrintPresenter());
        VouchersActivityInjector.injectProfileStore(instance, errorHandlerProvider.get());
        VouchersActivityInjector.injectSessionGuard(instance, profilePresenterProvider.get());
        return instance;
    }

    /**
     * Runs the BaseActivity block, then adds the scoped WithdrawPresenter, the AuthInputValidator
     * and the shared ProfilePresenter. DepositActivity also takes the same validator and
     * ProfilePresenter objects.
     */
    private WithdrawActivity injectWithdrawActivity2(WithdrawActivity instance) {
        BaseActivityInjector.injectTracker(instance, accountHelperProvider.get());
        BaseActivityInjector.injectRouter(instance, provideSessionStore());
        BaseActivityInjector.injectSessionStore(instance, new FirebaseEventTracker());
        BaseActivityInjector.injectProfileStore(instance, errorHandlerProvider.get());
        BaseActivityInjector.injectLoader(instance, preferenceStoreProvider.get());
        BaseActivityInjector.injectErrorHandler(instance, lotteryApiProvider.get());
        BaseActivityInjector.injectDrawer(instance, provideUserService());
        BaseActivityInjector.injectPdfPrinter(instance, new TicketPrintPresenter());
        BaseActivityInjector.injectNavigator(instance, countryRulesProvider.get());
        BaseActivityInjector.injectAnalytics(instance, ssoPresenterProvider.get());
        BaseActivityInjector.injectDelegate(instance, new ActivityHelper());
        WithdrawActivityInjector.injectPresenter(instance, withdrawPresenterProvider.get());
        WithdrawActivityInjector.injectPhoneValidator(instance, authInputValidatorProvider.get());
        WithdrawActivityInjector.injectSessionHelper(instance, profilePresenterProvider.get());
        return instance;
    }


    /**
     * Each line passes the current value of fields assigned on earlier lines. Java hands a factory
     * whatever a field holds at that moment, so moving a line above one of its inputs would pass
     * null. DoubleCheck.provider only wraps a provider: the object itself is built on the first
     * get(), not during this method.
     */
    private void initialize(final AppModule appModule) {
        // Assigned first because the AccountManager, AccountHelper and SharedPreferences factories
        // below take it as input.
        this.contextProvider = ContextFactory.create(appModule);
        // DoubleCheck holds one AccountManager per component. Its get() is thread-safe and calls
        // the wrapped factory at most once.
        this.accountManagerProvider = DoubleCheck.provider(AccountManagerFactory.create(appModule, contextProvider));
        this.accountHelperProvider = DoubleCheck.provider(AccountHelperFactory.create(accountManagerProvider, contextProvider));
        this.sharedPreferencesProvider = DoubleCheck.provider(SharedPreferencesFactory.create(appModule, contextProvider));
        // Depends on sharedPreferencesProvider from the line above. It is left unwrapped, so each
        // get() returns to TokenStorageFactory.
        this.tokenStorageProvider = TokenStorageFactory.create(sharedPreferencesProvider);

        this.rawServiceProvider = DoubleCheck.provider(RawServiceFactory.create(appModule));
        // Needs the token storage, raw service and account helper providers, which are all set
        // above. Every presenter factory below takes this handler, so it must come before them.
        this.errorHandlerProvider = DoubleCheck.provider(ViewErrorHandlerProvider.create(tokenStorageProvider, rawServiceProvider, accountHelperProvider));
        this.preferenceStoreProvider = DoubleCheck.provider(PreferenceStoreFactory.create(sharedPreferencesProvider));
        // Has no inputs. It is placed here because the interceptor on the next line takes it.
        this.countryRulesProvider = DoubleCheck.provider(CountryRulesProvider.getInstance());
        // The interceptor is built from the token storage, account helper and country rules
        // providers, in the argument order this factory expects.
        this.authInterceptorProvider = DoubleCheck.provider(AuthInterceptorFactory.create(tokenStorageProvider, accountHelperProvider, tokenStorageProvider, accountHelperProvider, countryRulesProvider));
        // Retrofit needs the module and the interceptor provider, and LotteryApi on the next line
        // needs Retrofit. These three lines therefore have to keep this relative order.
        this.retrofitProvider = DoubleCheck.provider(RetrofitFactory.create(appModule, authInterceptorProvider));
        this.lotteryApiProvider = DoubleCheck.provider(AuthServiceFactory.create(appModule, retrofitProvider));
        // From here on, most presenters pair the LotteryApi and ErrorHandler providers. Each is
        // wrapped in DoubleCheck, so every screen injected by this component shares one instance
        // of each presenter.
        this.ssoPresenterProvider = DoubleCheck.provider(SsoPresenterFactory.create(lotteryApiProvider, errorHandlerProvider));
        this.customersPresenterProvider = DoubleCheck.provider(CustomersPresenterProvider.create(lotteryApiProvider, errorHandlerProvider));
        this.registrationPresenterProvider = DoubleCheck.provider(RegistrationPresenterProvider.create(lotteryApiProvider, errorHandlerProvider));
        // Validators built through getInstance take no inputs. Wrapping them still gives one
        // validator object per component.
        this.authInputValidatorProvider = DoubleCheck.provider(AuthInputValidatorFactory.getInstance());
        this.inputValidatorProvider = DoubleCheck.provider(InputValidatorFactory.getInstance());
        this.emailValidatorProvider = DoubleCheck.provider(EmailValidatorFactory.getInstance());
        this.voucherPresenterProvider = DoubleCheck.provider(VoucherPresenterFactory.create(lotteryApiProvider, errorHandlerProvider));
        this.profilePresenterProvider = DoubleCheck.provider(ProfilePresenterFactory.create(lotteryApiProvider, errorHandlerProvider));
        this.paymentPresenterProvider = DoubleCheck.provider(PaymentPresenterFactory.create(lotteryApiProvider, errorHandlerProvider));
        this.drawPresenterProvider = DoubleCheck.provider(DrawPresenterFactory.create(lotteryApiProvider, errorHandlerProvider));
        this.changeEmailPresenterProvider = DoubleCheck.provider(ChangeEmailPresenterFactory.create(lotteryApiProvider, errorHandlerProvider));
        this.passwordFormValidatorProvider = DoubleCheck.provider(ValidatorProvider.getInstance());
        this.faqPresenterProvider = DoubleCheck.provider(FaqPresenterProvider.create(lotteryApiProvider, errorHandlerProvider));
        // Needs the account helper and token storage providers as well as the API and handler. The
        // login presenter factory a few lines down takes the same four inputs.
        this.accountLoginPresenterProvider = DoubleCheck.provider(AccountLoginPresenterFactory.create(accountHelperProvider, tokenStorageProvider, lotteryApiProvider, errorHandlerProvider));
        this.sessionPresenterProvider = DoubleCheck.provider(SessionPresenterFactory.create(lotteryApiProvider, errorHandlerProvider));
        // Unlike its neighbours, this presenter also takes the token storage provider as a third
        // input.
        this.passwordChangePresenterProvider = DoubleCheck.provider(PasswordChangePresenterProvider.create(lotteryApiProvider, errorHandlerProvider, tokenStorageProvider));
        this.changePasswordPresenterProvider = DoubleCheck.provider(ChangePasswordPresenterFactory.create(lotteryApiProvider, errorHandlerProvider));
        this.betPresenterProvider = DoubleCheck.provider(BetPresenterFactory.create(lotteryApiProvider, errorHandlerProvider));
        this.lookupPresenterProvider = DoubleCheck.provider(LookupPresenterFactory.create(lotteryApiProvider, errorHandlerProvider));
        this.loginPresenterProvider = DoubleCheck.provider(LoginPresenterFactory.create(accountHelperProvider, tokenStorageProvider, lotteryApiProvider, errorHandlerProvider));
        this.tokenPresenterProvider = DoubleCheck.provider(TokenPresenterFactory.create(lotteryApiProvider, errorHandlerProvider));
        this.ticketsPresenterProvider = DoubleCheck.provider(TicketsPresenterProvider.create(lotteryApiProvider, errorHandlerProvider));
        this.ticketPresenterProvider = DoubleCheck.provider(TicketPresenterFactory.create(lotteryApiProvider, errorHandlerProvider));
        this.transactionsPresenterProvider = DoubleCheck.provider(TransactionsPresenterFactory.create(lotteryApiProvider, errorHandlerProvider));
        this.withdrawPresenterProvider = DoubleCheck.provider(WithdrawPresenterFactory.create(lotteryApiProvider, errorHandlerProvider));
        this.drawsPresenterProvider = DoubleCheck.provider(DrawsPresenterFactory.create(lotteryApiProvider, errorHandlerProvider));
        this.promoCodePresenterProvider = DoubleCheck.provider(PromoCodePresenterProvider.create(lotteryApiProvider, errorHandlerProvider));
        // Has no inputs. Only BaseHelper injection reads it.
        this.helperProvider = DoubleCheck.provider(HelperProviderFactory.create());
    }

    /**
     * Sets a new ArticlePresenter, the shared CountryRules and a new PageLoadWebClient. Both
     * unscoped values are built again for every ArticleFragment.
     */
    private ArticleFragment injectArticleFragment2(ArticleFragment instance) {
        ArticleFragmentInjector.setPrimaryService(instance, provideFragmentHelper());
        ArticleFragmentInjector.setTertiaryService(instance, countryRulesProvider.get());
        ArticleFragmentInjector.setSecondaryService(instance, provideAccountHelper());
        return instance;
    }
    /**
     * The BaseActivity block that other activity helpers repeat. It passes scoped values
     * (AccountHelper, ErrorHandler, PreferenceStore, LotteryApi, CountryRules, SsoPresenter) and
     * builds new ones for each injection: a TokenStorage, a FirebaseEventTracker, a
     * SearchPresenter, a TicketPrintPresenter and an ActivityHelper.
     */
    private BaseActivity injectBaseActivity2(BaseActivity instance) {
        BaseActivityInjector.injectTracker(instance, accountHelperProvider.get());
        BaseActivityInjector.injectRouter(instance, provideSessionStore());
        BaseActivityInjector.injectSessionStore(instance, new FirebaseEventTracker());
        BaseActivityInjector.injectProfileStore(instance, errorHandlerProvider.get());
        BaseActivityInjector.injectLoader(instance, preferenceStoreProvider.get());
        BaseActivityInjector.injectErrorHandler(instance, lotteryApiProvider.get());
        BaseActivityInjector.injectDrawer(instance, provideUserService());
        BaseActivityInjector.injectPdfPrinter(instance, new TicketPrintPresenter());
        BaseActivityInjector.injectNavigator(instance, countryRulesProvider.get());
        BaseActivityInjector.injectAnalytics(instance, ssoPresenterProvider.get());
        BaseActivityInjector.injectDelegate(instance, new ActivityHelper());
        return instance;
    }

    /**
     * Runs the BaseActivity block, then adds the scoped RegistrationPresenter and three
     * validators. Each validator is the per-component instance, so other screens using the same
     * validator types get the same objects.
     */
    private CustomerActivity injectCustomerActivity2(CustomerActivity instance) {
        BaseActivityInjector.injectTracker(instance, accountHelperProvider.get());
        BaseActivityInjector.injectRouter(instance, provideSessionStore());
        BaseActivityInjector.injectSessionStore(instance, new FirebaseEventTracker());
        BaseActivityInjector.injectProfileStore(instance, errorHandlerProvider.get());
        BaseActivityInjector.injectLoader(instance, preferenceStoreProvider.get());
        BaseActivityInjector.injectErrorHandler(instance, lotteryApiProvider.get());
        BaseActivityInjector.injectDrawer(instance, provideUserService());
        BaseActivityInjector.injectPdfPrinter(instance, new TicketPrintPresenter());
        BaseActivityInjector.injectNavigator(instance, countryRulesProvider.get());
        BaseActivityInjector.injectAnalytics(instance, ssoPresenterProvider.get());
        BaseActivityInjector.injectDelegate(instance, new ActivityHelper());
        CustomerActivityInjector.injectPresenter(instance, registrationPresenterProvider.get());
        CustomerActivityInjector.injectNameValidator(instance, authInputValidatorProvider.get());
        CustomerActivityInjector.injectPhoneValidator(instance, inputValidatorProvider.get());
        CustomerActivityInjector.injectEmailValidator(instance, emailValidatorProvider.get());
        return instance;
    }

    /**
     * Runs the BaseActivity block, then adds the scoped CustomersPresenter.
     */
    private CustomersActivity injectCustomersActivity2(CustomersActivity instance) {
        BaseActivityInjector.injectTracker(instance, accountHelperProvider.get());
        BaseActivityInjector.injectRouter(instance, provideSessionStore());
        BaseActivityInjector.injectSessionStore(instance, new FirebaseEventTracker());
        BaseActivityInjector.injectProfileStore(instance, errorHandlerProvider.get());
        BaseActivityInjector.injectLoader(instance, preferenceStoreProvider.get());
        BaseActivityInjector.injectErrorHandler(instance, lotteryApiProvider.get());
        BaseActivityInjector.injectDrawer(instance, provideUserService());
        BaseActivityInjector.injectPdfPrinter(instance, new TicketPrintPresenter());
        BaseActivityInjector.injectNavigator(instance, countryRulesProvider.get());
        BaseActivityInjector.injectAnalytics(instance, ssoPresenterProvider.get());
        BaseActivityInjector.injectDelegate(instance, new ActivityHelper());
        CustomersActivityInjector.injectPresenter(instance, customersPresenterProvider.get());
        return instance;
    }

    /**
     * Runs the BaseActivity block, then adds the scoped PaymentPresenter, the AuthInputValidator,
     * the shared ProfilePresenter and a new FacebookEventTracker.
     */
    private DepositActivity injectDepositActivity2(DepositActivity instance) {
        BaseActivityInjector.injectTracker(instance, accountHelperProvider.get());
        BaseActivityInjector.injectRouter(instance, provideSessionStore());
        BaseActivityInjector.injectSessionStore(instance, new FirebaseEventTracker());
        BaseActivityInjector.injectProfileStore(instance, errorHandlerProvider.get());
        BaseActivityInjector.injectLoader(instance, preferenceStoreProvider.get());
        BaseActivityInjector.injectErrorHandler(instance, lotteryApiProvider.get());
        BaseActivityInjector.injectDrawer(instance, provideUserService());
        BaseActivityInjector.injectPdfPrinter(instance, new TicketPrintPresenter());
        BaseActivityInjector.injectNavigator(instance, countryRulesProvider.get());
        BaseActivityInjector.injectAnalytics(instance, ssoPresenterProvider.get());
        BaseActivityInjector.injectDelegate(instance, new ActivityHelper());
        DepositActivityInjector.injectPaymentPresenter(instance, paymentPresenterProvider.get());
        DepositActivityInjector.injectPhoneValidator(instance, authInputValidatorProvider.get());
        DepositActivityInjector.injectProfilePresenter(instance, profilePresenterProvider.get());
        DepositActivityInjector.injectDepositTracker(instance, new FacebookEventTracker());
        return instance;
    }

    /**
     * Runs the BaseActivity block, then adds the shared ProfilePresenter, the same object
     * DepositActivity got.
     */
    private DepositCompletedActivity injectDepositCompletedActivity2(DepositCompletedActivity instance) {
        BaseActivityInjector.injectTracker(instance, accountHelperProvider.get());
        BaseActivityInjector.injectRouter(instance, provideSessionStore());
        BaseActivityInjector.injectSessionStore(instance, new FirebaseEventTracker());
        BaseActivityInjector.injectProfileStore(instance, errorHandlerProvider.get());
        BaseActivityInjector.injectLoader(instance, preferenceStoreProvider.get());
        BaseActivityInjector.injectErrorHandler(instance, lotteryApiProvider.get());
        BaseActivityInjector.injectDrawer(instance, provideUserService());
        BaseActivityInjector.injectPdfPrinter(instance, new TicketPrintPresenter());
        BaseActivityInjector.injectNavigator(instance, countryRulesProvider.get());
        BaseActivityInjector.injectAnalytics(instance, ssoPresenterProvider.get());
        BaseActivityInjector.injectDelegate(instance, new ActivityHelper());
        DepositCompletedActivityInjector.injectProfilePresenter(instance, profilePresenterProvider.get());
        return instance;
    }

    /**
     * Runs the BaseActivity block, then adds the shared ProfilePresenter, just as
     * DepositCompletedActivity does.
     */
    private DepositFailureActivity injectDepositFailureActivity2(DepositFailureActivity instance) {
        BaseActivityInjector.injectTracker(instance, accountHelperProvider.get());
        BaseActivityInjector.injectRouter(instance, provideSessionStore());
        BaseActivityInjector.injectSessionStore(instance, new FirebaseEventTracker());
        BaseActivityInjector.injectProfileStore(instance, errorHandlerProvider.get());
        BaseActivityInjector.injectLoader(instance, preferenceStoreProvider.get());
        BaseActivityInjector.injectErrorHandler(instance, lotteryApiProvider.get());
        BaseActivityInjector.injectDrawer(instance, provideUserService());
        BaseActivityInjector.injectPdfPrinter(instance, new TicketPrintPresenter());
        BaseActivityInjector.injectNavigator(instance, countryRulesProvider.get());
        BaseActivityInjector.injectAnalytics(instance, ssoPresenterProvider.get());
        BaseActivityInjector.injectDelegate(instance, new ActivityHelper());
        DepositFailureActivityInjector.injectProfilePresenter(instance, profilePresenterProvider.get());
        return instance;
    }

    /**
     * Runs the NavigationActivity block, then adds the scoped DrawPresenter.
     */
    private DrawActivity injectDrawActivity2(DrawActivity instance) {
        NavigationActivityInjector.injectSession(instance, accountHelperProvider.get());
        NavigationActivityInjector.injectSessionStore(instance, provideSessionStore());
        NavigationActivityInjector.injectTracker(instance, new FirebaseEventTracker());
        NavigationActivityInjector.injectProgressHandler(instance, errorHandlerProvider.get());
        NavigationActivityInjector.injectLotteryStore(instance, preferenceStoreProvider.get());
        NavigationActivityInjector.injectUserRepository(instance, lotteryApiProvider.get());
        NavigationActivityInjector.injectResultHandler(instance, provideUserService());
        NavigationActivityInjector.injectImagePicker(instance, new TicketPrintPresenter());
        NavigationActivityInjector.injectFeatureFlags(instance, countryRulesProvider.get());
        NavigationActivityInjector.injectNavigator(instance, ssoPresenterProvider.get());
        NavigationActivityInjector.injectHelper(instance, new ActivityHelper());
        DrawActivityInjector.injectDrawPresenter(instance, drawPresenterProvider.get());
        return instance;
    }

    /**
     * Sets only scoped values: CountryRules, AccountHelper and LotteryApi. Nothing is built anew
     * per fragment.
     */
    private AccountFragment injectAccountFragment2(AccountFragment instance) {
        AccountFragmentInjector.injectCountryRules(instance, countryRulesProvider.get());
        AccountFragmentInjector.injectAccountHelper(instance, accountHelperProvider.get());
        AccountFragmentInjector.injectLotteryApi(instance, lotteryApiProvider.get());
        return instance;
    }

    /**
     * Runs the BaseActivity block, then adds the scoped ChangeEmailPresenter, the EmailValidator
     * and the PasswordFormValidator.
     */
    private EmailActivity injectEmailActivity2(EmailActivity instance) {
        BaseActivityInjector.injectTracker(instance, accountHelperProvider.get());
        BaseActivityInjector.injectRouter(instance, provideSessionStore());
        BaseActivityInjector.injectSessionStore(instance, new FirebaseEventTracker());
        BaseActivityInjector.injectProfileStore(instance, errorHandlerProvider.get());
        BaseActivityInjector.injectLoader(instance, preferenceStoreProvider.get());
        BaseActivityInjector.injectErrorHandler(instance, lotteryApiProvider.get());
        BaseActivityInjector.injectDrawer(instance, provideUserService());
        BaseActivityInjector.injectPdfPrinter(instance, new TicketPrintPresenter());
        BaseActivityInjector.injectNavigator(instance, countryRulesProvider.get());
        BaseActivityInjector.injectAnalytics(instance, ssoPresenterProvider.get());
        BaseActivityInjector.injectDelegate(instance, new ActivityHelper());
        EmailActivityInjector.injectLoginPresenter(instance, changeEmailPresenterProvider.get());
        EmailActivityInjector.injectEmailValidator(instance, emailValidatorProvider.get());
        EmailActivityInjector.injectPasswordValidator(instance, passwordFormValidatorProvider.get());
        return instance;
    }

    /**
     * Runs the BaseActivity block, then adds the scoped FaqPresenter and a second new
     * FirebaseEventTracker, separate from the one injectSessionStore received.
     */
    private FaqActivity injectFaqActivity2(FaqActivity instance) {
        BaseActivityInjector.injectTracker(instance, accountHelperProvider.get());
        BaseActivityInjector.injectRouter(instance, provideSessionStore());
        BaseActivityInjector.injectSessionStore(instance, new FirebaseEventTracker());
        BaseActivityInjector.injectProfileStore(instance, errorHandlerProvider.get());
        BaseActivityInjector.injectLoader(instance, preferenceStoreProvider.get());
        BaseActivityInjector.injectErrorHandler(instance, lotteryApiProvider.get());
        BaseActivityInjector.injectDrawer(instance, provideUserService());
        BaseActivityInjector.injectPdfPrinter(instance, new TicketPrintPresenter());
        BaseActivityInjector.injectNavigator(instance, countryRulesProvider.get());
        BaseActivityInjector.injectAnalytics(instance, ssoPresenterProvider.get());
        BaseActivityInjector.injectDelegate(instance, new ActivityHelper());
        FaqActivityInjector.injectFaqPresenter(instance, faqPresenterProvider.get());
        FaqActivityInjector.injectFaqClickPresenter(instance, new FirebaseEventTracker());
        return instance;
    }

    /**
     * Runs the NavigationActivity block, then adds the shared ProfilePresenter, another new
     * SearchPresenter, another new TicketPrintPresenter and a new FacebookEventTracker. The
     * activity therefore ends up with two SearchPresenter and two TicketPrintPresenter objects.
     */
    private GratefulActivity injectGratefulActivity2(GratefulActivity instance) {
        NavigationActivityInjector.injectSession(instance, accountHelperProvider.get());
        NavigationActivityInjector.injectSessionStore(instance, provideSessionStore());
        NavigationActivityInjector.injectTracker(instance, new FirebaseEventTracker());
        NavigationActivityInjector.injectProgressHandler(instance, errorHandlerProvider.get());
        NavigationActivityInjector.injectLotteryStore(instance, preferenceStoreProvider.get());
        NavigationActivityInjector.injectUserRepository(instance, lotteryApiProvider.get());
        NavigationActivityInjector.injectResultHandler(instance, provideUserService());
        NavigationActivityInjector.injectImagePicker(instance, new TicketPrintPresenter());
        NavigationActivityInjector.injectFeatureFlags(instance, countryRulesProvider.get());
        NavigationActivityInjector.injectNavigator(instance, ssoPresenterProvider.get());
        NavigationActivityInjector.injectHelper(instance, new ActivityHelper());
        GratefulActivityInjector.injectTicketPresenter(instance, profilePresenterProvider.get());
        GratefulActivityInjector.injectPrintPresenter(instance, provideUserService());
        GratefulActivityInjector.injectTicketPrinter(instance, new TicketPrintPresenter());
        GratefulActivityInjector.injectPlayPresenter(instance, new FacebookEventTracker());
        return instance;
    }

    /**
     * Runs the BaseActivity block, then adds the scoped AccountLoginPresenter, the
     * AuthInputValidator and another new FirebaseEventTracker.
     */
    private LoginActivity injectLoginActivity2(LoginActivity instance) {
        BaseActivityInjector.injectTracker(instance, accountHelperProvider.get());
        BaseActivityInjector.injectRouter(instance, provideSessionStore());
        BaseActivityInjector.injectSessionStore(instance, new FirebaseEventTracker());
        BaseActivityInjector.injectProfileStore(instance, errorHandlerProvider.get());
        BaseActivityInjector.injectLoader(instance, preferenceStoreProvider.get());
        BaseActivityInjector.injectErrorHandler(instance, lotteryApiProvider.get());
        BaseActivityInjector.injectDrawer(instance, provideUserService());
        BaseActivityInjector.injectPdfPrinter(instance, new TicketPrintPresenter());
        BaseActivityInjector.injectNavigator(instance, countryRulesProvider.get());
        BaseActivityInjector.injectAnalytics(instance, ssoPresenterProvider.get());
        BaseActivityInjector.injectDelegate(instance, new ActivityHelper());
        LoginActivityInjector.injectLoginPresenter(instance, accountLoginPresenterProvider.get());
        LoginActivityInjector.injectLoginValidator(instance, authInputValidatorProvider.get());
        LoginActivityInjector.injectSessionTracker(instance, new FirebaseEventTracker());
        return instance;
    }

    /**
     * Runs only the BaseActivity block. It adds nothing of its own.
     */
    private LotteriesActivity injectLotteriesActivity2(LotteriesActivity instance) {
        BaseActivityInjector.injectTracker(instance, accountHelperProvider.get());
        BaseActivityInjector.injectRouter(instance, provideSessionStore());
        BaseActivityInjector.injectSessionStore(instance, new FirebaseEventTracker());
        BaseActivityInjector.injectProfileStore(instance, errorHandlerProvider.get());
        BaseActivityInjector.injectLoader(instance, preferenceStoreProvider.get());
        BaseActivityInjector.injectErrorHandler(instance, lotteryApiProvider.get());
        BaseActivityInjector.injectDrawer(instance, provideUserService());
        BaseActivityInjector.injectPdfPrinter(instance, new TicketPrintPresenter());
        BaseActivityInjector.injectNavigator(instance, countryRulesProvider.get());
        BaseActivityInjector.injectAnalytics(instance, ssoPresenterProvider.get());
        BaseActivityInjector.injectDelegate(instance, new ActivityHelper());
        return instance;
    }

    /**
     * Sets a new LotteryAdapterFactory and a new LotteriesPresenter. Two fragments therefore never
     * share either object.
     */
    private LotteriesListFragment injectLotteriesListFragment2(LotteriesListFragment instance) {
        LotteriesListFragmentInjector.setAdapterFactory(instance, new LotteryAdapterFactory());
        LotteriesListFragmentInjector.setPresenter(instance, provideLotteriesPresenter());
        return instance;
    }

    /**
     * Runs the BaseActivity block, then adds a new LotteriesPresenter, separate from any
     * LotteriesListFragment's, and another new FirebaseEventTracker.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
        BaseActivityInjector.injectTracker(instance, accountHelperProvider.get());
        BaseActivityInjector.injectRouter(instance, provideSessionStore());
        BaseActivityInjector.injectSessionStore(instance, new FirebaseEventTracker());
        BaseActivityInjector.injectProfileStore(instance, errorHandlerProvider.get());
        BaseActivityInjector.injectLoader(instance, preferenceStoreProvider.get());
        BaseActivityInjector.injectErrorHandler(instance, lotteryApiProvider.get());
        BaseActivityInjector.injectDrawer(instance, provideUserService());
        BaseActivityInjector.injectPdfPrinter(instance, new TicketPrintPresenter());
        BaseActivityInjector.injectNavigator(instance, countryRulesProvider.get());
        BaseActivityInjector.injectAnalytics(instance, ssoPresenterProvider.get());
        BaseActivityInjector.injectDelegate(instance, new ActivityHelper());
        MainActivityInjector.injectTabPresenter(instance, provideLotteriesPresenter());
        MainActivityInjector.injectTabTracker(instance, new FirebaseEventTracker());
        return instance;
    }

    /**
     * Private, so the Builder is the only way in.
     */
    private ActivityComponent(AppModule appModuleParam) {
        this.dependencies = appModuleParam;

        // Called after dependencies is set. initialize itself takes the module as an argument and
        // does not read the field.
        initialize(appModuleParam);
    }

    /**
     * Sets the scoped DrawsPresenter. DrawsFragment uses a different, unscoped DrawsListPresenter.
     */
    private MultiDrawTicketPacketsFragment injectMultiDrawTicketPacketsFragment(MultiDrawTicketPacketsFragment instance) {
        MultiDrawTicketPacketsFragmentInjector.setPresenter(instance, drawsPresenterProvider.get());
        return instance;
    }

    /**
     * Sets a NewsPresenter built anew for each fragment.
     */
    private NewsListFragment injectNewsListFragment2(NewsListFragment instance) {
        NewsListFragmentInjector.setPresenter(instance, provideNewsService());
        return instance;
    }

    /**
     * Hands the adapter a new PicassoProvider made from the module's Context.
     */
    private NewsRecyclerViewAdapter injectNewsRecyclerViewAdapter(NewsRecyclerViewAdapter instance) {
        NewsRecyclerViewAdapterInjector.inject(instance, provideNetworkService());
        return instance;
    }

    /**
     * Hands the adapter a new PicassoProvider, just as the news adapter gets.
     */
    private PaymentRecyclerViewAdapter injectPaymentRecyclerViewAdapter(PaymentRecyclerViewAdapter instance) {
        PaymentRecyclerViewAdapterInjector.inject(instance, provideNetworkService());
        return instance;
    }

    /**
     * Sets the scoped HelperProvider, so every BaseHelper injected by this component shares one.
     */
    private BaseHelper injectBaseHelper2(BaseHelper instance) {
        HelperInjector.inject(instance, helperProvider.get());
        return instance;
    }

    /**
     * Hands each adapter its own new TicketPrintPresenter.
     */
    private TicketRecyclerViewAdapter injectTicketRecyclerViewAdapter(TicketRecyclerViewAdapter instance) {
        TicketRecyclerViewAdapterInjector.inject(instance, new TicketPrintPresenter());
        return instance;
    }

    /**
     * Hands each adapter its own new TicketPrintPresenter.
     */
    private TierRecyclerViewAdapter injectTierRecyclerViewAdapter(TierRecyclerViewAdapter instance) {
        TierRecyclerViewAdapterInjector.inject(instance, new TicketPrintPresenter());
        return instance;
    }

    /**
     * Hands each adapter its own new TicketPrintPresenter as its listener.
     */
    private VoucherAdapter injectVoucherAdapter2(VoucherAdapter instance) {
        VoucherAdapterInjector.injectListener(instance, new TicketPrintPresenter());
        return instance;
    }

    /**
     * Builds a new ArticlePresenter from the shared LotteryApi and ErrorHandler on every call.
     */
    private ArticlePresenter provideFragmentHelper() {
        return new ArticlePresenter(lotteryApiProvider.get(), errorHandlerProvider.get());
    }

    /**
     * Builds a new PageLoadWebClient on every call, taking its Context from the module through
     * ContextFactory.provideContext.
     */
    private PageLoadWebClient provideAccountHelper() {
        return new PageLoadWebClient(ContextFactory.provideContext(dependencies));
    }

    /**
     * Returns a Builder with no module set. build() throws until appModule has been called.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builds a new LotteriesPresenter on every call. MainActivity and LotteriesListFragment each
     * get their own.
     */
    private LotteriesPresenter provideLotteriesPresenter() {
        return new LotteriesPresenter(lotteryApiProvider.get(), errorHandlerProvider.get());
    }

    /**
     * Builds a new DrawsListPresenter on every call. Only DrawsFragment uses it.
     */
    private DrawsListPresenter provideDrawHelper() {
        return new DrawsListPresenter(lotteryApiProvider.get(), errorHandlerProvider.get());
    }

    /**
     * Builds a new PicassoProvider on every call. Six injection sites use it, so each screen or
     * adapter holds a separate provider object.
     */
    private PicassoProvider provideNetworkService() {
        return new PicassoProvider(ContextFactory.provideContext(dependencies));
    }

    /**
     * Builds a new NewsPresenter on every call from the shared API and handler.
     */
    private NewsPresenter provideNewsService() {
        return new NewsPresenter(lotteryApiProvider.get(), errorHandlerProvider.get());
    }

    /**
     * Builds a new RulesPresenter on every call. PlayActivity, RafflePlay and RulesFragment each
     * receive their own.
     */
    private RulesPresenter provideTicketService() {
        return new RulesPresenter(lotteryApiProvider.get(), errorHandlerProvider.get());
    }

    /**
     * Builds a new SearchPresenter on every call. Each activity injection calls it at least once
     * through the drawer or result handler setter.
     */
    private SearchPresenter provideUserService() {
        return new SearchPresenter(lotteryApiProvider.get(), errorHandlerProvider.get());
    }

    /**
     * Builds a new ForgotPasswordPresenter on every call. Only TicketActivity's payout setter uses
     * it.
     */
    private ForgotPasswordPresenter provideWalletService() {
        return new ForgotPasswordPresenter(lotteryApiProvider.get(), errorHandlerProvider.get());
    }

    /**
     * Builds a new TokenStorage around the scoped SharedPreferences. Every activity therefore gets
     * its own TokenStorage object, but all of them read and write the same SharedPreferences
     * instance.
     */
    private TokenStorage provideSessionStore() {
        return new TokenStorage(sharedPreferencesProvider.get());
    }

    /**
     * Sets a DrawsListPresenter built anew by provideDrawHelper.
     */
    private DrawsFragment injectDrawsFragment2(DrawsFragment instance) {
        DrawsFragmentInjector.injectPresenter(instance, provideDrawHelper());
        return instance;
    }

    /**
     * Sets a new DrawCountdown for each HomeFragment.
     */
    private HomeFragment injectHomeFragment2(HomeFragment instance) {
        HomeFragmentInjector.setHomeService(instance, new DrawCountdown());
        return instance;
    }

    /**
     * Hands each adapter its own new TicketPrintPresenter.
     */
    private LineRecyclerViewAdapter injectLineRecyclerViewAdapter(LineRecyclerViewAdapter instance) {
        LineRecyclerViewAdapterInjector.inject(instance, new TicketPrintPresenter());
        return instance;
    }

    /**
     * Hands the grid adapter a new PicassoProvider.
     */
    private LotteryGridAdapter injectLotteryGridAdapter2(LotteryGridAdapter instance) {
        LotteryGridAdapterInjector.injectImageLoader(instance, provideNetworkService());
        return instance;
    }

    /**
     * Hands the raffle adapter a new PicassoProvider.
     */
    private RaffleAdapter injectRaffleAdapter2(RaffleAdapter instance) {
        RaffleAdapterInjector.injectImageLoader(instance, provideNetworkService());
        return instance;
    }

    /**
     * Hands the row adapter a new PicassoProvider.
     */
    private LotteryRowAdapter injectLotteryRowAdapter2(LotteryRowAdapter instance) {
        LotteryRowAdapterInjector.injectImageLoader(instance, provideNetworkService());
        return instance;
    }

    /**
     * The public overrides call the matching private helper and discard the returned instance. The
     * target is changed in place, and nothing is created or returned.
     */
    @Override
    public void injectMainActivity(MainActivity target) {
        this.injectMainActivity2(target);
    }

    @Override
    public void injectLoginActivity(LoginActivity target) {
        this.injectLoginActivity2(target);
    }

    @Override
    public void injectHomeFragment(HomeFragment target) {
        this.injectHomeFragment2(target);
    }

    @Override
    public void injectNewsListFragment(NewsListFragment target) {
        this.injectNewsListFragment2(target);
    }

    @Override
    public void injectNewsActivity(NewsActivity target) {
        this.injectNewsActivity2(target);
    }

    @Override
    public void injectArticleFragment(ArticleFragment target) {
        this.injectArticleFragment2(target);
    }

    @Override
    public void injectMultiDrawFragment(MultiDrawTicketPacketsFragment target) {
        this.injectMultiDrawTicketPacketsFragment(target);
    }

    @Override
    public void injectRulesFragment(RulesFragment target) {
        this.injectRulesFragment2(target);
    }

    @Override
    public void injectPasswordActivity(PasswordActivity target) {
        this.injectPasswordActivity2(target);
    }

    @Override
    public void injectTicketActivity(TicketActivity target) {
        this.injectTicketActivity2(target);
    }

    @Override
    public void injectTransactionsActivity(TransactionsActivity target) {
        this.injectTransactionsActivity2(target);
    }

    @Override
    public void injectProfileActivity(ProfileActivity target) {
        this.injectProfileActivity2(target);
    }

    @Override
    public void injectDrawActivity(DrawActivity target) {
        this.injectDrawActivity2(target);
    }

    @Override
    public void injectProfileEditActivity(ProfileEditActivity target) {
        this.injectProfileEditActivity2(target);
    }

    @Override
    public void injectPlayActivity(PlayActivity target) {
        this.injectPlayActivity2(target);
    }

    @Override
    public void injectCustomersActivity(CustomersActivity target) {
        this.injectCustomersActivity2(target);
    }

    @Override
    public void injectWithdrawActivity(WithdrawActivity target) {
        this.injectWithdrawActivity2(target);
    }

    @Override
    public void injectDepositActivity(DepositActivity target) {
        this.injectDepositActivity2(target);
    }

    @Override
    public void injectVouchersActivity(VouchersActivity target) {
        this.injectVouchersActivity2(target);
    }

    @Override
    public void injectOfflineActivity(OfflineActivity target) {
        this.injectOfflineActivity2(target);
    }

    @Override
    public void injectCustomerActivity(CustomerActivity target) {
        this.injectCustomerActivity2(target);
    }

    @Override
    public void injectLotteriesActivity(LotteriesActivity target) {
        this.injectLotteriesActivity2(target);
    }

    @Override
    public void injectLotteriesListFragment(LotteriesListFragment target) {
        this.injectLotteriesListFragment2(target);
    }

    @Override
    public void injectGratefulActivity(GratefulActivity target) {
        this.injectGratefulActivity2(target);
    }

    @Override
    public void injectDepositCompletedActivity(DepositCompletedActivity target) {
        this.injectDepositCompletedActivity2(target);
    }

    @Override
    public void injectDepositFailureActivity(DepositFailureActivity target) {
        this.injectDepositFailureActivity2(target);
    }

    @Override
    public void injectFaqActivity(FaqActivity target) {
        this.injectFaqActivity2(target);
    }

    @Override
    public void injectEmailActivity(EmailActivity target) {
        this.injectEmailActivity2(target);
    }

    @Override
    public void injectPhoneActivity(PhoneActivity target) {
        this.injectPhoneActivity2(target);
    }

    @Override
    public void injectRegisterActivity(RegisterActivity target) {
        this.injectRegisterActivity2(target);
    }

    @Override
    public void injectTicketsActivity(TicketsActivity target) {
        this.injectTicketsActivity2(target);
    }

    @Override
    public void injectBaseActivity(BaseActivity target) {
        this.injectBaseActivity2(target);
    }

    @Override
    public void injectTransactionActivity(TransactionActivity target) {
        this.injectTransactionActivity2(target);
    }

    @Override
    public void injectTransactionAdapter(TransactionAdapter target) {
        this.injectTransactionAdapter2(target);
    }

    /**
     * Despite its name, this override takes a LotteryGridAdapter and runs the grid adapter helper.
     */
    @Override
    public void injectOfferHelper(LotteryGridAdapter target) {
        this.injectLotteryGridAdapter2(target);
    }

    @Override
    public void injectTicketAdapter(TicketRecyclerViewAdapter target) {
        this.injectTicketRecyclerViewAdapter(target);
    }

    @Override
    public void injectNewsAdapter(NewsRecyclerViewAdapter target) {
        this.injectNewsRecyclerViewAdapter(target);
    }

    @Override
    public void injectLineAdapter(LineRecyclerViewAdapter target) {
        this.injectLineRecyclerViewAdapter(target);
    }

    @Override
    public void injectTierAdapter(TierRecyclerViewAdapter target) {
        this.injectTierRecyclerViewAdapter(target);
    }

    @Override
    public void injectFaqAdapter(FaqRecyclerViewAdapter target) {
    }

    @Override
    public void injectPaymentAdapter(PaymentRecyclerViewAdapter target) {
        this.injectPaymentRecyclerViewAdapter(target);
    }

    @Override
    public void injectBaseHelper(BaseHelper target) {
        this.injectBaseHelper2(target);
    }

    @Override
    public void injectAccountFragment(AccountFragment target) {
        this.injectAccountFragment2(target);
    }

    /**
     * Takes a DrawsFragment and sets its DrawsListPresenter.
     */
    @Override
    public void injectBalanceHelper(DrawsFragment target) {
        this.injectDrawsFragment2(target);
    }

    /**
     * Takes a RaffleAdapter and gives it a new PicassoProvider.
     */
    @Override
    public void injectSessionHelper(RaffleAdapter target) {
        this.injectRaffleAdapter2(target);
    }

    /**
     * Takes a LotteryRowAdapter and gives it a new PicassoProvider.
     */
    @Override
    public void injectAccountPresenter(LotteryRowAdapter target) {
        this.injectLotteryRowAdapter2(target);
    }

    /**
     * Takes a VoucherAdapter and sets its TicketPrintPresenter listener.
     */
    @Override
    public void injectSettingsHelper(VoucherAdapter target) {
        this.injectVoucherAdapter2(target);
    }

    /**
     * Covers both the NavigationActivity members and the raffle-specific ones, so callers need
     * only this one call.
     */
    @Override
    public void injectRafflePlay(RafflePlay rafflePlay) {
        this.injectRafflePlay2(rafflePlay);

    }

    /**
     * Takes a PromoCodeFragment and sets its presenter and print presenter.
     */
    @Override
    public void injectPaymentHelper(PromoCodeFragment target) {
        this.injectPromoFragment(target);
    }

   @Override
    public void injectCacheHelper(DrawsAdapter target) {

    }

    /**
     * Takes a NavigationActivity and runs only the NavigationActivity block.
     */
    @Override
    public void injectLotteryHelper(NavigationActivity target) {
        this.injectNavigationActivity2(target);
    }

    /**
     * Collects the single AppModule a component needs before build() will construct it.
     */
    public static final class Builder {
        /**
         * Stays null until appModule is called, and build() checks for exactly that.
         */
        private AppModule appModule;

        private Builder() {
        }

        /**
         * Calling it again replaces the stored module; only the last one reaches build().
         */
        public Builder appModule(AppModule module) {
            // A null module throws NullPointerException here, so build() never sees a null that
            // was passed in.
            this.appModule = Preconditions.checkNotNull(module);

            return this;
        }

        /**
         * Declared to return the ActivityInjector interface, so callers reach only the inject
         * methods and not the component's provider fields.
         */
        public ActivityInjector build() {
            // Throws IllegalStateException naming AppModule if appModule was never called. Each
            // build() returns a separate component with its own scoped instances, so two built
            // components never share presenters, the Retrofit client or the LotteryApi.
            Preconditions.checkBuilderRequirement(this.appModule, AppModule.class);

            return new ActivityComponent(appModule);
        }

    }
}
