/*
 * Loads and updates the user profile. loadProfile can fetch the country and timezone lists in
 * parallel and merge them into the profile response before it reaches the view. updateProfile
 * posts the profile fields as JSON. A 401 goes to the shared ErrorHandler for session handling,
 * and other HTTP errors are shown to the view. attachView must run first to create the disposables
 * container.
 */
package app.presenter;

import java.io.IOException;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.google.gson.Gson;

import io.reactivex.disposables.CompositeDisposable;

import app.account.LotteryApi;
import app.account.Profile;

import international.gg.lottozambia.boundary.protocol.CountriesResponse;
import international.gg.lottozambia.boundary.protocol.ErrorResponse;
import international.gg.lottozambia.boundary.protocol.ProfileResponse;
import international.gg.lottozambia.boundary.protocol.TimezonesResponse;

import java.util.ArrayList;
import java.util.List;

import app.view.ProfileView;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;
import retrofit2.Response;

import io.reactivex.Observable;

public class ProfilePresenter {

    private final LotteryApi apiService;
    private final ErrorHandler errorHandler;
    private CompositeDisposable disposables;
    private ProfileView view;

    public ProfilePresenter(LotteryApi apiService, ErrorHandler errorHandler) {
        this.apiService = apiService;
        this.errorHandler = errorHandler;
    }

    /**
     * results follows the order of the zipped list: index 0 is the profile, then countries and
     * timezones. When preloadMap is false the array holds only the profile, so the lookup maps are
     * left unset. The profile response object is changed in place and returned.
     */
    private static ProfileResponse combineProfile(Object[] results) {
        final ProfileResponse response = (ProfileResponse) results[0];
        if (results.length > 1) {
            response.setCountries(CountriesResponse.toMap((CountriesResponse) results[1]));
            response.setTimezones(TimezonesResponse.toMap((TimezonesResponse) results[2]));
        }
        return response;
    }

    private void handleError(Throwable error) throws IOException {
        // A 401 is excluded here so that the ErrorHandler can clear the session. Any other HTTP
        // code is decoded into an ErrorResponse for the view.
        if (error instanceof HttpException && ((HttpException) error).response().code() != 401) {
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

    /**
     * With org.json, putting a null value removes the key, so a null getter result is left out of
     * the body.
     */
    private static RequestBody buildRequestBody(Profile profile) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("name", profile.getName());
        jsonObject.put("last_name", profile.getLastName());
        jsonObject.put("birthday", profile.getBirthday());
        jsonObject.put("address", profile.getAddress());
        jsonObject.put("address2", profile.getAddress2());
        jsonObject.put("postal_code", profile.getPostalCode());
        jsonObject.put("city", profile.getCity());
        jsonObject.put("timezone", profile.getTimezone());
        jsonObject.put("country", profile.getCountry());
        jsonObject.put("state", profile.getState());
        jsonObject.put("gender", profile.getGender());
        return RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
    }

    public void attachView(ProfileView view) {
        this.disposables = new CompositeDisposable();
        this.view = view;
        errorHandler.attachView(view);
    }

    public void detachView(ProfileView view) {
        if (view != this.view) {
            return;
        }
        disposables.dispose();
        this.view = null;
        errorHandler.detachView(view);
    }

    /**
     * zip emits only when every request has succeeded. One failure ends the whole load. Errors go
     * directly to errorHandler, so the view's error display is bypassed here.
     */
    public void loadProfile(boolean preloadMap) {
        final List<Observable<?>> observables = new ArrayList<>();
        observables.add(apiService.getProfile());
        if (preloadMap) {
            observables.add(apiService.getCountries());
            observables.add(apiService.getTimezones());
        }
        disposables.add(Observable.zip(observables, ProfilePresenter::combineProfile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::showProfileBalance, errorHandler::handleError));
    }

    /**
     * If building the body fails, the stack trace is printed and no request is made.
     */
    public void updateProfile(Profile profile) {
        try {
            disposables.add(apiService.updateUser(buildRequestBody(profile))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            view::onDataReceived,
                            this::handleError
                    ));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
