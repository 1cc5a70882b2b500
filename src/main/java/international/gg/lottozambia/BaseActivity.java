/*
 * Base screen for the app's activities: it sets up the toolbar and side drawer, shows or hides
 * drawer entries by login state and country configuration, and sends taps to other screens,
 * article pages or SSO web routes. Injection runs first in onCreate. Presenters attach in onStart
 * and detach in onStop. Every onResume rebinds drawer clicks and restyles the menu through
 * styleDrawer. The account picked during restyling is shared state that the agent views, the
 * website link and the profile save read later. The profile balance is fetched asynchronously into
 * a container that is created on each start and disposed on stop.
 */
package international.gg.lottozambia;

import android.accounts.Account;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;

import javax.inject.Inject;

import app.account.AccountHelper;
import app.account.LotteryApi;
import app.account.PreferenceStore;
import app.account.TokenStorage;
import app.view.ActivityView;
import views.AnalyticsContextHolder;
import views.LotteryPlayListener;
import ui.SessionListener;
import app.dialogs.StoreSuggestionDialog;
import app.presenter.ErrorHandler;
import app.presenter.FirebaseEventTracker;
import app.presenter.SearchPresenter;
import app.presenter.SsoPresenter;
import app.ticket.CountryRules;
import app.ticket.TicketPrintPresenter;

import international.gg.lottozambia.boundary.protocol.LotteryResponse;
import international.gg.lottozambia.boundary.protocol.ProfileResponse;
import international.gg.lottozambia.boundary.protocol.SSOTokenResponse;
import international.gg.lottozambia.boundary.protocol.Ticket;

import java.util.ArrayList;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

/**
 * The listener interfaces let the presenters call back into this screen, for example
 * redirectWithToken, openTicket and onDisconnected.
 */
