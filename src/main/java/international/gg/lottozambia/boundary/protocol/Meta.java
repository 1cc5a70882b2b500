package international.gg.lottozambia.boundary.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Paging information sent next to the links of a paged list.
 */
public class Meta implements Parcelable {

    public static final Creator<Meta> CREATOR = new Creator<Meta>() {
        @Override
        public Meta createFromParcel(Parcel in) {
            return new Meta(in);
        }

        @Override
        public Meta[] newArray(int size) {
            return new Meta[size];
        }
    };
    @Expose
    @SerializedName("current_page")
    private Integer currentPage;
    @Expose
    @SerializedName("from")
    private Integer from;
    @Expose
    @SerializedName("last_page")
    private Integer lastPage;
    @Expose
    @SerializedName("path")
    private String path;
    @Expose
    @SerializedName("per_page")
    private Integer perPage;
    @Expose
    @SerializedName("to")
    private Integer to;
    @Expose
    @SerializedName("total")
    private Integer total;

    /**
     * The order here must stay identical to writeToParcel.
     */
    protected Meta(Parcel in) {
        currentPage = (Integer) in.readValue(Integer.class.getClassLoader());
        from = (Integer) in.readValue(Integer.class.getClassLoader());
        lastPage = (Integer) in.readValue(Integer.class.getClassLoader());
        path = (String) in.readValue(String.class.getClassLoader());
        perPage = (Integer) in.readValue(Integer.class.getClassLoader());
        to = (Integer) in.readValue(Integer.class.getClassLoader());
        total = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public Meta() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(currentPage);
        dest.writeValue(from);
        dest.writeValue(lastPage);
        dest.writeValue(path);
        dest.writeValue(perPage);
        dest.writeValue(to);
        dest.writeValue(total);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
