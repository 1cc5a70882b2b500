/*
 * Supplies an AccountManager to the dependency graph. get() asks the context provider for a
 * Context on each call, and provideAccountManager passes it to AppModule.getAccountManager,
 * throwing a NullPointerException if that returns null. create and the constructor only store the
 * module and provider, so nothing is built until get() runs.
 */
package app.di;

import android.accounts.AccountManager;
import android.content.Context;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AccountManagerFactory implements Provider<AccountManager> {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    public AccountManagerFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static AccountManager provideAccountManager(AppModule module, Context context) {
        return Preconditions.checkNotNull(module.getAccountManager(context), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AccountManagerFactory create(AppModule module, Provider<Context> contextProvider) {
        return new AccountManagerFactory(module, contextProvider);
    }

    @Override
    public AccountManager get() {
        return provideAccountManager(this.module, this.contextProvider.get());
    }
}
