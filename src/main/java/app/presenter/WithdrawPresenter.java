package app.presenter;

import com.google.gson.Gson;

import d8.a_2;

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
    private a_2 disposables;
    private WithdrawView view;

    public WithdrawPresenter(LotteryApi apiService, ErrorHandler errorHandler) {
        this.apiService = apiService;
        this.errorHandler = errorHandler;
    }

    /**
     * A 401 goes to ErrorHandler so the token and accounts are reset. Other HTTP codes with a body
     * show an ErrorResponse. A missing response or body drops the error.
     */
    private void handleError(Throwable error) {
        if (!(error instanceof HttpException)) {
            errorHandler.handleError(error);
        } else {
            final Response<?> response = ((HttpException) error).b();
            if (response == null) {
                return;
            }
            if (response.b() == 401) {
                errorHandler.handleError(error);
                return;
            }
            final ResponseBody body = response.d();
            if (body == null) {
                return;
            }
            final ErrorResponse errorResponse = new Gson().i(body.h(), ErrorResponse.class);
            view.showErrorResponse(errorResponse);
        }
    }

    /**
     * country_code is always ZM. needMobile must not be null: unboxing it throws
     * NullPointerException, which the JSONException catch does not cover.
     */
    private RequestBody buildRequestBody(Money money, String phone, String method, Boolean needMobile) throws JSONException {
        JSONObject params = new JSONObject();
        params.put("withdrawal_slug", method);
        params.put("country_code", "ZM");
        params.put("amount", money.o());
        if (needMobile) {
            params.put("phone_number", phone);
        }
        return RequestBody.create(params.toString(), MediaType.g("application/json"));
    }

    public void requestWithdrawal(Money money, String phone, String method, Boolean needMobile) {
        try {
            disposables.a(apiService.requestWithdrawal(buildRequestBody(money, phone, method, needMobile))
                    .q(n8.a_2.a())
                    .i(c8.a_2.a())
                    .n(view::onWithdrawalRequested, this::handleError));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void attachView(WithdrawView view) {
        this.disposables = new a_2();
        this.view = view;
        errorHandler.attachView(view);
    }

    public void detachView(WithdrawView view) {
        if (view != this.view) {
            return;
        }
        disposables.f();
        this.view = null;
        errorHandler.detachView(view);
    }

    /**
     * Method-loading errors go straight to ErrorHandler, so HTTP errors here never show an
     * ErrorResponse.
     */
    public void loadMethods() {
        disposables.a(apiService.getWithdrawalPayments()
                .q(n8.a_2.a())
                .i(c8.a_2.a())
                .n(view::onMethodsLoaded, errorHandler::handleError));
    }
}
