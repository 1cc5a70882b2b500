/*
 * Lists customers under a header row whose button opens the screen for adding a customer. Position
 * 0 is always the header (view type 0), and every other position maps to the customer one index
 * lower, so getItemCount, getItemViewType and onBindViewHolder must keep the same offset. Tapping
 * a customer row passes that customer back through the activity's returnCustomer. The add button
 * starts CustomerActivity for a result that returns to the activity with request code 555.
 */
package international.gg.lottozambia.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import international.gg.lottozambia.CustomerActivity;
import international.gg.lottozambia.CustomersActivity;
import international.gg.lottozambia.R;
import international.gg.lottozambia.boundary.protocol.Customer;

import java.util.List;

public class CustomerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<Customer> customers;
    /**
     * Holder of the header as last bound, set each time position 0 is bound.
     */
    private ViewHolderHeader headerHolder;
    private CustomersActivity activity;

    public CustomerAdapter(List<Customer> customers,
                           CustomersActivity activity) {
        this.customers = customers;
        this.activity = activity;
    }

    /**
     * With no activity the click does nothing; otherwise the customer currently bound to the
     * tapped holder is handed back.
     */
    private void onItemClick(ViewHolderItem item, View v) {
        if (activity == null) {
            return;
        }
        activity.returnCustomer(item.customer);
    }

    /**
     * Request code 555 lets the activity tell this result apart from others when it arrives in
     * onActivityResult.
     */
    private void onAddCustomerClick(View v) {
        Intent intent = new Intent(activity, CustomerActivity.class);
        if (activity != null) {
            activity.startActivityForResult(intent, 555);
        }
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder hol,
                                 final int position) {
        if (hol instanceof ViewHolderItem) {
            final ViewHolderItem holder = (ViewHolderItem) hol;
            // the header occupies position 0
            holder.customer = customers.get(position - 1);
            holder.nameTV.setText(holder.customer.getName());
            holder.lastNameTV.setText(holder.customer.getLastName());
            holder.phoneTV.setText(holder.customer.getPhone());
            holder.emailTV.setText(holder.customer.getEmail());
            // The lambda reads the holder at click time, so a recycled row returns whatever
            // customer it shows then.
            holder.rootView.setOnClickListener(v -> onItemClick(holder, v));
        } else if (hol instanceof ViewHolderHeader) {
            headerHolder = (ViewHolderHeader) hol;
            headerHolder.addCustomerB.setOnClickListener(this::onAddCustomerClick);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                              int viewType) {
        // View type 0 comes from getItemViewType for the header; any other value gets a customer
        // row.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.activity_customers_header,
                            parent,
                            false);

            return new ViewHolderHeader(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_customer,
                            parent,
                            false);

            return new ViewHolderItem(view);
        }
    }

    @Override
    public int getItemCount() {
        // One extra row is added for the header, so an empty list still shows the header alone and
        // three customers give four rows.
        return customers.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; for example, position 2 is a customer row bound to
        // customers.get(1).
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    class ViewHolderItem extends RecyclerView.ViewHolder {

        public final View rootView;

        @BindView(R.id.nameTV)
        TextView nameTV;
        @BindView(R.id.lastNameTV)
        TextView lastNameTV;
        @BindView(R.id.phoneTV)
        TextView phoneTV;
        @BindView(R.id.emailTV)
        TextView emailTV;

        public Customer customer;

        ViewHolderItem(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.rootView = view;
        }
    }

    class ViewHolderHeader extends RecyclerView.ViewHolder {

        public final View rootView;


        @BindView(R.id.addCustomerB)
        Button addCustomerB;


        ViewHolderHeader(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.rootView = view;
        }
    }
}
