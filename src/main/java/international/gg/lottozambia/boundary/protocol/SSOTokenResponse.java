/*
 * Holds the single token string from a JSON reply, starting as an empty string so a reply without
 * the key leaves it non-null, and offers parcel-style read, write and CREATOR members for that one
 * value.
 */
package international.gg.lottozambia.boundary.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SSOTokenResponse {

    @Expose
    @SerializedName("token")
    private String token = "";

    /**
     * Reads back the one value that writeToParcel writes; a null token written there comes back as
     * null, replacing the empty default.
     */
    protected SSOTokenResponse(Parcel in) {
        token = (String) in.readValue(String.class.getClassLoader());
    }

    public SSOTokenResponse() {
    }


    public int describeContents() {
        return 0;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(token);
    }

    public static final Parcelable.Creator<SSOTokenResponse> CREATOR = new Parcelable.Creator<SSOTokenResponse>() {
        public SSOTokenResponse createFromParcel(Parcel in) {
            return new SSOTokenResponse(in);
        }

        public SSOTokenResponse[] newArray(int size) {
            return new SSOTokenResponse[size];
        }
    };
}
