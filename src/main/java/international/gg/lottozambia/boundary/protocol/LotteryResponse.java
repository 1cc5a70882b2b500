/*
 * Models one lottery game sent by the server. Gson fills the @Expose/@SerializedName fields from
 * JSON, and the Parcelable half lets the same object travel through Android bundles and intents.
 * Fields with initializers keep those defaults when the JSON leaves a key out, because the public
 * no-argument constructor runs first. The parcel constructor reads every field back in the exact
 * order writeToParcel writes them, so the two must be edited together. Static finders choose a
 * game from a list, the boolean helpers turn the type string and 0/1 integers into flags, and
 * setup() forwards to each prize breakdown and returns this for chaining.
 */
package international.gg.lottozambia.boundary.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LotteryResponse implements Parcelable, ResellerSystemTypes {
    /**
     * The default of 3600 seconds, one hour, stays only when the JSON omits the key.
     */
    @Expose @SerializedName("cut_off_offset_seconds") private Integer cutOffOffsetSeconds = 3600;
    @Expose @SerializedName("id") private Integer id;
    @Expose @SerializedName("jackpot") private String jackpot;
    @Expose @SerializedName("last_draw_date") private String lastDrawDate;
    @Expose @SerializedName("last_draw_date_with_timezone") private String lastDrawDateWithTimezone;
    /**
     * Starts as an empty Line so callers get an object rather than null when the key is absent;
     * the parcel constructor fills this same instance with readTypedList.
     */
    @Expose @SerializedName("last_numbers") private Line lastNumbers = new Line();
    @Expose @SerializedName("last_prize_total") private String lastTotalPrize;
    @Expose @SerializedName("last_winners_total") private String lastTotalWinners;
    @Expose @SerializedName("last_lines_won_count") private String linesWonCount;
    @Expose @SerializedName("logo") private String logo;
    /**
     * lotteryRuleId defaults to 1 here, and maxLinesPerTicket and minLinesPerTicket below default
     * to 14 and 1 when their keys are missing.
     */
    @Expose @SerializedName("lottery_rule_id") private Integer lotteryRuleId = 1;
    @Expose @SerializedName("max_lines_per_ticket") private Integer maxLinesPerTicket = 14;
    @Expose @SerializedName("max_payout") private Integer maxPayout;
    @Expose @SerializedName("min_lines_per_ticket") private Integer minLinesPerTicket = 1;
    /**
     * Starts as an empty list rather than null; the parcel constructor appends into it with
     * readList, so it must still be empty when reading begins.
     */
    @Expose @SerializedName("multipliers_array") private List<Integer> multipliers = new ArrayList<>();
    @Expose @SerializedName("name") private String name;
    @Expose @SerializedName("next_draw_date") private String nextDrawDate;
    @Expose @SerializedName("next_draw_date_iso8601") private String nextDrawDateIso8601;
    @Expose @SerializedName("next_draw_date_with_timezone") private String nextDrawDateWithTimezone;
    @Expose @SerializedName("next_next_draw_date") private String nextNextDrawDate;
    @Expose @SerializedName("next_next_draw_date_iso8601") private String nextNextDrawDateIso8601;
    /**
     * Iterated as Integer values by getNumbersPerLineSum and parcelled with writeList/readList; it
     * starts empty, which gives a sum of zero.
     */
    @Expose @SerializedName("numbers_per_line") private Pool numbersPerLine = new Pool();
    @Expose @SerializedName("prize_breakdown") private List<PrizeBreakdown> prizeBreakdown = new ArrayList<>();
    /**
     * Kept as the server's integer; isDefault() treats only exactly 1 as true, and the field
     * starts at 1 so a game parsed without the key counts as default.
     */
    @Expose @SerializedName("is_default") private Integer isDefault = 1;
    /**
     * Compared against 0 and 2 by the reseller checks below, which unbox it, so it must not be
     * null when those are called.
     */
    @Expose @SerializedName("reseller_system_type") private Integer resellerSystemType = 0;
    @Expose @SerializedName("rule_url") private String ruleUrl;
    @Expose @SerializedName("selectable_draw_dates") private List<SelectableDrawDate> selectableDrawDates = new ArrayList<>();
    @Expose @SerializedName("slug") private String slug;
    /**
     * Every is* type check calls equals on this string, so type must be set before any of them
     * runs, including through getSpanCount and getKeno.
     */
    @Expose @SerializedName("type") private String type;
    /**
     * Stored as 0/1; getWinDetailsHidden is true only for exactly 1.
     */
    @Expose @SerializedName("win_details_hidden") private Integer winDetailsHidden = 0;

    /**
     * Android uses this to rebuild instances and arrays from a Parcel; each instance is created
     * through the protected Parcel constructor.
     */
    public static final Creator<LotteryResponse> CREATOR = new Creator<LotteryResponse>() {
        @Override
        public LotteryResponse createFromParcel(Parcel in) {
            return new LotteryResponse(in);
        }

        @Override
        public LotteryResponse[] newArray(int size) {
            return new LotteryResponse[size];
        }
    };

    /**
     * Returns the first game whose isDefault() is true, scanning in list order; if none is marked
     * it falls back to element 0, which throws IndexOutOfBoundsException on an empty list. Because
     * isDefault starts at 1, any game parsed without the key is picked here.
     */
    public static LotteryResponse getDefault(ArrayList<LotteryResponse> lotteries) {
        for (LotteryResponse lr : lotteries) {
            if (lr.isDefault()) return lr;
        }

        return lotteries.get(0);
    }

    /**
     * Same scan as getDefault but for the first game whose type is "keno", again falling back to
     * element 0 when none matches; an empty list throws, and so does a game with a null type
     * inside isKeno.
     */
    public static LotteryResponse getKeno(ArrayList<LotteryResponse> lotteries) {
        for (LotteryResponse lr : lotteries) {
            if (lr.isKeno()) return lr;
        }

        return lotteries.get(0);
    }

    /**
     * Counts down from the summed numbers per line to 1: a numbersPerLine of [5, 1] sums to 6 and
     * gives [6, 5, 4, 3, 2, 1], while a sum of zero or less gives an empty list.
     */
    @SuppressWarnings("ConstantConditions")
    public List<Integer> getNumbersPerLineAsDecrementingIntList() {
        List<Integer> list = new ArrayList<>();
        for (int i = getNumbersPerLineSum(); i > 0 ; i--) {
            list.add(i);
        }

        return list;
    }

    /**
     * Adds up every Integer in numbersPerLine; an empty pool returns 0.
     */
    public int getNumbersPerLineSum() {
        int sum = 0;
        for (Integer i : numbersPerLine) {
            sum += i;
        }

        return sum;
    }

    /**
     * Keno is checked first and gives 2, either raffle type gives 3, and everything else, lottery
     * and pick included, gives 1; like the other type checks it needs a non-null type.
     */
    public int getSpanCount() {
        if (isKeno()) return 2;
        if (isRaffle()) return 3;

        return 1;
    }

    /**
     * Runs setup() on each prize breakdown in list order and returns this, so it can be chained
     * straight after parsing, as in response.setup().getName().
     */
    public LotteryResponse setup() {
        for (PrizeBreakdown pb : getPrizeBreakdown()) {
            pb.setup();
        }

        return this;
    }

    public LotteryResponse() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; moving or adding a field on one
     * side only shifts every later value and breaks the casts. Field initializers run before this
     * body, so the lists being appended into start empty, and the scalar defaults are overwritten
     * by the parcelled values.
     */
    protected LotteryResponse(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        lotteryRuleId = (Integer) in.readValue(Integer.class.getClassLoader());
        ruleUrl = (String) in.readValue(String.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
        type = (String) in.readValue(String.class.getClassLoader());
        jackpot = (String) in.readValue(String.class.getClassLoader());
        slug = (String) in.readValue(String.class.getClassLoader());
        lastDrawDate = (String) in.readValue(String.class.getClassLoader());
        lastDrawDateWithTimezone = (String) in.readValue(String.class.getClassLoader());
        nextDrawDate = (String) in.readValue(String.class.getClassLoader());
        nextDrawDateWithTimezone = (String) in.readValue(String.class.getClassLoader());
        nextDrawDateIso8601 = (String) in.readValue(String.class.getClassLoader());
        // Read as a typed list with Pool.CREATOR to mirror writeTypedList, unlike the other lists,
        // which use readList with a class loader.
        in.readTypedList(lastNumbers, Pool.CREATOR);
        lastTotalPrize = (String) in.readValue(String.class.getClassLoader());
        lastTotalWinners = (String) in.readValue(String.class.getClassLoader());
        in.readList(prizeBreakdown, PrizeBreakdown.class.getClassLoader());
        linesWonCount = (String) in.readValue(String.class.getClassLoader());
        maxPayout = (Integer) in.readValue(Integer.class.getClassLoader());
        logo = (String) in.readValue(String.class.getClassLoader());
        isDefault = (Integer) in.readValue(Integer.class.getClassLoader());
        winDetailsHidden = (Integer) in.readValue(Integer.class.getClassLoader());
        resellerSystemType = (Integer) in.readValue(Integer.class.getClassLoader());
        maxLinesPerTicket = (Integer) in.readValue(Integer.class.getClassLoader());
        cutOffOffsetSeconds = (Integer) in.readValue(Integer.class.getClassLoader());
        nextNextDrawDate = (String) in.readValue(String.class.getClassLoader());
        nextNextDrawDateIso8601 = (String) in.readValue(String.class.getClassLoader());
        // These three lists and minLinesPerTicket come last, matching the tail of writeToParcel.
        in.readList(multipliers, Integer.class.getClassLoader());
        in.readList(numbersPerLine, Integer.class.getClassLoader());
        in.readList(selectableDrawDates, SelectableDrawDate.class.getClassLoader());
        minLinesPerTicket = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes each field with writeValue or a list writer; this order is the contract the Parcel
     * constructor reads back, so both must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(lotteryRuleId);
        dest.writeValue(ruleUrl);
        dest.writeValue(name);
        dest.writeValue(type);
        dest.writeValue(jackpot);
        dest.writeValue(slug);
        dest.writeValue(lastDrawDate);
        dest.writeValue(lastDrawDateWithTimezone);
        dest.writeValue(nextDrawDate);
        dest.writeValue(nextDrawDateWithTimezone);
        dest.writeValue(nextDrawDateIso8601);
        dest.writeTypedList(lastNumbers);
        dest.writeValue(lastTotalPrize);
        dest.writeValue(lastTotalWinners);
        dest.writeList(prizeBreakdown);
        dest.writeValue(linesWonCount);
        dest.writeValue(maxPayout);
        dest.writeValue(logo);
        dest.writeValue(isDefault);
        dest.writeValue(winDetailsHidden);
        dest.writeValue(resellerSystemType);
        dest.writeValue(maxLinesPerTicket);
        dest.writeValue(cutOffOffsetSeconds);
        dest.writeValue(nextNextDrawDate);
        dest.writeValue(nextNextDrawDateIso8601);
        dest.writeList(multipliers);
        dest.writeList(numbersPerLine);
        dest.writeList(selectableDrawDates);
        dest.writeValue(minLinesPerTicket);
    }

    public Integer getCutOffOffsetSeconds() { return cutOffOffsetSeconds; }
    public Integer getId() { return id; }
    public String getJackpot() {
        return jackpot;
    }
    public String getLastDrawDate() { return lastDrawDate; }
    public String getLastDrawDateWithTimezone() { return lastDrawDateWithTimezone; }
    public Line getLastNumbers() { return lastNumbers; }
    public String getLastTotalPrize() {
        return lastTotalPrize;
    }
    public String getLastTotalWinners() {
        return lastTotalWinners;
    }
    public String getLinesWonCount() {
        return linesWonCount;
    }
    public String getLogo() { return logo; }
    public Integer getLotteryRuleId() { return lotteryRuleId; }
    public Integer getMaxLinesPerTicket() { return maxLinesPerTicket; }
    public Integer getMaxPayout() { return maxPayout; }
    public Integer getMinLinesPerTicket() { return minLinesPerTicket; }
    public List<Integer> getMultipliers() { return multipliers; }
    public String getName() {
        return name;
    }
    public String getNextDrawDate() { return nextDrawDate; }
    public String getNextDrawDateIso8601() { return nextDrawDateIso8601; }
    public String getNextDrawDateWithTimezone() { return nextDrawDateWithTimezone; }
    public String getNextNextDrawDate() { return nextNextDrawDate; }
    public String getNextNextDrawDateIso8601() { return nextNextDrawDateIso8601; }
    public Pool getNumbersPerLine() { return numbersPerLine; }
    public List<PrizeBreakdown> getPrizeBreakdown() {
        return prizeBreakdown;
    }
    public String getRuleUrl() {
        return ruleUrl;
    }
    public List<SelectableDrawDate> getSelectableDrawDates() { return selectableDrawDates; }
    public String getSlug() {
        return slug;
    }
    public String getType() {
        return type;
    }
    /**
     * Returns false for null or for any value other than 1.
     */
    public Boolean getWinDetailsHidden() { return (winDetailsHidden != null && winDetailsHidden == 1); }
    /**
     * Only the integer 1 counts as default; null and 0 both give false.
     */
    @SuppressWarnings("ConstantConditions")
    public Boolean isDefault() { return (isDefault != null && isDefault == 1); }
    /**
     * These are exact, case-sensitive matches on type and throw NullPointerException when type is
     * null.
     */
    public Boolean isKeno() { return type.equals("keno"); }
    public Boolean isLottery() { return type.equals("lottery"); }
    public Boolean isPick() { return type.equals("pick"); }
    /**
     * True for both raffle variants, "raffle-open" and "raffle-closed"; isRaffleClosed below
     * matches only the second.
     */
    public Boolean isRaffle() { return (type.equals("raffle-open") || type.equals("raffle-closed")); }
    public Boolean isRaffleClosed() { return type.equals("raffle-closed"); }
    /**
     * Only the values 0 and 2 have checks here, so any other value makes both return false;
     * resellerSystemType is unboxed and must be non-null.
     */
    public Boolean isResellerSystemDisabled() { return resellerSystemType == 0; }
    public Boolean isResellerSystemMonthly() { return resellerSystemType == 2; }
    /**
     * Stores true as 1 and false as 0 to match the server's integer form; b is unboxed, so it must
     * not be null.
     */
    public void setDefault(final Boolean b) { isDefault = (b ? 1 : 0); }
    public void setId(Integer id) { this.id = id; }
    public void setJackpot(String jackpot) {
        this.jackpot = jackpot;
    }
    public void setLastDrawDate(String lastDrawDate) { this.lastDrawDate = lastDrawDate; }
    public void setLastDrawDateWithTimezone(String lastDrawDateWithTimezone) { this.lastDrawDateWithTimezone = lastDrawDateWithTimezone; }
    public void setLastNumbers(Line lastNumbers) { this.lastNumbers = lastNumbers; }
    public void setLastTotalPrize(String lastTotalPrize) { this.lastTotalPrize = lastTotalPrize; }
    public void setLastTotalWinners(String lastTotalWinners) { this.lastTotalWinners = lastTotalWinners; }
    public void setLinesWonCount(String linesWonCount) { this.linesWonCount = linesWonCount; }
    public void setLogo(String logo) { this.logo = logo; }
    public void setLotteryRuleId(Integer lotteryRuleId) { this.lotteryRuleId = lotteryRuleId; }
    public void setMaxPayout(Integer maxPayout) { this.maxPayout = maxPayout; }
    public void setMultipliers(List<Integer> multipliers) { this.multipliers = multipliers; }
    public void setName(String name) {
        this.name = name;
    }
    public void setNextDrawDate(String nextDrawDate) { this.nextDrawDate = nextDrawDate; }
    public void setNextDrawDateIso8601(String nextDrawDateIso8601) { this.nextDrawDateIso8601 = nextDrawDateIso8601; }
    public void setNextDrawDateWithTimezone(String nextDrawDateWithTimezone) { this.nextDrawDateWithTimezone = nextDrawDateWithTimezone; }
    public void setNumbersPerLine(Pool numbersPerLine) { this.numbersPerLine = numbersPerLine; }
    public void setPrizeBreakdown(List<PrizeBreakdown> prizeBreakdown) { this.prizeBreakdown = prizeBreakdown; }
    public void setRuleUrl(String ruleUrl) { this.ruleUrl = ruleUrl; }
    public void setSelectableDrawDates(List<SelectableDrawDate> selectableDrawDates) { this.selectableDrawDates = selectableDrawDates; }
    public void setSlug(String slug) {
        this.slug = slug;
    }

    @Override
    public String toString() {
        // Lists every field in the same order as the parcel code.
        return "LotteryResponse{" +
                "id=" + id +
                ", lotteryRuleId=" + lotteryRuleId +
                ", ruleUrl=" + ruleUrl +
                ", name='" + name + '\'' +
                ", type='" + type + '\'' +
                ", jackpot='" + jackpot + '\'' +
                ", slug='" + slug + '\'' +
                ", lastDrawDate='" + lastDrawDate + '\'' +
                ", lastDrawDateWithTimezone='" + lastDrawDateWithTimezone + '\'' +
                ", nextDrawDate='" + nextDrawDate + '\'' +
                ", nextDrawDateIso8601='" + nextDrawDateIso8601 + '\'' +
                ", lastNumbers=" + lastNumbers +
                ", lastTotalPrize='" + lastTotalPrize + '\'' +
                ", lastTotalWinners='" + lastTotalWinners + '\'' +
                ", prizeBreakdown='" + prizeBreakdown + '\'' +
                ", linesWonCount=" + linesWonCount + '\'' +
                ", maxPayout=" + maxPayout + '\'' +
                ", logo=" + logo + '\'' +
                ", isDefault=" + isDefault + '\'' +
                ", winDetailsHidden=" + winDetailsHidden + '\'' +
                ", resellerSystemType=" + resellerSystemType + '\'' +
                ", maxLinesPerTicket=" + maxLinesPerTicket + '\'' +
                ", cutOffOffsetSeconds=" + cutOffOffsetSeconds + '\'' +
                ", nextNextDrawDate='" + nextNextDrawDate + '\'' +
                ", nextNextDrawDateIso8601='" + nextNextDrawDateIso8601 + '\'' +
                ", multipliers='" + multipliers + '\'' +
                ", numbersPerLine='" + numbersPerLine + '\'' +
                ", selectableDrawDates='" + selectableDrawDates + '\'' +
                ", minLinesPerTicket='" + minLinesPerTicket + '\'' +
                '}';
    }
}
