/*
 * Lists customers in a RecyclerView, loading pages through the presenter, and can return a chosen
 * customer to an activity that started this one for a result. Pages arrive in onCustomersLoaded,
 * where a reset replaces the list and any other page is appended. Pull-to-refresh and a RESULT_OK
 * for request 555 both trigger a full reload, the second deferred to onResume. A drag that reaches
 * the end of the list asks the presenter for more.
 */
package international.gg.lottozambia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import international.gg.lottozambia.adapter.CustomerAdapter;
import international.gg.lottozambia.boundary.protocol.Customer;
import international.gg.lottozambia.boundary.protocol.CustomersResponse;

import java.util.ArrayList;

import app.presenter.CustomersPresenter;

import views.CustomersView;

public class CustomersActivity extends BaseActivity implements CustomersView {
    private Unbinder unbinder;
    private LinearLayoutManager layoutManager;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.cover)
    View cover;
    @BindView(R.id.list)
    RecyclerView recyclerView;
    private boolean reloadOnResume = false;
    CustomersPresenter presenter;
    /**
     * Changed only in place, with clear and addAll, and each change is followed by an adapter
     * notification.
     */
    private final ArrayList<Customer> customers = new ArrayList<>();
    private CustomerAdapter adapter;

    public void returnCustomer(Customer customer) {
        // getCallingActivity is null unless this screen was started for a result. In that case the
        // method does nothing and the screen stays open.
        if (getCallingActivity() == null) return;
        Intent intent = new Intent();
        intent.putExtra("param_customer", customer);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onCustomersLoaded(CustomersResponse response, boolean reset) {
        // A reset replaces the whole list and calls onViewDetached on the cover; appended pages
        // leave the cover alone.
        if (reset) {
            customers.clear();
            customers.addAll(response.getCustomers());
            adapter.notifyDataSetChanged();
            onViewDetached(cover);
        } else {
            // New items go after the existing ones. For example, with 20 loaded and 10 new, they
            // occupy indexes 20 to 29, adapter positions 21 to 30 after the add-customer header.
            int startIndex = customers.size();
            customers.addAll(startIndex, response.getCustomers());
            adapter.notifyItemRangeInserted(startIndex + 1, response.getCustomers().size());
        }
        // The spinner stops on both paths, whether the load came from pull-to-refresh or from the
        // first request.
        swipe.setRefreshing(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A customer was saved: reload the list when the screen comes back
        if (requestCode == 555 && resultCode == Activity.RESULT_OK) {
            // onActivityResult runs before onResume, so a flag set here is used in onResume on the
            // same return.
            reloadOnResume = true;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customers_drawer);
        unbinder = ButterKnife.bind(this);
        App.getAppComponent().injectCustomersActivity(this);
        drawerOpener.setVisibility(View.GONE);
        swipe.setRefreshing(true);
        swipe.setOnRefreshListener(this::onRefresh);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        adapter = new CustomerAdapter(customers, this);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(createScrollListener());
        // The first load is requested here, before onStart has attached the view, so the view is
        // attached early.
        presenter.attachView(this);
        presenter.loadCustomers(true);
        super.initDrawer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (reloadOnResume) {
            presenter.attachView(this);
            presenter.loadCustomers(true);
            reloadOnResume = false;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.attachView(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.detachView(this);
    }

    private RecyclerView.OnScrollListener createScrollListener() {
        return new RecyclerView.OnScrollListener() {
            private int firstVisibleItem, totalItemCount, lastVisibleItem;
            private boolean scrolling = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    scrolling = true;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The names do not match the values: firstVisibleItem holds the number of laid-out
                // children, and lastVisibleItem holds the first visible position. Their sum equals
                // the item count when the last item is on screen. With 31 items and 10 children
                // starting at position 21, 10 + 21 = 31 triggers a load.
                firstVisibleItem = layoutManager.getChildCount();
                totalItemCount = layoutManager.getItemCount();
                lastVisibleItem = layoutManager.findFirstVisibleItemPosition();
                // Request the next page once a drag has reached the end of the list
                if (scrolling && ((firstVisibleItem + lastVisibleItem) == totalItemCount)) {
                    // Cleared so that one drag asks for at most one page; another request needs a
                    // new drag.
                    scrolling = false;
                    presenter.refresh();
                }
            }
        };
    }

    private void onRefresh() {
        // Requests the same full reload as onCreate and onResume.
        presenter.loadCustomers(true);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        return false;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
