/*
 * Declares one void method per screen, fragment, adapter or helper class. Each method takes a
 * single instance of that class, so an implementation fills that object's dependencies in place
 * instead of returning a new one. Every method differs in both name and parameter type, so a
 * caller selects the right one by its name; passing a subclass of a parameter type to the wrong
 * method still compiles. The interface holds no state and sets no order between calls, and each
 * call touches only the object passed in.
 */
package app.di;

import app.fragments.DrawsFragment;
import app.fragments.AccountFragment;
import app.fragments.PromoCodeFragment;
import app.lottery.ui.DrawsAdapter;
import app.lottery.ui.LotteryGridAdapter;
import app.lottery.ui.LotteryRowAdapter;
import app.lottery.ui.RaffleAdapter;
import app.lottery.ui.VoucherAdapter;

import helper.BaseHelper;

import international.gg.lottozambia.BaseActivity;
import international.gg.lottozambia.CustomerActivity;
import international.gg.lottozambia.CustomersActivity;
import international.gg.lottozambia.DepositActivity;
import international.gg.lottozambia.DepositCompletedActivity;
import international.gg.lottozambia.DepositFailureActivity;
import international.gg.lottozambia.DrawActivity;
import international.gg.lottozambia.EmailActivity;
import international.gg.lottozambia.FaqActivity;
import international.gg.lottozambia.GratefulActivity;
import international.gg.lottozambia.LoginActivity;
import international.gg.lottozambia.LotteriesActivity;
import international.gg.lottozambia.MainActivity;
import international.gg.lottozambia.NavigationActivity;
import international.gg.lottozambia.NewsActivity;
import international.gg.lottozambia.OfflineActivity;
import international.gg.lottozambia.PasswordActivity;
import international.gg.lottozambia.PhoneActivity;
import international.gg.lottozambia.PlayActivity;
import international.gg.lottozambia.ProfileActivity;
import international.gg.lottozambia.ProfileEditActivity;
import international.gg.lottozambia.RafflePlay;
import international.gg.lottozambia.RegisterActivity;
import international.gg.lottozambia.TicketActivity;
import international.gg.lottozambia.TicketsActivity;
import international.gg.lottozambia.TransactionActivity;
import international.gg.lottozambia.TransactionsActivity;
import international.gg.lottozambia.VouchersActivity;
import international.gg.lottozambia.WithdrawActivity;
import international.gg.lottozambia.adapter.FaqRecyclerViewAdapter;
import international.gg.lottozambia.adapter.LineRecyclerViewAdapter;
import international.gg.lottozambia.adapter.NewsRecyclerViewAdapter;
import international.gg.lottozambia.adapter.PaymentRecyclerViewAdapter;
import international.gg.lottozambia.adapter.TicketRecyclerViewAdapter;
import international.gg.lottozambia.adapter.TierRecyclerViewAdapter;
import international.gg.lottozambia.adapter.TransactionAdapter;
import international.gg.lottozambia.fragments.ArticleFragment;
import international.gg.lottozambia.fragments.HomeFragment;
import international.gg.lottozambia.fragments.LotteriesListFragment;
import international.gg.lottozambia.fragments.MultiDrawTicketPacketsFragment;
import international.gg.lottozambia.fragments.NewsListFragment;
import international.gg.lottozambia.fragments.RulesFragment;

public interface ActivityInjector {

    /**
     * Fills a BaseHelper instance in place, so that same object carries its dependencies
     * afterwards.
     */
    void injectBaseHelper(BaseHelper baseHelper);

    void injectEmailActivity(EmailActivity emailActivity);

    void injectDrawActivity(DrawActivity drawActivity);

    /**
     * Fills a LotteryRowAdapter despite the method name; when tracing where an adapter gets its
     * dependencies, search by parameter type rather than method name.
     */
    void injectAccountPresenter(LotteryRowAdapter accountPresenter);

    void injectNewsListFragment(NewsListFragment newsListFragment);

    void injectAccountFragment(AccountFragment accountFragment);

    void injectMainActivity(MainActivity mainActivity);

    void injectDepositFailureActivity(DepositFailureActivity depositFailureActivity);

