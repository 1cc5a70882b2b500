/*
 * Gson-mapped reply to a deposit request carrying a single "redirect_url" string. It has
 * Parcelable support that writes and reads only that one value.
 */
package international.gg.lottozambia.boundary.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DepositResponse implements Parcelable
{

    /**
     * Android uses this factory to rebuild responses from a Parcel through the protected
     * constructor.
     */
    public static final Creator<DepositResponse> CREATOR = new Creator<DepositResponse>()
    {
        @Override
        public DepositResponse createFromParcel( Parcel in )
        {
            return new DepositResponse( in );
        }

        @Override
        public DepositResponse[] newArray( int size )
        {
            return new DepositResponse[size];
        }
    };
    @Expose
    @SerializedName( "redirect_url" )
    private String redirectUrl;

    protected DepositResponse( Parcel in )
    {
        // The only value in the parcel, matching the single writeValue in writeToParcel. A null
        // URL is read back as null.
        redirectUrl = (String) in.readValue( String.class.getClassLoader() );
    }

    /**
     * No-argument constructor that Gson can use. redirectUrl stays null until the JSON or
     * setRedirectUrl sets it.
     */
    public DepositResponse()
    {

    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    // region <Getters & Setters>
    //-----------------------
    public String getRedirectUrl()
    {
        return redirectUrl;
    }

    public void setRedirectUrl( String redirectUrl )
    {
        this.redirectUrl = redirectUrl;
    }
    //-----------------------
    // endregion

    // region <Override>
    //-----------------------

    @Override
    public String toString()
    {
        return "DepositResponse{" +
                ", redirectUrl='" + redirectUrl + '\'' +
                '}';
    }

    @Override
    public void writeToParcel( Parcel dest, int flags )
    {
        // Writes just redirectUrl. Adding a field means writing it here and reading it at the same
        // position in the parcel constructor.
        dest.writeValue( redirectUrl );
    }
    //-----------------------
    // endregion
}
