package app.account;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Fetches any address as plain text; ErrorHandler uses it to probe whether the network answers.
 */
public interface RawService {

    @GET
    Call<String> fetchRaw(@Url String url);
}
