/*
 * Shows one article in a WebView from an article slug and an optional lottery slug read from the
 * fragment arguments. onCreate injects dependencies, attaches the page-load web client to the host
 * activity, attaches this fragment to the presenter and requests the article. As an ArticleView,
 * showArticle fills the title, date and HTML body, and showError forwards to the host's
 * ActivityView. The article is requested again each time the fragment becomes visible to the user.
 * The presenter is re-attached in onResume and detached in onPause.
 */
package international.gg.lottozambia.fragments;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import international.gg.lottozambia.App;
import international.gg.lottozambia.ArticleActivity;
import international.gg.lottozambia.R;
import international.gg.lottozambia.boundary.protocol.Article;

import app.ticket.CountryRules;
import app.view.ActivityView;
import app.view.ArticleView;
import app.account.PageLoadWebClient;
import app.presenter.ArticlePresenter;

public class ArticleFragment extends Fragment implements ArticleView {

    /**
     * Nothing in this class assigns it. It is used from onCreate onward, after
     * injectArticleFragment(this) has run.
     */
    ArticlePresenter presenter;

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, where the bound view
     * fields are set back to null.
     */
    Unbinder unbinder;

    CountryRules slugConstants;
    /**
     * Attached to the host activity in onCreate, then installed on the WebView in onCreateView,
     * which the fragment lifecycle runs later.
     */
    PageLoadWebClient webViewClient;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.date)
    TextView date;

    @BindView(R.id.web_view)
    WebView webView;

    @BindView(R.id.tictac)
    ImageView tictac;

    /**
     * Read from the "article_slug" argument and compared against the two rules-page slugs in
     * showArticle.
     */
    private String articleSlug;
    /**
     * Stays null when the fragment was built with newInstance, because getString returns null for
     * the missing "lottery_slug" key.
     */
    private String lotterySlug = null;

    public ArticleFragment() {
    }

    /**
     * Omits "lottery_slug", so loadArticle passes a null lottery slug to the presenter.
     */
    public static ArticleFragment newInstance(String articleSlug){
        Bundle params = new Bundle();
        params.putString("article_slug", articleSlug);

        ArticleFragment fragment = new ArticleFragment();
        fragment.setArguments(params);
        return fragment;
    }

    /**
     * Same as newInstance, but also stores the lottery slug that is passed with every load
     * request.
     */
    public static ArticleFragment newInstanceWithLottery(String articleSlug, String lotterySlug){
        Bundle params = new Bundle();
        params.putString("article_slug", articleSlug);
        params.putString("lottery_slug", lotterySlug);

        ArticleFragment fragment = new ArticleFragment();
        fragment.setArguments(params);
        return fragment;
    }

    @Override
    public void showArticle(Article article) {
        // A result that arrives while no view is bound is dropped. That happens before
        // onCreateView or after unbind has nulled the fields.
        if(this.title == null){
            return;
        }

        this.title.setText(article.getTitle());
        this.date.setText(article.getCreatedAtWithTimezone());

        // Rules pages hide the title, date and image. The WebView takes the horizontal margin as
        // its top margin instead.
        if(this.articleSlug.equals(CountryRules.rulesTopPage) || this.articleSlug.equals(CountryRules.rulesBottomPage)) {
            // getDimension returns pixels as a float, and the cast truncates it; for example,
            // 16.75 becomes 16.
            int sides = (int)getResources().getDimension(R.dimen.activity_horizontal_margin);

            title.setVisibility(View.GONE);
            date.setVisibility(View.GONE);
            tictac.setVisibility(View.GONE);

            ViewGroup.MarginLayoutParams marginLayoutParams= (ViewGroup.MarginLayoutParams)webView.getLayoutParams();
            marginLayoutParams.topMargin = sides;
            webView.setLayoutParams(marginLayoutParams);
        }

        // When getContext() is an ArticleActivity, only the title stays as header, with no bottom gap.
        if(getContext() instanceof ArticleActivity) {
            date.setVisibility(View.GONE);
            tictac.setVisibility(View.GONE);

            ViewGroup.MarginLayoutParams marginLayoutParams= (ViewGroup.MarginLayoutParams)title.getLayoutParams();
            marginLayoutParams.bottomMargin = 0;
            title.setLayoutParams(marginLayoutParams);
        }

        // With the asset base URL, relative links and images in the article HTML resolve against
        // the app's bundled assets.
        this.webView.loadDataWithBaseURL("file:///android_asset/", article.getText(),"text/html","UTF-8",null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.article, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // setOffscreenPreRaster exists only from API 23, so older devices skip the call.
        if (Build.VERSION.SDK_INT >= 23) {
            this.webView.getSettings().setOffscreenPreRaster(true);
        }
        // Uses the client that onCreate already attached to the activity.
        this.webView.setWebViewClient(this.webViewClient);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with detachView in onPause, so the presenter only holds this view while it is
        // resumed.
        presenter.maybeAttachView(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Each time the fragment becomes visible, the article is requested again, in addition to
        // the first request made in onCreate.
        if(isVisibleToUser) {
            loadArticle();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.detachView(this);
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);

        // Required because showError casts the host activity to ActivityView.
        if (!(context instanceof ActivityView)) {
            throw new RuntimeException(context.toString() + " must implement ErrorManagerContract.View");
        }
    }

    @Override
    public void showError() {
        // Once the fragment is detached there is no activity, and the error is dropped.
        if (getActivity() == null) {
            return;
        }

        ((ActivityView) getActivity()).showError();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before anything below uses presenter or webViewClient.
        App.getAppComponent().injectArticleFragment(this);

        if (getActivity() != null) {
            this.webViewClient.attach(getActivity());
        }

        // Without arguments, no slug is read, the presenter is not attached and nothing is loaded.
        if (this.getArguments() != null) {
            this.articleSlug = this.getArguments().getString("article_slug");
            this.lotterySlug = this.getArguments().getString("lottery_slug");
            // Attached before the first load request is made.
            presenter.attachView(this);
            loadArticle();
        }
    }

    private void loadArticle() {
        presenter.loadArticle(this.articleSlug, this.lotterySlug);
    }
}
