package app.presenter;

import com.google.gson.Gson;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import international.gg.lottozambia.boundary.protocol.ErrorResponse;

import app.account.LotteryApi;

import ui.ChangePasswordView;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

/**
 * Presenter for changing the account phone number, confirmed by the current password.
 */
public class ChangePasswordPresenter
{
    private final LotteryApi apiService;
    private final ErrorHandler errorHandler;

    private CompositeDisposable disposables;
    private ChangePasswordView view;

    /**
     * Instantiates a new ChangePasswordPresenter.
     *
     * @param apiService The API service
     */
    public ChangePasswordPresenter(
            LotteryApi apiService,
            ErrorHandler errorHandler)
    {
        this.apiService = apiService;
        this.errorHandler = errorHandler;
    }

    /**
     * Attaches the view and subscribe.
     *
     * @param view The view
     */
    public void attachView(ChangePasswordView view)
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
    public void detachView(ChangePasswordView view)
    {
        // A detach from a view other than the current one is ignored.
        if (view != this.view) return;
        disposables.dispose();
        this.view = null;
        this.errorHandler.detachView(view);
    }

    /**
     * Sends the new phone with "phone_country" "ZM" and the current password as
     * "current_password". A JSONException reaches the caller, which then sends nothing.
     */
    private RequestBody buildChangePasswordBody(String password, String phone) throws JSONException
    {
        JSONObject requestData = new JSONObject();
        try {
            requestData.put("phone", phone);
            requestData.put("phone_country", "ZM");
            requestData.put("current_password", password);
        } catch (JSONException exception) {
            throw exception;
        }
        return RequestBody.create((requestData.toString()), MediaType.parse("application/json"));
    }

    /**
     * Sends a phone number change request.
     *
     * @param password The current password
     * @param phone The new phone number
     */
    public void changePassword(
            final String password,
            final String phone)
    {
        // If the body cannot be built, no request is made and the exception is only printed.
        try {
            RequestBody requestBody = this.buildChangePasswordBody(password, phone);
            // this.view::onPhoneChanged captures the view when this line runs, so a view must be
            // attached; with a null view the reference throws at once.
            this.disposables.add(this.apiService.updatePhone(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this.view::onPhoneChanged, this::onError));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void onError(Throwable throwable)
    {
        // HTTP errors with a body are parsed as ErrorResponse and shown on the view; other
        // failures go to the shared error handler.
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            ResponseBody responseBody = httpException.response().errorBody();
            if (responseBody != null) {
                ErrorResponse response = new Gson().fromJson(responseBody.charStream(), ErrorResponse.class);
                this.view.showErrorResponse(response);
            }
        } else {
            this.errorHandler.handleError(throwable);
        }
    }
}
