/*
 * Writes the given CustomersPresenter straight into CustomersActivity's presenter field, without
 * any check.
 */
package international.gg.lottozambia;

import app.presenter.CustomersPresenter;

public final class CustomersActivityInjector {
    public static void injectPresenter(CustomersActivity customersActivity, CustomersPresenter injected) {
        customersActivity.presenter = injected;
    }
}
