/*
 * Wraps the server's "values" list of integers, which Gson fills from JSON and which travels
 * between Android components as a Parcelable through a single list write and read.
 */
package international.gg.lottozambia.boundary.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MultiDrawTicketPacketsResponse implements Parcelable {
    public static final Parcelable.Creator<MultiDrawTicketPacketsResponse> CREATOR = new Parcelable.Creator<MultiDrawTicketPacketsResponse>() {
        @Override
        public MultiDrawTicketPacketsResponse createFromParcel(Parcel in) {
            return new MultiDrawTicketPacketsResponse(in);
        }

        @Override
        public MultiDrawTicketPacketsResponse[] newArray(int size) {
            return new MultiDrawTicketPacketsResponse[size];
        }
    };
    /**
     * Starts null, so an instance built without JSON data returns null from getValues until
     * setValues runs.
     */
    @Expose
    @SerializedName("values")
    private List<Integer> values = null;

    /**
     * Creates a fresh list before readList, because readList appends into an existing list rather
     * than making one.
     */
    protected MultiDrawTicketPacketsResponse(Parcel in) {
        values = new ArrayList<>();
        in.readList(values, Integer.class.getClassLoader());
    }

    public MultiDrawTicketPacketsResponse() {
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(values);
    }

    public List<Integer> getValues() {
        return values;
    }

    public void setValues(List<Integer> values) {
        this.values = values;
    }
}
