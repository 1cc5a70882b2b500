package scanner;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One code found by the scanner: its decoded value, the text drawn over it, and its bounding box
 * in the preview's coordinates. The scanner returns it under both of its result extras.
 */
public class DetectedObject implements Parcelable {

    // The decoded content, as read by the screens that started the scan.
    public final String value;

    // The form shown on the overlay.
    public final String text;

    private final Rect boundingBox;

    public DetectedObject(String value, String text, Rect boundingBox) {
        this.value = value;
        this.text = text;
        this.boundingBox = boundingBox;
    }

    protected DetectedObject(Parcel in) {
        // Must read in the order writeToParcel writes.
        value = in.readString();
        text = in.readString();
        boundingBox = in.readParcelable(Rect.class.getClassLoader());
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value);
        dest.writeString(text);
        dest.writeParcelable(boundingBox, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DetectedObject> CREATOR = new Creator<DetectedObject>() {
        @Override
        public DetectedObject createFromParcel(Parcel in) {
            return new DetectedObject(in);
        }

        @Override
        public DetectedObject[] newArray(int size) {
            return new DetectedObject[size];
        }
    };
}
