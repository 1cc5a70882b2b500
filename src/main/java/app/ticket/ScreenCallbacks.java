/*
 * Declares the navigation and status actions a screen can ask its host for: opening screens,
 * routes, web pages or articles, scanning, login, logout, errors and hiding progress.
 */
package app.ticket;

import android.app.Activity;

public interface ScreenCallbacks {

    void openPlay(Activity activity);

    void openSettings();

    void startScan();

    void openLogin();

    void openRoute(String route);

    void openWeb(String url);

    void openScreen(Class<?> target);

    void logout();

    void onError(Throwable throwable);

    void openArticle(String slug);

    void hideProgress();
}
