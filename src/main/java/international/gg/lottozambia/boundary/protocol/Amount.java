/*
 * Gson-mapped money value holding the amount and currency strings as received, with Parcelable
 * support for passing it between Android components and two getters that join the pieces for
 * display.
 */
package international.gg.lottozambia.boundary.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Amount implements Parcelable
{
    /**
     * Android uses this factory to rebuild Amount objects and arrays from a Parcel.
     */
    public static final Creator<Amount> CREATOR = new Creator<Amount>()
    {
        @Override
        public Amount createFromParcel( Parcel in )
        {
            return new Amount( in );
        }

        @Override
        public Amount[] newArray( int size )
        {
            return new Amount[size];
        }
    };
    @Expose
    @SerializedName( "amount" )
    private String amount;
    @Expose
    @SerializedName( "currency" )
    private String currency;

    /**
     * Reads amount and then currency, the same order writeToParcel writes them, so the two strings
     * are not swapped.
     */
    protected Amount( Parcel in )
    {
        amount = (String) in.readValue( String.class.getClassLoader() );
        currency = (String) in.readValue( String.class.getClassLoader() );
    }

    @Override
    public void writeToParcel( Parcel dest, int flags )
    {
        dest.writeValue( amount );
        dest.writeValue( currency );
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

    public String getAmountAndCurrency()
    {
        // Appends the fixed suffix " K" and ignores the currency field; an amount of "50" gives
        // "50 K", and a null amount gives "null K".
        return amount + " K";
    }

    public String getCurrency()
    {
        return currency;
    }

    public String getCurrencyAndAmount()
    {
        // Joins with no separator, so currency "K" and amount "50" give "K50"; a null part prints
        // as "null".
        return currency + amount;
    }

    // region <Setters>
    //-----------------------
    public void setAmount( String amount )
    {
        this.amount = amount;
    }

    public void setCurrency( String currency )
    {
        this.currency = currency;
    }
    //-----------------------
    // endregion


}
