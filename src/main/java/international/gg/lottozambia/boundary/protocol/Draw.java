/*
 * Holds one lottery draw as Gson parses it from JSON, and passes it between Android components as
 * a Parcelable. Gson fills the @Expose fields by their JSON keys, and setup() then lets each prize
 * breakdown prepare itself. The parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, so the two must change together. Each draw time is kept twice: as a
 * Date and as a server-supplied string with a timezone.
 */
package international.gg.lottozambia.boundary.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.ticket.CountryRules;

public class Draw implements Parcelable {

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("lottery_rule_id")
    private Integer lotteryRuleId;
    @Expose
    @SerializedName("draw_no")
    private Integer drawNo;
    /**
     * The JSON key is date but the field is start; getShortStart formats this value.
     */
    @Expose
    @SerializedName("date")
    private Date start;
    @Expose
    @SerializedName("date_with_timezone")
    private String startWithTimezone;
    @Expose
    @SerializedName("exact_start")
    private Date exactStart;
    @Expose
    @SerializedName("exact_start_with_timezone")
    private String exactStartWithTimezone;
    @Expose
    @SerializedName("exact_end")
    private Date exactEnd;
    @Expose
    @SerializedName("exact_end_with_timezone")
    private String exactEndWithTimezone;
    @Expose
    @SerializedName("jackpot")
    private String jackpot;
    /**
     * Starts as an empty Line for two reasons: Gson uses the no-arg constructor, so a draw whose
     * JSON lacks numbers still has one, and the parcel constructor has a list to fill in place.
     */
    @Expose
    @SerializedName("numbers")
    private Line numbers = new Line();
    @Expose
    @SerializedName("prize_total")
    private String totalPrize;
    @Expose
    @SerializedName("lines_won_count")
    private String totalWinners;
    /**
     * Starts empty for the same reasons as numbers; setup() iterates it, so when the key is absent
     * setup() has nothing to do.
     */
    @Expose
    @SerializedName("prize_breakdown")
    private List<PrizeBreakdown> prizeBreakdown = new ArrayList<>();

    /**
     * Calls setup() on every prize breakdown and returns this so the call can be chained after
     * parsing; with an empty list it does nothing. DrawsResponse.setup reaches each draw through
     * this method.
     */
    public Draw setup () {
        for (PrizeBreakdown pb : getPrizeBreakdown()) {
            pb.setup();
        }
        return this;
    }

