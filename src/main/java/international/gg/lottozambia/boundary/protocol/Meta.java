package international.gg.lottozambia.boundary.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Paging information sent next to the links of a paged list. Nothing reads its fields, so none
 * are kept.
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

    protected Meta(Parcel in) {
    }

    public Meta() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
