/*
 * Builds the navigation drawer's header and items and sends their clicks to the host activity
 * through ScreenCallbacks. After injection in onCreate, onCreateView inflates the binding and
 * wires the items that do not depend on the account in bindClickListeners. applyDrawerStyle then
 * takes one of two paths: under the isWorld config the account-related items are hidden, and
 * otherwise the picked account decides which guest, user and reseller items show. When the stored
 * account needs syncing, a profile request runs on an IO thread and updates the balance on the
 * main thread, and onStop disposes it. Click handlers only forward to ScreenCallbacks, which
 * onAttach takes from the host context.
 */
package app.fragments;

import timber.log.Timber;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;

import app.account.AccountHelper;
import app.account.LotteryApi;
import app.binding.FragmentNavigationDrawerBinding;
import app.ticket.CountryRules;
import app.ticket.ScreenCallbacks;

import international.gg.lottozambia.App;
import international.gg.lottozambia.CustomersActivity;
import international.gg.lottozambia.FaqActivity;
import international.gg.lottozambia.ProfileActivity;
import international.gg.lottozambia.ProfileEditActivity;
import international.gg.lottozambia.R;
import international.gg.lottozambia.RegisterActivity;
import international.gg.lottozambia.TicketsActivity;
import international.gg.lottozambia.TransactionsActivity;
import international.gg.lottozambia.boundary.protocol.ProfileResponse;

/**
 * Drawer fragment that sets each menu item's visibility from config and the picked account. The
 * fields config, api and helper are filled by AccountFragmentInjector, and onCreateView reads
 * helper and config.
 */
