/*
 * Pairs a prize string with an integer multiplier, read from JSON by Gson and parcelled as two
 * values in a fixed order.
 */
package international.gg.lottozambia.boundary.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MultipliedPrize implements Parcelable {
    @Expose
    @SerializedName("prize")
    private String prize;

    /**
     * This is a primitive int, so it reads 0 when the JSON omits the key.
     */
    @Expose @SerializedName("multiplier")
    private int multiplier;

    public static final Creator<MultipliedPrize> CREATOR = new Creator<MultipliedPrize>() {
        @Override
        public MultipliedPrize createFromParcel(Parcel in) {
            return new MultipliedPrize(in);
        }

        @Override
        public MultipliedPrize[] newArray(int size) {
            return new MultipliedPrize[size];
        }
    };

    protected MultipliedPrize(Parcel in) {
        prize = (String) in.readValue(String.class.getClassLoader());
        // writeValue boxed the int as an Integer, which readValue returns and the cast unboxes;
        // this read must follow the prize read to match writeToParcel.
        multiplier = (int)in.readValue(Float.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(prize);
        dest.writeValue(multiplier);
    }

    public MultipliedPrize() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Integer getMultiplier() { return multiplier; }

    public String getPrize() {
        return prize;
    }

    /**
     * The Integer argument is unboxed into the int field, so null throws NullPointerException.
     */
    public void setMultiplier(Integer prizeTier) { this.multiplier = prizeTier; }

    public void setPrize(String prize) {
        this.prize = prize;
    }
}
