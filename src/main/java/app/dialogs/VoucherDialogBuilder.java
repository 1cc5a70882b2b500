/*
 * Builds alert dialogs from one inflated layout that serves two uses: typing or scanning a voucher
 * code, and entering an amount to buy a voucher. The constructor inflates the view once and looks
 * up its widgets. Each show method detaches that view from any earlier dialog, resets its hint,
 * filter, input type, text, labels and visibility, and then binds click listeners to the new
 * dialog. The widgets are shared, so showing a second dialog from the same instance pulls the view
 * out of one still on screen. Both uses return their result as a string through
 * OnCodeEnteredListener.
 */
package app.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import international.gg.lottozambia.R;

import filters.CodeCharacterFilter;
import filters.DecimalInputFilter;

public class VoucherDialogBuilder {

    private final Context context;
    private final View contentView;
    private final EditText codeInput;
    private final Button acceptButton;
    private final ImageView qrScanButton;
    private final TextView currencyLabel;

    public VoucherDialogBuilder(Context context) {
        this.context = context;

        // The view is inflated with a null parent, so the layout params declared on the XML root
        // are not applied.
        this.contentView = LayoutInflater.from(context).inflate(R.layout.voucher_add_code, null);

        this.codeInput = contentView.findViewById(R.id.voucherCode);
        this.acceptButton = contentView.findViewById(R.id.accept);
        this.qrScanButton = contentView.findViewById(R.id.qrScan);
        this.currencyLabel = contentView.findViewById(R.id.currencyTV);
    }

    public void showVoucherCodeDialog(OnCodeEnteredListener listener, String prefill) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);

        // A view can have only one parent, and adding one that is still attached to the previous
        // dialog's container throws IllegalStateException.
        if (contentView.getParent() != null) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }

        dialogBuilder.setView(contentView);

        currencyLabel.setVisibility(View.GONE);

        codeInput.setHint(R.string.voucher_code_dialog);

        // setFilters replaces the whole array, which drops the decimal filter the purchase path
        // may have installed on the same field.
        codeInput.setFilters(new InputFilter[] { new CodeCharacterFilter() });

        codeInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        codeInput.setText(prefill);

        acceptButton.setText(R.string.use_voucher);

        // This must be set back to visible because showPurchaseVoucherDialog hides it on the
        // shared view.
        qrScanButton.setVisibility(View.VISIBLE);

        AlertDialog dialog = dialogBuilder.create();

        // A scan request comes back through the same callback as the literal "ScanQR", so the
        // listener has to tell it apart from a typed code.
        qrScanButton.setOnClickListener((view) -> {
            dialog.dismiss();

            listener.onCodeEntered("ScanQR");
        });

        // Listeners are rebound on every show, so they always close the newest dialog. The text is
        // read at click time, not when the dialog is built.
        acceptButton.setOnClickListener((view) -> {
            dialog.dismiss();

            listener.onCodeEntered(codeInput.getText().toString());
        });

        dialog.show();
    }

    public void showPurchaseVoucherDialog(OnCodeEnteredListener listener, String defaultAmount) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);

        if (contentView.getParent() != null) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }

        dialogBuilder.setView(contentView);

        currencyLabel.setVisibility(View.VISIBLE);
        currencyLabel.setText("K");

        codeInput.setHint(R.string.voucher_amount);

        // Like the code path, this replaces the whole filter array, here with only the decimal
        // filter.
        codeInput.setFilters(new InputFilter[] { new DecimalInputFilter(15, 2) });

        codeInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        codeInput.setText(defaultAmount);

        acceptButton.setText(R.string.purchase_voucher);

        // Hidden here, so the scan listener that showVoucherCodeDialog bound cannot fire in this
        // dialog.
        qrScanButton.setVisibility(View.GONE);

        AlertDialog dialog = dialogBuilder.create();

        acceptButton.setOnClickListener((view) -> {
            dialog.dismiss();

            // The amount comes back as raw text; the listener has to parse it.
            listener.onCodeEntered(codeInput.getText().toString());
        });

        dialog.show();
    }
}
