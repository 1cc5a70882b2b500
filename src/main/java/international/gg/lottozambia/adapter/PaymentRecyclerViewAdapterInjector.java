package international.gg.lottozambia.adapter;

import app.account.PicassoProvider;

/**
 * Sets the injected dependency on {@link PaymentRecyclerViewAdapter}.
 */

public final class PaymentRecyclerViewAdapterInjector {

    /**
     * Writes the field directly, so it must stay non-private in the same package.
     */
    public static void inject( PaymentRecyclerViewAdapter target , PicassoProvider imageLoader ) {
        target.imageLoader = imageLoader;

    }

}
