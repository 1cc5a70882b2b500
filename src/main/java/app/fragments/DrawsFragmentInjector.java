/*
 * Sets the package-private presenter field of a DrawsFragment from outside its class.
 */
package app.fragments;

import app.presenter.DrawsListPresenter;

public final class DrawsFragmentInjector {
  public static void injectPresenter(DrawsFragment instance,
      DrawsListPresenter presenter) {
    instance.drawsPresenter = presenter;
  }
}
