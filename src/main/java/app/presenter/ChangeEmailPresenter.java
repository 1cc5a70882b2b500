/*
 * Sends a new email together with the current password as a JSON body, and reports success to the
 * attached view. HTTP errors are decoded into an ErrorResponse for the view. All other failures go
 * to the shared ErrorHandler. attachView must run before changeEmail, because it creates the
 * disposables container.
 */
package app.presenter;

import java.io.IOException;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.google.gson.Gson;

import io.reactivex.disposables.CompositeDisposable;

import app.account.LotteryApi;

import international.gg.lottozambia.boundary.protocol.ErrorResponse;

import app.view.ChangeEmailView;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;
import retrofit2.Response;

public class ChangeEmailPresenter {

    private final LotteryApi apiService;
    private final ErrorHandler errorHandler;
    private CompositeDisposable disposables;
    private ChangeEmailView view;

    public ChangeEmailPresenter(LotteryApi apiService, ErrorHandler errorHandler) {
        this.apiService = apiService;
        this.errorHandler = errorHandler;
    }

    /**
     * Builds the body {"email": ..., "current_password": ...} with an application/json media type.
     */
    private RequestBody buildRequestBody(String password, String email) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("email", email);
        jsonObject.put("current_password", password);
        return RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
    }

    /**
     * body.string() consumes the response body, so it can be read only once. An HTTP error with no
     * body is dropped without any feedback to the view.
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
            view.showErrors(errorResponse);
        } else {
            errorHandler.handleError(error);
        }

    }

    public void attachView(ChangeEmailView view) {
        this.disposables = new CompositeDisposable();
        this.view = view;
        errorHandler.attachView(view);
    }

    /**
     * A detach call from a view other than the one currently held is ignored, so it cannot cancel
     * the current view's requests.
     */
    public void detachView(ChangeEmailView view) {
        if (view != this.view) {
            return;
        }
        disposables.dispose();
        this.view = null;
        errorHandler.detachView(view);
    }

    /**
     * If building the body fails, the stack trace is printed and no request is made. The view gets
     * no callback in that case.
     */
    public void changeEmail(String password, String email) {
        try {
            disposables.add(apiService.updateEmail(buildRequestBody(password, email))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(view::onEmailChanged, this::handleError));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
