package app.view;

import international.gg.lottozambia.boundary.protocol.News;

/**
 * The news article screen of SessionPresenter.
 */
public interface SessionView extends ActivityView {
    Integer getNewsId();

    void showNews(News news);
}
