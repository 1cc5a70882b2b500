package app.account;

import javax.inject.Provider;

import app.ticket.CountryRules;

/**
 * Each get() builds a new AuthInterceptor around the TokenStorage supplied by the first provider.
 * The component hands over its account and country providers as well; the header needs only the
 * token.
 */
public final class AuthInterceptorFactory implements Provider<AuthInterceptor> {
    private final Provider<TokenStorage> tokenStorageProvider;

    public AuthInterceptorFactory(Provider<TokenStorage> tokenStorageProvider) {
        this.tokenStorageProvider = tokenStorageProvider;
    }

    public static AuthInterceptorFactory create(Provider<TokenStorage> tokenStorageProvider,
                                                Provider<AccountHelper> accountHelperProvider,
                                                Provider<TokenStorage> sessionStoreProvider,
                                                Provider<AccountHelper> sessionProvider,
                                                Provider<CountryRules> countryRulesProvider) {
        return new AuthInterceptorFactory(tokenStorageProvider);
    }

    @Override
    public AuthInterceptor get() {
        return new AuthInterceptor(tokenStorageProvider.get());
    }
}
