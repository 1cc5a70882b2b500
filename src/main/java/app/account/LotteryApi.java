/*
 * Maps each backend endpoint to a Retrofit method. The annotation gives the HTTP verb and relative
 * path, @Path arguments are URL-encoded into the path, and @Query arguments are appended as query
 * parameters. Retrofit builds the implementation at runtime, and nothing is sent until the
 * returned Observable or Single is subscribed. Each subscription sends the request again. The
 * stream emits the converted body once and completes, while a non-2xx status or a network failure
 * arrives as onError instead of an item. Some paths are shared by a GET and a POST, and only the
 * verb tells them apart.
 */
package app.account;

import international.gg.lottozambia.boundary.protocol.Article;
import international.gg.lottozambia.boundary.protocol.CalculatePriceAndPrizeResponse;
import international.gg.lottozambia.boundary.protocol.CancelResponse;
import international.gg.lottozambia.boundary.protocol.CountriesResponse;
import international.gg.lottozambia.boundary.protocol.Customer;
import international.gg.lottozambia.boundary.protocol.CustomersResponse;
import international.gg.lottozambia.boundary.protocol.DepositResponse;
import international.gg.lottozambia.boundary.protocol.Draw;
import international.gg.lottozambia.boundary.protocol.DrawsResponse;
import international.gg.lottozambia.boundary.protocol.EmailResponse;
import international.gg.lottozambia.boundary.protocol.Faq;
import international.gg.lottozambia.boundary.protocol.LoginResponse;
import international.gg.lottozambia.boundary.protocol.LotteryResponse;
import international.gg.lottozambia.boundary.protocol.MultiDrawTicketPacketsResponse;
import international.gg.lottozambia.boundary.protocol.News;
import international.gg.lottozambia.boundary.protocol.NewsListResponse;
import international.gg.lottozambia.boundary.protocol.PasswordResponse;
import international.gg.lottozambia.boundary.protocol.Payment;
import international.gg.lottozambia.boundary.protocol.PayoutResponse;
import international.gg.lottozambia.boundary.protocol.PhoneResponse;
import international.gg.lottozambia.boundary.protocol.PlayResponse;
import international.gg.lottozambia.boundary.protocol.ProfileResponse;
import international.gg.lottozambia.boundary.protocol.PromoCodeResponse;
import international.gg.lottozambia.boundary.protocol.RegisterResponse;
import international.gg.lottozambia.boundary.protocol.RulesResponse;
import international.gg.lottozambia.boundary.protocol.SSOTokenResponse;
import international.gg.lottozambia.boundary.protocol.StatesResponse;
import international.gg.lottozambia.boundary.protocol.Ticket;
import international.gg.lottozambia.boundary.protocol.TicketsResponse;
import international.gg.lottozambia.boundary.protocol.TimezonesResponse;
import international.gg.lottozambia.boundary.protocol.Transaction;
import international.gg.lottozambia.boundary.protocol.TransactionsResponse;
import international.gg.lottozambia.boundary.protocol.Voucher;
import international.gg.lottozambia.boundary.protocol.WithdrawalResponse;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Single;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The backend's API as the presenters and screens call it. Paths are relative to the base URL
 * that AppModule.createRetrofit gives; request bodies are JSON built by the callers.
 * getDraws, getDraw and getRules are Singles, since their callers chain doOnSuccess.
 */
public interface LotteryApi {

    // ----- account -----

    @POST("login")
    Observable<LoginResponse> login(@Body RequestBody body);

    @POST("register")
    Observable<RegisterResponse> register(@Body RequestBody body);

    /**
     * The reply is not mapped to a model class, so a subscriber learns only whether the call
     * succeeded.
     */
    @POST("logout")
    Observable<Object> logout(@Body RequestBody body);

    /**
     * Takes no account argument, so the account must come from request headers, such as the
     * Authorization header that an AuthInterceptor on the client adds.
     */
    @GET("profile")
    Observable<ProfileResponse> getProfile();

    @PUT("user")
    Observable<Object> updateUser(@Body RequestBody body);

    /**
     * Email and phone each get their own PUT and response type, separate from the general
     * updateUser.
     */
    @PUT("email")
    Observable<EmailResponse> updateEmail(@Body RequestBody body);

    @PUT("phone")
    Observable<PhoneResponse> updatePhone(@Body RequestBody body);

    @PUT("password")
    Observable<PasswordResponse> changePassword(@Body RequestBody body);

    @GET("sso-token")
    Observable<SSOTokenResponse> getSsoToken();

    @GET("countries")
    Observable<CountriesResponse> getCountries();

    @GET("timezones")
    Observable<TimezonesResponse> getTimezones();

    /**
     * The code is URL-encoded into the path, so getStates("GB") requests states/GB. A null code
     * makes Retrofit throw IllegalArgumentException before any request is sent.
     */
    @GET("states/{country}")
    Observable<StatesResponse> getStates(@Path("country") String countryCode);

    // ----- lotteries, draws, rules -----

    @GET("lotteries")
    Observable<ArrayList<LotteryResponse>> getLotteries();

    /**
     * For example, getDraws(3, 2, 10, null) requests lotteries/3/draws?page=2&per_page=10, because
     * a null query value is left out. lotteryId is boxed, but a null one still throws, since path
     * values must be present.
     */
    @GET("lotteries/{lottery}/draws")
    Single<DrawsResponse> getDraws(@Path("lottery") Integer lotteryId, @Query("page") int page,
                                   @Query("per_page") int perPage, @Query("order") String order);

