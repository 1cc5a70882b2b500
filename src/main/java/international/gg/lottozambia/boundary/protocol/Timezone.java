/*
 * A timezone entry from the API, whose "code" and "name" Gson reads from the exposed keys. It also
 * travels between Android components as a Parcelable, written by writeToParcel and restored
 * through CREATOR and the protected constructor in the same field order.
 */
package international.gg.lottozambia.boundary.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A timezone: its code, used as the key in the profile form, and its display name.
 */
public class Timezone implements Parcelable {

    /**
     * Android restores Timezone objects and arrays from a parcel through this creator.
     */
    public static final Creator<Timezone> CREATOR = new Creator<Timezone>() {
        @Override
        public Timezone createFromParcel(Parcel in) {
            return new Timezone(in);
        }

        @Override
        public Timezone[] newArray(int size) {
            return new Timezone[size];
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
    protected Timezone(Parcel in) {
        // readValue returns the null that writeValue stored, so a timezone missing its code or
        // name keeps that null after unparcelling.
        code = (String) in.readValue(String.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
    }

    public Timezone() {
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
