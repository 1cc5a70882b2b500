/*
 * Abstract base activity that sets up a navigation drawer, a toolbar and back handling, and sends
 * navigation requests either to another activity or through an SSO login redirect to the web site.
 * The lifecycle splits the wiring: onCreate binds session and tracker to this activity until
 * onDestroy. onStart attaches the error handler, the search presenter and the SSO presenter as
 * views, and onStop detaches them. onResume re-reads the signed-in account and creates the
 * drawer's AccountFragment once, afterwards only refreshing it. Subclasses supply the view
 * binding, which must contain a navigationFL container, and initViews, which hideProgress re-runs
 * after navigation.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.navigation.NavigationView;

import app.account.AccountHelper;
import app.account.LotteryApi;
import app.account.PreferenceStore;
import app.account.TokenStorage;
import app.dialogs.StoreSuggestionDialog;
import app.fragments.AccountFragment;
import app.presenter.ErrorHandler;
import app.presenter.FirebaseEventTracker;
import app.presenter.SearchPresenter;
import app.presenter.SsoPresenter;
import app.ticket.CountryRules;
import app.ticket.ScreenCallbacks;
import app.ticket.TicketPrintPresenter;
import app.view.ActivityView;
import views.AnalyticsContextHolder;
import views.LotteryPlayListener;
import ui.SessionListener;

import international.gg.lottozambia.boundary.protocol.LotteryResponse;
import international.gg.lottozambia.boundary.protocol.ProfileResponse;
import international.gg.lottozambia.boundary.protocol.RulesResponse;
import international.gg.lottozambia.boundary.protocol.SSOTokenResponse;
import international.gg.lottozambia.boundary.protocol.Ticket;

import java.util.ArrayList;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import timber.log.Timber;
import androidx.viewbinding.ViewBinding;

/**
 * Base for screens with the navigation drawer. The injected fields are package-private so
 * NavigationActivityInjector can assign them; onCreate calls inject before it uses session,
 * tracker or featureFlags.
 */
