/*
 * A region or sub-region entry from the API, whose display "name" and stored "value" Gson reads
 * from the exposed keys. It also travels between Android components as a Parcelable, written by
 * writeToParcel and read back through CREATOR and the protected constructor.
 */
package international.gg.lottozambia.boundary.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A region (state) or sub-region of a country: its display name and the value the API stores.
 */
public class Region implements Parcelable {

    /**
     * Android rebuilds Region objects and arrays from a parcel through this creator.
     */
    public static final Creator<Region> CREATOR = new Creator<Region>() {
        @Override
        public Region createFromParcel(Parcel in) {
            return new Region(in);
        }

        @Override
        public Region[] newArray(int size) {
            return new Region[size];
        }
    };
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("value")
    private String value;

    /**
     * The order here must stay identical to writeToParcel.
     */
    protected Region(Parcel in) {
        // A null written by writeValue comes back as null here, so a region missing its name or
        // value is kept as it was.
        name = (String) in.readValue(String.class.getClassLoader());
        value = (String) in.readValue(String.class.getClassLoader());
    }

    public Region() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(name);
        dest.writeValue(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
