/*
 * Holds one lottery's rule set as Gson maps it from JSON, and carries it between Android
 * components as a Parcelable. Scalar fields go through writeValue and readValue, number lists
 * through writeList and readList, and ranges through the typed-list pair that uses Pool.CREATOR;
 * the parcel constructor must mirror writeToParcel step for step. setup asks each Tier to prepare
 * itself, and getTiersSortedByPrize reorders the stored tier list, which changes what isPick
 * reads. List getters hand back the live lists, so callers that change them change this object.
 */
package international.gg.lottozambia.boundary.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Lottery rules mapped from the JSON keys named in @SerializedName.
 */
@SuppressWarnings("unused")
public class RulesResponse implements Parcelable {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("lottery_id")
    private Integer lotteryId;

    @Expose
    @SerializedName("start")
    private String start;

    /**
     * Typed as Object, so Gson picks a String, Double, Boolean, list or map for it from the JSON
     * value, and writeValue must accept whatever type it ends up holding.
     */
    @Expose
    @SerializedName("end")
    private Object end;

    @Expose
    @SerializedName("odds")
    private String odds;

    /**
     * The lists start empty rather than null, so a reply without the key yields an empty list, and
     * the parcel constructor can readList straight into them.
     */
    @Expose
    @SerializedName("counts")
    private List<Integer> counts = new ArrayList<>();

    @Expose
    @SerializedName("numbers_per_line")
    private List<Integer> numbersPerLine = new ArrayList<>();

    @Expose
    @SerializedName("ranges")
    private List<Pool> ranges = new ArrayList<>();

    @Expose
    @SerializedName("ticket_price")
    private Float ticketPrice;

    @Expose
    @SerializedName("stake_min")
    private Float stakeMin;

    @Expose
    @SerializedName("stake_max")
    private Float stakeMax;

    @Expose
    @SerializedName("payout_percent")
    private String payoutPercent;

    @Expose
    @SerializedName("tiers")
    private List<Tier> tiers = new ArrayList<>();

    @Expose
    @SerializedName("free_numbers")
    private List<Integer> freeNumbers = new ArrayList<>();

    @Expose
    @SerializedName("taken_numbers")
    private List<Integer> takenNumbers = new ArrayList<>();

    @Expose
    @SerializedName("ticket_price_net")
    private Float ticketPriceNet;

    @Expose
    @SerializedName("ticket_price_gross")
    private Float ticketPriceGross;

    @Expose
    @SerializedName("game_types")
    private List<GameType> gameTypes = new ArrayList<>();

    public RulesResponse() {
    }

