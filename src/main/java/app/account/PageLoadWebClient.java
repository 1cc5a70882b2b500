package app.account;

import android.content.Context;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * A UrlOverrideClient that also reports a finished page load to the attached activity's
 * VisibilityViewModel, so the activity can hide its cover.
 */
public class PageLoadWebClient extends UrlOverrideClient {
    private VisibilityViewModel visibility;

    public PageLoadWebClient(Context context) {
        super(context);
    }

    /**
     * Links are then opened from this activity.
     */
    public void attach(FragmentActivity activity) {
        setContext(activity);
        visibility = new ViewModelProvider(activity).get(VisibilityViewModel.class);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (visibility != null) {
            visibility.setLoaded(true);
        }
    }
}
