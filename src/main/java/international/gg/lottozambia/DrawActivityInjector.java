/*
 * Stores the passed DrawPresenter in DrawActivity's drawPresenter field by plain assignment.
 */
package international.gg.lottozambia;

import app.presenter.DrawPresenter;

public final class DrawActivityInjector {
    public static void injectDrawPresenter(DrawActivity drawActivity, DrawPresenter injected) {
        drawActivity.drawPresenter = injected;
    }
}
