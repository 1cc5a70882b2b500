package international.gg.lottozambia.boundary.protocol;

import com.google.gson.annotations.SerializedName;

/**
 * Represents a login response.
 *
 */
public class LoginResponse {

    /**
     * Unlike the other protocol types, this response is not Parcelable and carries no @Expose
     * annotations.
     */
    @SerializedName("token")
    private Token token;

    @SerializedName("user")
    public ProfileResponse profile;

    /**
     * Retrieves the access token.
     *
     * @return the access token of the logged in profile.
     */
    public String getAccessToken() {
        // Throws NullPointerException when no token has been set. The same holds for
        // getExpiresInDate.
        return getToken().getAccessToken();
    }

    /**
     * Retrieves the expires in date.
     *
     * @return the date the access token expires.
     */
    public String getExpiresInDate() {
        return getToken().getExpiresInDate();
    }

    /**
     * Retrieves the profile.
     *
     * @return the profile data.
     */
    public ProfileResponse getProfile() {
        return profile;
    }

    /**
     * Retrieves the token.
     *
     * @return the token of the logged in profile.
     */
    public Token getToken() {
        return token;
    }

    /**
     * Sets the token.
     *
     * @param token the token of the logged in profile.
     */
    public void setToken(Token token) {
        this.token = token;
    }

}
