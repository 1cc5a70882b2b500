/*
 * Assigns the given TransactionsPresenter to the transactionsPresenter field of a
 * TransactionsActivity and does nothing else.
 */
package international.gg.lottozambia;

import app.presenter.TransactionsPresenter;

public final class TransactionsActivityInjector {
  public static void injectPresenter(TransactionsActivity instance, TransactionsPresenter presenter) {
    instance.transactionsPresenter = presenter;
  }
}
