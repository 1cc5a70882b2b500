/*
 * Prices and buys lottery tickets for a BetView. placeBet sends a body that holds only the line
 * count and returns a price to onPriceCalculated; purchaseTicket sends the full line numbers and
 * returns the ticket to onPlayed. Both build JSON with org.json, call the API on the io scheduler
 * and deliver on the main thread. Both parse HTTP error bodies into an ErrorResponse for the view.
 * attach must run first, because it creates the disposable set and sets the view.
 */
package app.presenter;

import java.io.IOException;
import com.google.gson.Gson;

import io.reactivex.disposables.CompositeDisposable;

import app.account.LotteryApi;

import io.reactivex.android.schedulers.AndroidSchedulers;

import views.BetView;

import io.reactivex.schedulers.Schedulers;

import international.gg.lottozambia.boundary.protocol.Customer;
import international.gg.lottozambia.boundary.protocol.ErrorResponse;
import international.gg.lottozambia.boundary.protocol.GameType;
import international.gg.lottozambia.boundary.protocol.Line;
import international.gg.lottozambia.boundary.protocol.Lines;
import international.gg.lottozambia.boundary.protocol.Pool;
import international.gg.lottozambia.boundary.protocol.Tier;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public class PlayPresenter {

    private final LotteryApi api;
    private final ErrorHandler errorHandler;
    private BetView view;
    private CompositeDisposable disposables;

    public PlayPresenter(LotteryApi api, ErrorHandler errorHandler) {
        this.api = api;
        this.errorHandler = errorHandler;
    }

    /**
     * The body is built before any request starts, so a JSONException reaches the caller and
     * nothing is sent.
     */
    public void placeBet(Lines lines, Customer customer, String lottery, Integer multiplier, Integer
            multiTicketCount, String selectableDrawDateTime, Tier gameType, Integer typedNumbers, String promoCode, ArrayList<Double> stakes) throws JSONException {
        disposables.add(api.calculatePriceAndPrize(buildBetBody(lines, customer, lottery, multiplier,
                multiTicketCount, selectableDrawDateTime, gameType, typedNumbers, promoCode, stakes))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::onPriceCalculated, this::onBetError));
    }

    public void attach(BetView view) {
        this.disposables = new CompositeDisposable();
        this.view = view;
        errorHandler.attachView(view);
    }

    public void detach(BetView view) {
        // A stale view detaching late does not dispose the requests of the view attached now.
        if (view != this.view) return;
        disposables.dispose();
        this.view = null;
        errorHandler.detachView(view);
    }

    /**
     * gameTypeId and gameType both name the game; buildPurchaseBody prefers gameType.
     */
    public void purchaseTicket(Lines lines, Customer customer, String lottery, Integer multiplier, Integer multiTicketCount, String selectableDrawDateTime, Tier gameTypeId, GameType gameType, String promoCode, ArrayList<Double> stakes) throws JSONException {
        disposables.add(api.play(buildPurchaseBody(lines, customer, lottery, multiplier,
                multiTicketCount, selectableDrawDateTime, gameTypeId, gameType, promoCode, stakes))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::onPlayed, this::onPurchaseError));
    }

    // Serializes lines as nested arrays: line -> pools -> numbers.
    private static JSONArray toLinesJson(Lines lines) {
        // Example: one line with pools {1, 2} and {7} becomes [[[1,2],[7]]]. An empty Lines gives
        // [].
        JSONArray result = new JSONArray();
        for (Line line : lines) {
            JSONArray lineArray = new JSONArray();
            for (Pool pool : line) {
                JSONArray poolArray = new JSONArray();
                for (Integer num : pool) {
                    poolArray.put(num);
                }
                lineArray.put(poolArray);
            }
            result.put(lineArray);
        }
        return result;
    }

    /**
     * The Rx error consumer may throw, so the IOException from reading the body can be declared
     * here. An HTTP error with a null body is neither shown nor passed to the handler.
     */
    private void onBetError(Throwable error) throws IOException {
        if (error instanceof HttpException) {
            HttpException httpException = (HttpException) error;
            ResponseBody errorBody = httpException.response().errorBody();
            if (errorBody != null) {
                Gson gson = new Gson();
                // The body is read as a string and parsed into ErrorResponse with a new Gson each
                // time.
                ErrorResponse response = gson.fromJson(errorBody.string(), ErrorResponse.class);
                view.showError(response);
            }
        } else {
            errorHandler.handleError(error);
        }
    }

    /**
     * Same branches as onBetError, used for purchases. Any non-HTTP failure, such as a network
     * error, goes to the shared handler.
     */
    private void onPurchaseError(Throwable error) throws IOException {
        if (error instanceof HttpException) {
            HttpException httpException = (HttpException) error;
            ResponseBody errorBody = httpException.response().errorBody();
            if (errorBody != null) {
                Gson gson = new Gson();
                ErrorResponse response = gson.fromJson(errorBody.string(), ErrorResponse.class);
                view.showError(response);
            }
        } else {
            errorHandler.handleError(error);
        }
    }

    /**
     * The pricing body carries no numbers, only countLines. Example: three lines give
     * "countLines": 3. lines and multiTicketCount must not be null, since size() is called and the
     * count is unboxed.
     */
    private static RequestBody buildBetBody(Lines lines, Customer customer, String lottery, Integer multiplier,
                                   Integer multiTicketCount, String selectableDrawDateTime, Tier gameType,
                                   Integer typedNumbers, String promoCode, ArrayList<Double> stakes) throws JSONException {
        JSONObject object = new JSONObject();

        object.put("countLines", lines.size());
        object.put("lottery", lottery);
        object.put("multiplier", multiplier);
        if (selectableDrawDateTime != null) {
            object.put("selectableDrawDateTime", selectableDrawDateTime);
        }
        // A count of 1 is left out and 3 is sent, so the key appears only when more than one
        // ticket is asked for.
        if (multiTicketCount > 1) {
            object.put("multiTicketCount", multiTicketCount);
        }
        if (customer != null) {
            object.put("customer_id", customer.getId());
        }
        // Only a non-null Tier adds gameType, as its slug.
        if (gameType != null) {
            object.put("gameType", gameType.getSlug());
        }
        if (typedNumbers != null) {
            object.put("typedNumbers", typedNumbers);
        }
        if (promoCode != null) {
            object.put("promo_code", promoCode);
        }
        // A null or empty stakes list leaves the key out.
        if (stakes != null && !stakes.isEmpty()) {
            object.put("stakes", stakes);
        }

        // Sent with the application/json media type.
        return RequestBody.create(object.toString(), MediaType.parse("application/json"));
    }

    /**
     * Same optional keys as buildBetBody, except typedNumbers, but the numbers are sent in full as
     * the nested "lines" array.
     */
    private static RequestBody buildPurchaseBody(Lines lines, Customer customer, String lottery, Integer multiplier,
                                        Integer multiTicketCount, String selectableDrawDateTime, Tier gameTypeId,
                                        GameType gameType, String promoCode, ArrayList<Double> stakes) throws JSONException {
        JSONArray linesArray = toLinesJson(lines);
        JSONObject object = new JSONObject();

        object.put("lines", linesArray);
        object.put("lottery", lottery);
        object.put("multiplier", multiplier);
        if (selectableDrawDateTime != null) {
            object.put("selectableDrawDateTime", selectableDrawDateTime);
        }
        if (multiTicketCount > 1) {
            object.put("multiTicketCount", multiTicketCount);
        }
        if (customer != null) {
            object.put("customer_id", customer.getId());
        }
        // gameType's slug wins when both are given. If both are null, the key is omitted.
        if (gameType != null) {
            object.put("gameType", gameType.getSlug());
        } else if (gameTypeId != null) {
            object.put("gameType", gameTypeId.getSlug());
        }

        if (promoCode != null) {
            object.put("promo_code", promoCode);
        }

        if (stakes != null && !stakes.isEmpty()) {
            object.put("stakes", stakes);
        }

        return RequestBody.create(object.toString(), MediaType.parse("application/json"));
    }
}
