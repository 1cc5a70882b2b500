package international.gg.lottozambia.boundary.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The account created by a registration, as the API returns it under "user". Nothing reads its
 * fields, so none are kept.
 */
public class User implements Parcelable {

    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    protected User(Parcel in) {
    }

    public User() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
