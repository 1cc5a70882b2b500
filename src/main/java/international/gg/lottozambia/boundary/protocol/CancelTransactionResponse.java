/*
 * Gson-mapped transaction record with token, amount, status and confirmation dates, plus a local
 * filterOut flag. Parcelable support carries the five JSON fields in a fixed order.
 * dateConfirmedWithTimezone has no accessor and appears only in the parcel and in toString.
 */
package international.gg.lottozambia.boundary.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CancelTransactionResponse implements Parcelable
{

    /**
     * Android uses this factory to rebuild records from a Parcel through the protected
     * constructor.
     */
    public static final Creator<CancelTransactionResponse> CREATOR = new Creator<CancelTransactionResponse>()
    {
        @Override
        public CancelTransactionResponse createFromParcel( Parcel in )
        {
            return new CancelTransactionResponse( in );
        }

        @Override
        public CancelTransactionResponse[] newArray( int size )
        {
            return new CancelTransactionResponse[size];
        }
    };
    /**
     * Client-side flag that is not exposed to Gson and not written to the parcel. It starts as
     * false and returns to false in any copy rebuilt from a Parcel.
     */
    private Boolean filterOut = false;
    @Expose
    @SerializedName( "token" )
    private String token;
    @Expose
    @SerializedName( "amount" )
    private String amount;
    @Expose
    @SerializedName( "status" )
    private String status;
    @Expose
    @SerializedName( "date_confirmed" )
    private String dateConfirmed;
    @Expose
    @SerializedName( "date_confirmed_with_timezone" )
    private String dateConfirmedWithTimezone;

    /**
     * Reads token, amount, status, dateConfirmed and dateConfirmedWithTimezone in the order
     * writeToParcel writes them. filterOut is left at its false initializer.
     */
    protected CancelTransactionResponse( Parcel in )
    {
        token = (String) in.readValue( String.class.getClassLoader() );
        amount = (String) in.readValue( String.class.getClassLoader() );
        status = (String) in.readValue( String.class.getClassLoader() );
        dateConfirmed = (String) in.readValue( String.class.getClassLoader() );
        dateConfirmedWithTimezone = (String) in.readValue( String.class.getClassLoader() );
    }

    /**
     * Writes only the five JSON-backed fields. Any field added to the parcel must also be read at
     * the same position in the constructor.
     */
    @Override
    public void writeToParcel( Parcel dest, int flags )
    {
        dest.writeValue( token );
        dest.writeValue( amount );
        dest.writeValue( status );
        dest.writeValue( dateConfirmed );
        dest.writeValue( dateConfirmedWithTimezone );
    }

    public CancelTransactionResponse()
    {

    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public String getAmount()
    {
        return amount;
    }

    public String getDateConfirmed()
    {
        return dateConfirmed;
    }

    /**
     * Returns the boxed flag. It is false unless setFilterOut changed it, and it becomes null if
     * setFilterOut was passed null.
     */
    public Boolean getFilterOut()
    {
        return filterOut;
    }

    // region <Getters>
    //-----------------------
    public String getStatus()
    {
        return status;
    }

    public String getToken()
    {
        return token;
    }
    //-----------------------
    // endregion

    public void setAmount( String amount )
    {
        this.amount = amount;
    }

    public void setDateConfirmed( String dateConfirmed )
    {
        this.dateConfirmed = dateConfirmed;
    }

    public void setFilterOut( Boolean filterOut )
    {
        this.filterOut = filterOut;
    }

    // region <Setters>
    //-----------------------

    public void setStatus( String status )
    {
        this.status = status;
    }

    public void setToken( String token )
    {
        this.token = token;
    }

    //-----------------------
    // endregion

    // region <Override>
    //-----------------------

    @Override
    public String toString()
    {
        // Labels the output "Transaction" rather than the class name and includes the local
        // filterOut flag.
        return "Transaction{" +
                "token='" + token + '\'' +
                ", amount='" + amount + '\'' +
                ", status='" + status + '\'' +
                ", dateConfirmed='" + dateConfirmed + '\'' +
                ", dateConfirmedWithTimezone='" + dateConfirmedWithTimezone + '\'' +
                ", filterOut=" + filterOut +
                '}';
    }
    //-----------------------
    // endregion
}
