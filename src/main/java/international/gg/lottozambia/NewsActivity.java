/*
 * Shows one news article. The id comes from the intent written by start; while no article has been
 * shown, each start asks the session presenter to refresh, and showNews fills in the title, date,
 * featured image and HTML body. A spinner runs from onCreate until the WebView reports the page
 * finished. Leaving by back or by the home button starts the main screen with the activities above
 * it cleared.
 */
package international.gg.lottozambia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import international.gg.lottozambia.boundary.protocol.News;

import app.account.PicassoProvider;
import app.account.UrlOverrideClient;
import app.presenter.SessionPresenter;
import app.ticket.CountryRules;
import app.view.SessionView;

public class NewsActivity extends BaseActivity implements SessionView {

    //id of the displayed news article
    private int newsId;

    //whether the article has already been loaded
    private boolean newsLoaded;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.date)
    TextView date;

    @BindView(R.id.web_view)
    WebView webView;

    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;

    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @BindView(R.id.cover)
    View cover;

    @BindView(R.id.image)
    ImageView image;

    @Inject
    SessionPresenter newsPresenter;

    @Inject
    PicassoProvider imageLoader;

    @Inject
    CountryRules countryRules;

    /**
     * Fit the featured image into the device width minus the horizontal margins
     */
    private int getImageWidth(Activity activity) {
        // Example: a 1080-pixel-wide display with a 16-pixel margin gives 1080 - 2 * 16 = 1048
        // pixels.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int padding = activity.getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);
        return width - padding * 2;
    }

    public static void start(Context context, int newsId) {
        Intent intent = new Intent(context, NewsActivity.class);
        intent.putExtra("PARAM_NEWS_ID", newsId);
        context.startActivity(intent);
    }

    /**
     * View initialization after the webview content has been
     * fully loaded.
     */
    private void onPageLoaded() {
        // Called by the WebView client once the article body has finished loading; it calls
        // onViewDetached with the cover view and stops the spinner.
        onViewDetached(cover);
        swipe.setRefreshing(false);
    }

    @Override
    public void showNews(News n) {
        title.setText(n.getTitle());
        date.setText(n.getCreatedAtWithTimezone());
        // The image view is hidden when the article has no image URL; the image is loaded from the
        // secure URL at the available width, and a height of 0 lets Picasso keep the aspect ratio.
        image.setVisibility(n.getImageUrl() != null ? View.VISIBLE : View.GONE);

        //load featured image resized to the available width
        imageLoader.getPicasso()
                .load(n.getSecureImageUrl())
                .resize(getImageWidth(this), 0)
                .into(image);

        //assets folder used as base URL
        webView.loadDataWithBaseURL("file:///android_asset/", n.getText(), "text/html", "UTF-8", null);
        // Marks the article as shown, so later onStart calls no longer refresh.
        newsLoaded = true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, the main screen is started with CLEAR_TOP, which
        // removes the activities above an existing main screen in the task.
        startActivity(new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_drawer);
        ButterKnife.bind(this);

        //inject dependencies
        App.getAppComponent().injectNewsActivity(this);

        // Defaults to 0 when the extra is absent.
        newsId = getIntent().getIntExtra("PARAM_NEWS_ID", 0);
        drawerOpener.setVisibility(View.GONE);

        // Pull-to-refresh is disabled, and the spinner only signals loading until onPageLoaded
        // stops it.
        swipe.setEnabled(false);
        swipe.setRefreshing(true);

        // The anonymous subclass keeps the URL override client's behaviour and adds the
        // end-of-load hook.
        webView.setWebViewClient(new UrlOverrideClient(this) {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                onPageLoaded();
            }
        });

        //set up side drawer navigation
        super.initDrawer();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //clicked on logo or back button
        if (item.getItemId() == android.R.id.home) {
            // The home button opens the main screen the same way back does, and the item still
            // goes on to the default handling.
            startActivity(new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        newsPresenter.attachView(this);
        // A refresh is requested only while no article has been shown, for example on the first
        // start or after a stop before showNews ran.
        if (!newsLoaded) {
            newsPresenter.refreshSession();
        }
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        newsPresenter.detachView(this);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return false;
    }

    @Override
    public Integer getNewsId() {
        // The int field is boxed into an Integer for the view interface.
        return newsId;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onDisconnected() {
        super.onDisconnected();
    }
}
