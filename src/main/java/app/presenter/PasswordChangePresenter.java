/*
 * Sends a password change to LotteryApi and, on success, stores the new access token before
 * telling the attached PasswordView. HTTP failures that carry a body are parsed into an
 * ErrorResponse and shown on the view; other failures go to the shared ErrorHandler. attachView
 * must run before changePassword because it creates the CompositeDisposable. detachView disposes
 * it and unhooks the error handler.
 */
package app.presenter;

import com.google.gson.Gson;

import io.reactivex.disposables.CompositeDisposable;

import international.gg.lottozambia.boundary.protocol.ErrorResponse;
import international.gg.lottozambia.boundary.protocol.PasswordResponse;

import app.account.TokenStorage;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import app.account.LotteryApi;

import views.PasswordView;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public class PasswordChangePresenter {
    private final LotteryApi apiService;
    private final ErrorHandler errorHandler;
    private final TokenStorage sessionStore;
    private PasswordView view;
    private CompositeDisposable disposables;

    public PasswordChangePresenter(LotteryApi apiService, ErrorHandler errorHandler, TokenStorage sessionStore) {
        this.apiService = apiService;
        this.errorHandler = errorHandler;
        this.sessionStore = sessionStore;
    }

    private RequestBody buildPasswordRequest(String currentPassword, String newPassword) throws JSONException {
        JSONObject object = new JSONObject();
        object.put("new_password", newPassword);
        object.put("current_password", currentPassword);
        // Builds a JSON body with two string fields. A JSONException here is caught in
        // changePassword, which then sends nothing.
        return RequestBody.create(object.toString(), MediaType.parse("application/json"));
    }

    private void onPasswordChanged(PasswordResponse response) {
        // Saving the token comes first and does not depend on the view; the view is checked for
        // null only before the callback.
        sessionStore.saveToken(response.getAccessToken(), response.getExpiresInDate());
        if (null != view) {
            view.onPasswordChanged(response);
        }
    }

    private void handleError(Throwable e) throws IOException {
        // Every HttpException stays here, 401 included, and one with no error body ends with
        // nothing shown. Reading the body may throw IOException, which the signature lets leave
        // the error consumer.
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            ResponseBody responseErrorBody = httpException.response().errorBody();
            if (responseErrorBody != null) {
                Gson gson = new Gson();
                ErrorResponse response = gson.fromJson(responseErrorBody.string(), ErrorResponse.class);
                view.showErrorResponse(response);
            }
        } else {
            errorHandler.handleError(e);
        }
    }

    public void attachView(PasswordView view) {
        disposables = new CompositeDisposable();
        this.view = view;
        errorHandler.attachView(view);
    }

    public void detachView(PasswordView view) {
        if (view != this.view) return;
        disposables.dispose();
        this.view = null;
        errorHandler.detachView(view);
    }

    public void changePassword(String currentPassword, String newPassword) {
        try {
            disposables.add(
                    apiService.changePassword(buildPasswordRequest(currentPassword, newPassword))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(this::onPasswordChanged, this::handleError)
            );
        } catch (JSONException e) {
            // A build failure is only printed; no request goes out and the view is not told.
            e.printStackTrace();
        }
    }
}
