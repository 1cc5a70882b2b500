package app.fragments;

import app.account.AccountHelper;
import app.account.LotteryApi;
import app.ticket.CountryRules;

/**
 * Assigns injected dependencies to {@link AccountFragment}.
 */
public final class AccountFragmentInjector {

    /**
     * Each setter fills one package-private AccountFragment field. All three must run before the
     * fragment builds its view.
     */
    public static void injectCountryRules(AccountFragment instance, CountryRules countryRules) {
        instance.config = countryRules;
    }

    public static void injectLotteryApi(AccountFragment instance, LotteryApi lotteryApi) {
        instance.api = lotteryApi;
    }

    public static void injectAccountHelper(AccountFragment instance, AccountHelper accountHelper) {
        instance.helper = accountHelper;
    }

}
