/*
 * Holds the result of a play request as Gson maps it: a ticket and its lines. As a Parcelable it
 * writes the ticket before the lines, and the Parcel constructor reads them back in that same
 * order.
 */
package international.gg.lottozambia.boundary.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PlayResponse implements Parcelable {

    @Expose
    @SerializedName("lines")
    private List<Line> lines = new ArrayList<>();

    @Expose
    @SerializedName("ticket")
    private Ticket ticket;

    protected PlayResponse(Parcel in) {
        ticket = (Ticket) in.readValue(Ticket.class.getClassLoader());
        // Gives readList a fresh list to append into, so the unparcelled lines are its only
        // entries.
        lines = new ArrayList<>();
        in.readList(lines, Line.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The ticket goes first. Swapping these two writes without also swapping the reads would
        // misread both values.
        dest.writeValue(ticket);
        dest.writeList(lines);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PlayResponse> CREATOR = new Creator<PlayResponse>() {
        @Override
        public PlayResponse createFromParcel(Parcel source) {
            return new PlayResponse(source);
        }

        @Override
        public PlayResponse[] newArray(int size) {
            return new PlayResponse[size];
        }
    };

    public PlayResponse() {
        // Default constructor
    }

    public List<Line> getLines() {
        return lines;
    }

    public Ticket getTicket() {
        return ticket;
    }

    public void setLines(List<Line> lines) {
        this.lines = lines;
    }

    public void setTicket(Ticket ticket) {
        this.ticket = ticket;
    }
}
