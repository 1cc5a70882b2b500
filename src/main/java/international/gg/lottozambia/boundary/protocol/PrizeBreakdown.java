/*
 * Describes one prize tier of a lottery draw as Gson maps it from JSON. It holds the draw id, how
 * many lines won, the total and per-winner prize as strings, and the rule tier the prize belongs
 * to. It is Parcelable, with a fixed write and read order. setup passes the call on to the nested
 * Tier.
 */
package international.gg.lottozambia.boundary.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrizeBreakdown implements Parcelable {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("lottery_draw_id")
    private Integer lotteryDrawId;

    /**
     * The JSON key lines_won_count maps to winCount, so the getter and setter use that name.
     */
    @Expose
    @SerializedName("lines_won_count")
    private Integer winCount;

    @Expose
    @SerializedName("total")
    private String total;

    @Expose
    @SerializedName("per_user")
    private String prizePerUser;

    /**
     * Holds a single Tier despite the plural field name; its JSON key is lottery_rule_tier.
     */
    @Expose
    @SerializedName("lottery_rule_tier")
    private Tier lotteryRuleTiers;

    /**
     * Reads the six values in the order writeToParcel wrote them, with the tier last, restored
     * through readValue.
     */
    protected PrizeBreakdown(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        lotteryDrawId = (Integer) in.readValue(Integer.class.getClassLoader());
        winCount = (Integer) in.readValue(Integer.class.getClassLoader());
        total = (String) in.readValue(String.class.getClassLoader());
        prizePerUser = (String) in.readValue(String.class.getClassLoader());
        lotteryRuleTiers = (Tier) in.readValue(Tier.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(lotteryDrawId);
        dest.writeValue(winCount);
        dest.writeValue(total);
        dest.writeValue(prizePerUser);
        // Writes the Tier last, and the Parcel constructor reads it last as well.
        dest.writeValue(lotteryRuleTiers);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PrizeBreakdown> CREATOR = new Creator<PrizeBreakdown>() {
        @Override
        public PrizeBreakdown createFromParcel(Parcel source) {
            return new PrizeBreakdown(source);
        }

        @Override
        public PrizeBreakdown[] newArray(int size) {
            return new PrizeBreakdown[size];
        }
    };

    public PrizeBreakdown() {
        // Default constructor
    }


    public Integer getId() {
        return id;
    }

    public Integer getLotteryDrawId() {
        return lotteryDrawId;
    }

    public Tier getLotteryRuleTiers() {
        return lotteryRuleTiers;
    }

    public String getPrizePerUser() {
        return prizePerUser;
    }

    public String getTotal() {
        return total;
    }

    public Integer getWinCount() {
        return winCount;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLotteryDrawId(Integer lotteryDrawId) {
        this.lotteryDrawId = lotteryDrawId;
    }

    public void setLotteryRuleTiers(Tier lotteryRuleTiers) {
        this.lotteryRuleTiers = lotteryRuleTiers;
    }

    public void setPrizePerUser(String prizePerUser) {
        this.prizePerUser = prizePerUser;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setWinCount(Integer winCount) {
        this.winCount = winCount;
    }

    /**
     * Builds a debug string that embeds the tier's own toString.
     */
    @Override
    public String toString() {
        return "DrawResponsePrizeBreakdown{" +
                "id=" + id +
                ", lotteryDrawId=" + lotteryDrawId +
                ", winCount=" + winCount +
                ", total='" + total + '\'' +
                ", prizePerUser='" + prizePerUser + '\'' +
                ", lotteryRuleTiers=" + lotteryRuleTiers +
                "'}";
    }

    /**
     * Forwards to the Tier's setup, so it must run after the tier is filled in. A breakdown parsed
     * without a lottery_rule_tier key has a null tier, and this call then throws
     * NullPointerException.
     */
    public void setup() {
        getLotteryRuleTiers().setup();
    }
}