public class AccountFragment extends Fragment implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Lottery id for the current account; it starts at 1 and both drawer paths overwrite it with
     * helper.getLotteryId before the drawer is shown.
     */
    protected Integer tag = 1;

    /**
     * Used only by loadProfile to fetch the profile.
     */
    LotteryApi api;

    /**
     * Decides the drawer layout: isWorld selects the hiding path, isEtap5 hides settings, agents
     * web and the user and guest items, and isEtap67 is what isAccountVerified returns.
     */
    CountryRules config;

    AccountHelper helper;

    private CompositeDisposable subscriptions;
    /**
     * Host activity cast in onAttach; every click handler and the profile error path call it.
     */
    private ScreenCallbacks screenCallbacks;

    private FragmentNavigationDrawerBinding viewBinding;
    /**
     * Account picked in setupVerifiedDrawer; onProfileLoaded saves the fetched profile against it,
     * and it stays null on the isWorld path of a fresh fragment.
     */
    private Account user;

    public static AccountFragment newInstance() {
        return new AccountFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().injectAccountFragment(this);
        // loadProfile adds its request to this collection, and onStop calls clear() on it.
        subscriptions = new CompositeDisposable();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        viewBinding = FragmentNavigationDrawerBinding.inflate(inflater, container, false);
        // Runs before the null check, so the activity is registered even if no view is returned.
        // onDestroy clears it.
        helper.setActivity(getActivity());
        if (viewBinding == null) return null;
        // Runs before applyDrawerStyle, so these items are wired whichever path is chosen.
        bindClickListeners();
        applyDrawerStyle();
        return viewBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        helper.clearActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released so the fragment does not keep the destroyed views; onStop has already disposed
        // the profile request that would write to them.
        viewBinding = null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If the host does not implement ScreenCallbacks, the exception is ignored and
            // screenCallbacks keeps its previous value.
            screenCallbacks = (ScreenCallbacks) context;
        } catch (ClassCastException castException) {
        }
    }

    public void applyDrawerStyle() {
        Timber.d("styleDrawerAboveDivider() called");
        // isWorld takes precedence: when it is true, no account is picked and only the hiding path
        // runs.
        if (config.isWorld()) {
            hideAllDrawerItems();
        } else {
            setupVerifiedDrawer();
        }
    }

    private void hideAllDrawerItems() {
        // user is not picked on this path, so getLotteryId receives the field as it stands, which
        // is null on a fresh fragment.
        tag = helper.getLotteryId(user);
        viewBinding.navigationView.setNavigationItemSelectedListener(this);
        // The deposit button stays active here and opens the same route as onDepositClick.
        viewBinding.header.depositButton.setOnClickListener((v) -> {
            onTopUpClick(v);
        });
        viewBinding.headerDivider.setVisibility(View.GONE);
        viewBinding.helpDivider.setVisibility(View.GONE);
        viewBinding.ticketsItem.setVisibility(View.GONE);
        viewBinding.ticketsDivider.setVisibility(View.GONE);
        viewBinding.helpItem.setVisibility(View.GONE);
        viewBinding.header.accountSummary.setVisibility(View.GONE);
        viewBinding.inviteDivider.setVisibility(View.GONE);
        viewBinding.inviteItem.setVisibility(View.GONE);
        viewBinding.profileItem.setVisibility(View.GONE);
        viewBinding.profileDivider.setVisibility(View.GONE);
        viewBinding.customersItem.setVisibility(View.GONE);
        viewBinding.customersDivider.setVisibility(View.GONE);
        viewBinding.agentsItem.setVisibility(View.GONE);
        viewBinding.agentsDivider.setVisibility(View.GONE);
        viewBinding.loginItem.setVisibility(View.GONE);
        viewBinding.registerItem.setVisibility(View.GONE);
        viewBinding.loginDivider.setVisibility(View.GONE);
        viewBinding.registerDivider.setVisibility(View.GONE);
        viewBinding.transactionsDivider.setVisibility(View.GONE);
        viewBinding.transactionsItem.setVisibility(View.GONE);
        viewBinding.header.supportButton.setVisibility(View.GONE);
    }

    private void setupVerifiedDrawer() {
        user = helper.pickAccount();
        tag = helper.getLotteryId(user);
        // Under Etap5 the user counts as logged out even with a stored account, so the user items
        // stay hidden, and guestKitVisibility below hides the guest items as well.
        boolean isUserLoggedIn = user != null && !config.isEtap5();
        viewBinding.navigationView.setNavigationItemSelectedListener(this);
        viewBinding.header.depositButton.setOnClickListener(this::onDepositClick);
        if (isUserLoggedIn) {
            applyVerificationVisibility();
            String userName = helper.getFullName(user);
            viewBinding.header.userNameText.setText(userName.isEmpty() ? getString(R.string.anonymous) : userName);
            String balance = helper.getBalance(user);
            // The request completes on the main thread after this method returns, so the stored
            // balance or K0 set below is shown first and onProfileLoaded replaces it.
            if (helper.needsSync(user)) {
                loadProfile();
            }
            viewBinding.header.balanceText.setText(balance == null || balance.isEmpty() ? "K0" : balance);
            viewBinding.transactionsItem.setOnClickListener(this::onTransactionsClick);
            viewBinding.ticketsItem.setOnClickListener(this::onTicketsClick);
            viewBinding.profileItem.setOnClickListener(this::onProfileClick);
            viewBinding.inviteItem.setOnClickListener(this::onInviteClick);
            viewBinding.helpItem.setOnClickListener(this::onHelpClick);
            viewBinding.customersItem.setOnClickListener(this::onCustomersClick);
            viewBinding.agentsItem.setOnClickListener(this::onAgentsClick);
        } else {
            viewBinding.agentsItem.setVisibility(View.GONE);
            viewBinding.agentsDivider.setVisibility(View.GONE);
            viewBinding.customersItem.setVisibility(View.GONE);
            viewBinding.customersDivider.setVisibility(View.GONE);
            viewBinding.loginItem.setOnClickListener(this::onLoginClick);
            viewBinding.registerItem.setOnClickListener(this::onRegisterClick);
        }
        // Worked cases: with no account and not Etap5 the value is VISIBLE; with a logged-in user,
        // or under Etap5, it is GONE.
        int guestKitVisibility = !isUserLoggedIn && !config.isEtap5() ? View.VISIBLE : View.GONE;
        viewBinding.loginItem.setVisibility(guestKitVisibility);
        viewBinding.registerItem.setVisibility(guestKitVisibility);
        viewBinding.loginDivider.setVisibility(guestKitVisibility);
        viewBinding.registerDivider.setVisibility(guestKitVisibility);
        viewBinding.footer.footerPanel.setVisibility(guestKitVisibility);

        int userKitVisibility = isUserLoggedIn ? View.VISIBLE : View.GONE;
        viewBinding.transactionsItem.setVisibility(userKitVisibility);
        viewBinding.transactionsDivider.setVisibility(userKitVisibility);
        viewBinding.ticketsItem.setVisibility(userKitVisibility);
        viewBinding.helpItem.setVisibility(userKitVisibility);
        viewBinding.helpDivider.setVisibility(userKitVisibility);
        viewBinding.ticketsDivider.setVisibility(userKitVisibility);
        viewBinding.header.accountSummary.setVisibility(userKitVisibility);
        viewBinding.inviteDivider.setVisibility(userKitVisibility);
        viewBinding.inviteItem.setVisibility(userKitVisibility);
        // The profile entry needs both login and isAccountVerified, so a logged-in account under a
        // config where isEtap67 is false has no profile entry.
        viewBinding.profileItem.setVisibility(isUserLoggedIn & isAccountVerified() ? View.VISIBLE : View.GONE);
        viewBinding.profileDivider.setVisibility(isUserLoggedIn & isAccountVerified() ? View.VISIBLE : View.GONE);
        // Applied last so it overrides guestKitVisibility: under Etap5 the footer is visible even
        // though login and register are hidden.
        if (config.isEtap5()) {
            viewBinding.footer.footerPanel.setVisibility(View.VISIBLE);
            viewBinding.headerDivider.setVisibility(View.GONE);
        }
    }

    private void applyVerificationVisibility() {
        // Called only for logged-in users; when the account is not verified, the reseller badge,
        // support button and customers entry keep whatever visibility they already have.
        if (user != null && isAccountVerified()) {
            // Both the reseller-system flag and the account's reseller role are required; if
            // either is false, all four views are hidden.
            boolean canSeeResellerFeatures = helper.isResellerSystemEnabled(user) && helper.isReseller(user);
            int audienceVisibility = canSeeResellerFeatures ? View.VISIBLE : View.GONE;
            viewBinding.header.resellerBadge.setVisibility(audienceVisibility);
            viewBinding.header.supportButton.setVisibility(audienceVisibility);
            viewBinding.customersItem.setVisibility(audienceVisibility);
            viewBinding.customersDivider.setVisibility(audienceVisibility);
            if (canSeeResellerFeatures)
                viewBinding.header.supportButton.setOnClickListener(this::onSupportClick);
        }
    }

    private void onSupportClick(View v) {
        screenCallbacks.hideProgress();
        screenCallbacks.startScan();
    }

    public boolean isAccountVerified() {
        // Verification comes from config rather than the account, so under one config every
        // account gets the same answer.
        return config.isEtap67();
    }

    public void bindClickListeners() {
        // Settings and agents web, with their dividers, show unless Etap5 is set; their listeners
        // are attached either way.
        viewBinding.settingsDivider.setVisibility(config.isEtap5() ? View.GONE : View.VISIBLE);
        viewBinding.settingsItem.setVisibility(config.isEtap5() ? View.GONE : View.VISIBLE);
        viewBinding.settingsItem.setOnClickListener(this::onSettingsClick);
        viewBinding.agentsWebDivider.setVisibility(config.isEtap5() ? View.GONE : View.VISIBLE);
        viewBinding.agentsWebItem.setVisibility(!config.isEtap5() ? View.VISIBLE : View.GONE);
        viewBinding.agentsWebItem.setOnClickListener(this::onAgentsWebClick);
        // Each of these four items opens a fixed CountryRules page: promotions, results, news and
        // winners map to terms, privacy, contact and about.
        viewBinding.promotionsItem.setOnClickListener(this::onPromotionsClick);
        viewBinding.resultsItem.setOnClickListener(this::onResultsClick);
        viewBinding.newsItem.setOnClickListener(this::onNewsClick);
        viewBinding.winnersItem.setOnClickListener(this::onWinnersClick);
        viewBinding.footer.shareBar.shareButton.setOnClickListener(this::onShareClick);
        viewBinding.faqItem.setOnClickListener(this::onFaqClick);
    }

    private void onShareClick(View view) {
        screenCallbacks.hideProgress();
    }

    private void onFaqClick(View view) {
        screenCallbacks.openScreen(FaqActivity.class);
    }

    private void onDepositClick(View view) {
        screenCallbacks.openRoute("account.deposit");
    }

    private void onRegisterClick(View view) {
        screenCallbacks.openScreen(RegisterActivity.class);
    }

    private void onTransactionsClick(View view) {
        screenCallbacks.openScreen(TransactionsActivity.class);
    }

    private void onTicketsClick(View view) {
        screenCallbacks.openScreen(TicketsActivity.class);
    }

    private void onProfileClick(View view) {
        // The profile item is shown only when the account is verified, so clicks normally reach
        // ProfileActivity; the edit screen is chosen when isAccountVerified is false.
        Class<?> targetImpl = isAccountVerified() ? ProfileActivity.class : ProfileEditActivity.class;
        screenCallbacks.openScreen(targetImpl);
    }

    private void onInviteClick(View view) {
        screenCallbacks.openPlay(getActivity());
    }

    private void onHelpClick(View view) {
        screenCallbacks.logout();
    }

    private void onCustomersClick(View view) {
        screenCallbacks.openScreen(CustomersActivity.class);
    }

    private void onAgentsClick(View view) {
        screenCallbacks.openRoute("reseller.agents");
    }

    private void onLoginClick(View view) {
        screenCallbacks.openLogin();
    }

    private void onTopUpClick(View v) {
        screenCallbacks.openRoute("account.deposit");
    }

    private void onSettingsClick(View view) {
        screenCallbacks.openSettings();
    }

    private void onAgentsWebClick(View view) {
        screenCallbacks.openWeb("https://portal.example/agents");
    }

    private void onPromotionsClick(View view) {
        screenCallbacks.openArticle(CountryRules.termsAndConditionsPage);
    }

    private void onResultsClick(View view) {
        screenCallbacks.openArticle(CountryRules.privacyPolicyPage);
    }

    private void onNewsClick(View view) {
        screenCallbacks.openArticle(CountryRules.contactPage);
    }

    private void onWinnersClick(View view) {
        screenCallbacks.openArticle(CountryRules.aboutPage);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Timber.d("onNavigationItemSelected() called with: item = [" + item + "]");
        // Returning false tells NavigationView not to mark the item as selected; the drawer items
        // rely on their own click listeners instead.
        return false;
    }

    public void onProfileLoaded(ProfileResponse response) {
        // Saves the profile under the account picked in setupVerifiedDrawer, then shows the
        // balance exactly as returned, without the K0 fallback.
        helper.saveProfile(user, response);
        viewBinding.header.balanceText.setText(response.getBalance());
    }

    @Override
    public void onStop() {
        super.onStop();
        // clear() disposes the pending profile request, so onProfileLoaded does not run after the
        // view is gone; the collection stays usable for the next loadProfile.
        subscriptions.clear();
    }

    private void loadProfile() {
        // Fetches on the IO scheduler and delivers on the main thread, where views can be touched;
        // errors go to the host's onError.
        subscriptions.add(api.getProfile()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onProfileLoaded, screenCallbacks::onError));
    }

}
