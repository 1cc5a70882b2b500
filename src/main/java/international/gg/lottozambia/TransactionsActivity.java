/*
 * Lists transactions page by page, filtered by deposit or withdrawal and by status, and reacts to
 * results from screens it launched. filterTransactions sets the presenter's status filter and the
 * adapter's type, then asks the presenter for deposits or withdrawals. The answer arrives in
 * showTransactions, which fills the list shared with the adapter. onActivityResult only records
 * flags and a message; onResume acts on the flags by reselecting a filter in the adapter and
 * scrolling to the top. Scrolling to the end calls the presenter's reload for more items.
 */
package international.gg.lottozambia;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import international.gg.lottozambia.adapter.TransactionAdapter;
import international.gg.lottozambia.boundary.protocol.Transaction;
import international.gg.lottozambia.boundary.protocol.TransactionStatus;
import international.gg.lottozambia.boundary.protocol.TransactionsResponse;

import java.util.ArrayList;

import javax.inject.Inject;

import ui.TransactionsView;

import app.presenter.TransactionsPresenter;

public class TransactionsActivity extends BaseActivity implements TransactionsView {
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.list)
    RecyclerView recyclerView;
    @BindView(R.id.cover)
    View cover;
    @BindView(R.id.infoTV)
    TextView infoTV;
    @Inject
    TransactionsPresenter transactionsPresenter;
    Unbinder unbinder;
    /**
     * Same list instance given to the adapter; only showTransactions changes it, and each change
     * is followed by a notify call.
     */
    private ArrayList<Transaction> transactions = new ArrayList<>();
    private TransactionAdapter transactionAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Set by a result for request code 111 and consumed in the next onResume.
     */
    private boolean needsRefresh = false;
    /**
     * Set by a RESULT_OK result for request code 222 and consumed in the next onResume.
     */
    private boolean transactionCancelled = false;

    /**
     * The status filter is handed to the presenter before either load is called, and willReset is
     * passed straight through. Deposits use the paged load while withdrawals use loadTransactions.
     * The adapter's type string changes at once, before any data arrives.
     */
    public void filterTransactions(boolean isDeposit, TransactionStatus status, boolean willReset) {
        swipe.setRefreshing(true);
        transactionsPresenter.setStatusFilter(status);
        if(isDeposit) {
            transactionAdapter.setType(getString(R.string.deposit_type));
            transactionsPresenter.loadPagedTransactions(willReset);
        } else {
            transactionAdapter.setType(getString(R.string.withdrawal_type));
            transactionsPresenter.loadTransactions(willReset);
        }
    }

    /**
     * Any returned result hides the message left from before; only a 222 result with RESULT_OK and
     * data shows a new one. The flags set here are acted on in onResume, which Android runs after
     * onActivityResult when this screen comes back.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (infoTV.getVisibility() == View.VISIBLE) {
            infoTV.setVisibility(View.GONE);
        }

        if (requestCode == 111) {
            needsRefresh = true;
        }

        // 222: result of TransactionActivity after a cancelled withdrawal
        if (requestCode == 222 && resultCode == RESULT_OK) {
            transactionCancelled = true;

            // With RESULT_OK but no data, the flag is still set but no message appears.
            if (data != null) {
                String message = data.getStringExtra("cancel response message");
                infoTV.setVisibility(View.VISIBLE);
                infoTV.setText(message);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transactions_drawer);

        unbinder = ButterKnife.bind(this);
        App.getAppComponent().injectTransactionsActivity(this);

        drawerOpener.setVisibility(View.GONE);

        // Pull-to-refresh is turned off, but setRefreshing still shows the spinner during loads.
        swipe.setEnabled(false);
        swipe.setRefreshing(true);

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        transactionAdapter = new TransactionAdapter(transactions, this);
        recyclerView.setAdapter(transactionAdapter);
        recyclerView.addOnScrollListener(createScrollListener());

        // Attached before the first filterTransactions call so the first answer has a view to
        // reach. The starting filter is deposits with all statuses, and the list is reset.
        transactionsPresenter.attachView(this);
        filterTransactions(true, TransactionStatus.ALL_TRANSACTIONS, true);

        super.initDrawer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each flag is cleared as it is handled, so it acts only once. If both are set, the
        // withdrawals filter is selected last and wins.
        if (needsRefresh) {
            needsRefresh = false;
            if (transactionAdapter != null) {
                transactionAdapter.selectDepositFilter();
            }
            recyclerView.scrollToPosition(0);
        }
        if (transactionCancelled) {
            transactionCancelled = false;
            if (transactionAdapter != null) {
                transactionAdapter.selectWithdrawalsFilter();
            }
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        transactionsPresenter.attachView(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        transactionsPresenter.detachView(this);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return false;
    }

    @Override
    public void showTransactions(TransactionsResponse transactions, boolean clear) {
        // Same scheme as the tickets list: clear replaces everything and hides the cover.
        // Otherwise, with 15 items held, a page is inserted from index 15, which is adapter
        // position 16 after the filter header.
        if (clear) {
            this.transactions.clear();
            this.transactions.addAll(transactions.getTransactions());
            transactionAdapter.notifyDataSetChanged();
            onViewDetached(cover);
        } else {
            int positionStart = this.transactions.size();
            this.transactions.addAll(positionStart, transactions.getTransactions());
            transactionAdapter.notifyItemRangeInserted(positionStart + 1, transactions.getTransactions().size());
        }
        swipe.setRefreshing(false);
    }

    // Loads the next page once the user scrolls to the end of the list
    private RecyclerView.OnScrollListener createScrollListener() {
        // Same end-of-list test as the tickets screen: a drag must have started, and child count
        // plus first visible position must equal itemCount, for example 8 children from position
        // 22 in 30 items. reload() takes no arguments, so the type and status chosen in
        // filterTransactions are not passed again here.
        return new RecyclerView.OnScrollListener() {
            private int firstVisible;
            private int itemCount;
            private int lastVisible;
            private boolean userScrolling = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    userScrolling = true;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisible = layoutManager.getChildCount();
                itemCount = layoutManager.getItemCount();
                lastVisible = layoutManager.findFirstVisibleItemPosition();
                if (userScrolling && firstVisible + lastVisible == itemCount) {
                    userScrolling = false;
                    transactionsPresenter.reload();
                }
            }
        };
    }
}
