/*
 * Gson-mapped page of customers with "links" and "meta" sections and Parcelable support. The
 * customer list goes first, then links, then meta, in both writeToParcel and the parcel
 * constructor.
 */
package international.gg.lottozambia.boundary.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CustomersResponse implements Parcelable
{
    /**
     * Android uses this factory to rebuild responses from a Parcel through the protected
     * constructor.
     */
    public static final Parcelable.Creator<CustomersResponse> CREATOR = new Parcelable.Creator<CustomersResponse>()
    {
        @Override
        public CustomersResponse createFromParcel( Parcel in )
        {
            return new CustomersResponse( in );
        }

        @Override
        public CustomersResponse[] newArray( int size )
        {
            return new CustomersResponse[size];
        }
    };

    @Expose
    @SerializedName( "data" )
    private List<Customer> customers;

    @Expose
    @SerializedName( "links" )
    private Links links;

    @Expose
    @SerializedName( "meta" )
    private Meta meta;

    /**
     * The read order of customers, links, meta must match writeToParcel.
     */
    protected CustomersResponse( Parcel in )
    {
        customers = new ArrayList<Customer>();
        in.readList( customers, Customer.class.getClassLoader() );
        // readValue gives null when null was written, so links and meta may come back null.
        this.links = (Links) in.readValue( Links.class.getClassLoader() );
        this.meta = (Meta) in.readValue( Meta.class.getClassLoader() );
    }

    /**
     * Starts with an empty customer list, so getCustomers is not null before Gson fills it. links
     * and meta start as null.
     */
    public CustomersResponse()
    {
        this.customers = new ArrayList<>();
    }

    @Override
    public void writeToParcel( Parcel dest, int flags )
    {
        dest.writeList( customers );
        // writeValue only accepts types Parcel supports, such as Parcelable or Serializable. Links
        // and Meta must be one of them, or writing fails at runtime.
        dest.writeValue( links );
        dest.writeValue( meta );
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public List<Customer> getCustomers()
    {
        return customers;
    }

    public void setCustomers( List<Customer> customers )
    {
        this.customers = customers;
    }

    public Links getLinks()
    {
        return links;
    }

    public void setLinks( Links links )
    {
        this.links = links;
    }

    public Meta getMeta()
    {
        return meta;
    }

    public void setMeta( Meta meta )
    {
        this.meta = meta;
    }
}
