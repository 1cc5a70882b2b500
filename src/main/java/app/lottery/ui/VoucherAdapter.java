/*
 * Lists vouchers below one header row: position 0 is a header with an action button, and position
 * n shows vouchers[n - 1]. The static BaseActivity.isAgent flag picks the header button text. It
 * also chooses how each row binds: as a purchased voucher with a print button, or as a used
 * voucher whose code can be unmasked. Printing and the header action are handed to the
 * VouchersActivity, which reports the print result back through a ResultCallback.
 */
package app.lottery.ui;

import androidx.appcompat.content.res.AppCompatResources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import international.gg.lottozambia.App;
import international.gg.lottozambia.BaseActivity;
import international.gg.lottozambia.R;
import international.gg.lottozambia.VouchersActivity;
import international.gg.lottozambia.boundary.protocol.Voucher;

import java.util.List;

import javax.inject.Inject;

import app.ticket.TicketPrintPresenter;

import app.binding.ItemVoucherBinding;
import app.binding.VouchersHeaderBinding;

public class VoucherAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<Voucher> vouchers;
    private final VouchersActivity activity;

    @Inject
    TicketPrintPresenter repository;

    public VoucherAdapter(List<Voucher> vouchers, VouchersActivity activity) {

        // Injection runs before anything else, so the injected field is set before any row binds.
        App.getAppComponent().injectSettingsHelper(this);
        this.vouchers = vouchers;
        this.activity = activity;
    }
    /**
     * Runs when the print result arrives. It re-enables the button and keeps it visible only if
     * the result is true.
     */
    private void updatePrintButton(ItemVoucherBinding voucherBinding, boolean isReady){
        voucherBinding.printButton.setEnabled(true);
        voucherBinding.printButton.setVisibility(visibilityOf(isReady));
    }
    private void onPrintClicked(ItemVoucherBinding voucherBinding, Voucher voucher, View view){
        // Stays disabled while the request is pending, until updatePrintButton re-enables it.
        voucherBinding.printButton.setEnabled(false);
        this.fetchPrintStatus(voucher, isReady -> {
            this.updatePrintButton(voucherBinding, isReady);
        });
    }

    private void bindActionButton(Button button){
        button.setText(BaseActivity.isAgent ? R.string.purchase_voucher : R.string.use_voucher);
        button.setOnClickListener(b -> this.onActionClicked(b));
    }

    private void bindPurchasedVoucher(Voucher voucher, ItemVoucherBinding childBinding){
        childBinding.code.setText(voucher.getCodeMasked());

        childBinding.imageDetails.setVisibility(View.GONE);

        // Exactly one of the two is visible: the icon for a consumed voucher, the text otherwise.
        childBinding.usedText.setVisibility(voucher.getIsConsumed() ? View.GONE : View.VISIBLE);
        childBinding.usedIcon.setVisibility(voucher.getIsConsumed() ? View.VISIBLE : View.GONE);

        childBinding.dateName.setText(R.string.voucher_purchased_date);
        childBinding.date.setText(voucher.getCreatedAtWithTimezone());

        // Purchased rows show the bare amount, while used rows use getCurrencyAndAmount.
        childBinding.amount.setText(voucher.getAmount().getAmount());

        // Print is offered when the voucher says it can be printed, or when the activity reports
        // holding its code.
        childBinding.printButton.setVisibility(visibilityOf(voucher.getCanBePrinted() || this.activity.hasVoucher(voucher.getCode())));

        childBinding.printButton.setOnClickListener(b -> {
            this.onPrintClicked(childBinding, voucher, b);
        });

    }

    private void bindUsedVoucher(Voucher voucher, ItemVoucherBinding childBinding){
        childBinding.code.setText(voucher.getCodeMasked());
        // Used vouchers start masked with the view icon, and tapping the icon toggles between the
        // masked and full code.
        childBinding.imageDetails.setImageDrawable(AppCompatResources.getDrawable(childBinding.code.getContext(), R.drawable.ic_voucher_view));
        childBinding.imageDetails.setOnClickListener(v0 -> this.onVoucherIconClicked(childBinding, voucher, v0));

        childBinding.usedName.setVisibility(View.GONE);
        childBinding.usedText.setVisibility(View.GONE);
        childBinding.usedIcon.setVisibility(View.GONE);

        childBinding.dateName.setText(R.string.voucher_used_date);
        childBinding.date.setText(voucher.getConsumedAtWithTimezone());

        childBinding.amount.setText(voucher.getAmount().getCurrencyAndAmount());

        // Used vouchers never offer printing.
        childBinding.printButton.setVisibility(View.GONE);

    }

    private void toggleCodeMask(TextView code, Voucher voucher, ImageView imageDetails){
        // The masked state is read from the text itself. If the full code is showing, the code is
        // masked again with the view icon; otherwise the full code and the splash icon are shown.
        if (code.getText().equals(voucher.getCode())) {
            code.setText(voucher.getCodeMasked());
            imageDetails.setImageDrawable(AppCompatResources.getDrawable(code.getContext(), R.drawable.ic_voucher_view));
        } else {
            code.setText(voucher.getCode());
            imageDetails.setImageDrawable(AppCompatResources.getDrawable(code.getContext(), R.drawable.ic_voucher_view_splash));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int i) {
        if (vh instanceof VoucherHolder) {
            VoucherHolder holder1 = (VoucherHolder) vh;

            // position 0 is the header row
            final Voucher voucher = this.vouchers.get(i - 1);

            if (BaseActivity.isAgent) this.bindPurchasedVoucher(voucher, holder1.binding);
            else this.bindUsedVoucher(voucher, holder1.binding);

        } else if (vh instanceof VoucherHeaderHolder) {
            VoucherHeaderHolder holder2 = (VoucherHeaderHolder) vh;

            this.bindActionButton(holder2.binding.button);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {
        // View type 0, returned by getItemViewType for position 0 only, selects the header layout.
        if (i == 0) {
            final VouchersHeaderBinding view = VouchersHeaderBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            return new VoucherHeaderHolder(view);
        }
        final ItemVoucherBinding view2 = ItemVoucherBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new VoucherHolder(view2);
    }

    private void onActionClicked(View button){
        this.activity.submitCurrentInput();
    }

    private void onVoucherIconClicked(ItemVoucherBinding childBinding, Voucher voucher, View v0){
        this.toggleCodeMask(childBinding.code, voucher, childBinding.imageDetails);
    }

    private void fetchPrintStatus(Voucher voucher, ResultCallback callback){
        // The activity carries out printing and passes the outcome to the callback.
        this.activity.printVoucher(voucher, callback);
    }

    private int visibilityOf(boolean condition) {
        return condition ? View.VISIBLE : View.GONE;
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so an empty voucher list still shows the header.
        return this.vouchers.size() + 1;
    }

    @Override
    public int getItemViewType(int i) {
        return (i == 0) ? 0 : 1;
    }

    class VoucherHeaderHolder extends RecyclerView.ViewHolder {
        VouchersHeaderBinding binding;

        public VoucherHeaderHolder(VouchersHeaderBinding view) {
            super(view.getRoot());

            this.binding = view;
        }
    }

    class VoucherHolder extends RecyclerView.ViewHolder {
        ItemVoucherBinding binding;

        public VoucherHolder(ItemVoucherBinding view) {
            super(view.getRoot());

            this.binding = view;
        }
    }
}
