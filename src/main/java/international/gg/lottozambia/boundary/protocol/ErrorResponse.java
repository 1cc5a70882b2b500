package international.gg.lottozambia.boundary.protocol;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of a failed API call: a general "message" and, under "error", the messages for each input
 * field.
 */
public class ErrorResponse {

    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("error")
    private Error error;

    public String getMessage() {
        return message;
    }

    public Error getError() {
        return error;
    }
}
