/*
 * Wraps one page of draws from the server, with the page number, the per-page size and the from/to
 * values, and passes it between components as a Parcelable. After Gson parsing, setup() cascades
 * to every Draw and from there to each draw's prize breakdowns. The parcel read and write order
 * must stay aligned field by field.
 */
package international.gg.lottozambia.boundary.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DrawsResponse implements Parcelable {

    @Expose
    @SerializedName("current_page")
    private Integer currentPage;
    /**
     * Starts empty, so setup() and the parcel constructor always have a list to work on. Gson
     * replaces it when the data key is present.
     */
    @Expose
    @SerializedName("data")
    private List<Draw> data = new ArrayList<>();
    @Expose
    @SerializedName("from")
    private Integer from;
    /**
     * Unlike the other paging values, this one is held as a String.
     */
    @Expose
    @SerializedName("per_page")
    private String perPage;
    @Expose
    @SerializedName("to")
    private Integer to;

    /**
     * Runs Draw.setup on each draw in data and returns this, so a parsed response can be prepared
     * in one chained call. An empty page is left as it is.
     */
    public DrawsResponse setup () {
        for (Draw draw : getData()) {
            draw.setup();
        }
        return this;
    }

    protected DrawsResponse(Parcel in) {
        currentPage = (Integer) in.readValue(Integer.class.getClassLoader());
        // Appends draws into the initialized data list; this read sits at the same position where
        // writeToParcel writes the list with writeList.
        in.readList(data, DrawsResponse.class.getClassLoader());
        from = (Integer) in.readValue(Integer.class.getClassLoader());
        perPage = (String) in.readValue(String.class.getClassLoader());
        to = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must mirror the parcel constructor: currentPage, data, from, perPage, to.
        dest.writeValue(currentPage);
        dest.writeList(data);
        dest.writeValue(from);
        dest.writeValue(perPage);
        dest.writeValue(to);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<DrawsResponse> CREATOR = new Parcelable.Creator<DrawsResponse>() {
        @Override
        public DrawsResponse createFromParcel(Parcel in) {
            return new DrawsResponse(in);
        }

        @Override
        public DrawsResponse[] newArray(int size) {
            return new DrawsResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public DrawsResponse(){}

    public Integer getCurrentPage() {
        return currentPage;
    }

    public List<Draw> getData() {
        return data;
    }

    public Integer getFrom() {
        return from;
    }

    public String getPerPage() {
        return perPage;
    }

    public Integer getTo() {
        return to;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public void setData(List<Draw> data) {
        this.data = data;
    }

    public void setFrom(Integer from) {
        this.from = from;
    }

    public void setPerPage(String perPage) {
        this.perPage = perPage;
    }

    public void setTo(Integer to) {
        this.to = to;
    }

    @Override
    public String toString() {
        return "DrawsResponse{" +
                "currentPage=" + currentPage +
                ", data=" + data +
                ", from=" + from +
                ", perPage='" + perPage + '\'' +
                ", to=" + to +
                '}';
    }
}
