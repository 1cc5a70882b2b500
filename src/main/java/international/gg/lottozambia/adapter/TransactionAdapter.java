/*
 * Shows a transaction list as one header row at position 0 followed by one row per transaction, so
 * row n shows transaction n − 1 and an empty list still shows the header. The header holds deposit
 * and withdrawal tabs, status filters and an action text. A tap there passes the chosen tab and
 * status to the activity's filterTransactions, and for status filters it also asks the adapter to
 * rebind. The chosen tab is not stored as a field but read back from the action text. The adapter
 * keeps the last bound header so its tabs can be selected from outside.
 */
package international.gg.lottozambia.adapter;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import international.gg.lottozambia.App;
import international.gg.lottozambia.R;
import international.gg.lottozambia.TransactionActivity;
import international.gg.lottozambia.TransactionsActivity;
import international.gg.lottozambia.boundary.protocol.Transaction;
import international.gg.lottozambia.boundary.protocol.TransactionStatus;

import java.util.List;

import javax.inject.Inject;

import app.ticket.CountryRules;
import app.ticket.TicketPrintPresenter;

public class TransactionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<Transaction> transactions;
    private final TransactionsActivity activity;
    /**
     * This is set in onBindViewHolder when the header row is bound and is null until then, which
     * is why the two select methods check it.
     */
    private ViewHolderHeader headerHolder;
    /**
     * Supplied from outside through setType and stamped onto a transaction just before its details
     * screen opens; it may be null if never set.
     */
    private String type;

    @Inject
    TicketPrintPresenter drawStore;
    @Inject
    CountryRules transactionStore;

    public TransactionAdapter(List<Transaction> transactions, TransactionsActivity activity) {
        // Injection runs before any field is used. The list reference is kept as given, not
        // copied, so later changes to that list are what the rows show after a rebind.
        App.getAppComponent().injectTransactionAdapter(this);
        this.transactions = transactions;
        this.activity = activity;
    }

    /**
     * The shared Transaction object itself is changed, so the type stays on it after the details
     * screen is opened.
     */
    private void onDetailsClicked(@NonNull ViewHolderItem holder, View v) {
        holder.transaction.setType(getType());
        TransactionActivity.start(holder.transaction, activity);
    }

    /**
     * performClick runs the same onViewClicked path as a real tap, so the tab, texts and filter
     * all switch together; before the header has been bound this does nothing.
     */
    public void selectDepositFilter() {
        if (headerHolder == null) return;
        if (headerHolder.filterDeposit == null) return;

        headerHolder.filterDeposit.performClick();
    }

    public void selectWithdrawalsFilter() {
        if (headerHolder == null) return;
        if (headerHolder.filterWithdrawals == null) return;

        headerHolder.filterWithdrawals.performClick();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders are told apart by class, matching the two view types from getItemViewType.
        if (holder instanceof ViewHolderItem) {
            ViewHolderItem itemHolder = (ViewHolderItem) holder;
            // Position 0 is the header, so list positions are shifted down by one: position 1
            // shows transactions.get(0).
            itemHolder.transaction = transactions.get(position - 1);
            itemHolder.idTV.setText(itemHolder.transaction.getToken());
            itemHolder.amountTV.setText(itemHolder.transaction.getAmount());
            itemHolder.methodTV.setText(itemHolder.transaction.getMethod());
            itemHolder.transactionDateTV.setText(itemHolder.transaction.getCreatedAtWithTimezone());

            itemHolder.statusTV.setText(itemHolder.transaction.getStatus().getValue());
            itemHolder.statusTV.setTextColor(itemHolder.transaction.getStatus().getColor(activity));

            // A new listener is set on each bind because holders are recycled. It reads
            // itemHolder.transaction only when clicked, so it opens whatever transaction the row
            // shows at that time.
            itemHolder.details.setOnClickListener(v -> onDetailsClicked(itemHolder, v));
        } else if (holder instanceof ViewHolderHeader) {
            // The header's activity is assigned here rather than at creation, so its click
            // handling depends on this bind having run; each rebind also refreshes headerHolder.
            headerHolder = (ViewHolderHeader) holder;
            headerHolder.activity = this.activity;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType 0 comes only from position 0 in getItemViewType; any other value builds a
        // transaction row.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.activity_transactions_header, parent, false);
            return new ViewHolderHeader(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_transaction, parent, false);
            return new ViewHolderItem(view);
        }
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int getItemCount() {
        // The header row always adds one to the list size, so positions run from 0 to
        // transactions.size().
        return 1 + transactions.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    class ViewHolderHeader extends RecyclerView.ViewHolder {
        public final View itemView;
        @BindView(R.id.filterDeposit)
        Button filterDeposit;
        @BindView(R.id.filterWithdrawals)
        Button filterWithdrawals;
        @BindView(R.id.filterAll)
        TextView filterAll;
        @BindView(R.id.filterConfirmed)
        TextView filterConfirmed;
        @BindView(R.id.filterPending)
        TextView filterPending;
        @BindView(R.id.filterFailure)
        TextView filterFailure;
        @BindView(R.id.filterDeclined)
        TextView filterDeclined;
        @BindView(R.id.filterCanceled)
        TextView filterCanceled;
        @BindView(R.id.filterBar)
        LinearLayout filterBar;
        @BindView(R.id.makeDepositOrWithdraw)
        TextView makeDepositOrWithdraw;

        public TransactionsActivity activity;

        ViewHolderHeader(View view) {
            super(view);
            ButterKnife.bind(this, view);
            itemView = view;

            // All is underlined from the start, so it looks selected when the header first
            // appears, though without the tab background that highlightFilter also sets.
            filterAll.setPaintFlags(filterAll.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

            // declined and canceled are only shown on the withdrawals tab
            filterDeclined.setVisibility(View.GONE);
            filterCanceled.setVisibility(View.GONE);
        }

        /**
         * The selected look is the filter tab background plus an underline added to the existing
         * paint flags.
         */
        private void highlightFilter(TextView filter) {
            filter.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.filters_tab_item));
            filter.setPaintFlags(filter.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }

        private void clearFilterHighlight(TextView filter) {
            filter.setBackgroundDrawable(null);
            // ANDing with the inverted flag clears only the underline bit and keeps every other
            // paint flag.
            filter.setPaintFlags(filter.getPaintFlags() & (~Paint.UNDERLINE_TEXT_FLAG));
        }

        /**
         * Each status case highlights the tapped filter and clears the other five, including any
         * that are hidden. It then passes the current tab and status to the activity and asks for
         * a rebind.
         */
        @OnClick
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.filterAll:
                    highlightFilter((TextView) view);
                    clearFilterHighlight(filterConfirmed);
                    clearFilterHighlight(filterPending);
                    clearFilterHighlight(filterFailure);
                    clearFilterHighlight(filterDeclined);
                    clearFilterHighlight(filterCanceled);
                    activity.filterTransactions(isDepositSelected(), TransactionStatus.ALL_TRANSACTIONS, true);
                    notifyDataSetChanged();
                    break;
                case R.id.filterCanceled:
                    highlightFilter((TextView) view);
                    clearFilterHighlight(filterAll);
                    clearFilterHighlight(filterConfirmed);
                    clearFilterHighlight(filterPending);
                    clearFilterHighlight(filterFailure);
                    clearFilterHighlight(filterDeclined);
                    activity.filterTransactions(isDepositSelected(), TransactionStatus.CANCELED, true);
                    notifyDataSetChanged();
                    break;
                case R.id.filterDeclined:
                    highlightFilter((TextView) view);
                    clearFilterHighlight(filterAll);
                    clearFilterHighlight(filterConfirmed);
                    clearFilterHighlight(filterPending);
                    clearFilterHighlight(filterFailure);
                    clearFilterHighlight(filterCanceled);
                    activity.filterTransactions(isDepositSelected(), TransactionStatus.DECLINED, true);
                    notifyDataSetChanged();
                    break;
                case R.id.filterFailure:
                    highlightFilter((TextView) view);
                    clearFilterHighlight(filterAll);
                    clearFilterHighlight(filterConfirmed);
                    clearFilterHighlight(filterPending);
                    clearFilterHighlight(filterDeclined);
                    clearFilterHighlight(filterCanceled);
                    activity.filterTransactions(isDepositSelected(), TransactionStatus.FAILURE, true);
                    notifyDataSetChanged();
                    break;
                case R.id.filterPending:
                    highlightFilter((TextView) view);
                    clearFilterHighlight(filterConfirmed);
                    clearFilterHighlight(filterAll);
                    clearFilterHighlight(filterFailure);
                    clearFilterHighlight(filterDeclined);
                    clearFilterHighlight(filterCanceled);
                    activity.filterTransactions(isDepositSelected(), TransactionStatus.PENDING, true);
                    notifyDataSetChanged();
                    break;
                case R.id.filterConfirmed:
                    highlightFilter((TextView) view);
                    clearFilterHighlight(filterAll);
                    clearFilterHighlight(filterPending);
                    clearFilterHighlight(filterFailure);
                    clearFilterHighlight(filterDeclined);
                    clearFilterHighlight(filterCanceled);
                    activity.filterTransactions(isDepositSelected(), TransactionStatus.CONFIRMED, true);
                    notifyDataSetChanged();
                    break;
                case R.id.filterDeposit:
                    // A tab tap swaps the two tab backgrounds, resets the status filters to All
                    // and changes the action text, which is also how the tab is remembered.
                    view.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.tab_item_selected));
                    filterWithdrawals.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.tab_item_disabled));
                    // The text must be set before filterTransactions is called, because
                    // isDepositSelected reads this text; setting it later would pass the previous
                    // tab.
                    makeDepositOrWithdraw.setText(R.string.make_a_deposit);
                    activity.filterTransactions(isDepositSelected(), TransactionStatus.ALL_TRANSACTIONS, true);
                    highlightFilter(filterAll);
                    clearFilterHighlight(filterConfirmed);
                    clearFilterHighlight(filterPending);
                    clearFilterHighlight(filterFailure);
                    clearFilterHighlight(filterDeclined);
                    clearFilterHighlight(filterCanceled);
                    // Deposits offer a Failure filter, while withdrawals offer Declined and
                    // Canceled instead.
                    filterFailure.setVisibility(View.VISIBLE);
                    filterDeclined.setVisibility(View.GONE);
                    filterCanceled.setVisibility(View.GONE);
                    break;
                case R.id.filterWithdrawals:
                    view.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.tab_item_selected));
                    filterDeposit.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.tab_item_disabled));
                    makeDepositOrWithdraw.setText(R.string.withdraw_your_money);
                    activity.filterTransactions(isDepositSelected(), TransactionStatus.ALL_TRANSACTIONS, true);
                    highlightFilter(filterAll);
                    clearFilterHighlight(filterConfirmed);
                    clearFilterHighlight(filterPending);
                    clearFilterHighlight(filterFailure);
                    clearFilterHighlight(filterDeclined);
                    clearFilterHighlight(filterCanceled);
                    filterFailure.setVisibility(View.GONE);
                    filterDeclined.setVisibility(View.VISIBLE);
                    filterCanceled.setVisibility(View.VISIBLE);
                    break;

                case R.id.makeDepositOrWithdraw:
                    // Opens the route for the current tab, either account.deposit or
                    // account.withdrawal.
                    activity.openRoute(getAnalyticsEvent());
                    break;
            }
        }

        private String getAnalyticsEvent() {
            return isDepositSelected() ? "account.deposit" : "account.withdrawal";
        }

        private boolean isDepositSelected() {
            // The tab state lives in the action text. It counts as deposit only when the text
            // equals the localized make-a-deposit string, so any other text reads as withdrawals.
            return makeDepositOrWithdraw.getText().toString().equals(activity.getString(R.string.make_a_deposit));
        }
    }

    class ViewHolderItem extends RecyclerView.ViewHolder {
        public final View itemView;
        /**
         * This is set on each bind and read by the details click, so a details tap sees the row's
         * current transaction.
         */
        public Transaction transaction;
        @BindView(R.id.idTV)
        TextView idTV;
        @BindView(R.id.transactionDateTV)
        TextView transactionDateTV;
        @BindView(R.id.amountTV)
        TextView amountTV;
        @BindView(R.id.statusTV)
        TextView statusTV;
        @BindView(R.id.methodTV)
        TextView methodTV;
        @BindView(R.id.details)
        Button details;

        ViewHolderItem(View view) {
            super(view);
            ButterKnife.bind(this, view);
            itemView = view;
        }
    }


}
