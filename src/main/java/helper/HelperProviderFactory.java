package helper;

import javax.inject.Provider;

/**
 * Each get() builds a new HelperProvider; the component wraps this factory to share one.
 */
public final class HelperProviderFactory implements Provider<HelperProvider> {

    public static HelperProviderFactory create() {
        return new HelperProviderFactory();
    }

    @Override
    public HelperProvider get() {
        return new HelperProvider();
    }
}
