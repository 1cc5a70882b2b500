/*
 * Static setter that writes the package-private image loader field of a LotteryRowAdapter.
 */
package app.lottery.ui;

import app.account.PicassoProvider;

public final class LotteryRowAdapterInjector {
  public static void injectImageLoader(LotteryRowAdapter instance, PicassoProvider imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
