/*
 * Shows the user's vouchers in a pull-to-refresh list and handles redeeming, buying, scanning and
 * printing them. Input enters through processInput, which opens an amount dialog for agents or a
 * code dialog for others; codes pass checkVoucherCode before voucherPresenter.redeemCode, and
 * amounts pass the balance check in redeemAmount before purchaseVoucher. The presenter answers
 * through displayVouchers, onVoucherAdded, onVoucherInserted and onVoucherError. A print runs from
 * printVoucher to onBitmapReady or the byte cache, then to the printer, whose onResult updates the
 * cache and forwards to the caller's callback.
 */
package international.gg.lottozambia;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.AppBarBinding;
import app.binding.VouchersBinding;
import app.dialogs.VoucherDialogBuilder;
import app.presenter.ErrorHandler;
import app.presenter.ProfilePresenter;
import app.presenter.VoucherPresenter;
import scanner.DetectedObject;
import app.ticket.TicketPrintPresenter;
import app.lottery.ui.ResultCallback;
import app.lottery.ui.VoucherAdapter;
import app.view.ProfileView;
import views.VoucherView;

import international.gg.lottozambia.boundary.protocol.ErrorResponse;
import international.gg.lottozambia.boundary.protocol.ProfileResponse;
import international.gg.lottozambia.boundary.protocol.Voucher;
import international.gg.scanner.BarcodeReaderActivity;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import androidx.viewbinding.ViewBinding;

/**
 * The redeem paths rely on balance, which showProfileBalance fills. Scanned codes come back through
 * onActivityResult, and printed voucher images are cached by code in pdfCache.
 */
public class VouchersActivity extends NavigationActivity implements VoucherView, ProfileView, ResultCallback {

    /**
     * Presenters and helpers used in onCreate right after the app component's
     * injectVouchersActivity call, which must have filled them by then.
     */
    VoucherPresenter voucherPresenter;
    TicketPrintPresenter pdfPrinter;
    ProfilePresenter sessionGuard;
    ErrorHandler profileStore;
    /**
     * Final and shared with the adapter, which is built over this same list, so it is only changed
     * in place and the adapter notified afterwards.
     */
    private final ArrayList<Voucher> vouchers = new ArrayList<>();
    private VoucherDialogBuilder pdfHelper;
    /**
     * PNG bytes of loaded voucher images, keyed by voucher code; created in onCreate, an entry
     * stays until a print of it succeeds, and hasVoucher reads it.
     */
    private Map<String, byte[]> pdfCache;
    private ResultCallback callback;
    /**
     * Code of the voucher whose print is under way; onBitmapReady caches under it and onResult
     * removes it, so a second printVoucher before the first result replaces both it and callback.
     */
    private String currentCode;
    private VouchersBinding binding;
    private VoucherAdapter adapter;

    /**
     * Characters that make checkVoucherCode refuse a code: a code such as "AB,12" contains one of
     * them and is rejected.
     */
    private final char[] allowedChars = {' ', ',', '.', '!', '?', '#'};
    /**
     * Plain numeric text from showProfileBalance, such as "1234.50", which redeemAmount parses; it
     * stays empty until a profile arrives.
     */
    private String balance = "";

    /**
     * Checks the entered voucher amount against the user's balance and redeems it
     */
    private void redeemAmount(String amount) {
        // The check below reads the balance stored now; the refreshed profile changes it only when
        // showProfileBalance runs.
        sessionGuard.loadProfile(false);
        try {
            // Both values must parse, or the amount error is shown. Example: balance "1250.50" and
            // amount "100" give 1250.5 >= 100.0, so purchaseVoucher(100.0) runs; amount "2000"
            // shows the balance error; "0" or "-5" does nothing and shows nothing.
            double currentBalance = Double.parseDouble(balance);
            double redeemAmount = Double.parseDouble(amount);
            if (redeemAmount > 0) {
                if (currentBalance >= redeemAmount) {
                    voucherPresenter.purchaseVoucher(redeemAmount);
                } else {
                    Toast.makeText(this, getString(R.string.voucher_balance_error), Toast.LENGTH_SHORT).show();
                }
            }
        } catch (NumberFormatException exception) {
            Toast.makeText(this, getString(R.string.voucher_amount_error), Toast.LENGTH_SHORT).show();
        }
    }

