/*
 * Shows FAQ entries in a vertical list with dividers and logs which entry the user taps. onCreate
 * sets up the list over an activity-owned faqs list and turns on the spinner. Each onStart
 * attaches FaqPresenter and requests the FAQs, which come back through showFaqs. Taps reach
 * onFaqClicked, which reports the entry's id and question to the event tracker attached for the
 * activity's lifetime.
 */
package international.gg.lottozambia;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.presenter.FaqPresenter;
import app.presenter.FirebaseEventTracker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import international.gg.lottozambia.adapter.FaqRecyclerViewAdapter;
import international.gg.lottozambia.boundary.protocol.Faq;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FaqActivity extends BaseActivity {

    @Inject
    FaqPresenter faqPresenter;

    @Inject
    FirebaseEventTracker faqClickPresenter;

    Unbinder unbinder;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.list)
    RecyclerView recyclerView;
    @BindView(R.id.cover)
    View cover;
    private FaqRecyclerViewAdapter faqAdapter;
    /**
     * Shared with faqAdapter and refilled in place by showFaqs.
     */
    private List<Faq> faqs = new ArrayList<>();

    public void showFaqs(List<Faq> faqList) {

        // Replacing rather than appending keeps entries from repeating, since FAQs are reloaded on
        // every onStart.
        faqs.clear();
        faqs.addAll(faqList);
        faqAdapter.notifyDataSetChanged();

        swipe.setRefreshing(false);

        // Once the list is filled, the cover is handed to the base class's onViewDetached.
        onViewDetached(cover);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq_drawer);

        unbinder = ButterKnife.bind(this);
        App.getAppComponent().injectFaqActivity(this);

        // Attached in onCreate and detached in onDestroy, a longer span than the presenter's
        // start-to-stop attachment.
        faqClickPresenter.attachContext(this);

        swipe.setRefreshing(true);
        swipe.setEnabled(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                this, layoutManager.getOrientation());
        recyclerView.addItemDecoration(dividerItemDecoration);

        faqAdapter = new FaqRecyclerViewAdapter(faqs, this);
        recyclerView.setAdapter(faqAdapter);

        drawerOpener.setVisibility(View.GONE);

        super.initDrawer();
    }

    @Override
    public void onDisconnected() {
        super.onDisconnected();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        unbinder.unbind();

        faqClickPresenter.detachContext(this);
    }

    @Override
    public void onStart() {
        // Attaches before loading so the result can reach showFaqs, and reloads on each start so a
        // returning user sees fresh data.
        faqPresenter.attachView(this);
        loadFaqs();
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        faqPresenter.detachView(this);
    }

    private void loadFaqs() {
        faqPresenter.loadFaq();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        return false;
    }

    public void onFaqClicked(Faq item) {
        // Logging is skipped if the tracker is not set.
        if (faqClickPresenter != null) {
            faqClickPresenter.logFaqListViewed(item.getId(), item.getQuestion());
        }
    }

    @Override
    public Context getContext() {
        return this;
    }
}
