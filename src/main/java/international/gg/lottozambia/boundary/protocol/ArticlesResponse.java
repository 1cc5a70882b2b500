/*
 * Gson-mapped page of articles from a paginated list endpoint. It carries the items under "data"
 * plus the page number, item range, page size and first, next and previous page URLs. Parcelable
 * support writes currentPage first, then the list, then the remaining fields. The parcel
 * constructor reads them back in that same order. The list starts out empty, so getArticles gives
 * an empty list, not null, when the response had no "data".
 */
package international.gg.lottozambia.boundary.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ArticlesResponse implements Parcelable
{

    /**
     * Android uses this factory to rebuild pages from a Parcel through the protected constructor.
     */
    public static final Creator<ArticlesResponse> CREATOR = new Creator<ArticlesResponse>()
    {
        @Override
        public ArticlesResponse createFromParcel( Parcel in )
        {
            return new ArticlesResponse( in );
        }

        @Override
        public ArticlesResponse[] newArray( int size )
        {
            return new ArticlesResponse[size];
        }
    };
    /**
     * Starts as an empty list. Gson can then leave it empty when "data" is absent, and the parcel
     * constructor has a list for readList to fill.
     */
    @Expose
    @SerializedName( "data" )
    private List<Article> articles = new ArrayList<>();
    @Expose
    @SerializedName( "current_page" )
    private Integer currentPage;
    @Expose
    @SerializedName( "first_page_url" )
    private String firstPageUrl;
    /**
     * "from" and "to" are the positions of the first and last items on this page, as sent by the
     * server.
     */
    @Expose
    @SerializedName( "from" )
    private Integer from;
    @Expose
    @SerializedName( "next_page_url" )
    private String nextPageUrl;
    @Expose
    @SerializedName( "path" )
    private String path;
    @Expose
    @SerializedName( "per_page" )
    private Integer perPage;
    @Expose
    @SerializedName( "prev_page_url" )
    private String prevPageUrl;
    @Expose
    @SerializedName( "to" )
    private Integer to;

    /**
     * The read order is currentPage, then articles, then the rest. It mirrors writeToParcel, and
     * changing one side without the other shifts every later value.
     */
    protected ArticlesResponse( Parcel in )
    {
        currentPage = (Integer) in.readValue( Integer.class.getClassLoader() );
        // readList appends into the list created by the field initializer. Elements are rebuilt
        // with Article's class loader, which resolves Article through its CREATOR.
        in.readList( articles, Article.class.getClassLoader() );
        firstPageUrl = (String) in.readValue( String.class.getClassLoader() );
        from = (Integer) in.readValue( Integer.class.getClassLoader() );
        nextPageUrl = (String) in.readValue( String.class.getClassLoader() );
        path = (String) in.readValue( String.class.getClassLoader() );
        perPage = (Integer) in.readValue( Integer.class.getClassLoader() );
        prevPageUrl = (String) in.readValue( String.class.getClassLoader() );
        to = (Integer) in.readValue( Integer.class.getClassLoader() );
    }


    /**
     * No-argument constructor that Gson can use. It keeps the empty-list initializer in effect.
     */
    public ArticlesResponse()
    {
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    // region <Getters>
    //-----------------------
    public List<Article> getArticles()
    {
        return articles;
    }

    public Integer getCurrentPage()
    {
        return currentPage;
    }

    public String getFirstPageUrl()
    {
        return firstPageUrl;
    }

    public Integer getFrom()
    {
        return from;
    }

    /**
     * Declared as Object even though the field is a String, so callers must cast to use it as
     * text. A null return means there is no next page.
     */
    public Object getNextPageUrl()
    {
        return nextPageUrl;
    }

    public String getPath()
    {
        return path;
    }

    public Integer getPerPage()
    {
        return perPage;
    }

    /**
     * Declared as Object like getNextPageUrl, and a null return means there is no previous page.
     */
    public Object getPrevPageUrl()
    {
        return prevPageUrl;
    }

    public Integer getTo()
    {
        return to;
    }

    //-----------------------
    // endregion

    public void setArticles( List<Article> articles )
    {
        this.articles = articles;
    }

    public void setCurrentPage( Integer currentPage )
    {
        this.currentPage = currentPage;
    }

    public void setFirstPageUrl( String firstPageUrl )
    {
        this.firstPageUrl = firstPageUrl;
    }

    public void setFrom( Integer from )
    {
        this.from = from;
    }

    public void setNextPageUrl( String nextPageUrl )
    {
        this.nextPageUrl = nextPageUrl;
    }

    public void setPath( String path )
    {
        this.path = path;
    }

    public void setPerPage( Integer perPage )
    {
        this.perPage = perPage;
    }

    public void setPrevPageUrl( String prevPageUrl )
    {
        this.prevPageUrl = prevPageUrl;
    }

    public void setTo( Integer to )
    {
        this.to = to;
    }

    // region <Override>
    //-----------------------
    @Override
    public void writeToParcel( Parcel dest, int flags )
    {
        dest.writeValue( currentPage );
        // writeList writes each Article through writeValue, which uses Article's writeToParcel
        // because Article is Parcelable.
        dest.writeList( articles );
        dest.writeValue( firstPageUrl );
        dest.writeValue( from );
        dest.writeValue( nextPageUrl );
        dest.writeValue( path );
        dest.writeValue( perPage );
        dest.writeValue( prevPageUrl );
        dest.writeValue( to );
    }

    @Override
    public String toString()
    {
        // Includes the whole article list, so the output grows with the page size.
        return "ArticlesResponse{" +
                "currentPage=" + currentPage +
                ", articles=" + articles +
                ", firstPageUrl='" + firstPageUrl + '\'' +
                ", from=" + from +
                ", nextPageUrl='" + nextPageUrl + '\'' +
                ", path='" + path + '\'' +
                ", perPage=" + perPage +
                ", prevPageUrl='" + prevPageUrl + '\'' +
                ", to=" + to +
                '}';
    }
    //-----------------------
    // endregion
}
