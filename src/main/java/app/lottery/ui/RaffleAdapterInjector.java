/*
 * Static setter that writes the package-private image loader field of a RaffleAdapter.
 */
package app.lottery.ui;

import app.account.PicassoProvider;

public final class RaffleAdapterInjector {
  public static void injectImageLoader(RaffleAdapter instance, PicassoProvider imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
