/*
 * Links holds the first, prev, last and next paging links that Gson reads from a response. Only
 * @Expose fields are mapped. The class can also be sent through an Android Parcel. Parcel support
 * uses writeValue for each field and reads the fields back in the same order.
 */
package international.gg.lottozambia.boundary.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Links implements Parcelable {

    public static final Creator<Links> CREATOR = new Creator<Links>() {
        @Override
        public Links createFromParcel(Parcel in) {
            return new Links(in);
        }

        @Override
        public Links[] newArray(int size) {
            return new Links[size];
        }
    };
    @Expose
    @SerializedName("first")
    private String first;
    @Expose
    @SerializedName("prev")
    private Object prev;
    @Expose
    @SerializedName("last")
    private Object last;
    @Expose
    @SerializedName("next")
    private String next;

    /**
     * Reads must follow the order used in writeToParcel, which is first, last, prev, next and not
     * the order the fields are declared in. Swapping two reads would put the values into the wrong
     * fields.
     */
    protected Links(Parcel in) {
        first = (String) in.readValue(String.class.getClassLoader());
        // prev and last are typed Object, so whatever Gson put there must be a type
        // Parcel.writeValue accepts. It is read back with Object's class loader.
        last = in.readValue(Object.class.getClassLoader());
        prev = in.readValue(Object.class.getClassLoader());
        next = (String) in.readValue(String.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(first);
        dest.writeValue(last);
        dest.writeValue(prev);
        dest.writeValue(next);
    }

    public Links() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getFirst() {
        return first;
    }

    public Object getLast() {
        return last;
    }

    public String getNext() {
        return next;
    }

    public Object getPrev() {
        return prev;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public void setLast(Object last) {
        this.last = last;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public void setPrev(Object prev) {
        this.prev = prev;
    }
}
