package views;

import android.graphics.Bitmap;

import java.util.List;

import app.view.ActivityView;
import international.gg.lottozambia.boundary.protocol.ErrorResponse;
import international.gg.lottozambia.boundary.protocol.Voucher;

/**
 * The voucher screen of VoucherPresenter.
 */
public interface VoucherView extends ActivityView {
    void displayVouchers(List<Voucher> vouchers);

    /**
     * Receives a redeemed voucher.
     */
    void onVoucherAdded(Voucher voucher);

    /**
     * Receives a purchased voucher.
     */
    void onVoucherInserted(Voucher voucher);

    /**
     * bitmap is null when the print could not be decoded.
     */
    void onBitmapReady(Bitmap bitmap);

    void onVoucherError(ErrorResponse errorResponse);
}
