/*
 * Posts a token as JSON through apiService.repurchase and reports success through onPlaySuccess.
 * HTTP errors with a body are decoded into an ErrorResponse for the view. Other failures go to the
 * shared ErrorHandler. attachView must run before submitToken, because it creates the disposables
 * container.
 */
package app.presenter;

import java.io.IOException;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.google.gson.Gson;

import io.reactivex.disposables.CompositeDisposable;

import app.account.LotteryApi;

import international.gg.lottozambia.boundary.protocol.ErrorResponse;

import app.view.TokenView;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;
import retrofit2.Response;

public class TokenPresenter {

    private final LotteryApi apiService;
    private final ErrorHandler errorHandler;
    private CompositeDisposable disposables;
    private TokenView view;

    public TokenPresenter(LotteryApi apiService, ErrorHandler errorHandler) {
        this.apiService = apiService;
        this.errorHandler = errorHandler;
    }

    /**
     * A JSONException is caught here, so the request is sent even if the token could not be added.
     * In that case the body is the empty object.
     */
    private RequestBody buildRequestBody(String token) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
    }

    /**
     * Every HTTP code, including a 401, is shown to the view. An error with no body is dropped
     * without any feedback.
     */
    private void handleError(Throwable error) throws IOException {
        if (error instanceof HttpException) {
            final Response<?> response = ((HttpException) error).response();
            final ResponseBody body = response.errorBody();
            if (body == null) {
                return;
            }
            final ErrorResponse errorResponse = new Gson()
                    .fromJson(body.string(), ErrorResponse.class);
            view.showErrorResponse(errorResponse);
        } else {
            errorHandler.handleError(error);
        }

    }

    public void attachView(TokenView view) {
        this.disposables = new CompositeDisposable();
        this.view = view;
        errorHandler.attachView(view);
    }

    /**
     * A detach call from a view other than the one currently held is ignored, so it cannot cancel
     * the current view's requests.
     */
    public void detachView(TokenView view) {
        if (view != this.view) {
            return;
        }
        disposables.dispose();
        this.view = null;
        errorHandler.detachView(view);
    }

    public void submitToken(String token) {
        disposables.add(apiService.repurchase(buildRequestBody(token))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::onPlaySuccess, this::handleError));
    }
}