public abstract class BaseActivity extends AppCompatActivity implements
		NavigationView.OnNavigationItemSelectedListener, AnalyticsContextHolder, ActivityView, LotteryPlayListener, SessionListener {
	/**
	 * This static flag is shared by every instance. updateLoggedInMenu sets it from the reseller
	 * check alone. The local isAgent in updateAgentViews shadows it and also requires the reseller
	 * system to be enabled.
	 */
	public static boolean isAgent;
	@Inject
	AccountHelper accountManager;
	@Inject
	CountryRules appConfig;
	@Inject
	PreferenceStore lotteryStore;
	@Inject
	LotteryApi apiClient;
	@Inject
	TokenStorage sessionManager;
	@Inject
	FirebaseEventTracker analyticsTracker;
	@Inject
	ActivityHelper intentHelper;
	@Inject
	TicketPrintPresenter scannerHelper;
	@Inject
	SearchPresenter deepLinkHandler;
	@Inject
	ErrorHandler lifecycleObserver;
	@Inject
	SsoPresenter ssoPresenter;
	/**
	 * This starts at 1 and is overwritten with the current account's lottery id each time the menu
	 * is restyled.
	 */
	protected Integer accountType = 1;
	@BindView(R.id.toolbarScan)
	ImageView toolbarScan;
	@BindView(R.id.appBarLogoIV)
	ImageView appBarLogoIV;
	@BindView(R.id.goPrivacyPolicy)
	TextView goPrivacyPolicy;
	@BindView(R.id.sideMenuDepositB)
	Button sideMenuDepositB;
	@BindView(R.id.goContact)
	TextView goContact;
	@BindView(R.id.goAbout)
	TextView goAbout;
	@BindView(R.id.goTermsAndConditions)
	TextView goTermsAndConditions;
	@BindView(R.id.goMyCustomers)
	TextView goMyCustomers;
	@BindView(R.id.goFaq)
	TextView goFaq;
	@BindView(R.id.goWeb)
	TextView goWeb;
	@BindView(R.id.goVouchers)
	TextView goVouchers;
	@BindView(R.id.goPLay)
	TextView goPLay;
	@BindView(R.id.goLogOut)
	TextView goLogOut;
	@BindView(R.id.goProfile)
	TextView goProfile;
	@BindView(R.id.goTransactions)
	TextView goTransactions;
	@BindView(R.id.goSaleAgents)
	TextView goSaleAgents;
	@BindView(R.id.goLogin)
	TextView goLogin;
	@BindView(R.id.goRegister)
	TextView goRegister;
	@BindView(R.id.imgRegister)
	ImageView imgRegister;
	@BindView(R.id.imgLogin)
	ImageView imgLogin;
	@BindView(R.id.imgWeb)
	ImageView imgWeb;
	@BindView(R.id.imgFaq)
	ImageView imgFaq;
	@BindView(R.id.imgMyCustomers)
	ImageView imgMyCustomers;
	@BindView(R.id.imgSaleAgents)
	ImageView imgSaleAgents;
	@BindView(R.id.imgVouchers)
	ImageView imgVouchers;
	@BindView(R.id.imgPlay)
	ImageView imgPlay;
	@BindView(R.id.imgLogOut)
	ImageView imgLogOut;
	@BindView(R.id.imgProfile)
	ImageView imgProfile;
	@BindView(R.id.imgTickets)
	ImageView imgTickets;
	@BindView(R.id.imgTransactions)
	ImageView imgTransactions;
	@BindView(R.id.goTickets)
	TextView goTickets;
	@BindView(R.id.userName)
	TextView userNameTV;
	@BindView(R.id.userBalanceTV)
	TextView userBalanceTV;
	@BindView(R.id.userBalanceLabelTV)
	TextView userBalanceLabelTV;
	@BindView(R.id.imgAbout)
	ImageView imgAbout;
	@BindView(R.id.imgWorkWeb)
	ImageView imgWorkWeb;
	@BindView(R.id.drawerOpener)
	ImageView drawerOpener;
	@BindView(R.id.drawer_close)
	ImageView drawerClose;
	@BindView(R.id.goWorkWeb)
	TextView goWorkWeb;
	@BindView(R.id.logo)
	LinearLayout logo;
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.drawer_layout)
	DrawerLayout drawer;
	@BindView(R.id.appBar)
	AppBarLayout appBarLayout;
	@BindView(R.id.nav_view)
	NavigationView navigationView;
	@BindView(R.id.drawerDivider)
	View drawerDivider;
	@BindView(R.id.headerLoggedOut)
	AppBarLayout headerLoggedOut;
	@BindView(R.id.headerLoggedIn)
	ConstraintLayout headerLoggedIn;
	/**
	 * This stays null until setLotteries runs, so readers fall back to the list cached in
	 * lotteryStore.
	 */
	ArrayList<LotteryResponse> lotteries;
	private CompositeDisposable subscriptions;
	/**
	 * This is null until the first restyle, and only updateLoggedInMenu assigns it.
	 * hideAllMenuItems reads it without refreshing it.
	 */
	private Account currentAccount;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection has to come before the next lines, because the injected fields are null until
		// this call returns.
		App.getAppComponent().injectBaseActivity(this);
		accountManager.setActivity(this);
		analyticsTracker.attachContext(this);
		// Only the old-Nigeria configuration shows the store suggestion dialog, with openPlayStore
		// as its action.
		if (appConfig.isNigeriaOld()) {
			StoreSuggestionDialog.show(this, this::openPlayStore);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// This pairs with setActivity in onCreate so the helper does not keep a destroyed
		// activity.
		accountManager.clearActivity();
		analyticsTracker.detachContext(this);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// The toolbar up arrow finishes this screen and returns to the one below it in the back
		// stack.
		if (id == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Both steps repeat on every resume, so the menu reflects any login or logout that
		// happened on another screen.
		bindDrawerClicks();
		styleDrawer();
	}

	/**
	 * A fresh subscription container is made on each start and disposed in onStop. fetchProfile
	 * adds to it, so it relies on onStart having run first; onResume always follows onStart.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		lifecycleObserver.attachView(this);
		deepLinkHandler.attach(this);
		ssoPresenter.attachView(this);
		subscriptions = new CompositeDisposable();
	}

	@Override
	protected void onStop() {
		super.onStop();
		lifecycleObserver.detachView(this);
		deepLinkHandler.detach(this);
		ssoPresenter.detachView(this);
		// Disposing cancels a pending profile fetch so its callback cannot touch views after stop.
		// RxJava disposes anything added to a disposed container, which is why onStart builds a
		// new one.
		subscriptions.dispose();
	}

	private void updateAgentViews() {
		// Both a picked account and isLoggedIn() are needed, and isLoggedIn() is a configuration
		// flag. If either is missing, the agent views keep the visibility they already had.
		if (currentAccount == null || !isLoggedIn()) {
			return;
		}
		// Example: the reseller system is enabled but the account is not a reseller, so this is
		// false and the balance label, scan icon and customers entry are set to GONE.
		boolean isAgent = accountManager.isResellerSystemEnabled(currentAccount)
				&& accountManager.isReseller(currentAccount);
		int visibility = isAgent ? View.VISIBLE : View.GONE;
		userBalanceLabelTV.setVisibility(visibility);
		toolbarScan.setVisibility(visibility);
		goMyCustomers.setVisibility(visibility);
		imgMyCustomers.setVisibility(visibility);
		if (isAgent) {
			// The scan listener is only attached here. A non-agent gets the icon hidden, and no
			// listener is removed.
			toolbarScan.setOnClickListener(this::startScan);
		}
	}

	private void bindDrawerClicks() {
		imgWeb.setVisibility(appConfig.isEtap5() ? View.GONE : View.VISIBLE);
		goWeb.setVisibility(appConfig.isEtap5() ? View.GONE : View.VISIBLE);
		goWeb.setOnClickListener(this::onWebClicked);
		imgWorkWeb.setVisibility(appConfig.isEtap5() ? View.GONE : View.VISIBLE);
		goWorkWeb.setVisibility(!appConfig.isEtap5() ? View.VISIBLE : View.GONE);
		goWorkWeb.setOnClickListener(this::openAgentsWeb);
		goTermsAndConditions.setOnClickListener(this::openTerms);
		goPrivacyPolicy.setOnClickListener(this::openPrivacy);
		goContact.setOnClickListener(this::openContact);
		goAbout.setOnClickListener(this::openAbout);
		// A tap on drawerClose calls openDrawer, which closes the drawer.
		drawerClose.setOnClickListener(this::openDrawer);
		goFaq.setOnClickListener(this::openFaq);
	}

	private void updateLoggedInMenu() {
		// pickAccount may return null, and getLotteryId is called with whatever it returns.
		currentAccount = accountManager.pickAccount();
		accountType = accountManager.getLotteryId(currentAccount);
		// This local flag depends on the account, unlike isLoggedIn(), which reads configuration
		// only. An Etap5 configuration counts as logged out even when an account exists.
		boolean isLoggedIn = currentAccount != null && !appConfig.isEtap5();
		navigationView.setNavigationItemSelectedListener(this);
		sideMenuDepositB.setOnClickListener(this::onDepositClicked);
		if (isLoggedIn) {
			// pickAccount is called again here instead of reusing currentAccount.
			isAgent = accountManager.isReseller(accountManager.pickAccount());
			updateAgentViews();
			String name = accountManager.getFullName(currentAccount);
			// An empty name shows the anonymous string. getFullName must not return null, because
			// isEmpty is called on its result.
			userNameTV.setText(name.isEmpty() ? getString(R.string.anonymous) : name);
			String existingBalance = accountManager.getBalance(currentAccount);
			boolean needsSync = accountManager.needsSync(currentAccount);
			// The fetch is asynchronous. The cached balance set below appears first and is
			// replaced when showProfileBalance receives the response.
			if (needsSync) {
				fetchProfile();
			}
			// A null or empty cached balance is shown as the fixed text K0.
			String noBalance = "K0";
			userBalanceTV.setText(existingBalance == null || existingBalance.isEmpty() ? noBalance : existingBalance);
			if (appConfig.isHaiti()) {
				userBalanceTV.setTextColor(getResources().getColor(R.color.divider_color));
			}
			goTransactions.setOnClickListener(this::openTransactions);
			goTickets.setOnClickListener(this::openTickets);
			goProfile.setOnClickListener(this::openProfile);
			goPLay.setOnClickListener(this::onPlayClicked);
			goLogOut.setOnClickListener(this::onLogoutClicked);
			goMyCustomers.setOnClickListener(this::openCustomers);
			goSaleAgents.setOnClickListener(this::openAgents);
			goVouchers.setOnClickListener(this::onVouchersClicked);
		} else {
			// When logged out, the agents and customers entries are hidden and only the login and
			// register taps are bound.
			goSaleAgents.setVisibility(View.GONE);
			imgSaleAgents.setVisibility(View.GONE);
			goMyCustomers.setVisibility(View.GONE);
			imgMyCustomers.setVisibility(View.GONE);
			goLogin.setOnClickListener(this::onLoginClicked);
			goRegister.setOnClickListener(this::openRegister);
		}
		// Example: no account and not Etap5 gives VISIBLE. An account with no Etap5 gives GONE.
		// Etap5 always gives GONE.
		int visibleIfNotLoggedIn = isLoggedIn || appConfig.isEtap5() ? View.GONE : View.VISIBLE;
		goLogin.setVisibility(visibleIfNotLoggedIn);
		goRegister.setVisibility(visibleIfNotLoggedIn);
		imgLogin.setVisibility(visibleIfNotLoggedIn);
		imgRegister.setVisibility(visibleIfNotLoggedIn);
		headerLoggedOut.setVisibility(visibleIfNotLoggedIn);
		int visibleIfLoggedIn = isLoggedIn ? View.VISIBLE : View.GONE;
		goTransactions.setVisibility(visibleIfLoggedIn);
		imgTransactions.setVisibility(visibleIfLoggedIn);
		goTickets.setVisibility(visibleIfLoggedIn);
		goLogOut.setVisibility(visibleIfLoggedIn);
		goVouchers.setVisibility(visibleIfLoggedIn);
		imgVouchers.setVisibility(visibleIfLoggedIn);
		imgTickets.setVisibility(visibleIfLoggedIn);
		imgLogOut.setVisibility(visibleIfLoggedIn);
		headerLoggedIn.setVisibility(visibleIfLoggedIn);
		imgPlay.setVisibility(visibleIfLoggedIn);
		goPLay.setVisibility(visibleIfLoggedIn);
		// The profile entries need the account-based flag and isLoggedIn() together. The
		// non-short-circuit & evaluates both sides but gives the same result as &&.
		goProfile.setVisibility(isLoggedIn() & isLoggedIn ? View.VISIBLE : View.GONE);
		imgProfile.setVisibility(isLoggedIn & isLoggedIn() ? View.VISIBLE : View.GONE);
		if (appConfig.isEtap5()) {
			headerLoggedOut.setVisibility(View.VISIBLE);
			drawerDivider.setVisibility(View.GONE);
		}
	}

	/**
	 * This is the world-configuration variant. It hides every account, agent, login and register
	 * entry, including the scan icon, and binds deposit to openDeposit. It leaves currentAccount
	 * as it was.
	 */
	private void hideAllMenuItems() {
		accountType = accountManager.getLotteryId(currentAccount);
		navigationView.setNavigationItemSelectedListener(this);
		sideMenuDepositB.setOnClickListener(this::openDeposit);
		drawerDivider.setVisibility(View.GONE);
		imgTickets.setVisibility(View.GONE);
		goTickets.setVisibility(View.GONE);
		imgLogOut.setVisibility(View.GONE);
		goLogOut.setVisibility(View.GONE);
		headerLoggedIn.setVisibility(View.GONE);
		imgPlay.setVisibility(View.GONE);
		goPLay.setVisibility(View.GONE);
		goProfile.setVisibility(View.GONE);
		imgProfile.setVisibility(View.GONE);
		imgVouchers.setVisibility(View.GONE);
		goVouchers.setVisibility(View.GONE);
		goMyCustomers.setVisibility(View.GONE);
		imgMyCustomers.setVisibility(View.GONE);
		goSaleAgents.setVisibility(View.GONE);
		imgSaleAgents.setVisibility(View.GONE);
		goLogin.setVisibility(View.GONE);
		goRegister.setVisibility(View.GONE);
		imgLogin.setVisibility(View.GONE);
		imgRegister.setVisibility(View.GONE);
		imgTransactions.setVisibility(View.GONE);
		goTransactions.setVisibility(View.GONE);
		toolbarScan.setVisibility(View.GONE);
	}

	private void openRegister(View view) {
		openActivity(RegisterActivity.class);
	}

	/**
	 * The market scheme is tried first. If no app can handle it, startActivity throws
	 * ActivityNotFoundException and the store's web page opens in a browser instead.
	 */
	private void openPlayStore() {
		final String appPackageName = "com.example.app";
		try {
			startActivity(
					new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
		} catch (ActivityNotFoundException anfe) {
			startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
		}
	}

	/**
	 * Any screen other than MainActivity finishes itself, then closeSideMenu opens the home
	 * screen.
	 */
	private void onLogoClicked(View view) {
		if (!(this instanceof MainActivity)) {
			finish();
		}
		closeSideMenu();
	}

	private void openDeposit(View view) {
		openRoute("account.deposit");
	}

	private void startScan(View view) {
		closeDrawer();
		// onActivityResult checks for request code 1208 to pick up the scan result.
		scannerHelper.startBarcodeReader(this, 1208);
	}

	@Override
	public void redirectWithToken(SSOTokenResponse response, String route, String entity) {
		// intentHelper builds a URI from the SSO token response, the route and the entity, then
		// opens it.
		Uri uri = intentHelper.buildLoginUri(response, route, entity);
		intentHelper.openUri(uri, this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 1208: barcode scan started from the toolbar, 22: ticket print, answered with its token
		boolean isBarcodeScanSuccess = requestCode == 1208
				&& resultCode == RESULT_OK && data != null;
		// The scan only counts when it returned RESULT_OK with data. The handler is attached again
		// before each search so results reach this view.
		if (isBarcodeScanSuccess) {
			String scannedCode = scannerHelper.getScannedCode(data);
			deepLinkHandler.attach(this);
			deepLinkHandler.searchByGame(scannedCode);
		}
		boolean isTicketPrinted = requestCode == 22
				&& resultCode == RESULT_OK && data != null;
		if (isTicketPrinted) {
			String token = scannerHelper.getTokenFromIntent(data);
			deepLinkHandler.attach(this);
			deepLinkHandler.searchByText(token);
		}
	}

	private void closeDrawer() {
		// Passing false closes the drawer without animation before the next screen starts.
		drawer.closeDrawer(Gravity.START, false);
	}

	private static void logValue(Object v) {
		Timber.d(String.valueOf(v));
	}

	public LotteryResponse getDefaultLottery(){
		// The in-memory list is used when set; otherwise getDefault receives the cached list.
		return LotteryResponse.getDefault(lotteries == null ? lotteryStore.getCachedLotteries() : lotteries);
	}

	private static void logError(Throwable a) {
		Timber.d(String.valueOf(a));
	}

	public void openRoute(String route) {
		// This goes through ssoPresenter with a null argument. openRouteWithArg is the version
		// that passes one.
		ssoPresenter.loginWithSso(route, null);
	}

	/**
	 * Screens other than MainActivity also get the flag set on getSupportActionBar().
	 */
	protected void initDrawer() {
		logo.setOnClickListener(this::onLogoClicked);
		setupDrawer(toolbar, drawerOpener, drawer);
		if (!(this instanceof MainActivity) && getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}
		// The value 3 is passed unchanged to scannerHelper.bindLayout together with the logo, app
		// bar and drawer-opener views.
		applyToolbarStyle(this, 3);
	}

	public void closeSideMenu() {
		// This opens the home screen through intentHelper and does not touch the drawer.
		intentHelper.openHome(this);
	}

	protected void setupDrawer(Toolbar toolbar, ImageView drawerOpener, DrawerLayout drawer) {
		setSupportActionBar(toolbar);
		// The lambda opens the drawer that was passed in, not the field.
		drawerOpener.setOnClickListener(v -> openDrawerLayout(drawer, v));
		// A null title leaves the toolbar without a text title.
		setTitle(null);
	}

	protected void styleDrawer() {
		Timber.i("styleDrawerAboveDivider() called");
		// The world configuration hides every entry. All other configurations rebuild the menu
		// from the account state.
		if (appConfig.isWorld()) {
			hideAllMenuItems();
		} else {
			updateLoggedInMenu();
		}
	}

	public void openVouchers() {
		openActivity(VouchersActivity.class);
	}

	private void openAgentsWeb(View view) {
		openUrl("https://portal.example/agents");
	}

	private void fetchProfile() {
		// The request runs on the io scheduler and delivers on the main thread because the result
		// updates a view. Errors go to handleError. subscriptions must already exist, which means
		// onStart must have run.
		subscriptions.add(apiClient.getProfile().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::showProfileBalance, lifecycleObserver::handleError));
	}

	public void openArticle(String slug) {
		ArticleActivity.start(this, slug);
		// This finishes every screen except MainActivity, in the same way as openActivity.
		if (!(this instanceof MainActivity)) {
			finish();
		}
		closeDrawer();
		analyticsTracker.logActivitySelected(ArticleActivity.class.getSimpleName());
		analyticsTracker.logArticleSelected(slug);
	}

	public void openUrl(String url) {
		intentHelper.openUri(Uri.parse(url), this);
	}

	private void openWebsite() {
		// A logged-in account outside Etap5 goes through the SSO index route. Otherwise the portal
		// opens as a plain URL.
		if (currentAccount != null && !appConfig.isEtap5()) {
			openRoute("index");
			return;
		}
		openUrl("https://portal.example");
	}

	@Override
	public void openTicket(Ticket ticket) {
		closeDrawer();
		// A ticket that belongs to a multiticket opens the ticket list for its token. Any other
		// ticket opens its own detail screen.
		if (ticket.belongsToMultiticket()) {
			TicketsActivity.start(this, ticket.getToken());
		} else {
			TicketActivity.start(this, ticket, true);
		}
	}

	public void openActivity(Class<?> activityClass) {
		startActivity(new Intent(this, activityClass));
		if (!(this instanceof MainActivity)) {
			finish();
		}
		closeDrawer();
		analyticsTracker.logActivitySelected(activityClass.getSimpleName());
	}

	private void showProfileBalance(ProfileResponse response) {
		// The profile is saved against currentAccount as it is when the response arrives.
		accountManager.saveProfile(currentAccount, response);
		userBalanceTV.setText(response.getBalance());
	}

	public void openPlay(Activity activity) {
		// This local shadows the field. The cached list must not be null, because size() is called
		// on it.
		ArrayList<LotteryResponse> lotteries = null == this.lotteries
				? lotteryStore.getCachedLotteries()
				: this.lotteries;
		// More than one lottery opens the chooser. Otherwise the default lottery is used. A
		// Nigeria user who is not a reseller gets the web play route with that lottery's slug
		// instead of a native screen.
		if (lotteries.size() > 1) {
			LotteriesActivity.start(activity, lotteries, true);
		} else {
			boolean shouldOpenWeb =
					appConfig.isNigeria() && !accountManager.isReseller(accountManager.pickAccount());
			if (!shouldOpenWeb) {
				LotteryResponse lottery = LotteryResponse.getDefault(lotteries);
				// A raffle opens RafflePlay. Any other lottery opens PlayActivity.
				if (lottery.isRaffle()) {
					RafflePlay.start(activity, lottery, true);
				} else {
					PlayActivity.launch(activity, LotteryResponse.getDefault(lotteries), true);
				}
				return;
			}
			openRouteWithArg("play", LotteryResponse.getDefault(lotteries).getSlug());
		}
	}

	public void openRouteWithArg(String route, String argument) {
		ssoPresenter.loginWithSso(route, argument);
	}

	private void logout() {
		// The logout request is not added to subscriptions, so onStop does not cancel it, and its
		// result is only logged. Local accounts and the token are cleared straight away without
		// waiting for it.
		apiClient.logout(intentHelper.createEmptyBody())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(BaseActivity::logValue, BaseActivity::logError);
		accountManager.removeAllAccounts();
		sessionManager.clearToken();
		// The drawer is restyled with no accounts left, then the screen finishes and home opens.
		styleDrawer();
		finish();
		closeSideMenu();
	}

	public void setLotteries(ArrayList<LotteryResponse> data) {
		lotteries = data;
		// The list is saved so that readers on a later screen with a null field can use the cache.
		lotteryStore.saveLotteries(lotteries);
	}

	public void applyToolbarStyle(Context ctx, int visibility) {
		scannerHelper.bindLayout(ctx, visibility, appBarLogoIV, appBarLayout, drawerOpener);
	}

	private void openLogin() {
		startActivity(new Intent(this, LoginActivity.class));
		closeDrawer();
		analyticsTracker.logActivitySelected(LoginActivity.class.getSimpleName());
	}

	protected void onViewAttached(View view) {
		intentHelper.fadeIn(view);
	}

	protected void onViewDetached(View lotterySpinner) {
		intentHelper.fadeOut(lotterySpinner);
	}

	public boolean isLoggedIn() {
		// This returns only the isEtap67 configuration flag and does not check for an account.
		return appConfig.isEtap67();
	}

	private static void openDrawerLayout(DrawerLayout d, View v) {
		d.openDrawer(Gravity.START);
	}

	private void openPrivacy(View view) {
		openArticle(CountryRules.privacyPolicyPage);
	}

	private void openTerms(View view) {
		openArticle(CountryRules.termsAndConditionsPage);
	}

	private void openContact(View view) {
		openArticle(CountryRules.contactPage);
	}

	private void openAbout(View view) {
		openArticle(CountryRules.aboutPage);
	}

	public void hideKeyboard(View v) {
		intentHelper.hideKeyboard(v, this);
	}

	private void openFaq(View view) {
		openActivity(FaqActivity.class);
	}

	@Override
	public void onDisconnected() {
		lifecycleObserver.showOffline();
	}

	private void onWebClicked(View view) {
		openWebsite();
	}

	private void openDrawer(View view) {
		// This is bound to drawerClose and closes the drawer, despite the method's name.
		drawer.closeDrawer(3);
	}

	private void onDepositClicked(View view) {
		openRoute("account.deposit");
	}

	private void openTransactions(View view) {
		openActivity(TransactionsActivity.class);
	}

	private void openTickets(View view) {
		openActivity(TicketsActivity.class);
	}

	private void openProfile(View view) {
		// When isLoggedIn() is true, the profile opens in ProfileActivity. Otherwise it opens in
		// ProfileEditActivity.
		openActivity(isLoggedIn() ? ProfileActivity.class : ProfileEditActivity.class);
	}

	private void onPlayClicked(View view) {
		openPlay(this);
	}

	private void onLogoutClicked(View view) {
		logout();
	}

	private void openCustomers(View view) {
		openActivity(CustomersActivity.class);
	}

	private void openAgents(View view) {
		openRoute("reseller.agents");
	}

	private void onVouchersClicked(View view) {
		openVouchers();
	}

	private void onLoginClicked(View view) {
		openLogin();
	}

}
