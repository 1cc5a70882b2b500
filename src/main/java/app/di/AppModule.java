/*
 * Builds the app's shared objects on request from a stored Context: an AccountManager and default
 * SharedPreferences for a given Context, plus two network setups. createRetrofit produces a
 * Retrofit whose client runs the given AuthInterceptor with Gson and RxJava2 adapters, and
 * createLotteryApi turns that Retrofit into a LotteryApi. createApiService builds a separate
 * client without the interceptor that reads responses as plain scalar values. The network methods
 * build a new client on every call.
 */
package app.di;

import android.accounts.AccountManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.account.AuthInterceptor;
import app.account.LotteryApi;
import app.account.RawService;

import com.google.gson.GsonBuilder;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;


import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * Module which provides the app context, network services and preferences.
 */
public class AppModule {

    private final Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    public RawService createApiService() {
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        // The base URL is the backend.url system property if it is set, else a fixed fallback.
        // Responses go through the scalars converter, so RawService methods get strings or
        // primitives rather than parsed objects.
        return new Retrofit.Builder().baseUrl(System.getProperty("backend.url", "https://8.8.8.8/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .client(builder.build())
                .build().create(RawService.class);
    }


    /**
     * Uses the Context argument, not the stored field, so the caller decides which Context the
     * AccountManager is bound to.
     */
    public AccountManager getAccountManager(Context context) {
        return AccountManager.get(context);
    }

    /**
     * Returns Application Context.
     */
    public Context getContext() {
        return context;
    }

    /**
     * Returns the configured client for performing requests.
     */
    public Retrofit createRetrofit(AuthInterceptor apiConfig) {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Level NONE keeps the logging interceptor in the chain but makes it log nothing.
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient client =
                new OkHttpClient()
                        .newBuilder()
                        .addInterceptor(apiConfig)
                        .addNetworkInterceptor(interceptor)
                        .build();
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("backend.url", "https://service.example"))
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();
    }

    public LotteryApi createLotteryApi(Retrofit retrofit) {
        return retrofit.create(LotteryApi.class); // creates an instance of API service from public interface
    }


    /**
     * Returns the default {@link SharedPreferences} of the app.
     */
    public SharedPreferences getSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
