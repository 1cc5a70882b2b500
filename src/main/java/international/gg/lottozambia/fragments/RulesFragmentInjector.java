/*
 * Two static setters put the country rules and the rules presenter into a RulesFragment's fields.
 * Each writes a different field, so they can be called in either order, and neither checks for
 * null.
 */
package international.gg.lottozambia.fragments;

import app.ticket.CountryRules;

import app.presenter.RulesPresenter;

public final class RulesFragmentInjector {
  public static void setPrimaryService(RulesFragment instance, CountryRules requiredService) {
    instance.countryRules = requiredService;
  }

  public static void setSecondaryService(RulesFragment instance, RulesPresenter requiredService) {
    instance.presenter = requiredService;
  }
}
