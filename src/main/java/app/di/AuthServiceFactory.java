/*
 * Supplies a LotteryApi. get() obtains a Retrofit from the injected provider and hands it to
 * provideAuthService, which calls AppModule.createLotteryApi and throws a NullPointerException on
 * a null result. Whether each get() sees a new Retrofit depends on the provider passed in.
 */
package app.di;

import app.account.LotteryApi;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AuthServiceFactory implements Provider<LotteryApi> {
    private final AppModule module;
    private final Provider<Retrofit> retrofitProvider;

    public AuthServiceFactory(AppModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static AuthServiceFactory create(AppModule module, Provider<Retrofit> retrofitProvider) {
        return new AuthServiceFactory(module, retrofitProvider);
    }

    public static LotteryApi provideAuthService(AppModule module, Retrofit retrofit) {
        return Preconditions.checkNotNull(module.createLotteryApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public LotteryApi get() {
        return provideAuthService(module, retrofitProvider.get());
    }
}
