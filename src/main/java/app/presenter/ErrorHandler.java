/*
 * Handles network failures for the presenters. It logs each error, classifies it, and reacts. A
 * 401 clears the stored token and either shows the offline screen or removes the accounts and
 * restarts at the main screen. An unknown host triggers one background probe request. Most other
 * failures show the offline screen. Navigation needs an attached ActivityView with a context and
 * otherwise does nothing.
 */
package app.presenter;

import android.app.Activity;
import android.content.Intent;

import timber.log.Timber;

import international.gg.lottozambia.MainActivity;
import international.gg.lottozambia.OfflineActivity;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import app.account.AccountHelper;
import app.account.RawService;
import app.account.TokenStorage;

import app.view.ActivityView;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class ErrorHandler {
    /**
     * session holds the TokenStorage passed as userSession. userSession holds the AccountHelper
     * passed as keeper.
     */
    private TokenStorage session;
    private AccountHelper userSession;
    private ActivityView view;
    private RawService httpClient;

    public ErrorHandler(TokenStorage userSession, RawService httpClient, AccountHelper keeper) {
        this.session = userSession;
        this.httpClient = httpClient;
        this.userSession = keeper;
    }

    /**
     * Returns the "message" field of a JSON error body. Any exception while reading or parsing is
     * replaced by that exception's message. Reading consumes the body.
     */
    private String extractMessage(ResponseBody body) {
        try {
            final String response = body.string();
            return new JSONObject(response).getString("message");
        } catch (Exception ex) {
            return ex.getMessage();
        }
    }

    private void navigateToMain() {
        if (view == null) return;
        if (view.getContext() == null) {
            return;
        }
        Intent intent = new Intent(view.getContext(), MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // CLEAR_TASK together with NEW_TASK makes MainActivity the only activity in its task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        view.getContext().startActivity(intent);
    }


    /**
     * The 401 branch depends on pickAccount(). With no account, only the token is cleared and the
     * offline screen opens. With an account, the token and all accounts are removed and
     * MainActivity restarts. A 422 is only logged.
     */
    public void handleError(Throwable error) {
        Timber.e(error);
        if (error instanceof HttpException) {
            final HttpException httpException = (HttpException) error;
            final Response<?> response = httpException.response();
            final ResponseBody body = response.errorBody();
            Timber.d(extractMessage(body));
            int code = httpException.response().code();
            if (code == 401 && userSession.pickAccount() == null) {
                session.clearToken();
                showOffline();
            } else if (code == 401) {
                session.clearToken();
                userSession.removeAllAccounts();
                navigateToMain();
            } else if (code == 422) {
                Timber.d("InvalidCode %s", error.getMessage());
            } else {
                showOffline();
            }
        } else if (error instanceof SocketTimeoutException) {
            Timber.d("onTimeout %s", error.getMessage());
            showOffline();
        } else if (error instanceof UnknownHostException) {
            Timber.d("UnknownHostException %s", error.getMessage());
            retryConnection();
        } else if (error instanceof IOException) {
            Timber.d("onNetworkError %s", error.getMessage());
            showOffline();
        } else {
            Timber.e(error);
        }
    }

    /**
     * Clears the view only if it is the one currently held, so a late detach from an old screen
     * keeps the newer view.
     */
    public void detachView(ActivityView view) {
        if (this.view == view) {
            this.view = null;
        }
    }

    public void attachView(ActivityView view) {
        this.view = view;
    }


    /**
     * Allows only one probe at a time. Both callbacks reset it, so a later failure can probe
     * again.
     */
    private boolean reconnecting = false;

    public void retryConnection() {
        if (reconnecting) return;
        reconnecting = true;
        // The target comes from the backend.url system property, with a built-in default. Retrofit
        // calls onResponse for any HTTP reply, including error codes, so any reply counts as
        // reconnected.
        httpClient.fetchRaw(System.getProperty("backend.url", "https://8.8.8.8/"))
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        Timber.d("onResponse() called with: call = [" + call + "], response = [" + response + "]");
                        reconnecting = false;
                        navigateToMain();
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        Timber.e(t);
                        if (view != null) {
                            view.onDisconnected();
                        }
                        reconnecting = false;
                    }
                });
    }

    /**
     * If the current screen is not OfflineActivity, this starts OfflineActivity in a new cleared
     * task and finishes the view when it is an Activity. If the current screen is already
     * OfflineActivity, the existing instance is brought to the front.
     */
    public void showOffline() {
        if (view == null) return;
        if (view.getContext() == null) {
            return;
        }
        Intent intent = new Intent(view.getContext().getApplicationContext(), OfflineActivity.class);
        if (!(view.getContext() instanceof OfflineActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            view.getContext().startActivity(intent);
            if (view instanceof Activity) {
                ((Activity) view).finish();
            }
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        view.getContext().startActivity(intent);
    }

}
