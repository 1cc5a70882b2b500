package ui;

import app.view.ActivityView;
import international.gg.lottozambia.boundary.protocol.SSOTokenResponse;

/**
 * Opens the site: with the single sign-on token that SsoPresenter obtained, or as a plain URL.
 */
public interface SessionListener extends ActivityView {
    void redirectWithToken(SSOTokenResponse response, String redirectUrl, String retailerSession);

    void openUrl(String url);
}
