/*
 * Applies promo codes and checks the promo state for a use place through LotteryApi, reporting
 * results to the attached PromoCodeView on the main thread. Both requests send small JSON bodies
 * built here, and both need attachView first because it creates the CompositeDisposable they join.
 * handleError sorts errors from applying a code, while errors from the check go straight to the
 * shared ErrorHandler.
 */
package app.presenter;

import com.google.gson.Gson;

import io.reactivex.disposables.CompositeDisposable;

import international.gg.lottozambia.boundary.protocol.ErrorResponse;
import international.gg.lottozambia.boundary.protocol.PromoCodeResponse;

import views.PromoCodeView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import app.account.LotteryApi;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public class PromoCodePresenter {
    private final LotteryApi apiService;
    private PromoCodeView view;
    private CompositeDisposable disposables;
    private final ErrorHandler errorHandler;

    public PromoCodePresenter(LotteryApi apiService, ErrorHandler errorHandler) {
        this.apiService = apiService;
        this.errorHandler = errorHandler;
    }


    /**
     * Example: a 400 with a body shows its parsed ErrorResponse through onPromoError, and a 400
     * with no body shows nothing. A 401 or a non-HTTP failure goes to errorHandler. Reading the
     * body may throw IOException, which the signature passes out of the error consumer.
     */
    private void handleError(Throwable e) throws IOException {
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            // 401 goes on to the shared error handler
            if (httpException.response().code() != 401) {
                ResponseBody responseErrorBody = httpException.response().errorBody();
                if (responseErrorBody != null) {
                    Gson gson = new Gson();
                    ErrorResponse response = gson.fromJson(responseErrorBody.string(), ErrorResponse.class);
                    view.onPromoError(response);
                }
                // Returning here means a non-401 HTTP error never also reaches errorHandler.
                return;
            }
        }
        errorHandler.handleError(e);
    }

    private void showPromoCode(PromoCodeResponse response) {
        view.onPromoApplied(response);
    }

    private static RequestBody buildPromoRequest(String code, String useplace) throws JSONException {
        JSONObject object = new JSONObject();
        // org.json drops a key whose value is null, so a null code or useplace leaves that field
        // out of the body.
        object.put("code", code);
        object.put("useplace", useplace);
        return RequestBody.create(object.toString(), MediaType.parse("application/json"));
    }

    private static RequestBody buildUsePlaceRequest(String useplace) throws JSONException {
        JSONObject object = new JSONObject();
        object.put("useplace", useplace);
        return RequestBody.create(object.toString(), MediaType.parse("application/json"));
    }

    public void attachView(PromoCodeView view) {
        disposables = new CompositeDisposable();
        this.view = view;
        errorHandler.attachView(view);
    }

    public void detachView(PromoCodeView view) {
        if(view != this.view) return;
        disposables.dispose();
        this.view = null;
        errorHandler.detachView(view);
    }

    public void applyPromoCode(String code, String useplace) {
        try {
            disposables.add(
                    apiService.applyPromoCode(buildPromoRequest(code, useplace))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(this::showPromoCode, this::handleError)
            );
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void checkPromoCode(String useplace) {
        try {
            // The request goes to the API's clearPromoCode with only the use place, and
            // showCheckResult passes its Boolean result to onLoadingChanged.
            disposables.add(
                    apiService.clearPromoCode(buildUsePlaceRequest(useplace))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(this::showCheckResult, errorHandler::handleError)
            );
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void showCheckResult(Boolean result) {
        view.onLoadingChanged(result);
    }
}
