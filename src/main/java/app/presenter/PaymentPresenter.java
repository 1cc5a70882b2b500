package app.presenter;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import international.gg.lottozambia.boundary.protocol.ErrorResponse;

import java.math.BigDecimal;

import app.account.LotteryApi;

import ui.PaymentView;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

/**
 * Presenter for payments.
 */
public class PaymentPresenter
{
    private final LotteryApi apiService;
    private final ErrorHandler errorHandler;
    private CompositeDisposable disposables;
    private PaymentView view;

    /**
     * Instantiates a new PaymentPresenter.
     *
     * @param apiService The API service
     */
    public PaymentPresenter(
            LotteryApi apiService,
            ErrorHandler errorHandler)
    {
        this.apiService = apiService;
        this.errorHandler= errorHandler;
    }

    private void onError(Throwable throwable)
    {
        // A 401 goes to the shared error handler like a non-HTTP failure; other HTTP errors with a
        // body are shown on the view as ErrorResponse.
        if (throwable instanceof HttpException && ((HttpException) throwable).response().code() != 401) {
            HttpException httpException = (HttpException) throwable;
            ResponseBody responseBody = httpException.response().errorBody();
            if (responseBody != null) {
                ErrorResponse response = new com.google.gson.Gson().fromJson(responseBody.charStream(), ErrorResponse.class);
                this.view.onDepositError(response);
            }
        } else {
            this.errorHandler.handleError(throwable);
        }
    }

    /**
     * Sends "payment_slug", "country_code" "ZM" and "amount", plus "phone_number" only when
     * includePhone is true. includePhone is unboxed, so it must not be null. A JSONException
     * reaches the caller.
     */
    private static RequestBody buildPaymentBody(
            BigDecimal amount,
            String phone,
            String paymentSlug,
            Boolean includePhone) throws JSONException
    {
        JSONObject requestData = new JSONObject();
        requestData.put("payment_slug", paymentSlug);
        requestData.put("country_code", "ZM");
        requestData.put("amount", amount);
        if (includePhone) {
            requestData.put("phone_number", phone);
        }
        return RequestBody.create(
                (requestData.toString()),
                MediaType.parse("application/json"));
    }

    /**
     * Submits a payment.
     *
     * @param amount The amount
     * @param phone The phone number
     * @param paymentSlug The payment method slug
     * @param includePhone Whether the phone number is sent
     */
    public void submitPayment(
            BigDecimal amount,
            String phone,
            String paymentSlug,
            Boolean includePhone
    ) {
        try {
            // this.view::onDepositSuccess captures the view when this line runs, so attachView
            // must come first.
            this.disposables.add(this.apiService.createPayment(buildPaymentBody(amount, phone, paymentSlug, includePhone))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this.view::onDepositSuccess, this::onError));

        } catch (JSONException exception) {
            // A body that cannot be built means no request is sent.
            exception.printStackTrace();
        }
    }

    /**
     * Attaches the view and subscribe.
     *
     * @param view The view
     */
    public void attachView(PaymentView view)
    {
        this.disposables = new CompositeDisposable();
        this.view = view;
        this.errorHandler.attachView(view);
    }

    /**
     * Detaches the view and disposes the disposables.
     *
     * @param view The view
     */
    public void detachView(PaymentView view)
    {
        // A detach from a view other than the current one is ignored.
        if (view != this.view) return;
        this.disposables.dispose();
        this.view = null;
        this.errorHandler.detachView(view);
    }

    /**
     * Loads the available payment methods.
     */
    public void loadPaymentMethods()
    {
        // All failures here go to the shared handler; none reach view.onDepositError.
        this.disposables.add(this.apiService.getPayments()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this.view::onPaymentsLoaded, this.errorHandler::handleError));
    }
}
