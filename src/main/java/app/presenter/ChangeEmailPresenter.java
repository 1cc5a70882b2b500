package app.presenter;

import com.google.gson.Gson;

import d8.a_2;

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

/**
 * The caller must call attachView before changeEmail, because disposables and view are only set
 * there. Requests are added to disposables so that detachView can end them.
 */
public class ChangeEmailPresenter {

    private final LotteryApi apiService;
    private final ErrorHandler errorHandler;
    private a_2 disposables;
    private ChangeEmailView view;

    public ChangeEmailPresenter(LotteryApi apiService, ErrorHandler errorHandler) {
        this.apiService = apiService;
        this.errorHandler = errorHandler;
    }

    private RequestBody buildRequestBody(String password, String email) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("email", email);
        jsonObject.put("current_password", password);
        // The server receives the two fields email and current_password.
        return RequestBody.create(jsonObject.toString(), MediaType.g("application/json"));
    }

    /**
     * An HTTP error with a body is parsed into an ErrorResponse and shown; that includes 401. An
     * HTTP error without a body is dropped silently. Every other error goes to ErrorHandler.
     */
    private void handleError(Throwable error) {
        if (error instanceof HttpException) {
            final Response<?> response = ((HttpException) error).b();
            final ResponseBody body = response.d();
            if (body == null) {
                return;
            }
            final ErrorResponse errorResponse = new Gson()
                    .i(body.h(), ErrorResponse.class);
            view.showErrorResponse(errorResponse);
        } else {
            errorHandler.handleError(error);
        }

    }

    public void attachView(ChangeEmailView view) {
        this.disposables = new a_2();
        this.view = view;
        errorHandler.attachView(view);
    }

    /**
     * Only the currently attached view can detach. A stale view cannot clear a newer one.
     */
    public void detachView(ChangeEmailView view) {
        if (view != this.view) {
            return;
        }
        disposables.f();
        this.view = null;
        errorHandler.detachView(view);
    }

    public void changeEmail(String password, String email) {
        try {
            disposables.a(apiService.updateEmail(buildRequestBody(password, email))
                    .q(n8.a_2.a())
                    .i(c8.a_2.a())
                    .n(view::onEmailChanged, this::handleError));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