    /**
     * Field initializers run before this body, so each readList and readTypedList call appends
     * into a fresh empty list; the read order must match writeToParcel, or values land in the
     * wrong fields and the casts fail.
     */
    protected RulesResponse(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        lotteryId = (Integer) in.readValue(Integer.class.getClassLoader());
        start = (String) in.readValue(String.class.getClassLoader());
        end = in.readValue(Object.class.getClassLoader());
        odds = (String) in.readValue(String.class.getClassLoader());
        in.readList(counts, Integer.class.getClassLoader());
        in.readList(numbersPerLine, Integer.class.getClassLoader());
        // Pairs with writeTypedList, which stores no class names, so the elements are rebuilt only
        // through Pool.CREATOR.
        in.readTypedList(ranges, Pool.CREATOR);
        ticketPrice = (Float) in.readValue(Float.class.getClassLoader());
        stakeMin = (Float) in.readValue(Float.class.getClassLoader());
        stakeMax = (Float) in.readValue(Float.class.getClassLoader());
        payoutPercent = (String) in.readValue(String.class.getClassLoader());
        // The elements of tiers and gameTypes were written one by one with writeValue, so each
        // element's class must be found through the given class loader.
        in.readList(tiers, Tier.class.getClassLoader());
        in.readList(freeNumbers, Integer.class.getClassLoader());
        in.readList(takenNumbers, Integer.class.getClassLoader());
        ticketPriceNet = (Float) in.readValue(Float.class.getClassLoader());
        ticketPriceGross = (Float) in.readValue(Float.class.getClassLoader());
        in.readList(gameTypes, GameType.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the stored list itself, so edits by the caller change this response and what
     * writeToParcel later writes.
     */
    public List<Integer> getCounts() {
        return counts;
    }

    public Object getEnd() {
        return end;
    }

    public List<Integer> getFreeNumbers() {
        return freeNumbers;
    }

    public List<GameType> getGameTypes() {
        return gameTypes;
    }

    public Integer getId() {
        return id;
    }

    public Integer getLotteryId() {
        return lotteryId;
    }

    public List<Integer> getNumbersPerLine() {
        return numbersPerLine;
    }

    public String getOdds() {
        return odds;
    }

    public String getPayoutPercent() {
        return payoutPercent;
    }

    public List<Pool> getRanges() {
        return ranges;
    }

    /**
     * Builds a new LinkedHashSet each call: it keeps the list's order, drops entries equal under
     * GameType.equals, and changes to it do not reach the stored list.
     */
    public Set<GameType> getSetGameTypes() {
        return new LinkedHashSet<>(getGameTypes());
    }

    public Float getStakeMax() {
        return stakeMax;
    }

    public Float getStakeMin() {
        return stakeMin;
    }

    public String getStart() {
        return start;
    }

    public List<Integer> getTakenNumbers() {
        return takenNumbers;
    }

    public Float getTicketPrice() {
        return ticketPrice;
    }

    public Float getTicketPriceGross() {
        return ticketPriceGross;
    }

    public Float getTicketPriceNet() {
        return ticketPriceNet;
    }

    public List<Tier> getTiers() {
        return tiers;
    }

    // Sorts the tiers in place, highest prize first
    public Set<Tier> getTiersSortedByPrize() {
        // The comparator compares tier1 against tier, the reverse of natural order; for prizes 10,
        // 500 and 50 the stored list becomes 500, 50, 10. getPrizeFloat must return a non-null
        // value, since compareTo is called on it and with it.
        Collections.sort(getTiers(), (tier, tier1) -> tier1.getPrizeFloat().compareTo(tier.getPrizeFloat()));
        // The returned set drops tiers equal under Tier.equals, while getTiers still returns every
        // tier in the new order.
        return new LinkedHashSet<>(getTiers());
    }

    /**
     * Decides from the first tier alone, so the answer depends on the current list order, which
     * getTiersSortedByPrize changes; an empty tier list throws IndexOutOfBoundsException.
     */
    public boolean isPick() {
        return getTiers().get(0).isPick();
    }

    public void setCounts(List<Integer> counts) {
        this.counts = counts;
    }

    public void setEnd(Object end) {
        this.end = end;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLotteryId(Integer lotteryId) {
        this.lotteryId = lotteryId;
    }

    public void setNumbersPerLine(List<Integer> numbersPerLine) {
        this.numbersPerLine = numbersPerLine;
    }

    public void setOdds(String odds) {
        this.odds = odds;
    }

    public void setPayoutPercent(String payoutPercent) {
        this.payoutPercent = payoutPercent;
    }

    public void setRanges(List<Pool> ranges) {
        this.ranges = ranges;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setTicketPrice(Float ticketPrice) {
        this.ticketPrice = ticketPrice;
    }

    public void setTiers(List<Tier> tiers) {
        this.tiers = tiers;
    }

    /**
     * Calls setup on every tier in list order and returns this so it can be chained onto a freshly
     * parsed response; with no tiers it does nothing.
     */
    public RulesResponse setup() {
        for( Tier tier : getTiers() ) {
            tier.setup();
        }
        return this;
    }


    /**
     * Each write here has a matching read at the same position in the parcel constructor; adding a
     * field means adding it to both at the same place.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(lotteryId);
        dest.writeValue(start);
        dest.writeValue(end);
        dest.writeValue(odds);
        dest.writeList(counts);
        dest.writeList(numbersPerLine);
        dest.writeTypedList(ranges);
        dest.writeValue(ticketPrice);
        dest.writeValue(stakeMin);
        dest.writeValue(stakeMax);
        dest.writeValue(payoutPercent);
        dest.writeList(tiers);
        dest.writeList(freeNumbers);
        dest.writeList(takenNumbers);
        dest.writeValue(ticketPriceNet);
        dest.writeValue(ticketPriceGross);
        dest.writeList(gameTypes);
    }

    public static final Parcelable.Creator<RulesResponse> CREATOR = new Parcelable.Creator<RulesResponse>() {
        @Override
        public RulesResponse createFromParcel(Parcel in) {
            return new RulesResponse(in);
        }

        @Override
        public RulesResponse[] newArray(int size) {
            return new RulesResponse[size];
        }
    };

    @Override
    public String toString() {
        return "RulesResponse{" +
                "id=" + id +
                ", lotteryId=" + lotteryId +
                ", start='" + start + '\'' +
                ", end=" + end +
                ", odds='" + odds + '\'' +
                ", counts=" + counts +
                ", counts=" + numbersPerLine +
                ", ranges=" + ranges +
                ", ticketPrice='" + ticketPrice + '\'' +
                ", ticketPriceNet='" + ticketPriceNet + '\'' +
                ", ticketPriceGross='" + ticketPriceGross + '\'' +
                ", stakeMin=" + stakeMin + '\'' +
                ", stakeMax=" + stakeMax + '\'' +
                ", payoutPercent='" + payoutPercent + '\'' +
                ", tiers=" + tiers +
                ", freeNumbers='" + freeNumbers + '\'' +
                ", takenNumbers=" + takenNumbers + '\'' +
                ", gameTypes=" + gameTypes + '}';
    }
}