    /**
     * Takes a RaffleAdapter, a type the method name does not name, so callers must pass a
     * RaffleAdapter here.
     */
    void injectSessionHelper(RaffleAdapter sessionHelper);

    void injectFaqActivity(FaqActivity faqActivity);

    void injectTicketAdapter(TicketRecyclerViewAdapter ticketAdapter);

    void injectProfileActivity(ProfileActivity profileActivity);

    /**
     * Takes a MultiDrawTicketPacketsFragment; the shorter method name refers to that type.
     */
    void injectMultiDrawFragment(MultiDrawTicketPacketsFragment fragment);

    void injectTransactionActivity(TransactionActivity transactionActivity);

    void injectProfileEditActivity(ProfileEditActivity profileEditActivity);

    void injectTierAdapter(TierRecyclerViewAdapter tierAdapter);

    void injectCustomerActivity(CustomerActivity customerActivity);

    void injectDepositCompletedActivity(DepositCompletedActivity depositCompletedActivity);

    void injectPhoneActivity(PhoneActivity phoneActivity);

    void injectNewsActivity(NewsActivity newsActivity);

    void injectPasswordActivity(PasswordActivity passwordActivity);

    void injectWithdrawActivity(WithdrawActivity withdrawActivity);

    void injectFaqAdapter(FaqRecyclerViewAdapter faqAdapter);

    /**
     * Takes a VoucherAdapter, not a type matching the method name.
     */
    void injectSettingsHelper(VoucherAdapter settingsHelper);

    /**
     * Takes a DrawsAdapter, which is a separate type from the DrawsFragment handled by
     * injectBalanceHelper.
     */
    void injectCacheHelper(DrawsAdapter cacheHelper);

    void injectCustomersActivity(CustomersActivity customersActivity);

    void injectRulesFragment(RulesFragment rulesFragment);

    void injectPlayActivity(PlayActivity playActivity);

    void injectRegisterActivity(RegisterActivity registerActivity);

    void injectTicketActivity(TicketActivity ticketActivity);

    void injectArticleFragment(ArticleFragment articleFragment);

    void injectLotteriesListFragment(LotteriesListFragment lotteriesListFragment);

    void injectDepositActivity(DepositActivity depositActivity);

    void injectLotteriesActivity(LotteriesActivity lotteriesActivity);

    void injectGratefulActivity(GratefulActivity gratefulActivity);

    /**
     * Takes a NavigationActivity, whose dependencies are filled through this helper-named method.
     */
    void injectLotteryHelper(NavigationActivity lotteryHelper);

    void injectTicketsActivity(TicketsActivity ticketsActivity);

    /**
     * Accepts any BaseActivity, subclasses included. Through this parameter type an implementation
     * can reach only members visible on BaseActivity itself, so fields declared only in a subclass
     * are out of its reach.
     */
    void injectBaseActivity(BaseActivity baseActivity);

    void injectLineAdapter(LineRecyclerViewAdapter lineAdapter);

    void injectPaymentAdapter(PaymentRecyclerViewAdapter paymentAdapter);

    /**
     * Takes a PromoCodeFragment from the app.fragments package, like AccountFragment and
     * DrawsFragment.
     */
    void injectPaymentHelper(PromoCodeFragment paymentHelper);

    /**
     * Takes a DrawsFragment; the DrawsAdapter is filled separately by injectCacheHelper.
     */
    void injectBalanceHelper(DrawsFragment balanceHelper);

    /**
     * Takes a LotteryGridAdapter; the LotteryRowAdapter goes through injectAccountPresenter
     * instead.
     */
    void injectOfferHelper(LotteryGridAdapter offerHelper);

    void injectOfflineActivity(OfflineActivity offlineActivity);

    void injectHomeFragment(HomeFragment homeFragment);

    void injectNewsAdapter(NewsRecyclerViewAdapter newsAdapter);

    void injectTransactionAdapter(TransactionAdapter transactionAdapter);

    void injectLoginActivity(LoginActivity loginActivity);

    void injectTransactionsActivity(TransactionsActivity transactionsActivity);

    void injectVouchersActivity(VouchersActivity vouchersActivity);

    /**
     * Takes a RafflePlay, a separate type from the RaffleAdapter filled by injectSessionHelper.
     */
    void injectRafflePlay(RafflePlay rafflePlay);
}
