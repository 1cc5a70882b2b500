package international.gg.lottozambia.boundary.protocol;

import b6.a_2;
import b6.c_2;

public class CancelResponse
{
    @a_2
    @c_2( "message" )
    private String message;

    /**
     * Returns null unless message is filled from outside this class.
     */
    public String getMessage()
    {
        return message;
    }
}
