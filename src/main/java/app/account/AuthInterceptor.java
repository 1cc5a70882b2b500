package app.account;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Puts the stored token on every request as the "Authorization" header, read afresh for each
 * request so a new login takes effect at once.
 */
public class AuthInterceptor implements Interceptor {
    private final TokenStorage tokenStorage;

    public AuthInterceptor(TokenStorage tokenStorage) {
        this.tokenStorage = tokenStorage;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request().newBuilder()
                .header("Authorization", tokenStorage.getAuthorization())
                .build();
        return chain.proceed(request);
    }
}
