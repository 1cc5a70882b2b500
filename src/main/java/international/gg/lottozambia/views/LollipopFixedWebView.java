package international.gg.lottozambia.views;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A WebView that is built with a fresh configuration context on Android Lollipop (API 21 and 22).
 */
public class LollipopFixedWebView extends WebView {

    /**
     * On API 21 and 22 only, the WebView gets a context built from an empty Configuration; on
     * every other level the caller's context is passed through unchanged.
     */
    private static Context fixLollipopContext(Context context) {
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1 ? context.createConfigurationContext(new Configuration()) : context;
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(fixLollipopContext(context), attrs);
    }
}
