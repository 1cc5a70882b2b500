/*
 * Stores a NewsPresenter in a NewsListFragment's presenter field; the setter assigns its argument
 * without checking it.
 */
package international.gg.lottozambia.fragments;

import app.presenter.NewsPresenter;

public final class NewsListFragmentInjector {
  public static void setPresenter(NewsListFragment instance, NewsPresenter requiredService) {
    instance.presenter = requiredService;
  }
}
