/*
 * Logs a user in by email or phone number. login builds a JSON body, posts it through apiService
 * on the io scheduler and handles the reply on the Android main thread. On success the token and
 * expiry go to sessionStore, then the identity and profile bundle go to userStore, then the view
 * is told if one is still attached. HTTP failures other than 401 that carry a body are parsed into
 * ErrorResponse for the view; 401 and non-HTTP failures go to the shared ErrorHandler. attachView
 * must run before login, because it creates the CompositeDisposable that holds each request.
 */
package app.presenter;

import com.google.gson.Gson;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import international.gg.lottozambia.boundary.protocol.ErrorResponse;
import international.gg.lottozambia.boundary.protocol.LoginResponse;

import app.account.AccountHelper;
import app.account.LotteryApi;
import app.account.TokenStorage;

import ui.MainView;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

/**
 * Presenter for logging in to an account.
 */
public class AccountLoginPresenter
{
    private final AccountHelper userStore;
    private final TokenStorage sessionStore;
    private final LotteryApi apiService;
    private final ErrorHandler errorHandler;

    /**
     * Null until the first attachView, and replaced on every attach. Once detachView disposes it,
     * RxJava disposes anything added later at once, so a login sent after detach with no new
     * attach never completes.
     */
    private CompositeDisposable disposables;
    private MainView view;

    /**
     * Instantiates a new AccountLoginPresenter.
     *
     * @param userStore The account store
     * @param sessionStore The token store
     * @param apiService The API service
     */
    public AccountLoginPresenter(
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
    public void attachView(MainView view)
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
    public void detachView(MainView view)
    {
        // A detach from any view other than the current one is ignored, so an old screen that
        // detaches late cannot cancel requests made for the newer one.
        if (view != this.view) return;
        this.disposables.dispose();
        this.view = null;
        this.errorHandler.detachView(view);
    }

    /**
     * Sends a login request to the API.
     *
     * @param identity The username
     * @param password The password
     */
    public void login(
            final String identity,
            final String password,
            final boolean isPhoneNumber
    ) {
        RequestBody requestBody = this.buildLoginBody(identity, password, isPhoneNumber);
        // The lambda carries identity into the success handler, because onLoginSuccess stores the
        // account under it.
        this.disposables.add(this.apiService.login(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((LoginResponse response) -> { this.onLoginSuccess(identity, response); },
                        this::onLoginError));
    }

    private void onLoginSuccess(final String identity, final LoginResponse response)
    {
        // The token is saved before the account is added and before the view is notified, so the
        // view's handler runs with both already stored.
        this.sessionStore.saveToken(response.getAccessToken(), response.getExpiresInDate());
        this.userStore.addAccountWithData(identity, response.getProfile().getAsBundle());
        if (this.view != null) this.view.onLoginSucceeded();
    }

    private void onLoginError(Throwable throwable)
    {
        // Example: a 422 with a JSON body reaches view.onLoginFailed, a 401 goes to handleError,
        // and a network failure with no HTTP response also goes to handleError.
        if (throwable instanceof HttpException && ((HttpException) throwable).response().code() != 401) {
            HttpException httpException = (HttpException) throwable;
            ResponseBody responseBody = httpException.response().errorBody();
            // With no error body nothing is shown, and the error handler is not called either.
            if (responseBody != null) {
                ErrorResponse response = new Gson().fromJson(responseBody.charStream(), ErrorResponse.class);
                this.view.onLoginFailed(response);
            }
        } else {
            this.errorHandler.handleError(throwable);
        }
    }

    private RequestBody buildLoginBody(
            final String identity,
            final String password,
            boolean isPhoneNumber
    ) {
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
            // The exception is only printed, and the body is still built from the keys put before
            // it.
            exception.printStackTrace();
        }

        return RequestBody.create(
                (requestData.toString()),
                MediaType.parse("application/json"));
    }
}
