/*
 * Static setter that writes the package-private image loader field of a LotteryGridAdapter.
 */
package app.lottery.ui;

import app.account.PicassoProvider;

public final class LotteryGridAdapterInjector {
  public static void injectImageLoader(LotteryGridAdapter instance, PicassoProvider imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
