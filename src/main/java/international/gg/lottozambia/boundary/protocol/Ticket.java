/*
 * Models one lottery ticket as received from JSON through Gson, holding numbers, dates, money
 * strings, status and permission flags, and passes it between Android components through a Parcel.
 * The status field is read through StatusAdapter, so unmatched or oddly spaced status text still
 * becomes a Status constant. A few methods derive values for display: getLinesAsString joins every
 * pool of every line into text, the short date getters format through CountryRules, and
 * getCanBeRepurchased combines the server flag with the status. The parcel constructor and
 * writeToParcel share a fixed field order that both must keep.
 */
package international.gg.lottozambia.boundary.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import app.ticket.CountryRules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import logging.Logger2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Ticket implements Parcelable {

    public static final Creator<Ticket> CREATOR = new Creator<Ticket>() {
        @Override
        public Ticket createFromParcel(Parcel source) {
            return new Ticket(source);
        }

        @Override
        public Ticket[] newArray(int size) {
            return new Ticket[size];
        }
    };
    @Expose
    @SerializedName("token")
    private String token;

    @Expose
    @SerializedName("lottery_id")
    private Integer lotteryId;

    @Expose
    @SerializedName("lottery_name")
    private String lotteryName;

    @Expose
    @SerializedName("lottery_type")
    private String lotteryType;

    /**
     * draw starts as an empty Line, and the parcel constructor fills that same instance with Pool
     * items.
     */
    @Expose
    @SerializedName("draw")
    private Line draw = new Line();

    @Expose
    @SerializedName("draw_date")
    private Date drawDate;

    @Expose
    @SerializedName("draw_date_with_timezone")
    private String drawDateWithTimezone;

    @Expose
    @SerializedName("amount")
    private String amount;

    @Expose
    @SerializedName("price_for_customer")
    private String priceForCustomer;

    @Expose
    @SerializedName("currency_code")
    private String currency;

    @Expose
    @SerializedName("customer")
    private Customer customer;

    /**
     * The JsonAdapter sends this field through StatusAdapter instead of the enum annotations:
     * spaces are stripped, case is ignored and unmatched text becomes UNKNOWN, e.g. "No Winnings"
     * becomes "NoWinnings", which matches NOWINNINGS.
     */
    @Expose
    @JsonAdapter(StatusAdapter.class)
    @SerializedName("status")
    private Status status;

    /**
     * Holds 1 for paid and any other number for not paid; isPaidOut compares with 1 and setPaidOut
     * stores 1 or 0.
     */
    @Expose
    @SerializedName("paid_out")
    private Integer paidOut;

    @Expose
    @SerializedName("is_synced")
    private int isSynced;

    @Expose
    @SerializedName("prize")
    private String prize;

    @Expose
    @SerializedName("created_at")
    private Date createdAt;

    @Expose
    @SerializedName("created_at_with_timezone")
    private String createdAtWithTimezone;

    @Expose
    @SerializedName("updated_at")
    private Date updatedAt;

    @Expose
    @SerializedName("updated_at_with_timezone")
    private String updatedAtWithTimezone;

    /**
     * These defaults stay in place when the JSON omits the field, since Gson builds the object
     * through the no-argument constructor: a missing can_buy_again counts as allowed, a missing
     * can_be_paid_out as not allowed and a missing can_be_print as allowed.
     */
    @Expose
    @SerializedName("can_buy_again")
    private Boolean canBeRepurchased = Boolean.TRUE;

    @Expose
    @SerializedName("can_be_paid_out")
    private Boolean canBePaidOut = Boolean.FALSE;

    @Expose
    @SerializedName("can_be_print")
    private Boolean canBePrint = Boolean.TRUE;

    @Expose
    @SerializedName("official_uuid")
    private String uuid;

    @Expose
    @SerializedName("jackpot")
    private String jackpot;

    /**
     * Starts as an empty list, so a ticket from the no-argument constructor can be iterated
     * without a null check, and the parcel constructor appends into it.
     */
    @Expose
    @SerializedName("lines")
    private List<LineResponse> lines = new ArrayList<>();

    // The field can be NULL, please, be careful with these nulls.
    @Expose
    @SerializedName("number_of_draws")
    private Integer numberOfDraws = 1;

    @Expose
    @SerializedName("multiplier")
    private Integer multiplier;

    @Expose
    @SerializedName("game_type")
    private String gameType;

    /**
     * Reads fields in the exact sequence writeToParcel writes them; a change to one method must be
     * mirrored in the other. Field initializers have already run, so draw and lines are empty
     * containers that readTypedList and readList fill in place.
     */
    protected Ticket(Parcel in) {
        this.token = (String) in.readValue(String.class.getClassLoader());
        this.lotteryName = (String) in.readValue(String.class.getClassLoader());
        this.lotteryType = (String) in.readValue(String.class.getClassLoader());
        in.readTypedList(draw, Pool.CREATOR);
        this.drawDate = (Date) in.readValue(Date.class.getClassLoader());
        this.drawDateWithTimezone = (String) in.readValue(String.class.getClassLoader());
        this.amount = (String) in.readValue(String.class.getClassLoader());
        this.priceForCustomer = (String) in.readValue(String.class.getClassLoader());
        this.currency = (String) in.readValue(String.class.getClassLoader());
        // The status travels as its ordinal and maps back through Status.values(), so reader and
        // writer must agree on the order of the enum constants.
        this.status = Status.values()[in.readInt()];
        this.paidOut = (Integer) in.readValue(Integer.class.getClassLoader());
        in.readList(lines, LineResponse.class.getClassLoader());
        // isSynced was written through writeValue as a boxed Integer and is cast back and unboxed
        // here.
        this.isSynced = (Integer) in.readValue(int.class.getClassLoader());
        this.prize = (String) in.readValue(String.class.getClassLoader());
        this.createdAt = (Date) in.readValue(Date.class.getClassLoader());
        this.createdAtWithTimezone = (String) in.readValue(String.class.getClassLoader());
        this.updatedAt = (Date) in.readValue(Date.class.getClassLoader());
        this.updatedAtWithTimezone = (String) in.readValue(String.class.getClassLoader());
        this.canBeRepurchased = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.customer = (Customer) in.readValue(Customer.class.getClassLoader());
        this.uuid = (String) in.readValue(String.class.getClassLoader());
        this.lotteryId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.jackpot = (String) in.readValue(String.class.getClassLoader());
        this.canBePaidOut = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.canBePrint = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // Restores whatever was written, including null, which later makes belongsToMultiticket
        // and getNumberOfDraws throw on unboxing.
        this.numberOfDraws = (Integer) in.readValue(Integer.class.getClassLoader());
        this.multiplier = (Integer) in.readValue(Integer.class.getClassLoader());
        this.gameType = (String) in.readValue(String.class.getClassLoader());
    }

    public Ticket() {
    }

    /**
     * Returns the final character of the builder as a string and logs it; the builder must not be
     * empty or substring throws, which shouldAddComma checks first.
     */
    private String getLastTwo(StringBuilder sb) {
        Logger2.log(sb.substring(sb.length() - 1, sb.length()));
        return sb.substring(sb.length() - 1, sb.length());
    }

    /**
     * True when text has already been written and its last character is not the separator, so a
     * comma goes between numbers of one pool but not at the start of a new row.
     */
    private boolean shouldAddComma(String separator, StringBuilder sb) {
        return sb.length() != 0 && sb.length() >= 1 && !getLastTwo(sb).contains(separator);
    }

    /**
     * Returns true as soon as any line's stake parses to something other than 1, e.g. stakes "1",
     * "1.00", "2" give true at the third; a null lines list or all stakes equal to 1 give false. A
     * null or non-numeric stake makes parseDouble throw.
     */
    public boolean checkStakes() {
        if (lines == null) return false;
        for (LineResponse l : lines) {
            if (Double.parseDouble(l.getStake()) != 1) return true;
        }
        return false;
    }

    /**
     * Builds one text row per pool, numbers joined by ", " and each row ended with the line
     * separator. Example: pools [1, 2] and [3] give "1, 2", separator, "3", separator. Empty pools
     * before any number add nothing, because the separator is appended only once the builder holds
     * text.
     */
    public String getLinesAsString() {
        StringBuilder sb = new StringBuilder();
        String separator = System.getProperty("line.separator");
        for (LineResponse line : getLines()) {
            for (Pool pool : line.getNumbers()) {
                for (Integer integer : pool) {
                    if (shouldAddComma(separator, sb)) sb.append(", ");
                    sb.append(integer);
                }
                if (sb.length() != 0) sb.append(separator);
            }
        }
        return sb.toString();
    }

    /**
     * Returns an empty string instead of formatting a missing creation date; otherwise uses the
     * shared short date-time format from CountryRules.
     */
    public String getShortCreatedAt() {
        if (this.createdAt == null) return "";
        return CountryRules.shortDateTimeFormat.format(this.createdAt);
    }

    /**
     * Same rule as getShortCreatedAt, using the medium date format for the draw date.
     */
    public String getShortDrawDate() {
        if (this.drawDate == null) return "";
        return CountryRules.mediumDateFormat.format(this.drawDate);
    }

    /**
     * True only when more than one draw was bought, e.g. 3 gives true and 1 gives false; a null
     * numberOfDraws throws on unboxing.
     */
    public boolean belongsToMultiticket() {
        return numberOfDraws > 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * status must be set before writing, because its ordinal is written with writeInt; the other
     * fields go through writeValue, writeList or writeTypedList.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.token);
        dest.writeValue(this.lotteryName);
        dest.writeValue(this.lotteryType);
        dest.writeTypedList(draw);
        dest.writeValue(this.drawDate);
        dest.writeValue(this.drawDateWithTimezone);
        dest.writeValue(this.amount);
        dest.writeValue(this.priceForCustomer);
        dest.writeValue(this.currency);
        dest.writeInt(this.status.ordinal());
        dest.writeValue(this.paidOut);
        dest.writeList(this.lines);
        dest.writeValue(this.isSynced);
        dest.writeValue(this.prize);
        dest.writeValue(this.createdAt);
        dest.writeValue(this.createdAtWithTimezone);
        dest.writeValue(this.updatedAt);
        dest.writeValue(this.updatedAtWithTimezone);
        dest.writeValue(this.canBeRepurchased);
        dest.writeValue(this.customer);
        dest.writeValue(this.uuid);
        dest.writeValue(this.lotteryId);
        dest.writeValue(this.jackpot);
        dest.writeValue(this.canBePaidOut);
        dest.writeValue(this.canBePrint);
        dest.writeValue(this.numberOfDraws);
        dest.writeValue(this.multiplier);
        dest.writeValue(this.gameType);
    }

    /**
     * Compares against the literal "raffle-closed" with lotteryType on the left, so a ticket
     * without a lottery type throws NullPointerException.
     */
    public boolean isRaffleClosed() {
        return getLotteryType().equals("raffle-closed");
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getLotteryName() {
        return lotteryName;
    }

    public void setLotteryName(String lotteryName) {
        this.lotteryName = lotteryName;
    }

    public Line getDraw() {
        return draw;
    }

    public void setDraw(Line draw) {
        this.draw = draw;
    }

    public Date getDrawDate() {
        return drawDate;
    }

    public void setDrawDate(Date drawDate) {
        this.drawDate = drawDate;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    /**
     * Unboxes paidOut, so a missing paid_out value throws; any value other than 1 reads as not
     * paid.
     */
    public Boolean isPaidOut() {
        return paidOut == 1;
    }

    /**
     * Stores true as 1 and false as 0; a null argument throws on unboxing.
     */
    public void setPaidOut(Boolean paidOut) {
        this.paidOut = paidOut ? 1 : 0;
    }

    public List<LineResponse> getLines() {
        return lines;
    }

    public void setLines(List<LineResponse> lines) {
        this.lines = lines;
    }

    public int getIsSynced() {
        return isSynced;
    }

    public void setIsSynced(int isSynced) {
        this.isSynced = isSynced;
    }

    public String getPrize() {
        return prize;
    }

    public void setPrize(String prize) {
        this.prize = prize;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * True only when the server flag allows repurchase and the status is WON or NOWINNINGS; e.g.
     * flag true with PENDING gives false, and flag false gives false for any status. A null flag
     * throws on unboxing.
     */
    public Boolean getCanBeRepurchased() {
        boolean state;
        if (canBeRepurchased) {
            state = status == Status.NOWINNINGS || status == Status.WON;
        } else {
            state = false;
        }

        return state;
    }

    public void setCanBeRepurchased(Boolean canBeRepurchased) {
        this.canBeRepurchased = canBeRepurchased;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public Integer getLotteryId() {
        return lotteryId;
    }

    public void setLotteryId(Integer lotteryId) {
        this.lotteryId = lotteryId;
    }

    public String getJackpot() {
        return jackpot;
    }

    public void setJackpot(String jackpot) {
        this.jackpot = jackpot;
    }

    public Boolean getCanBePaidOut() {
        return canBePaidOut;
    }

    public void setCanBePaidOut(Boolean canBePaidOut) {
        this.canBePaidOut = canBePaidOut;
    }

    public String getCreatedAtWithTimezone() {
        return createdAtWithTimezone;
    }

    public void setCreatedAtWithTimezone(String createdAtWithTimezone) {
        this.createdAtWithTimezone = createdAtWithTimezone;
    }

    public String getDrawDateWithTimezone() {
        return drawDateWithTimezone;
    }

    public void setDrawDateWithTimezone(String drawDateWithTimezone) {
        this.drawDateWithTimezone = drawDateWithTimezone;
    }

    public String getUpdatedAtWithTimezone() {
        return updatedAtWithTimezone;
    }

    public void setUpdatedAtWithTimezone(String updatedAtWithTimezone) {
        this.updatedAtWithTimezone = updatedAtWithTimezone;
    }

    public Boolean getCanBePrint() {
        return canBePrint;
    }

    /**
     * Unboxes the field, so it throws NullPointerException rather than returning a default when
     * numberOfDraws is null.
     */
    public int getNumberOfDraws() {
        return numberOfDraws;
    }

    public void setNumberOfDraws(int numberOfDraws) {
        this.numberOfDraws = numberOfDraws;
    }

    public String getPriceForCustomer() {
        return priceForCustomer;
    }

    public void setPriceForCustomer(String priceForCustomer) {
        this.priceForCustomer = priceForCustomer;
    }

    public Integer getMultiplier() {
        return multiplier;
    }

    public void setMultiplier(Integer multiplier) {
        this.multiplier = multiplier;
    }

    public String getGameType() {
        return gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public String getLotteryType() {
        return lotteryType;
    }
}