    private void onAmountEntered(String amount) {
        // An empty amount ends here without any message; blank text such as " " is not caught here
        // and reaches the parse in redeemAmount, which shows the amount error.
        if (amount.isEmpty()) {
            return;
        }
        redeemAmount(amount);
    }

    /**
     * Process the voucher code, or open the scanner when it asks for one
     */
    private void onCodeEntered(String s) {
        // The exact text "ScanQR" from the code dialog opens the scanner instead of being checked
        // as a code; the scan result returns through onActivityResult.
        if (s.equals("ScanQR")) {
            openScanner();
        } else {
            checkVoucherCode(s);
        }
    }

    /**
     * Opens the amount dialog for agents and the voucher code dialog for everyone else
     */
    private void processInput(String s) {
        // BaseActivity.isAgent is static, so the same dialog is chosen across the app. s goes to
        // the dialog unchanged: null from submitCurrentInput, the scanned value from
        // onActivityResult.
        if (BaseActivity.isAgent) {
            pdfHelper.showPurchaseVoucherDialog(amount -> onAmountEntered(amount), s);
        } else {
            pdfHelper.showVoucherCodeDialog((code) -> onCodeEntered(code), s);
        }
    }

    /**
     * Validate the voucher code against illegal characters and
     * vouchers already in the list
     */
    private void checkVoucherCode(String s) {
        // Checks run in order: forbidden characters, then empty text, then codes already listed;
        // at most one message is shown. An empty code is refused without a message, and a
        // duplicate is found by exact, case-sensitive equals, so "abc" does not match a listed
        // "ABC".
        boolean error = false;
        for (char c : allowedChars) {
            if (s.contains("" + c)) {
                Toast.makeText(this, getString(R.string.voucher_error_illegal_chars, s), Toast.LENGTH_SHORT).show();
                error = true;
                break;
            }
        }
        if (!error) {
            if (s.isEmpty()) {
                error = true;
            }
            for (Voucher voucher : vouchers) {
                if (voucher.getCode().equals(s)) {
                    Toast.makeText(this, getString(R.string.voucher_is_used, s), Toast.LENGTH_SHORT).show();
                    error = true;
                    break;
                }
            }
        }
        if (!error) {
            voucherPresenter.redeemCode(s);
        }
    }

    @Override
    public void onDataReceived(Object dialogText) {

    }

    /**
     * Closes the navigation drawer if it is open
     */
    @Override
    void initViews() {
        if (binding.drawer.isDrawerOpen(binding.navigationFrame)) {
            binding.drawer.closeDrawer(binding.navigationFrame);
        }
    }

    @Override
    public void displayVouchers(List<Voucher> vouchers) {
        // Replaces the contents rather than the list object, because the adapter holds this same
        // list.
        this.vouchers.clear();
        this.vouchers.addAll(vouchers);
        adapter.notifyDataSetChanged();
       binding.swipe.setRefreshing(false);
    }

    @Override
    public void onVoucherAdded(Voucher voucher) {
        // The new voucher goes to the top, and loadProfile asks for a fresh profile so balance is
        // updated through showProfileBalance; onVoucherInserted below runs the same steps.
        binding.swipe.setRefreshing(true);
        sessionGuard.loadProfile(false);
        vouchers.add(0, voucher);
        adapter.notifyDataSetChanged();
        binding.swipe.setRefreshing(false);
    }

    @Override
    public void onVoucherInserted(Voucher voucher) {
        binding.swipe.setRefreshing(true);
        sessionGuard.loadProfile(false);
        vouchers.add(0, voucher);
        adapter.notifyDataSetChanged();
        binding.swipe.setRefreshing(false);
    }

    @Override
    public void onVoucherError(ErrorResponse errorResponse) {
        // Every error response gives the same not-found message; errorResponse itself is not read.
        Toast.makeText(this, getString(R.string.voucher_error_404), Toast.LENGTH_SHORT).show();
    }

    public void printVoucher(Voucher voucher, ResultCallback callback) {
        // Two paths: a voucher whose getCanBePrinted is true has its image requested and printing
        // continues in onBitmapReady; otherwise cached bytes for its code, if any, are printed at
        // once, and with neither nothing is printed. The spinner is switched off at the end of
        // this method even while the image request is pending.
        binding.swipe.setRefreshing(true);
        this.callback = callback;
        currentCode = voucher.getCode();
       if (voucher.getCanBePrinted()) {
           voucherPresenter.loadImage(voucher.getId());

        } else if (pdfCache.get(voucher.getCode()) != null) {
            loadVouchers();
           pdfPrinter.printBytes(this, pdfCache.get(voucher.getCode()), 22, this);
       }
        binding.swipe.setRefreshing(false);
    }

