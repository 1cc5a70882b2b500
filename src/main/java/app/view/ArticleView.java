/*
 * Screen that receives a loaded Article to show.
 */
package app.view;

import international.gg.lottozambia.boundary.protocol.Article;

public interface ArticleView extends ActivityView {
    void showArticle(Article article);
}
