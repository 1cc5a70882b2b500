/*
 * Buys, redeems, lists and prints vouchers for a VoucherView. Each public call builds a small JSON
 * body or takes an id, runs the API call on the io scheduler and hands the result to the view on
 * the main thread. Redeem failures are filtered in onRedeemError; all other failures go to the
 * shared error handler. attachView must run before any call, because it creates the disposable set
 * and sets the view.
 */
package app.presenter;

import java.io.IOException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.gson.Gson;

import io.reactivex.disposables.CompositeDisposable;

import app.account.LotteryApi;

import io.reactivex.android.schedulers.AndroidSchedulers;

import international.gg.lottozambia.BaseActivity;
import international.gg.lottozambia.boundary.protocol.ErrorResponse;
import international.gg.lottozambia.boundary.protocol.Voucher;

import java.util.List;

import views.VoucherView;

import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public class VoucherPresenter {

    private final LotteryApi api;
    private ErrorHandler errorHandler;
    private VoucherView view;
    private CompositeDisposable disposables;
    private int page = 1;

    public VoucherPresenter(LotteryApi api, ErrorHandler errorHandler) {
        this.api = api;
        this.errorHandler = errorHandler;
    }

    /**
     * Sends {"amount": amount}; a success calls onVoucherInserted.
     */
    public void purchaseVoucher(double amount) {
        try {
            disposables.add(api.purchaseVoucher(buildAmountBody(amount))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::showPurchasedVoucher, errorHandler::handleError));
        } catch (JSONException e) {
            // org.json rejects NaN or infinite doubles with JSONException. Then no request is
            // sent, and neither the view nor the error handler hears about it.
            e.printStackTrace();
        }
    }

    public void loadImage(Integer id) {
        // The print arrives as a raw response body, and showImage decodes it.
        disposables.add(api.getVoucherPrint(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showImage, errorHandler::handleError));
    }

    /**
     * Sends {"code": code}; a success calls onVoucherAdded, and failures go through onRedeemError.
     */
    public void redeemCode(String code) {
        try {
            disposables.add(api.useVoucher(buildCodeBody(code))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::showRedeemedVoucher, this::onRedeemError));
        } catch (JSONException e) {
            // The failure is only printed; the view is not told.
            e.printStackTrace();
        }
    }

    /**
     * Of HTTP failures, only a 404 is parsed into an ErrorResponse for the view. All other failures
     * go to the shared handler.
     */
    private void onRedeemError(Throwable error) throws IOException {
        if (error instanceof HttpException) {
            HttpException httpException = (HttpException) error;
            if (httpException.response().code() == 404) {
                ResponseBody errorBody = httpException.response().errorBody();
                Gson gson = new Gson();
                // The error body is read as a string and parsed with a new Gson into
                // ErrorResponse.
                ErrorResponse response = gson.fromJson(errorBody.string(), ErrorResponse.class);
                view.onVoucherError(response);
            } else {
                errorHandler.handleError(error);
            }
        } else {
            errorHandler.handleError(error);
        }
    }

    public void loadVouchers() {
        // The static BaseActivity.isAgent flag is read on each call. Non-agents get used vouchers
        // and agents get purchased vouchers, and both lists reach displayVouchers.
        if (!BaseActivity.isAgent) {
            disposables.add(api.getUsedVouchers()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::showVoucherList, errorHandler::handleError));
        } else {
            disposables.add(api.getPurchasedVouchers()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::showAllVouchers, errorHandler::handleError));
        }
    }

    public void attachView(VoucherView view) {
        this.disposables = new CompositeDisposable();
        this.view = view;
        errorHandler.attachView(view);
    }

    public void detachView(VoucherView view) {
        // A stale view detaching late does not dispose the requests of the view attached now.
        if (view != this.view) return;
        disposables.dispose();
        this.view = null;
        errorHandler.detachView(view);
    }

    private void showImage(ResponseBody responseBody) {
        // BitmapFactory.decodeStream returns null for data it cannot decode, and that null is
        // passed on to the view.
        Bitmap bmp = BitmapFactory.decodeStream(responseBody.byteStream());
        view.onBitmapReady(bmp);
    }

    private void showPurchasedVoucher(Voucher voucher) {
        view.onVoucherInserted(voucher);
    }

    private void showRedeemedVoucher(Voucher voucher) {
        view.onVoucherAdded(voucher);
    }

    private void showVoucherList(List<Voucher> vouchers) {
        view.displayVouchers(vouchers);
    }

    private void showAllVouchers(List<Voucher> vouchers) {
        view.displayVouchers(vouchers);
    }

    /**
     * Example: 25.5 gives {"amount":25.5}.
     */
    private static RequestBody buildAmountBody(double amount) throws JSONException {
        JSONObject object = new JSONObject();

        object.put("amount", amount);

        return RequestBody.create(object.toString(), MediaType.parse("application/json"));
    }

    private static RequestBody buildCodeBody(String code) throws JSONException {
        JSONObject object = new JSONObject();

        object.put("code", code);

        return RequestBody.create(object.toString(), MediaType.parse("application/json"));
    }
}