    /**
     * getDraw(3, 41) requests lotteries/3/draws/41. Both ids are primitive, so neither can be null
     * here.
     */
    @GET("lotteries/{lottery}/draws/{draw}")
    Single<Draw> getDraw(@Path("lottery") int lotteryId, @Path("draw") int drawId);

    /**
     * RulesResponse is also the type that PreferenceStore caches under "rule".
     */
    @GET("rules/{id}")
    Single<RulesResponse> getRules(@Path("id") Integer lotteryRuleId);

    @GET("multi-draw-ticket-packets")
    Observable<MultiDrawTicketPacketsResponse> getMultiDrawTicketPackets();

    // ----- playing and tickets -----

    @POST("calculate-price-and-prize")
    Observable<CalculatePriceAndPrizeResponse> calculatePriceAndPrize(@Body RequestBody body);

    @POST("play")
    Observable<PlayResponse> play(@Body RequestBody body);

    /**
     * Answers with the same PlayResponse as play, so one handler can read the reply of either
     * call.
     */
    @POST("repurchase")
    Observable<PlayResponse> repurchase(@Body RequestBody body);

    @GET("tickets")
    Observable<TicketsResponse> getTickets(@Query("page") int page);

    /**
     * Returns the same paged TicketsResponse shape as getTickets, scoped to one multi-draw token.
     */
    @GET("multi-draw/{token}")
    Observable<TicketsResponse> getMultiDraw(@Path("token") String multiTicketToken, @Query("page") int page);

    @GET("tickets/{token}")
    Observable<Ticket> getTicket(@Path("token") String token);

    /**
     * The literal uuid segment keeps this route apart from getTicket's tickets/{token}.
     */
    @GET("tickets/uuid/{uuid}")
    Observable<Ticket> getTicketByUuid(@Path("uuid") String uuid);

    @POST("tickets/{token}/print")
    Observable<Object> printTicket(@Path("token") String token);

    @POST("tickets/{token}/payout")
    Observable<PayoutResponse> requestPayout(@Path("token") String token);

    // ----- money -----

    @GET("payments")
    Observable<List<Payment>> getPayments();

    /**
     * Same path as getPayments; only the verb decides between listing and creating.
     */
    @POST("payments")
    Observable<DepositResponse> createPayment(@Body RequestBody body);

    @GET("withdrawal-payments")
    Observable<List<Payment>> getWithdrawalPayments();

    @POST("withdrawals")
    Observable<WithdrawalResponse> requestWithdrawal(@Body RequestBody body);

    /**
     * A null status is left out of the query string, while page is primitive and always sent.
     * getWithdrawals below behaves the same way.
     */
    @GET("deposits")
    Observable<TransactionsResponse> getDeposits(@Query("status") String status, @Query("page") int page);

    @GET("withdrawals")
    Observable<TransactionsResponse> getWithdrawals(@Query("status") String status, @Query("page") int page);

    @GET("deposits/{token}")
    Observable<Transaction> getDeposit(@Path("token") String token);

    @GET("withdrawals/{token}")
    Observable<Transaction> getWithdrawal(@Path("token") String token);

    @POST("withdrawals/{token}/cancel")
    Observable<CancelResponse> cancelWithdrawal(@Path("token") String token);

    // ----- reseller's customers -----

    @GET("customers")
    Observable<CustomersResponse> getCustomers(@Query("page") int page);

    /**
     * Same customers path as getCustomers, told apart by POST.
     */
    @POST("customers")
    Observable<Customer> createCustomer(@Body RequestBody body);

    /**
     * The boxed id must not be null, because Retrofit rejects null path values before sending.
     */
    @GET("customers/{id}")
    Observable<Customer> getCustomer(@Path("id") Integer id);

    // ----- content -----

    @GET("faqs")
    Observable<List<Faq>> getFaqs();

    @GET("news")
    Observable<NewsListResponse> getNews(@Query("page") int page);

    @GET("news/{id}")
    Observable<News> getNewsById(@Path("id") Integer id);

    /**
     * getArticle("about", null) requests articles/about with no lottery parameter, since a null
     * query value is dropped.
     */
    @GET("articles/{slug}")
    Observable<Article> getArticle(@Path("slug") String slug, @Query("lottery") String lotterySlug);

    // ----- promo codes and vouchers -----

    @POST("promo-code")
    Observable<PromoCodeResponse> applyPromoCode(@Body RequestBody body);

    /**
     * The reply body is read as a bare JSON boolean.
     */
    @POST("promo-code/clear")
    Observable<Boolean> clearPromoCode(@Body RequestBody body);

    @POST("vouchers")
    Observable<Voucher> purchaseVoucher(@Body RequestBody body);

    @POST("vouchers/use")
    Observable<Voucher> useVoucher(@Body RequestBody body);

    @GET("vouchers/used")
    Observable<List<Voucher>> getUsedVouchers();

    @GET("vouchers/purchased")
    Observable<List<Voucher>> getPurchasedVouchers();

    @GET("vouchers/{id}/print")
    Observable<ResponseBody> getVoucherPrint(@Path("id") Integer id);
}
