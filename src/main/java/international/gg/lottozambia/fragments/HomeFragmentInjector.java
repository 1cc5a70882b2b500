/*
 * Writes a DrawCountdown into a HomeFragment's presenter field, storing the argument as given
 * without any check.
 */
package international.gg.lottozambia.fragments;

import app.account.DrawCountdown;

public final class HomeFragmentInjector {
  public static void setHomeService(HomeFragment instance, DrawCountdown requiredService) {
    instance.presenter = requiredService;
  }
}
