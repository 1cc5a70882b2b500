/*
 * Gson-mapped reply that carries only a server "message" string, read through the single getter.
 */
package international.gg.lottozambia.boundary.protocol;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CancelResponse
{
    @Expose
    @SerializedName( "message" )
    private String message;

    public String getMessage()
    {
        return message;
    }
}
