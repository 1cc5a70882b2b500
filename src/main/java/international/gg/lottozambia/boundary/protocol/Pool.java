/*
 * A list of integers that can be parcelled directly. It extends ArrayList, so its elements are its
 * whole state, and writeToParcel and the Parcel constructor move them with writeList and readList.
 */
package international.gg.lottozambia.boundary.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Pool extends ArrayList<Integer> implements Parcelable {

    /**
     * Fixed because ArrayList is Serializable, so serialized forms stay readable while the class
     * shape is unchanged.
     */
    private static final long serialVersionUID = -8516873361351845306L;


    public Pool() {
        // Default constructor
    }

    protected Pool(Parcel in) {
        // Fills this list itself; the superclass constructor has left it empty.
        in.readList(this, Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this);
    }

    public static final Creator<Pool> CREATOR = new Creator<Pool>() {
        @Override
        public Pool createFromParcel(Parcel source) {
            return new Pool(source);
        }

        @Override
        public Pool[] newArray(int size) {
            return new Pool[size];
        }
    };
}
