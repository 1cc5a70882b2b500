/*
 * Gson-mapped server quote for a ticket. It holds the net, gross, tax and prize amounts as
 * strings, promo-code versions of net, gross and tax, and Float forms of the two gross values.
 * There are no setters, so fields are filled only by Gson or by the parcel constructor.
 * writeToParcel and the constructor share one fixed order of nine values.
 */
package international.gg.lottozambia.boundary.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * data mapping class for the server's calculated price and prize
 */
public class CalculatePriceAndPrizeResponse implements Parcelable
{

    /**
     * Android uses this factory to rebuild quotes from a Parcel. It pairs with writeToParcel.
     */
    public static final Creator<CalculatePriceAndPrizeResponse> CREATOR = new Creator<CalculatePriceAndPrizeResponse>()
    {
        @Override
        public CalculatePriceAndPrizeResponse createFromParcel( Parcel in )
        {
            return new CalculatePriceAndPrizeResponse( in );
        }

        @Override
        public CalculatePriceAndPrizeResponse[] newArray( int size )
        {
            return new CalculatePriceAndPrizeResponse[size];
        }
    };
    @Expose
    @SerializedName( "net" )
    private String net;
    @Expose
    @SerializedName( "gross" )
    private String gross;
    @Expose
    @SerializedName( "tax" )
    private String tax;
    @Expose
    @SerializedName( "net_promo_code" )
    private String netPromoCode;
    @Expose
    @SerializedName( "gross_promo_code" )
    private String grossPromoCode;
    @Expose
    @SerializedName( "tax_promo_code" )
    private String taxPromoCode;
    @Expose
    @SerializedName( "prize" )
    private String prize;
    /**
     * Numeric copy of the gross amount alongside the string form above. It is boxed, so it is null
     * when the JSON omits "gross_float".
     */
    @Expose
    @SerializedName( "gross_float" )
    private Float grossPriceFloat;
    /**
     * Numeric copy of the promo-code gross amount, and null when "gross_promo_code_float" is
     * absent.
     */
    @Expose
    @SerializedName( "gross_promo_code_float" )
    private Float grossPricePromoCodeFloat;

    /**
     * Reads the nine values in the order writeToParcel writes them: six strings, prize, then the
     * two Floats. Any change must be made on both sides.
     */
    protected CalculatePriceAndPrizeResponse( Parcel in )
    {
        net = (String) in.readValue( String.class.getClassLoader() );
        gross = (String) in.readValue( String.class.getClassLoader() );
        tax = (String) in.readValue( String.class.getClassLoader() );
        netPromoCode = (String) in.readValue( String.class.getClassLoader() );
        grossPromoCode = (String) in.readValue( String.class.getClassLoader() );
        taxPromoCode = (String) in.readValue( String.class.getClassLoader() );
        prize = (String) in.readValue( String.class.getClassLoader() );
        // readValue returns a boxed Float or null, so a missing value stays null here instead of
        // becoming 0.
        grossPriceFloat = (Float) in.readValue( Float.class.getClassLoader() );
        grossPricePromoCodeFloat = (Float) in.readValue( Float.class.getClassLoader() );
    }

    @Override
    public void writeToParcel( Parcel dest, int flags )
    {
        dest.writeValue( net );
        dest.writeValue( gross );
        dest.writeValue( tax );
        dest.writeValue( netPromoCode );
        dest.writeValue( grossPromoCode );
        dest.writeValue( taxPromoCode );
        dest.writeValue( prize );
        dest.writeValue( grossPriceFloat );
        dest.writeValue( grossPricePromoCodeFloat );
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * No-argument constructor, the only public way to create an instance. All fields stay null
     * until Gson fills them.
     */
    public CalculatePriceAndPrizeResponse()
    {
    }

    public String getGross()
    {
        return gross;
    }

    public Float getGrossPriceFloat()
    {
        return grossPriceFloat;
    }

    public Float getGrossPricePromoCodeFloat()
    {
        return grossPricePromoCodeFloat;
    }

    public String getGrossPromoCode()
    {
        return grossPromoCode;
    }

    public String getNet()
    {
        return net;
    }

    public String getNetPromoCode()
    {
        return netPromoCode;
    }

    public String getPrize()
    {
        return prize;
    }

    public String getTax()
    {
        return tax;
    }

    public String getTaxPromoCode()
    {
        return taxPromoCode;
    }

    @Override
    public String toString()
    {
        // Wraps the Float values in quotes like the strings, so a null Float prints as 'null'.
        return "CalculatePriceAndPrizeResponse{" +
                "net='" + net + '\'' +
                ", gross='" + gross + '\'' +
                ", tax='" + tax + '\'' +
                ", netPromoCode='" + netPromoCode + '\'' +
                ", grossPromoCode='" + grossPromoCode + '\'' +
                ", taxPromoCode='" + taxPromoCode + '\'' +
                ", prize='" + prize + '\'' +
                ", grossPriceFloat='" + grossPriceFloat + '\'' +
                ", grossPricePromoCodeFloat='" + grossPricePromoCodeFloat + '\'' +
                '}';
    }
}
