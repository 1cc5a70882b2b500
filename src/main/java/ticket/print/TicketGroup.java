/*
 * One board of a ticket: an ordered list of ParcelableArrayListToPrint groups plus a label, with
 * an int number that has no accessor. writeToParcel and the Parcel constructor must keep the same
 * order: number, groups, label.
 */
package ticket.print;

import android.os.Parcel;
import android.os.Parcelable;

import international.gg.printer.ParcelableArrayListToPrint;

import java.util.ArrayList;
import java.util.List;

public class TicketGroup  implements Parcelable {
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(number);
        dest.writeTypedList(groups);
        dest.writeValue(label);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TicketGroup> CREATOR = new Creator<TicketGroup>() {
        @Override
        public TicketGroup createFromParcel(Parcel in) {
            return new TicketGroup(in);
        }

        @Override
        public TicketGroup[] newArray(int size) {
            return new TicketGroup[size];
        }
    };

    public List<ParcelableArrayListToPrint> getGroups() {
        return groups;
    }

    public String getLabel() {
        return label;
    }

    public void setGroups(List<ParcelableArrayListToPrint> groups) {
        this.groups = groups;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    protected TicketGroup(Parcel in) {
        // readValue yields a boxed Integer that is unboxed into the int field.
        number = (Integer) in.readValue(int.class.getClassLoader());
        // groups is already an empty ArrayList from its initializer, and readTypedList rebuilds
        // each element with that type's CREATOR.
        in.readTypedList(groups, ParcelableArrayListToPrint.CREATOR);
        label = (String) in.readValue(String.class.getClassLoader());
    }

    public TicketGroup() {
    }

    private List<ParcelableArrayListToPrint> groups = new ArrayList<>();

    private String label;

    private int number;
}
