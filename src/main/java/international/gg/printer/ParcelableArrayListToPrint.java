/*
 * Wraps a list of Integer values so it can travel inside a Parcel, for example as an Intent extra;
 * writeToParcel writes the list and the Parcel constructor, reached through CREATOR, reads it back
 * in the same order.
 */
package international.gg.printer;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ParcelableArrayListToPrint extends ArrayList<Integer> implements Parcelable{
    private static final long serialVersionUID = -8516873361351845306L;

    public ParcelableArrayListToPrint(){
        super();
    }

    protected ParcelableArrayListToPrint(Parcel in) {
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

    /**
     * The platform looks up this public static CREATOR field to rebuild the list on the receiving
     * side.
     */
    public static final Creator<ParcelableArrayListToPrint> CREATOR = new Creator<ParcelableArrayListToPrint>() {
        @Override
        public ParcelableArrayListToPrint createFromParcel(Parcel in) {
            return new ParcelableArrayListToPrint(in);
        }

        @Override
        public ParcelableArrayListToPrint[] newArray(int size) {
            return new ParcelableArrayListToPrint[size];
        }
    };
}
