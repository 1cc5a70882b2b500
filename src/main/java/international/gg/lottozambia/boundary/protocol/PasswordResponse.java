/*
 * Wraps the token object from a JSON response and offers shortcut getters for its access token and
 * expiry.
 */
package international.gg.lottozambia.boundary.protocol;

import com.google.gson.annotations.SerializedName;

public class PasswordResponse {

    @SerializedName("token")
    private Token token;

    /**
     * Delegates to the Token; throws NullPointerException when no token was set or parsed.
     */
    public String getAccessToken() {
        return getToken().getAccessToken();
    }

    public String getExpiresInDate() {
        return getToken().getExpiresInDate();
    }

    public Token getToken() {
        return token;
    }

    public void setToken(Token token) {
        this.token = token;
    }
}
