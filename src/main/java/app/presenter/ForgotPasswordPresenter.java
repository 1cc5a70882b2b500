/*
 * Sends an email through apiService.requestPayout and reports success to the attached view through
 * onPayoutSuccess. HTTP errors with a body are decoded into an ErrorResponse for the view. Other
 * failures go to the shared ErrorHandler. attachView must run before requestReset.
 */
package app.presenter;

import java.io.IOException;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.google.gson.Gson;

import io.reactivex.disposables.CompositeDisposable;

import app.account.LotteryApi;

import international.gg.lottozambia.boundary.protocol.ErrorResponse;

import app.view.ForgotPasswordView;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class ForgotPasswordPresenter {

    private final LotteryApi apiService;
    private ErrorHandler errorHandler;
    private CompositeDisposable disposables;
    private ForgotPasswordView view;

    public ForgotPasswordPresenter(LotteryApi apiService, ErrorHandler errorHandler) {
        this.apiService = apiService;
        this.errorHandler = errorHandler;
    }

    /**
     * Every HTTP error, including a 401, is shown to the view rather than passed to the
     * ErrorHandler. An error with no body is dropped without any feedback.
     */
    private void handleError(Throwable error) throws IOException {
        if (error instanceof HttpException) {
            final HttpException exception = (HttpException) error;
            final ResponseBody body = exception.response().errorBody();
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

    public void attachView(ForgotPasswordView view) {
        this.disposables = new CompositeDisposable();
        this.view = view;
        errorHandler.attachView(view);
    }

    /**
     * A detach call from a view other than the one currently held is ignored, so it cannot cancel
     * the current view's requests.
     */
    public void detachView(ForgotPasswordView view) {
        if (view != this.view) {
            return;
        }
        disposables.dispose();
        this.view = null;
        errorHandler.detachView(view);
    }

    public void requestReset(String email) {
        disposables.add(apiService.requestPayout(email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::onPayoutSuccess, this::handleError));
    }
}
