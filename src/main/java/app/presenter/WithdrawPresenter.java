/*
 * Loads the available withdrawal methods and submits withdrawal requests, reporting results to the
 * attached view on the main thread. A rejected request is decoded into an ErrorResponse for
 * view.onWithdrawError. A 401 and non-HTTP failures go to the shared ErrorHandler. attachView must
 * run first to create the disposables container.
 */
package app.presenter;

import java.io.IOException;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.google.gson.Gson;

import io.reactivex.disposables.CompositeDisposable;

import app.account.LotteryApi;

import international.gg.lottozambia.boundary.protocol.ErrorResponse;

import app.view.WithdrawView;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.joda.money.Money;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;
import retrofit2.Response;

public class WithdrawPresenter {

    private final LotteryApi apiService;
    private final ErrorHandler errorHandler;
    private CompositeDisposable disposables;
    private WithdrawView view;

    public WithdrawPresenter(LotteryApi apiService, ErrorHandler errorHandler) {
        this.apiService = apiService;
        this.errorHandler = errorHandler;
    }

    /**
     * The checks run in order. A non-HTTP error goes to the shared handler. A missing response is
     * dropped. A 401 goes to the shared handler for session handling. A missing body is dropped.
     * Anything else is decoded for the view.
     */
    private void handleError(Throwable error) throws IOException {
        if (!(error instanceof HttpException)) {
            errorHandler.handleError(error);
        } else {
            final Response<?> response = ((HttpException) error).response();
            if (response == null) {
                return;
            }
            if (response.code() == 401) {
                errorHandler.handleError(error);
                return;
            }
            final ResponseBody body = response.errorBody();
            if (body == null) {
                return;
            }
            final ErrorResponse errorResponse = new Gson().fromJson(body.string(), ErrorResponse.class);
            view.onWithdrawError(errorResponse);
        }
    }

    /**
     * The country code is fixed, and amount comes from Money.getAmount(). phone_number is added
     * only when needMobile is true, so phone may be null otherwise.
     */
    private RequestBody buildRequestBody(Money money, String phone, String method, Boolean needMobile) throws JSONException {
        JSONObject params = new JSONObject();
        params.put("withdrawal_slug", method);
        params.put("country_code", "ZM");
        params.put("amount", money.getAmount());
        if (needMobile) {
            params.put("phone_number", phone);
        }
        return RequestBody.create(params.toString(), MediaType.parse("application/json"));
    }

    /**
     * If building the body fails, the stack trace is printed and no request is made.
     */
    public void requestWithdrawal(Money money, String phone, String method, Boolean needMobile) {
        try {
            disposables.add(apiService.requestWithdrawal(buildRequestBody(money, phone, method, needMobile))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(view::onWithdrawalSuccess, this::handleError));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void attachView(WithdrawView view) {
        this.disposables = new CompositeDisposable();
        this.view = view;
        errorHandler.attachView(view);
    }

    public void detachView(WithdrawView view) {
        if (view != this.view) {
            return;
        }
        disposables.dispose();
        this.view = null;
        errorHandler.detachView(view);
    }

    /**
     * Errors go directly to errorHandler, so a failed load never reaches onWithdrawError.
     */
    public void loadMethods() {
        disposables.add(apiService.getWithdrawalPayments()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::onPaymentsLoaded, errorHandler::handleError));
    }
}
