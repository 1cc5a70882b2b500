/*
 * Registers a new account by email or phone and then logs in with the same credentials. register
 * posts the registration body. Its success handler adds the identity to userStore and calls
 * requestLogin, so the login request starts only after registration succeeds. A login success
 * saves the token and expiry and calls view.onRegistrationSuccess; no profile is stored here.
 * Registration failures that are HTTP errors with a body reach the view as ErrorResponse; all
 * other failures, and every login failure, go to the shared ErrorHandler. Both requests live in
 * the CompositeDisposable made by attachView, so detachView cancels whichever step is running.
 */
package app.presenter;

import com.google.gson.Gson;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import international.gg.lottozambia.boundary.protocol.ErrorResponse;
import international.gg.lottozambia.boundary.protocol.LoginResponse;
import international.gg.lottozambia.boundary.protocol.RegisterResponse;

import app.account.AccountHelper;
import app.account.LotteryApi;
import app.account.TokenStorage;

import ui.LoginView;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

/**
 * Presenter for registration, followed by a login with the new account.
 */
public class LoginPresenter
{
    private final AccountHelper userStore;
    private final TokenStorage sessionStore;
    private final LotteryApi apiService;
    private final ErrorHandler errorHandler;

    /**
     * Null until attachView runs, so register must come after it; a fresh composite replaces it on
     * each attach.
     */
    private CompositeDisposable disposables;
    private LoginView view;

    /**
     * Instantiates a new LoginPresenter.
     *
     * @param userStore The account store
     * @param sessionStore The token store
     * @param apiService The API service
     */
    public LoginPresenter(
            AccountHelper userStore,
            TokenStorage sessionStore, 
            LotteryApi apiService,
            ErrorHandler errorHandler)
    {
        this.userStore = userStore;
        this.sessionStore = sessionStore;
        this.apiService = apiService;
        this.errorHandler = errorHandler;
    }

    /**
     * Attaches the view and subscribe.
     *
     * @param view The view
     */
    public void attachView(LoginView view)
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
    public void detachView(LoginView view)
    {
        // A stale view's detach is ignored, so it cannot cancel requests made for the view
        // attached after it.
        if (view != this.view) return;
        disposables.dispose();
        this.view = null;
        this.errorHandler.detachView(view);
    }

    /**
     * Sends a register request to API.
     *
     * @param identity The username
     * @param password The password
     * @param passwordConfirmation The password validation
     * @param isPhoneNumber Whether the username is phone number of not
     */
    public void register(
            final String identity,
            final String password,
            final String passwordConfirmation,
            final boolean isPhoneNumber,
            final String promoCode
    ) {
        // The registration body is built on the calling thread. The lambda keeps identity,
        // password and the phone flag so that the follow-up login can reuse them.
        this.disposables.add(this.apiService.register(this.buildRegisterBody(identity, password, passwordConfirmation, isPhoneNumber, promoCode))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (RegisterResponse response) -> { this.onRegisterSuccess(identity, password, isPhoneNumber, response); },
                        this::onRegisterError
                ));
    }

    private void onRegisterSuccess(String identity, String password, boolean isPhoneNumber, RegisterResponse response)
    {
        // The identity is stored before the login is sent, so it stays in userStore even if that
        // login then fails.
        this.userStore.addAccount(identity);
        this.requestLogin(identity, password, isPhoneNumber);
    }

    private void onRegisterError(Throwable throwable)
    {
        // Unlike AccountLoginPresenter, a 401 with a body also goes to view.onRegisterError.
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            ResponseBody responseBody = httpException.response().errorBody();
            // With no error body nothing is shown, and the error handler is not called.
            if (responseBody != null) {
                ErrorResponse response = new Gson().fromJson(responseBody.charStream(), ErrorResponse.class);
                this.view.onRegisterError(response);
            }
        } else {
            this.errorHandler.handleError(throwable);
        }
    }

    private RequestBody buildRegisterBody(String identity, String password, String passwordConfirmation, boolean isPhoneNumber, String promoCode)
    {
        JSONObject requestData = new JSONObject();
        try {
            // Example: a phone identity with a null promoCode gives the keys phone, password,
            // password_confirmation and phone_country "ZM", with no promo_code.
            requestData.put((isPhoneNumber) ? "phone" : "email", identity);
            requestData.put("password", password);
            requestData.put("password_confirmation", passwordConfirmation);
            if (isPhoneNumber) {
                requestData.put("phone_country", "ZM");
            }
            // Only null leaves the promo code out; an empty string is still sent.
            if (promoCode != null) {
                requestData.put("promo_code", promoCode);
            }
        } catch (JSONException exception) {
            // The exception is only printed, and the request still goes out with the keys put
            // before it.
            exception.printStackTrace();
        }
        return RequestBody.create((requestData.toString()), MediaType.parse("application/json"));
    }

    /**
     * Same body shape as the login in AccountLoginPresenter: password plus either email, or phone
     * with country "ZM".
     */
    private RequestBody buildLoginBody(String identity, String password, boolean isPhoneNumber)
    {
        JSONObject requestData = new JSONObject();
        try {
            requestData.put("password", password);
            if (isPhoneNumber) {
                requestData.put("phone", identity);
                requestData.put("phone_country", "ZM");
            } else {
                requestData.put("email", identity);
            }
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        return RequestBody.create((requestData.toString()), MediaType.parse("application/json"));
    }

    private void requestLogin(String username, String password, boolean isPhoneNumber)
    {
        this.disposables.add(this.apiService.login(this.buildLoginBody(username, password, isPhoneNumber)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLoginSuccess, this::onLoginError));
    }

    private void onLoginSuccess(LoginResponse response)
    {
        this.sessionStore.saveToken(response.getAccessToken(), response.getExpiresInDate());
        // view is null after detachView, hence the check; by then the token is already saved.
        if (this.view != null) this.view.onRegistrationSuccess();
    }

    private void onLoginError(Throwable throwable)
    {
        // Every login failure, including an HTTP error with a body, goes to the shared handler;
        // the view gets no onRegisterError at this step.
        this.errorHandler.handleError(throwable);
    }
}