    /**
     * Rebuilds a draw from a parcel. readValue reads back the type tag that writeValue stored, so
     * null Integers, Strings and Dates come back as null; the Dates return through Java
     * serialization.
     */
    protected Draw(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        lotteryRuleId = (Integer) in.readValue(Integer.class.getClassLoader());
        drawNo = (Integer) in.readValue(Integer.class.getClassLoader());
        start = (Date) in.readValue(Date.class.getClassLoader());
        startWithTimezone = (String) in.readValue(String.class.getClassLoader());
        exactStart = (Date) in.readValue(Date.class.getClassLoader());
        exactStartWithTimezone = (String) in.readValue(String.class.getClassLoader());
        exactEnd = (Date) in.readValue(Date.class.getClassLoader());
        exactEndWithTimezone = (String) in.readValue(String.class.getClassLoader());
        jackpot = (String) in.readValue(String.class.getClassLoader());
        // Fills the existing numbers list in place with items built by Pool.CREATOR, so Line must
        // be a list of Pool. This works only because the field initializers have already run.
        in.readTypedList(numbers, Pool.CREATOR);
        totalPrize = (String) in.readValue(String.class.getClassLoader());
        totalWinners = (String) in.readValue(String.class.getClassLoader());
        // Appends into the already initialized prizeBreakdown list, rebuilding elements with the
        // PrizeBreakdown class loader.
        in.readList(prizeBreakdown, PrizeBreakdown.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write here has a read at the same position in the parcel constructor; adding,
        // removing or reordering a field in only one place shifts every later value.
        dest.writeValue(id);
        dest.writeValue(lotteryRuleId);
        dest.writeValue(drawNo);
        dest.writeValue(start);
        dest.writeValue(startWithTimezone);
        dest.writeValue(exactStart);
        dest.writeValue(exactStartWithTimezone);
        dest.writeValue(exactEnd);
        dest.writeValue(exactEndWithTimezone);
        dest.writeValue(jackpot);
        // Must match readTypedList in the parcel constructor
        dest.writeTypedList(numbers);
        dest.writeValue(totalPrize);
        dest.writeValue(totalWinners);
        // writeList tags each element, so it pairs with readList, not readTypedList.
        dest.writeList(prizeBreakdown);
    }

    /**
     * The framework uses this to turn a parcel back into a Draw through the protected constructor,
     * and to size arrays of draws.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<Draw> CREATOR = new Parcelable.Creator<Draw>() {
        @Override
        public Draw createFromParcel(Parcel in) {
            return new Draw(in);
        }

        @Override
        public Draw[] newArray(int size) {
            return new Draw[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public Draw(){}

    public Integer getDrawNo() {
        return drawNo;
    }

    public Date getExactEnd() {
        return exactEnd;
    }

    public String getExactEndWithTimezone() {
        return exactEndWithTimezone;
    }

    public Date getExactStart() {
        return exactStart;
    }

    public String getExactStartWithTimezone() {
        return exactStartWithTimezone;
    }

    public Integer getId() {
        return id;
    }

    public String getJackpot() {
        return jackpot;
    }

    public Integer getLotteryRuleId() {
        return lotteryRuleId;
    }

    public Line getNumbers() {
        return numbers;
    }

    public List<PrizeBreakdown> getPrizeBreakdown() {
        return prizeBreakdown;
    }

    /**
     * Formats start with the shared CountryRules.mediumDateFormat, so start is expected to be set.
     */
    public String getShortStart() {
        return CountryRules.mediumDateFormat.format(start);
    }

    public Date getStart() {
        return start;
    }

    public String getStartWithTimezone() {
        return startWithTimezone;
    }

    public String getTotalPrize() {
        return totalPrize;
    }

    public String getTotalWinners() {
        return totalWinners;
    }

    public void setDrawNo(Integer drawNo) {
        this.drawNo = drawNo;
    }

    public void setExactEnd(Date exactEnd) {
        this.exactEnd = exactEnd;
    }

    public void setExactEndWithTimezone(String exactEndWithTimezone) {
        this.exactEndWithTimezone = exactEndWithTimezone;
    }

    public void setExactStart(Date exactStart) {
        this.exactStart = exactStart;
    }

    public void setExactStartWithTimezone(String exactStartWithTimezone) {
        this.exactStartWithTimezone = exactStartWithTimezone;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setJackpot(String jackpot) {
        this.jackpot = jackpot;
    }

    public void setLotteryRuleId(Integer lotteryRuleId) {
        this.lotteryRuleId = lotteryRuleId;
    }

    public void setNumbers(Line numbers) {
        this.numbers = numbers;
    }

    public void setPrizeBreakdown(List<PrizeBreakdown> prizeBreakdown) {
        this.prizeBreakdown = prizeBreakdown;
    }

    public void setStart(Date start) {
        this.start = start;
    }

    public void setStartWithTimezone(String startWithTimezone) {
        this.startWithTimezone = startWithTimezone;
    }

    public void setTotalPrize(String totalPrize) {
        this.totalPrize = totalPrize;
    }

    public void setTotalWinners(String totalWinners) {
        this.totalWinners = totalWinners;
    }

    /**
     * Lists every exposed field; numbers and prizeBreakdown are rendered by their own toString.
     */
    @Override
    public String toString() {
        return "Draw{" +
                "id=" + id +
                ", lotteryRuleId=" + lotteryRuleId +
                ", drawNo=" + drawNo +
                ", start='" + start + '\'' +
                ", startWithTimezone='" + startWithTimezone + '\'' +
                ", exactStart='" + exactStart + '\'' +
                ", exactStartWithTimezone='" + exactStartWithTimezone + '\'' +
                ", exactEnd='" + exactEnd + '\'' +
                ", exactEndWithTimezone='" + exactEndWithTimezone + '\'' +
                ", jackpot='" + jackpot + '\'' +
                ", numbers=" + numbers +
                ", totalPrize='" + totalPrize + '\'' +
                ", totalWinners='" + totalWinners + '\'' +
                ", prizeBreakdown=" + prizeBreakdown +
                '}';
    }
}
