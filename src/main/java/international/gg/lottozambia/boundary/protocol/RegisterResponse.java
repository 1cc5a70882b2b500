/*
 * Wraps the User object sent under the JSON key "user" so it can travel as one Parcelable.
 */
package international.gg.lottozambia.boundary.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class RegisterResponse implements Parcelable
{

    @Expose
    @SerializedName("user")
    private User user;

    protected RegisterResponse(Parcel in) {
        // Reads the nested User with User's class loader, matching the single writeValue call in
        // writeToParcel; a response with no user round-trips as null.
        user = (User) in.readValue(User.class.getClassLoader());
    }

    /**
     * Leaves user null until Gson or setUser fills it.
     */
    public RegisterResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(user);
    }

    public static final Parcelable.Creator<RegisterResponse> CREATOR = new Parcelable.Creator<RegisterResponse>() {
        @Override
        public RegisterResponse createFromParcel(Parcel in) {
            return new RegisterResponse(in);
        }

        @Override
        public RegisterResponse[] newArray(int size) {
            return new RegisterResponse[size];
        }
    };


    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
