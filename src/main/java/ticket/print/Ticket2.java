/*
 * Holds one ticket's data, such as game, draw, dates, codes and its list of TicketGroup boards,
 * and carries it across Android parcels. writeToParcel and the Parcel constructor must handle the
 * same seventeen values in the same order, because a Parcel stores no field names: adding,
 * removing or reordering a write without mirroring the read shifts every later value and breaks
 * the casts. The other members are plain accessors, and the dates, location and active have none.
 */
package ticket.print;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Ticket2 implements Parcelable {
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(gameName);
        dest.writeValue(ticketNumber);
        dest.writeValue(ticketType);
        dest.writeValue(purchaseDate);
        dest.writeValue(drawName);
        dest.writeValue(winningCode);
        dest.writeValue(gameId);
        dest.writeList(boards);
        dest.writeValue(location);
        dest.writeValue(expiryDate);
        dest.writeValue(serialNumber);
        dest.writeValue(active);
        dest.writeValue(customerName);
        dest.writeValue(quantity);
        dest.writeValue(multiplier);
        dest.writeValue(region);
        dest.writeValue(enabled);
    }

    /**
     * Android looks up this static field to rebuild a Ticket2 from a parcel.
     */
    public static final Creator<Ticket2> CREATOR = new Creator<Ticket2>() {
        @Override
        public Ticket2 createFromParcel(Parcel in) {
            return new Ticket2(in);
        }

        @Override
        public Ticket2[] newArray(int size) {
            return new Ticket2[size];
        }
    };

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getWinningCode() {
        return winningCode;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getDrawName() {
        return drawName;
    }

    public String getRegion() {
        return region;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field initializers run before this body, so boards is already an empty ArrayList when
     * readList fills it, and active's TRUE default is replaced by the parcelled value.
     */
    protected Ticket2(Parcel in) {
        gameName = (String) in.readValue(String.class.getClassLoader());
        ticketNumber = (String) in.readValue(String.class.getClassLoader());
        ticketType = (String) in.readValue(String.class.getClassLoader());
        purchaseDate = (Date) in.readValue(Date.class.getClassLoader());
        drawName = (String) in.readValue(String.class.getClassLoader());
        winningCode = (String) in.readValue(String.class.getClassLoader());
        gameId = (String) in.readValue(String.class.getClassLoader());
        in.readList(boards, TicketGroup.class.getClassLoader());
        location = (String) in.readValue(String.class.getClassLoader());
        expiryDate = (Date) in.readValue(Date.class.getClassLoader());
        serialNumber = (String) in.readValue(String.class.getClassLoader());
        active = (Boolean) in.readValue(Boolean.class.getClassLoader());
        customerName = (String) in.readValue(String.class.getClassLoader());
        quantity = (Integer) in.readValue(Integer.class.getClassLoader());
        multiplier = (Integer) in.readValue(Integer.class.getClassLoader());
        region = (String) in.readValue(String.class.getClassLoader());
        enabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public Ticket2() {
    }

    /**
     * Starts empty so the parcel constructor has a list to fill; setBoards replaces it with the
     * caller's list, and getBoards hands back that same live object.
     */
    private List<TicketGroup> boards = new ArrayList<>();

    private Date purchaseDate;

    private Date expiryDate;

    private Integer multiplier;

    private String location;

    private String ticketType;

    private String ticketNumber;

    private String gameId;

    private String gameName;

    private String drawName;

    private String winningCode;

    /**
     * Defaults to TRUE for tickets built with the no-argument constructor.
     */
    private Boolean active = Boolean.TRUE;

    private String serialNumber;

    private String customerName;

    private Integer quantity;

    private String region;

    /**
     * Starts false until setEnabled or the parcel sets it.
     */
    private boolean enabled = false;

    public List<TicketGroup> getBoards() {
        return boards;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public String getTicketType() {
        return ticketType;
    }

    /**
     * Returns the boxed value, so callers can see null for an unset multiplier.
     */
    public Integer getMultiplier() {
        return multiplier;
    }

    /**
     * Unboxes the Integer field, so this throws NullPointerException while quantity is unset or
     * arrived as null.
     */
    public int getQuantity() {
        return quantity;
    }

    public String getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setWinningCode(String winningCode) {
        this.winningCode = winningCode;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setDrawName(String drawName) {
        this.drawName = drawName;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setBoards(List<TicketGroup> boards) {
        this.boards = boards;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    public void setTicketType(String ticketType) {
        this.ticketType = ticketType;
    }

    public void setMultiplier(Integer multiplier) {
        this.multiplier = multiplier;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
