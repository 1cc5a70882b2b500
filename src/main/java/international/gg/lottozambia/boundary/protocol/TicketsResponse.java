/*
 * Wraps a page of tickets from a JSON response, found under data, together with its links and meta
 * objects, and moves it between components through a Parcel. The tickets list starts empty so it
 * can be iterated before any data arrives; links and meta stay null until set.
 */
package international.gg.lottozambia.boundary.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TicketsResponse implements Parcelable {

    public static final Creator<TicketsResponse> CREATOR = new Creator<TicketsResponse>() {
        @Override
        public TicketsResponse createFromParcel(Parcel source) {
            return new TicketsResponse(source);
        }

        @Override
        public TicketsResponse[] newArray(int size) {
            return new TicketsResponse[size];
        }
    };
    @Expose
    @SerializedName("data")
    private List<Ticket> tickets = new ArrayList<>();

    @Expose
    @SerializedName("links")
    private Links links;

    @Expose
    @SerializedName("meta")
    private Meta meta;

    /**
     * Reads tickets, links and meta in the same order writeToParcel writes them; the list is
     * created fresh and filled by readList with Ticket's class loader, so each element is rebuilt
     * as a Ticket.
     */
    protected TicketsResponse(Parcel in) {
        this.tickets = new ArrayList<Ticket>();
        in.readList(this.tickets, Ticket.class.getClassLoader());
        this.links = (Links) in.readValue(Links.class.getClassLoader());
        this.meta = (Meta) in.readValue(Meta.class.getClassLoader());
    }

    public TicketsResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<Ticket> getTickets() {
        return tickets;
    }

    public void setTickets(List<Ticket> tickets) {
        this.tickets = tickets;
    }

    public Links getLinks() {
        return links;
    }

    public void setLinks(Links links) {
        this.links = links;
    }

    public Meta getMeta() {
        return meta;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    /**
     * writeList writes each Ticket through its own writeToParcel, so every ticket needs a non-null
     * status at this point.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.tickets);
        dest.writeValue(this.links);
        dest.writeValue(this.meta);
    }
}
