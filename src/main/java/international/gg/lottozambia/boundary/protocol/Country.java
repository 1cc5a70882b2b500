/*
 * A country as the API sends it, where Gson reads only the exposed "code" and "name" keys. It is
 * also passed between Android components as a Parcelable, written by writeToParcel and rebuilt
 * through CREATOR and the protected constructor.
 */
package international.gg.lottozambia.boundary.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A country: its code, used as the key in the profile form, and its display name.
 */
public class Country implements Parcelable {

    /**
     * Android calls this creator to rebuild Country objects and arrays from a parcel.
     */
    public static final Creator<Country> CREATOR = new Creator<Country>() {
        @Override
        public Country createFromParcel(Parcel in) {
            return new Country(in);
        }

        @Override
        public Country[] newArray(int size) {
            return new Country[size];
        }
    };
    @Expose
    @SerializedName("code")
    private String code;
    @Expose
    @SerializedName("name")
    private String name;

    /**
     * The order here must stay identical to writeToParcel.
     */
    protected Country(Parcel in) {
        // writeValue records a null and readValue gives it back, so a country missing either field
        // survives the round trip.
        code = (String) in.readValue(String.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
    }

    public Country() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(code);
        dest.writeValue(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
