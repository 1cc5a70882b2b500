/*
 * Lines is an ordered list of Line values that can be sent through an Android Parcel, written and
 * read back as one list like Line. It can also split the numbers of its first line into
 * single-number lines.
 */
package international.gg.lottozambia.boundary.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Lines extends ArrayList<Line> implements Parcelable {

    private static final long serialVersionUID = -8516873361351845306L;

    public Lines() {
    }

    /**
     * Only the first Pool of the first Line is read. For example [[[3, 7]]] gives [[[3]], [[7]]],
     * in the same order. An empty Lines, or a first Line with no Pool, throws
     * IndexOutOfBoundsException from get(0).
     */
    public Lines putNumbersInToSeparateLines() {
        Lines lines = new Lines();

        for (Integer number : this.get(0).get(0)) {
            Line line = new Line();
            Pool pool = new Pool();

            pool.add(number);
            line.add(pool);

            lines.add(line);
        }

        return lines;
    }

    protected Lines(Parcel in) {
        in.readList(this, Line.class.getClassLoader());
    }

    public static final Creator<Lines> CREATOR = new Creator<Lines>() {
        @Override
        public Lines createFromParcel(Parcel in) {
            return new Lines(in);
        }

        @Override
        public Lines[] newArray(int size) {
            return new Lines[size];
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
