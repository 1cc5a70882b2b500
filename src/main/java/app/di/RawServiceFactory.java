/*
 * Dagger Provider for RawService. Both get() and the static provideApiService delegate to
 * AppModule.createApiService.
 */
package app.di;

import app.account.RawService;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Every get() builds a fresh client and service, because createApiService caches nothing.
 */
public final class RawServiceFactory implements Provider<RawService> {
    private final AppModule module;

    public RawServiceFactory(AppModule module) {
        this.module = module;
    }

    public static RawServiceFactory create(AppModule module) {
        return new RawServiceFactory(module);
    }

    public static RawService provideApiService(AppModule module) {
        // A null from createApiService throws NullPointerException with this message instead of
        // being returned.
        return Preconditions.checkNotNull(module.createApiService(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RawService get() {
        return provideApiService(module);
    }
}
