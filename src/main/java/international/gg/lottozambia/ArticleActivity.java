/*
 * Shows one article, named by a slug from the launching intent, inside an ArticleFragment. A
 * refresh spinner runs until an activity-scoped VisibilityViewModel reports the content loaded;
 * the drawer opener is hidden.
 */
package international.gg.lottozambia;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.account.VisibilityViewModel;
import butterknife.BindView;
import butterknife.ButterKnife;

import international.gg.lottozambia.fragments.ArticleFragment;

public class ArticleActivity extends BaseActivity {

    String slug;
    @BindView(R.id.cover)
    View cover;
    @BindView(R.id.frame)
    FrameLayout frame;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;

    // Called once the article content has loaded.
    private void hideCover(Boolean visible) {
        onViewDetached(cover);
        swipe.setRefreshing(Boolean.FALSE);
    }

    /**
     * Launching through this helper keeps the extra key matched with the one onCreate reads.
     */
    public static void start(Context context, String slug) {
        Intent starter = new Intent(context, ArticleActivity.class);
        starter.putExtra("article_slug", slug);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_drawer);
        ButterKnife.bind(this);
        // Null when the activity was started without the extra.
        slug = getIntent().getStringExtra("article_slug");
        drawerOpener.setVisibility(View.GONE);
        // The swipe gesture is off, so the layout serves only as a loading spinner, switched on
        // here and off in hideCover.
        swipe.setEnabled(Boolean.FALSE);
        swipe.setRefreshing(Boolean.TRUE);
        // The ViewModel is scoped to this activity, so anything requesting it from this activity
        // shares the same LiveData.
        new ViewModelProvider(this).get(VisibilityViewModel.class).getLoaded().observe(this, this::hideCover);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ArticleFragment fragment = ArticleFragment.newInstance(this.slug);
        ft.replace(this.frame.getId(), fragment);
        ft.commit();
        super.initDrawer();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return false;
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
