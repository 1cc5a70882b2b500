package views;

import app.view.ActivityView;
import international.gg.lottozambia.boundary.protocol.NewsListResponse;

public interface NewsListView extends ActivityView {
    /**
     * reset is true for the first page, whose news replace the shown ones.
     */
    void onNewsLoaded(NewsListResponse response, boolean reset);
}
