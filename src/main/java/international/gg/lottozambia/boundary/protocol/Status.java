/*
 * Lists ticket states, each tied to a string resource id returned by getValue; JSON names map
 * through the SerializedName annotations, while UNKNOWN has none and is the value StatusAdapter
 * falls back to.
 */
package international.gg.lottozambia.boundary.protocol;

import com.google.gson.annotations.SerializedName;

import international.gg.lottozambia.R;

/**
 * representation of a ticket's state (won, pending, nowinnings)
 */
public enum Status {
    UNKNOWN(R.string.unknown),

    @SerializedName("pending")
    PENDING(R.string.pending),

    @SerializedName("won")
    WON(R.string.won),

    @SerializedName("nowinnings")
    NOWINNINGS(R.string.no_winnings),

    @SerializedName("canceled")
    CANCELED(R.string.canceled);

    private final int value;

    Status(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
