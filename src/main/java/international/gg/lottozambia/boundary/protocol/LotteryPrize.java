/*
 * LotteryPrize describes one prize: its id, the number of winning lines, the total and per-user
 * amounts as strings, and the rule tier it belongs to. Gson fills the @Expose fields from the JSON
 * names shown. The class can also be sent through an Android Parcel. Each field is written with
 * writeValue and read back in the same order.
 */
package international.gg.lottozambia.boundary.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LotteryPrize implements Parcelable {

    public static final Creator<LotteryPrize> CREATOR = new Creator<LotteryPrize>() {
        @Override
        public LotteryPrize createFromParcel(Parcel in) {
            return new LotteryPrize(in);
        }

        @Override
        public LotteryPrize[] newArray(int size) {
            return new LotteryPrize[size];
        }
    };
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("per_user")
    private String perUser;
    @Expose
    @SerializedName("lines_won_count")
    private int linesWonCount;
    @Expose
    @SerializedName("total")
    private String total;
    /**
     * Tier is nested inside this object, so sending a LotteryPrize also sends its tier through
     * writeValue.
     */
    @Expose
    @SerializedName("lottery_rule_tier")
    private Tier lotteryRuleTier;

    /**
     * Reads must match writeToParcel exactly: id, linesWonCount, total, perUser, then
     * lotteryRuleTier. This is not the declaration order. The int fields are boxed to Integer on
     * write and unboxed by the casts here.
     */
    protected LotteryPrize(Parcel in) {
        id = (int) in.readValue(int.class.getClassLoader());
        linesWonCount = (int) in.readValue(int.class.getClassLoader());
        total = (String) in.readValue(String.class.getClassLoader());
        perUser = (String) in.readValue(String.class.getClassLoader());
        // Tier's class loader is used so readValue can rebuild the nested tier as the type that
        // was written.
        lotteryRuleTier = (Tier) in.readValue(Tier.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(linesWonCount);
        dest.writeValue(total);
        dest.writeValue(perUser);
        dest.writeValue(lotteryRuleTier);
    }

    public LotteryPrize() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getId() {
        return id;
    }

    public int getLinesWonCount() {
        return linesWonCount;
    }

    public Tier getLotteryRuleTier() {
        return lotteryRuleTier;
    }

    public String getPerUser() {
        return perUser;
    }

    public String getTotal() {
        return total;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLinesWonCount(int linesWonCount) {
        this.linesWonCount = linesWonCount;
    }

    public void setLotteryRuleTier(Tier lotteryRuleTier) {
        this.lotteryRuleTier = lotteryRuleTier;
    }

    public void setPerUser(String perUser) {
        this.perUser = perUser;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
