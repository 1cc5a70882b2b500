/*
 * Carries a ticket's printable fields between screens as a Parcelable. A caller builds it with the
 * no-argument constructor and the setters. writeToParcel flattens every field in a fixed order,
 * and CREATOR rebuilds a copy through the Parcel constructor, which reads that same order back.
 * The stake flag has no getter and is read only through hasLinePrices.
 */
package app.printing;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The part of a ticket that is printed. It is filled from a Ticket and handed to the printing
 * screen in its Intent.
 */
public class PrintTicket implements Parcelable {

    private String token;
    private String lotteryName;
    private String lotteryType;
    private String createdAt;
    private String drawDate;
    private String uuid;
    private String amount;
    private String priceForCustomer;
    private String gameType;
    private boolean checkStakes;
    /**
     * A primitive, so an unset count is 0 and is still written to the parcel.
     */
    private int numberOfDraws;
    /**
     * Boxed so that it can be null, which is why it goes through writeValue and readValue rather
     * than writeInt.
     */
    private Integer multiplier;
    /**
     * Starts as an empty list so that the Parcel constructor's readTypedList has a list to append
     * into; field initializers run before the constructor body.
     */
    private List<PrintLine> lines = new ArrayList<>();

    /**
     * Leaves every string and the multiplier null and lines empty until the setters fill them.
     */
    public PrintTicket() {
    }

    protected PrintTicket(Parcel in) {
        // Must read in exactly the order writeToParcel writes.
        token = in.readString();
        lotteryName = in.readString();
        lotteryType = in.readString();
        createdAt = in.readString();
        drawDate = in.readString();
        uuid = in.readString();
        amount = in.readString();
        priceForCustomer = in.readString();
        gameType = in.readString();
        // Any nonzero byte reads as true, matching the 1 or 0 that writeToParcel stores.
        checkStakes = in.readByte() != 0;
        numberOfDraws = in.readInt();
        // A null multiplier is written as null and comes back as null.
        multiplier = (Integer) in.readValue(Integer.class.getClassLoader());
        // Each element is rebuilt with PrintLine.CREATOR, mirroring writeTypedList.
        in.readTypedList(lines, PrintLine.CREATOR);
    }

    /**
     * Lines carry their own prices when the ticket's stakes differ from line to line, so this
     * follows setCheckStakes.
     */
    public boolean hasLinePrices() {
        // This is the only read of checkStakes.
        return checkStakes;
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

    public String getLotteryType() {
        return lotteryType;
    }

    public void setLotteryType(String lotteryType) {
        this.lotteryType = lotteryType;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getDrawDate() {
        return drawDate;
    }

    public void setDrawDate(String drawDate) {
        this.drawDate = drawDate;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPriceForCustomer() {
        return priceForCustomer;
    }

    public void setPriceForCustomer(String priceForCustomer) {
        this.priceForCustomer = priceForCustomer;
    }

    public String getGameType() {
        return gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public void setCheckStakes(boolean checkStakes) {
        this.checkStakes = checkStakes;
    }

    public int getNumberOfDraws() {
        return numberOfDraws;
    }

    public void setNumberOfDraws(int numberOfDraws) {
        this.numberOfDraws = numberOfDraws;
    }

    public Integer getMultiplier() {
        return multiplier;
    }

    public void setMultiplier(Integer multiplier) {
        this.multiplier = multiplier;
    }

    /**
     * Returns the live list, not a copy, so a caller can add lines to it directly.
     */
    public List<PrintLine> getLines() {
        return lines;
    }

    public void setLines(List<PrintLine> lines) {
        this.lines = lines;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(token);
        dest.writeString(lotteryName);
        dest.writeString(lotteryType);
        dest.writeString(createdAt);
        dest.writeString(drawDate);
        dest.writeString(uuid);
        dest.writeString(amount);
        dest.writeString(priceForCustomer);
        dest.writeString(gameType);
        dest.writeByte((byte) (checkStakes ? 1 : 0));
        dest.writeInt(numberOfDraws);
        // writeValue stores a type tag ahead of the value, so a null multiplier still round-trips.
        dest.writeValue(multiplier);
        dest.writeTypedList(lines);
    }

    @Override
    public int describeContents() {
        // 0 means the contents hold no file descriptors.
        return 0;
    }

    /**
     * Android finds this public static field by the name CREATOR when it unparcels a PrintTicket.
     */
    public static final Creator<PrintTicket> CREATOR = new Creator<PrintTicket>() {
        @Override
        public PrintTicket createFromParcel(Parcel in) {
            return new PrintTicket(in);
        }

        @Override
        public PrintTicket[] newArray(int size) {
            return new PrintTicket[size];
        }
    };
}
