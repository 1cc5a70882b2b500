/*
 * Holds an access token and its expiry as Gson reads them from the "access_token" and "expires_at"
 * keys.
 */
package international.gg.lottozambia.boundary.protocol;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

@SuppressWarnings("WeakerAccess")
public class Token {

	@SerializedName("access_token")
	private String	accessToken;

	@SerializedName("expires_at")
	private Date	expiresIn;

	public String getAccessToken() {
		return accessToken;
	}

	public Date getExpiresIn() {
		return expiresIn;
	}

	/**
	 * Formats the expiry with Date.toString in the device's default time zone; it throws when no
	 * expiry was read.
	 */
	public String getExpiresInDate() {
		return getExpiresIn().toString();
	}

	public void setAccessToken(final String accessToken) {
		this.accessToken = accessToken;
	}

}
