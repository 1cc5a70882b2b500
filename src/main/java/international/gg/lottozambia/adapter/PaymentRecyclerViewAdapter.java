/*
 * Lists payment methods and moves a selected flag to whichever payment is tapped. onBindViewHolder
 * draws each row from its Payment and picks the background, text colour and divider colour from
 * the selected flag. A tap goes through onItemClick to selectPayment, which updates the flags,
 * asks for every row to be redrawn and then notifies the context through PaymentSelectedListener.
 * The selection is stored on the Payment objects themselves, so any other holder of the same list
 * sees it too.
 */
package international.gg.lottozambia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import international.gg.lottozambia.App;
import international.gg.lottozambia.R;
import international.gg.lottozambia.boundary.protocol.Payment;

import java.util.List;

import app.account.PicassoProvider;

public class PaymentRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<Payment> payments;
    /**
     * Supplies resources and colours, and also receives the selection callback; it must implement
     * PaymentSelectedListener or selectPayment throws.
     */
    private final Context context;
    @Inject
    PicassoProvider imageLoader;

    public PaymentRecyclerViewAdapter(List<Payment> payments, Context context) {
        App.getAppComponent().injectPaymentAdapter(this);
        this.payments = payments;
        this.context = context;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mobile) TextView mobile;
        @BindView(R.id.image) ImageView image;
        @BindView(R.id.verticalLine) View verticalLine;

        public Payment payment;
        public final View rootView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            rootView = view;
        }
    }

    /**
     * Tapping the payment that is already selected returns at once, with no redraw and no
     * callback. Otherwise each payment's flag is set by comparing it with equals against the
     * tapped one. For example, tapping the second of three payments gives false, true, false.
     */
    private void selectPayment(Payment payment) {
        if (payment.isSelectedPayment()) {
            return;
        }

        for (Payment currentPayment : payments)
            currentPayment.setSelectedPayment(currentPayment.equals(payment));

        // Rebinds all rows, so both the old and the new selection repaint with their new
        // backgrounds and colours.
        notifyDataSetChanged();

        // The context is checked and called only after the flags have changed and the redraw has
        // been requested.
        if (!(context instanceof PaymentSelectedListener)) {
            throw new RuntimeException(context.toString()
                    + " must implement PaymentSelectedListener");
        }

        ((PaymentSelectedListener) context).onPaymentSelected(payment);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.payment = payments.get(position);

        viewHolder.mobile.setText(viewHolder.payment.getName());

        imageLoader.getPicasso()
                .load(viewHolder.payment.getImage())
                .into(viewHolder.image);

        // A selected row gets the selected background, primary text colour and primary divider
        // colour; an unselected row gets the unselected background, grey text and the divider
        // colour.
        viewHolder.mobile.setBackgroundResource(viewHolder.payment.isSelectedPayment() ? R.drawable.transaction_method_selected : R.drawable
                .transaction_method_unselected);

        viewHolder.mobile.setTextColor(context.getResources().getColor(viewHolder.payment.isSelectedPayment() ? R.color.colorPrimary : R.color.grey));
        viewHolder.verticalLine.setBackgroundColor(context.getResources().getColor(!viewHolder.payment.isSelectedPayment() ? R.color.divider_color : R.color.colorPrimary));

        // At click time the payment is looked up in payments again, using the position captured at
        // this bind.
        viewHolder.rootView.setOnClickListener(view -> onItemClick(position, view));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_payment_method, parent, false);
        return new ViewHolder(view);
    }

    private void onItemClick(int position, View view) {
        selectPayment(payments.get(position));
    }

    @Override
    public int getItemCount() {
        return payments.size();
    }

    /**
     * Callback that the constructor's context must implement; it receives the payment that has
     * just become selected.
     */
    public interface PaymentSelectedListener {
        void onPaymentSelected(Payment payment);
    }
}
