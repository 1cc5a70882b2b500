/*
 * Creates a customer account through LotteryApi and loads customer data by step, passing results
 * to the attached CustomerView on the main thread. attachView must run first to create the
 * CompositeDisposable, and detachView disposes it so pending replies are dropped. Creation errors
 * other than 401 that carry a body are parsed into an ErrorResponse for onFormError; all other
 * errors reach the shared ErrorHandler.
 */
package app.presenter;

import com.google.gson.Gson;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import international.gg.lottozambia.boundary.protocol.ErrorResponse;

import app.account.LotteryApi;

import views.CustomerView;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public class RegistrationPresenter {
    private final LotteryApi apiService;
    private CustomerView view;
    private CompositeDisposable disposables;
    private final ErrorHandler errorHandler;
    private final int initialStep = 1;

    public RegistrationPresenter(LotteryApi apiService, ErrorHandler errorHandler) {
        this.apiService = apiService;
        this.errorHandler = errorHandler;
    }

    private RequestBody buildRegistrationRequest(String phone, String email, String name, String lastName) throws JSONException {
        JSONObject object = new JSONObject();
        // The phone and its country code go in together, and only for a non-empty phone. Example:
        // phone "" with last name "Doe" gives a body with email, name and last_name but no phone
        // or phone_country.
        if(null != phone && !phone.isEmpty()) {
            object.put("phone", phone);
            object.put("phone_country", "ZM");
        }
        // Email and name are always put, but org.json removes a key set to null, so a null value
        // leaves that field out.
        object.put("email", email);
        object.put("name", name);
        if(null != lastName && !lastName.isEmpty()) {
            object.put("last_name", lastName);
        }
        return RequestBody.create(object.toString(), MediaType.parse("application/json"));
    }

    private void handleError(Throwable e) throws IOException {
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            // 401 goes on to the shared error handler
            if (httpException.response().code() != 401) {
                ResponseBody responseErrorBody = httpException.response().errorBody();
                if (responseErrorBody != null) {
                    Gson gson = new Gson();
                    ErrorResponse response = gson.fromJson(responseErrorBody.string(), ErrorResponse.class);
                    view.onFormError(response);
                }
                // Returning keeps a non-401 error from also reaching errorHandler, so a 400 with
                // no body shows nothing at all.
                return;
            }
        }
        errorHandler.handleError(e);
    }

    public void attachView(CustomerView view) {
        disposables = new CompositeDisposable();
        this.view = view;
        errorHandler.attachView(view);
    }

    public void detachView(CustomerView view) {
        if(view != this.view) return;
        disposables.dispose();
        this.view = null;
        errorHandler.detachView(view);
    }

    /**
     * view::onCustomerSaved binds the view attached at call time. Calling register with no view
     * attached throws.
     */
    public void register(String phone, String email, String name, String lastName) {
        try {
            disposables.add(
                    apiService.createCustomer(buildRegistrationRequest(phone, email, name, lastName))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(view::onCustomerSaved, this::handleError)
            );
        } catch (JSONException e) {
            // The JSONException is only printed; the request is not sent and the view is not told.
            e.printStackTrace();
        }
    }

    /**
     * step is passed to getCustomer as is. Errors skip handleError and go straight to the shared
     * ErrorHandler, and view::onCustomerLoaded binds the view attached at call time.
     */
    public void loadStep(Integer step) {
        disposables.add(
                apiService.getCustomer(step)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(view::onCustomerLoaded, errorHandler::handleError)
        );
    }
}