    @Override
    public void onResult(boolean success) {
        // Needs printVoucher to have run first, as it sets callback and currentCode. A successful
        // print drops the cached bytes, so hasVoucher turns false for that code; a failed one
        // keeps them, so printVoucher can reprint them when getCanBePrinted is false.
        if (success) {
            pdfCache.remove(currentCode);
        }
        callback.onResult(success);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        // The bytes are cached under currentCode before printing, so a failed print leaves them
        // available; the list is reloaded and the printer answers through onResult.
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        byte[] byteArray = stream.toByteArray();
        pdfCache.put(currentCode, byteArray);
        loadVouchers();
        pdfPrinter.printBytes(this, byteArray, 22, this);
    }

    /**
     * Update the balance field used in deducting used voucher
     * amounts
     *
     * @param response profile response
     */
    @Override
    public void showProfileBalance(ProfileResponse response) {
        // Strips currency marks, spaces and separators so redeemAmount can parse the result.
        // Example: "K 1,234.50" loses "K" to give " 1,234.50", the spaces to give "1,234.50", and
        // the comma to give "1234.50"; when featureFlags.usesDotThousandsSeparator() is true, "ZMW
        // 1.234" ends as "1234".
        super.showProfile(response);
        balance = response.getBalance();
        balance = balance.replace("K", "");
        balance = balance.replace("ZMW", "");
        balance = balance.replaceAll("\\s+", "");
        balance = balance.replaceAll(",", "");
        if (featureFlags.usesDotThousandsSeparator()) {
            balance = balance.replace(".", "");
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1200 is the request code openScanner passes, so only scanner results are handled; the
        // barcode text goes back into processInput and so into the dialog flow again.
        if (requestCode == 1200) {
            if (resultCode == RESULT_OK && data != null) {
                DetectedObject detectedObject = data.getParcelableExtra(BarcodeReaderActivity.EXTRA_BARCODE);
                processInput(detectedObject.value);
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the binding must exist before any view access, injection must fill the
        // presenters before attachView, and the adapter must be set before loadVouchers so
        // displayVouchers has something to notify.
        binding = VouchersBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        App.getAppComponent().injectVouchersActivity(this);
        // The spinner stays on until displayVouchers turns it off.
        binding.swipe.setRefreshing(true);
        binding.swipe.setOnRefreshListener(this::loadVouchers);
        binding.appBar.drawerOpener.drawerClose.setVisibility(View.GONE);
       binding.list.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        adapter = new VoucherAdapter(vouchers, this);
        binding.list.setAdapter(adapter);
        sessionGuard.attachView(this);
        sessionGuard.loadProfile(false);
        pdfHelper = new VoucherDialogBuilder(this);
        pdfCache = new HashMap<>();
        voucherPresenter.attachView(this);
        loadVouchers();
        AppBarBinding appBar = binding.appBar;
        super.setupNavigation(appBar.logo, appBar.toolbar, appBar.drawerOpener.drawerClose, binding.drawer);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the detach calls in onStop, so after each stop the activity is attached
        // again when it restarts; onCreate also attaches for the first loads.
        sessionGuard.attachView(this);
        voucherPresenter.attachView(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        sessionGuard.detachView(this);
        voucherPresenter.detachView(this);
    }

    private void loadVouchers() {
        // Results come back through displayVouchers, which turns the refresh spinner off.
        voucherPresenter.loadVouchers();
    }


    private void openScanner() {
        // 1200 must match the request code checked in onActivityResult.
        pdfPrinter.startBarcodeReader(this, 1200);
    }

    @Override
    ViewBinding getBinding() {
        return binding;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return false;
    }

    public void submitCurrentInput() {
        // Opens the dialog for the user's role with no preset text.
        processInput(null);
    }

    public boolean hasVoucher(String code) {
        // True only while bytes for code are cached: from onBitmapReady until a print of them
        // succeeds.
        return pdfCache.containsKey(code);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showErrorResponse(ErrorResponse errorResponse) {

    }
}
