/*
 * Static setters that write three collaborators straight into an ArticleFragment's fields: a
 * presenter, a page-load web client and the country rules. Each setter only assigns its argument,
 * with no null check, and calling one again overwrites the earlier value.
 */
package international.gg.lottozambia.fragments;

import app.account.PageLoadWebClient;
import app.presenter.ArticlePresenter;
import app.ticket.CountryRules;

public final class ArticleFragmentInjector {
  public static void setPrimaryService(ArticleFragment instance,
      ArticlePresenter requiredService) {
    instance.presenter = requiredService;
  }

  public static void setSecondaryService(ArticleFragment instance,
      PageLoadWebClient optionalService) {
    instance.webViewClient = optionalService;
  }

  public static void setTertiaryService(ArticleFragment instance,
      CountryRules constants) {
    instance.slugConstants = constants;
  }
}
