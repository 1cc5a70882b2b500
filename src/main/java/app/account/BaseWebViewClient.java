/*
 * Lets a WebView load every request normally, because the interception hook returns null.
 */
package app.account;

import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BaseWebViewClient extends WebViewClient {

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return null;
    }
}
