/*
 * Carries the regions and sub_regions lists from a JSON response, with Parcel read and write
 * methods for moving them between components. Both lists start as null until Gson or a setter
 * fills them.
 */
package international.gg.lottozambia.boundary.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class StatesResponse {

    public static final Parcelable.Creator<StatesResponse> CREATOR = new Parcelable.Creator<StatesResponse>() {
        @Override
        public StatesResponse createFromParcel(Parcel source) {
            return new StatesResponse(source);
        }

        @Override
        public StatesResponse[] newArray(int size) {
            return new StatesResponse[size];
        }
    };

    @Expose
    @SerializedName("regions")
    private List<Region> regions = null;

    @Expose
    @SerializedName("sub_regions")
    private List<Region> subRegions = null;

    /**
     * Reads regions first and sub-regions second, matching writeToParcel; each list is created
     * fresh here and filled by readList using the Region class loader.
     */
    protected StatesResponse(Parcel in) {
        this.regions = new ArrayList<Region>();
        in.readList(this.regions, Region.class.getClassLoader());
        this.subRegions = new ArrayList<Region>();
        in.readList(this.subRegions, Region.class.getClassLoader());
    }

    public StatesResponse() {
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must stay in step with the parcel constructor, or the two lists come
     * back swapped.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.regions);
        dest.writeList(this.subRegions);
    }

    public List<Region> getRegions() {
        return regions;
    }

    public void setRegions(List<Region> regions) {
        this.regions = regions;
    }

    public List<Region> getSubRegions() {
        return subRegions;
    }

    public void setSubRegions(List<Region> subRegions) {
        this.subRegions = subRegions;
    }

}