public abstract class NavigationActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, AnalyticsContextHolder, ActivityView, LotteryPlayListener,
        SessionListener, ScreenCallbacks {
    /**
     * Re-read on every onResume. openWeb uses it to choose between the SSO flow and the plain
     * site.
     */
    private Account account;
    /**
     * Country and feature switches that decide openPlay's path, openWeb's choice and which store
     * dialog onCreate shows.
     */
    CountryRules featureFlags;
    PreferenceStore lotteryStore;
    /**
     * Supplies the current account and the reseller check; it holds this activity from onCreate
     * until onDestroy.
     */
    AccountHelper session;
    TokenStorage sessionStore;
    ErrorHandler progressHandler;
    /**
     * Starts SSO logins for navigateWithArgs and openRoute; it is attached as view only between
     * onStart and onStop.
     */
    SsoPresenter navigator;
    LotteryApi userRepository;
    /**
     * Runs ticket searches for codes that come back in onActivityResult.
     */
    SearchPresenter resultHandler;
    ActivityHelper helper;
    FirebaseEventTracker tracker;
    /**
     * Starts the barcode reader and pulls scanned codes or tokens out of result intents.
     */
    TicketPrintPresenter imagePicker;
    /**
     * May be null. In that case openPlay falls back to the cached list from lotteryStore.
     */
    ArrayList<LotteryResponse> lotteries;

    /**
     * Created once by initDrawerFragment on the first onResume; until then drawer calls do
     * nothing.
     */
    private AccountFragment drawerFragment;
    private CompositeDisposable subscriptions;

    /**
     * The root of this binding must contain R.id.navigationFL, where the drawer fragment is
     * placed.
     */
    abstract ViewBinding getBinding();

    /**
     * With more than one lottery the list screen opens. Otherwise the default lottery is played:
     * through SSO web play when isNigeria() is true and the picked account is not a reseller, else
     * natively as RafflePlay for raffles or PlayActivity for other games. Example: a list of 3
     * goes to LotteriesActivity; a list of 1 with isNigeria() false and a non-raffle game goes to
     * PlayActivity.
     */
    @Override public void openPlay(Activity activity) {
        ArrayList<LotteryResponse> lotteries = this.lotteries;
        if (lotteries == null) {
            // Falls back to lotteryStore's cached list; that list must be non-null, because size()
            // is called next.
            lotteries = getLotteries();
        }
        if (lotteries.size() > 1) {
            LotteriesActivity.start(activity, lotteries, true);
        } else {
            String slug;
            if (featureFlags.isNigeria() && !session.isReseller(session.pickAccount())) {
                slug = LotteryResponse.getDefault(lotteries).getSlug();
                navigateWithArgs("play", slug);
            } else {
                LotteryResponse game = LotteryResponse.getDefault(lotteries);
                if (game.isRaffle()) {
                    RafflePlay.start(activity, game, true);
                } else {
                    PlayActivity.launch(activity, LotteryResponse.getDefault(lotteries), true);
                }
            }
        }
    }

    /**
     * Hands the section and lottery to the SSO presenter; openPlay's web path passes "play" with
     * the default lottery's slug.
     */
    public void navigateWithArgs(String section, String lottery) {
        navigator.loginWithSso(section, lottery);
    }

    /**
     * Turns the SSO token into the login redirect URI and opens it outside the app; with no
     * browser the user sees the no-browser toast.
     */
    @Override
    public void redirectWithToken(SSOTokenResponse token, String redirect, String lottery) {
        Uri uri = helper.buildLoginUri(token, redirect, lottery);
        helper.openUri(uri, this);
    }

    public boolean isAvailable() {
        return featureFlags.isEtap67();
    }

    abstract void initViews();

    public void saveRules(RulesResponse rules) {
        lotteryStore.saveRule(rules);
    }

    public RulesResponse getRules() {
        return lotteryStore.getCachedRule();
    }

    public ArrayList<LotteryResponse> getLotteries() {
        return lotteryStore.getCachedLotteries();
    }

    /**
     * Returns to MainActivity with NEW_TASK and CLEAR_TOP, so screens above it in the task are
     * closed.
     */
    public void openMain() {
        helper.openHome(this);
    }

    protected void fadeOutView(View view){
        helper.fadeOut(view);
    }

    /**
     * Subclasses call this once their views exist: layoutLL acts as a back button that finishes
     * the screen, the toolbar becomes the action bar whose menu icon opens the drawer, the up
     * arrow is shown and configureWindow receives the value 3.
     */
    protected void setupNavigation(
            LinearLayout layoutLL, Toolbar toolbarMenu,
            ImageView menuIV, DrawerLayout drawerContainer
    ) {
        layoutLL.setOnClickListener(this::onBackClicked);

        initToolbar(toolbarMenu, menuIV, drawerContainer);

        // Runs after initToolbar because getSupportActionBar returns the toolbar only once
        // setSupportActionBar has run.
        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        configureWindow(this, 3);
    }

    protected void initToolbar(Toolbar toolbarMenu, ImageView menuIV, DrawerLayout drawerContainer){
        setSupportActionBar(toolbarMenu);
        menuIV.setOnClickListener(v -> openDrawer(drawerContainer, v));
        // Clears the title so the toolbar shows no activity label.
        setTitle(null);
    }

    /**
     * Replaces this screen, because it finishes after starting the new one. Compare openLogin,
     * which keeps this screen below LoginActivity.
     */
    @Override public void openScreen(Class<?> cls) {
        startActivity(new Intent(this, cls));
        finish();
        hideProgress();

        // Logs the target's simple class name, for example "SettingsActivity" when openSettings
        // calls this.
        tracker.logActivitySelected(cls.getSimpleName());
    }

    @Override
    public void openLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        hideProgress();

        tracker.logActivitySelected(LoginActivity.class.getSimpleName());
    }

    @Override
    public void hideProgress() {
        // No progress work happens here; it re-runs the subclass's initViews, which must therefore
        // tolerate repeated calls, including on a screen that has just called finish().
        initViews();
    }

    /**
     * Signed-in users with SSO enabled go through SSO to the "index" section. Everyone else gets
     * the site opened without a token. The url argument is not used.
     */
    @Override
    public void openWeb(String url) {
        if (account != null && !featureFlags.isEtap5()) {
            openRoute("index");
        } else {
            openUrl("https://site.example");
        }
    }

    /**
     * Opens the settings screen, the drawer's settings item.
     */
    @Override
    public void openSettings() {
        // Goes through openScreen, so this screen finishes and the switch is logged.
        openScreen(SettingsActivity.class);
    }

    @Override
    public void openRoute(String route) {
        // SSO with a null lottery, so the built URI carries no lottery parameter.
        navigator.loginWithSso(route, null);
    }

    @Override
    public void openUrl(String url) {
        // When no app can handle the parsed URI, the no-browser toast is shown.
        helper.openUri(Uri.parse(url), this);
    }

    @Override
    public void openArticle(String slug) {
        // Like openScreen, this finishes the current screen; it logs both the screen name and the
        // article slug.
        ArticleActivity.start(this, slug);
        finish();
        hideProgress();

        tracker.logActivitySelected(ArticleActivity.class.getSimpleName());
        tracker.logArticleSelected(slug);
    }

    @Override
    public void openTicket(Ticket ticket) {
        hideProgress();
        // A ticket in a multiticket opens the multi-ticket list by its token; any other ticket
        // opens a single TicketActivity.
        if (ticket.belongsToMultiticket()) {
            TicketsActivity.start(this, ticket.getToken());
        } else {
            TicketActivity.start(this, ticket, true);
        }
    }

    // No-op by default.
    public void configureWindow(Context context, int color) {
    }

    /**
     * Click handler for layoutLL; it finishes the screen, acting as back.
     */
    private void onBackClicked(View v) {
        finish();
    }

    public void hideKeyboard(View view) {
        helper.hideKeyboard(view, this);
    }

    /**
     * Opens from the start edge, which is the left in left-to-right layouts and the right in
     * right-to-left ones.
     */
    private static void openDrawer(DrawerLayout drawerContainer, View v) {
        drawerContainer.openDrawer(Gravity.START);
    }

    private void refreshDrawerFragment() {
        // The fragment is null before the first onResume creates it, and then there is nothing to
        // restyle.
        if (drawerFragment == null) {
            return;
        }
        drawerFragment.applyDrawerStyle();
    }

    public void showProfile(ProfileResponse profile) {
        // A profile that arrives before the drawer fragment exists is dropped, not kept for later.
        if (drawerFragment == null) {
            return;
        }
        drawerFragment.onProfileLoaded(profile);
    }

    private void initDrawerFragment() {
        // This guard makes creation one-shot; a second call only writes a debug log.
        if (drawerFragment != null) {
            Timber.d("initDrawerFragment() called with not null fragment");
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        drawerFragment = AccountFragment.newInstance();
        // The container id comes from navigationFL under the binding root; commit is asynchronous,
        // so the fragment's view appears only after the transaction runs.
        transaction.replace(
                getBinding().getRoot().findViewById(R.id.navigationFL).getId(), drawerFragment
        );
        transaction.commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // The toolbar's up arrow finishes this screen instead of navigating to a parent.
            case android.R.id.home: {
                finish();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshed on every resume so openWeb sees sign-ins or logouts made on other screens.
        account = session.pickAccount();

        // The first resume creates the fragment; later resumes rebind its click listeners and
        // reapply its style.
        if (drawerFragment == null) {
            initDrawerFragment();
        } else {
            drawerFragment.bindClickListeners();
            refreshDrawerFragment();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        App.getAppComponent().injectLotteryHelper(this);

        // session and tracker keep this activity until onDestroy clears it.
        session.setActivity(this);
        tracker.attachContext(this);

        // Checked independently; each true flag shows its own store suggestion, pointing at a
        // different package.
        if(featureFlags.isNigeriaOld()) {
            StoreSuggestionDialog.show(this, this::openSisterAppStore);
        }

        if(featureFlags.isZambia()){
            StoreSuggestionDialog.show(this, this::openAppStore);
        }
    }

    private void openAppStore() {
        String packageName = "international.gg.lottozambia";
        try {
            startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException ignore) {
            startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        session.clearActivity();
        tracker.detachContext(this);
    }

    /**
     * subscriptions is created here and disposed in onStop.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Each attach here is matched by a detach in onStop, so these presenters call back only
        // into a started screen.
        progressHandler.attachView(this);
        subscriptions = new CompositeDisposable();
        resultHandler.attach(this);
        navigator.attachView(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        subscriptions.dispose();
        progressHandler.detachView(this);
        resultHandler.detach(this);
        navigator.detachView(this);
    }

    @Override
    public void startScan() {
        // Request code 1208 is matched in onActivityResult, which sends the scanned code to
        // searchByGame.
        imagePicker.startBarcodeReader(this, 1208);
    }

    @Override
    public void onDisconnected() {
        // Offline and error reports both go through progressHandler, which is attached only while
        // the screen is started.
        progressHandler.showOffline();
    }

    @Override
    public void onError(Throwable e) {
        progressHandler.handleError(e);
    }

    @Override
    public void logout() {
        // The server logout runs on the io scheduler and is not waited for: accounts and token are
        // cleared, the drawer is refreshed, this screen finishes and home opens at once, and the
        // request's outcome is only logged.
        userRepository
                .logout(helper.createEmptyBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(NavigationActivity::logResult, NavigationActivity::logError);
        session.removeAllAccounts();
        sessionStore.clearToken();
        refreshDrawerFragment();
        finish();
        openMain();
    }

    /**
     * The logout response and any error are only written to the debug log.
     */
    private static void logResult(Object o) {
        Timber.d(String.valueOf(o));
    }

    private static void logError(Throwable e) {
        Timber.d(String.valueOf(e));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The result of startScan's barcode reader; canceled results and null data are ignored
        // here and in the branch below.
        if (requestCode == 1208
                && resultCode == Activity.RESULT_OK
        ) {
            if (data != null) {
                String code = imagePicker.getScannedCode(data);
                resultHandler.attach(this);
                resultHandler.searchByGame(code);
            }
        }

        // A result with request code 22 carries a token, which is searched as text.
        if (requestCode == 22
                && resultCode == Activity.RESULT_OK
        ) {
            if (data != null) {
                String code = imagePicker.getTokenFromIntent(data);
                resultHandler.attach(this);
                resultHandler.searchByText(code);
            }
        }
    }

    /**
     * The same store-then-web fallback as openAppStore, for a different package.
     */
    private void openSisterAppStore() {
        String packageName = "com.LottoNigeria";
        try {
            startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException ignore) {
            startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
