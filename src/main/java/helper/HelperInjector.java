/*
 * Writes the package-private HelperProvider field of a BaseHelper after construction.
 */
package helper;

public final class HelperInjector {

    private HelperInjector() {
    }

    public static void inject(BaseHelper instance, HelperProvider helperProvider) {
        instance.helperProvider = helperProvider;
    }
}
