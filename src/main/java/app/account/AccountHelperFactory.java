/*
 * Builds AccountHelper objects for injection: the instance keeps two providers, and get() pulls an
 * AccountManager and a Context from them and hands both to the static provideAccountHelper, which
 * callers can also use directly.
 */
package app.account;

import android.accounts.AccountManager;
import android.content.Context;

import javax.inject.Provider;

public final class AccountHelperFactory implements Provider {
    private final Provider<AccountManager> managerProvider;
    private final Provider<Context> contextProvider;

    public AccountHelperFactory(Provider<AccountManager> managerProvider,
            Provider<Context> contextProvider) {
        this.managerProvider = managerProvider;
        this.contextProvider = contextProvider;
    }

    public static AccountHelperFactory create(Provider<AccountManager> accountManagerProvider,
            Provider<Context> contextProvider) {
        return new AccountHelperFactory(accountManagerProvider, contextProvider);
    }

    public static AccountHelper provideAccountHelper(AccountManager accountManager,
            Context context) {
        return new AccountHelper(accountManager, context);
    }

    /**
     * Each call makes a new AccountHelper, whose constructor re-reads the account type string from
     * the given Context.
     */
    @Override
    public AccountHelper get() {
        return provideAccountHelper(managerProvider.get(), contextProvider.get());
    }
}
