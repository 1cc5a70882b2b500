/*
 * Supplies CountryRules through the javax.inject Provider interface, with one shared provider
 * instance. Each get() call returns a new CountryRules.
 */
package app.ticket;

import javax.inject.Provider;

public final class CountryRulesProvider implements Provider {
    /**
     * The holder class is initialized on the first getInstance() call, so the JVM's
     * class-initialization locking creates INSTANCE exactly once.
     */
    private static final class Holder {
        private static final CountryRulesProvider INSTANCE = new CountryRulesProvider();
    }

    public static CountryRulesProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static CountryRules newCountryRules() {
        return new CountryRules();
    }

    @Override
    public CountryRules get() {
        return newCountryRules();
    }
}
