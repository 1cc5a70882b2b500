/*
 * Supplies a Retrofit. get() takes an AuthInterceptor from the injected provider and passes it to
 * provideRetrofit, which calls AppModule.createRetrofit and throws a NullPointerException on null.
 * Because createRetrofit builds a new client each time, every get() returns a distinct Retrofit
 * instance.
 */
package app.di;

import app.account.AuthInterceptor;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitFactory implements Provider<Retrofit> {
    private final AppModule module;
    private final Provider<AuthInterceptor> apiConfigProvider;

    public RetrofitFactory(AppModule module, Provider<AuthInterceptor> apiConfigProvider) {
        this.module = module;
        this.apiConfigProvider = apiConfigProvider;
    }

    public static RetrofitFactory create(AppModule module, Provider<AuthInterceptor> apiConfigProvider) {
        return new RetrofitFactory(module, apiConfigProvider);
    }

    public static Retrofit provideRetrofit(AppModule module, AuthInterceptor apiConfig) {
        return Preconditions.checkNotNull(module.createRetrofit(apiConfig), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Retrofit get() {
        return provideRetrofit(module, apiConfigProvider.get());
    }
}
