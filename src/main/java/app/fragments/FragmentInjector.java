package app.fragments;

import app.account.AccountHelper;
import app.account.LotteryApi;
import app.ticket.CountryRules;

/**
 * Assigns injected dependencies to {@link HomeFragment2}.
 */
public final class FragmentInjector {

    /**
     * Each setter fills one package-private HomeFragment2 field. All three must run before the
     * fragment builds its view.
     */
    public static void injectSession(HomeFragment2 instance, CountryRules sessionManager) {
        instance.config = sessionManager;
    }

    public static void injectProfileRepository(HomeFragment2 instance, LotteryApi profileRepository) {
        instance.api = profileRepository;
    }

    public static void injectAccountManager(HomeFragment2 instance, AccountHelper accountManager) {
        instance.helper = accountManager;
    }

}
