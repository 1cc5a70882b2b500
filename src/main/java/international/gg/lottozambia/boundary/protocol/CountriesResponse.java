/*
 * Gson-mapped list of countries with Parcelable support. A static helper flattens a response into
 * an ordered map from country code to name.
 */
package international.gg.lottozambia.boundary.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CountriesResponse implements Parcelable
{

    /**
     * Android uses this factory to rebuild responses from a Parcel. It pairs with writeToParcel.
     */
    public static final Parcelable.Creator<CountriesResponse> CREATOR = new Parcelable.Creator<CountriesResponse>()
    {
        @Override
        public CountriesResponse createFromParcel( Parcel in )
        {
            return new CountriesResponse( in );
        }

        @Override
        public CountriesResponse[] newArray( int size )
        {
            return new CountriesResponse[size];
        }
    };
    @Expose
    @SerializedName( "countries" )
    private List<Country> countries;

    public CountriesResponse()
    {
        this.countries = new ArrayList<>();
    }

    protected CountriesResponse( Parcel in )
    {
        countries = new ArrayList<Country>();
        // Fills a fresh list. Element classes are resolved through Region's class loader.
        in.readList( countries, Region.class.getClassLoader() );
    }

    public int describeContents()
    {
        return 0;
    }

    public List<Country> getCountries()
    {
        return countries;
    }

    public void setCountries( List<Country> countries )
    {
        this.countries = countries;
    }

    /**
     * Returns an empty map for a null response. LinkedHashMap keeps the server's order, and a
     * repeated code keeps its first position but takes the later name. For example, [ZM:"A",
     * MW:"B", ZM:"C"] gives {ZM=C, MW=B}.
     */
    public static Map<String, String> toMap( CountriesResponse countriesResponse )
    {
        Map<String, String> response = new LinkedHashMap<>();
        if ( countriesResponse == null )
        {
            return response;
        }
        for ( Country country : countriesResponse.getCountries() )
        {
            response.put( country.getCode(), country.getName() );
        }
        return response;
    }

    public void writeToParcel( Parcel dest, int flags )
    {
        // Writes only the list. The parcel constructor reads it back as the sole value.
        dest.writeList( countries );
    }

}
