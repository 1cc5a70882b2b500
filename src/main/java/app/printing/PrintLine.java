package app.printing;

import android.os.Parcel;
import android.os.Parcelable;

import international.gg.printer.ParcelableArrayListToPrint;

import java.util.ArrayList;
import java.util.List;

/**
 * One played line as it is printed: its pools of numbers and, on tickets whose lines carry their
 * own prices, the line's price.
 */
public class PrintLine implements Parcelable {

    // Each pool is a ParcelableArrayListToPrint, so it travels as a Parcelable inside the list.
    private List<List<Integer>> numbers = new ArrayList<>();

    // Stays null when the line price is not printed.
    private String price;

    public PrintLine() {
    }

    protected PrintLine(Parcel in) {
        // readList appends into the list made by the field initializer.
        in.readList(numbers, ParcelableArrayListToPrint.class.getClassLoader());
        price = in.readString();
    }

    public List<List<Integer>> getNumbers() {
        return numbers;
    }

    public void setNumbers(List<List<Integer>> numbers) {
        this.numbers = numbers;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must write in the order PrintLine(Parcel) reads.
        dest.writeList(numbers);
        dest.writeString(price);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PrintLine> CREATOR = new Creator<PrintLine>() {
        @Override
        public PrintLine createFromParcel(Parcel in) {
            return new PrintLine(in);
        }

        @Override
        public PrintLine[] newArray(int size) {
            return new PrintLine[size];
        }
    };
}
