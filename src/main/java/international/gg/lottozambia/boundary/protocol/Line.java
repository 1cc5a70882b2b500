/*
 * A Line is an ordered list of Pool values that can be sent through an Android Parcel.
 * writeToParcel writes the whole list with writeList, and the Parcel constructor refills this same
 * list with readList.
 */
package international.gg.lottozambia.boundary.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Line extends ArrayList<Pool> implements Parcelable {

    private static final long serialVersionUID = -8516873361351845306L;

    public Line() {
    }

    protected Line(Parcel in) {
        // Pool's class loader lets readList rebuild each element as the Pool type that was
        // written.
        in.readList(this, Pool.class.getClassLoader());
    }

    public static final Creator<Line> CREATOR = new Creator<Line>() {
        @Override
        public Line createFromParcel(Parcel in) {
            return new Line(in);
        }

        @Override
        public Line[] newArray(int size) {
            return new Line[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeList(this);
    }
}
