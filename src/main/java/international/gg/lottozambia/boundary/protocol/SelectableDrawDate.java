/*
 * Holds one draw date option as three strings, filled from JSON by Gson, and carries it between
 * Android components through a Parcel. The parcel constructor and writeToParcel must handle the
 * fields in the same order (time, display text, date-time string), which differs from the
 * declaration order. toString returns the display text, so anything that renders the object by its
 * string form shows that text.
 */
package international.gg.lottozambia.boundary.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SelectableDrawDate implements Parcelable {

    /**
     * Rebuilds instances from a Parcel through the protected constructor; newArray only allocates
     * an empty array of the requested size.
     */
    public static final Creator<SelectableDrawDate> CREATOR = new Creator<SelectableDrawDate>() {
        @Override
        public SelectableDrawDate createFromParcel(Parcel source) {
            return new SelectableDrawDate(source);
        }

        @Override
        public SelectableDrawDate[] newArray(int size) {
            return new SelectableDrawDate[size];
        }
    };
    @Expose
    @SerializedName("dateTimeToDisplay")
    private String dateTimeToDisplay;

    @Expose
    @SerializedName("dateTimeString")
    private String dateTimeString;

    @Expose
    @SerializedName("time")
    private String time;


    /**
     * Reads values in exactly the order writeToParcel writes them; since all three fields are
     * Strings, swapping two lines would silently put one value into another field.
     */
    protected SelectableDrawDate(Parcel in) {
        this.time = (String) in.readValue(String.class.getClassLoader());
        this.dateTimeToDisplay = (String) in.readValue(String.class.getClassLoader());
        this.dateTimeString = (String) in.readValue(String.class.getClassLoader());
    }

    public SelectableDrawDate() {
    }

    public String getDateTimeString() {
        return dateTimeString;
    }

    public void setDateTimeString(String dateTimeString) {
        this.dateTimeString = dateTimeString;
    }

    public String getDateTimeToDisplay() {
        return dateTimeToDisplay;
    }

    public void setDateTimeToDisplay(String dateTimeToDisplay) {
        this.dateTimeToDisplay = dateTimeToDisplay;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public String toString() {
        // Returns null when no display text has been set.
        return getDateTimeToDisplay();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.time);
        dest.writeValue(this.dateTimeToDisplay);
        dest.writeValue(this.dateTimeString);
    }
}
