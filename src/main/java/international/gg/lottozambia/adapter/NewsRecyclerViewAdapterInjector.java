package international.gg.lottozambia.adapter;

import app.account.PicassoProvider;

/**
 * Sets the injected dependency on {@link NewsRecyclerViewAdapter}.
 */

public final class NewsRecyclerViewAdapterInjector {

    /**
     * Writes the field directly, so it must stay non-private in the same package.
     */
    public static void inject( NewsRecyclerViewAdapter target , PicassoProvider imageLoader ) {
        target.imageLoader = imageLoader;

    }

}
