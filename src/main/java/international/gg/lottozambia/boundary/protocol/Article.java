/*
 * Gson-mapped news article with id, title, slug, text and creation and update times, each time
 * held both as a Date and as a raw timezone string. Parcelable support writes all eight fields in
 * one fixed order and the protected constructor reads them back in that order. The article list in
 * ArticlesResponse is built from these objects. getMediumCreatedAt formats the creation Date
 * through the shared CountryRules.shortDateFormat.
 */
package international.gg.lottozambia.boundary.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

import app.ticket.CountryRules;

/**
 * Contains attributes for  each Article
 * Methods getText(), getCreatedAt(), setText(String), setCreatedAt(Date)
 * <p>
 * Implements Parcelable where we need createFromParcel and writeToParcel methods.
 **/
public class Article implements Parcelable
{

    /**
     * Android uses this factory to rebuild Articles from a Parcel. It pairs with writeToParcel.
     */
    public static final Creator<Article> CREATOR = new Creator<Article>()
    {
        @Override
        public Article createFromParcel( Parcel in )
        {
            return new Article( in );
        }

        @Override
        public Article[] newArray( int size )
        {
            return new Article[size];
        }
    };
    @Expose
    @SerializedName( "id" )
    private Integer id;
    @Expose
    @SerializedName( "title" )
    private String title;
    @Expose
    @SerializedName( "slug" )
    private String slug;
    @Expose
    @SerializedName( "text" )
    private String text;
    /**
     * Gson fills this Date from the JSON "created_at" value using whatever date handling the Gson
     * instance is configured with.
     */
    @Expose
    @SerializedName( "created_at" )
    private Date createdAt;
    @Expose
    @SerializedName( "created_at_with_timezone" )
    private String createdAtWithTimezone;
    @Expose
    @SerializedName( "updated_at" )
    private Date updatedAt;
    @Expose
    @SerializedName( "updated_at_with_timezone" )
    private String updatedAtWithTimezone;

    /**
     * The field order here must match writeToParcel exactly. Parcel values carry no names, so
     * inserting or reordering a field on only one side shifts every later value. This would most
     * likely fail with a ClassCastException.
     */
    protected Article( Parcel in )
    {
        id = (Integer) in.readValue( Integer.class.getClassLoader() );
        title = (String) in.readValue( String.class.getClassLoader() );
        slug = (String) in.readValue( String.class.getClassLoader() );
        text = (String) in.readValue( String.class.getClassLoader() );
        // Date goes through writeValue and readValue as a Serializable, so it comes back as a new
        // Date with the same time.
        createdAt = (Date) in.readValue( Date.class.getClassLoader() );
        createdAtWithTimezone = (String) in.readValue( String.class.getClassLoader() );
        updatedAt = (Date) in.readValue( Date.class.getClassLoader() );
        updatedAtWithTimezone = (String) in.readValue( String.class.getClassLoader() );
    }

    @Override
    public void writeToParcel( Parcel dest, int flags )
    {
        dest.writeValue( id );
        dest.writeValue( title );
        dest.writeValue( slug );
        dest.writeValue( text );
        // Both Dates are written with writeValue, and a null Date is allowed here and reads back
        // as null.
        dest.writeValue( createdAt );
        dest.writeValue( createdAtWithTimezone );
        dest.writeValue( updatedAt );
        dest.writeValue( updatedAtWithTimezone );
    }

    // region <Constructors>
    //-----------------------

    public Article()
    {

    }

    /**
     * Builds an article that has only text. The id, title and dates stay null until set.
     */
    public Article( String text )
    {
        this.setText( text );
    }

    //-----------------------
    // endregion
    @Override
    public int describeContents()
    {
        return 0;
    }

    // region <Getters>
    //-----------------------
    public Date getCreatedAt()
    {
        return createdAt;
    }

    public String getCreatedAtWithTimezone()
    {
        return createdAtWithTimezone;
    }

    public Integer getId()
    {
        return id;
    }

    public String getMediumCreatedAt()
    {
        // Uses the shared CountryRules.shortDateFormat instead of building a formatter. createdAt
        // must be set before this is called, since the formatter gets the raw Date.
        return CountryRules.shortDateFormat.format( this.getCreatedAt() );
    }

    public String getSlug()
    {
        return slug;
    }

    public String getText()
    {
        return text;
    }

    public String getTitle()
    {
        return title;
    }

    public Date getUpdatedAt()
    {
        return updatedAt;
    }

    public String getUpdatedAtWithTimezone()
    {
        return updatedAtWithTimezone;
    }
    //-----------------------
    // endregion


    // region <Setters>
    //-----------------------

    public void setCreatedAt( Date createdAt )
    {
        this.createdAt = createdAt;
    }

    public void setCreatedAtWithTimezone( String createdAtWithTimezone )
    {
        this.createdAtWithTimezone = createdAtWithTimezone;
    }

    public void setId( Integer id )
    {
        this.id = id;
    }

    public void setSlug( String slug )
    {
        this.slug = slug;
    }

    public void setText( String text )
    {
        this.text = text;
    }

    public void setTitle( String title )
    {
        this.title = title;
    }

    public void setUpdatedAt( Date updatedAt )
    {
        this.updatedAt = updatedAt;
    }

    public void setUpdatedAtWithTimezone( String updatedAtWithTimezone )
    {
        this.updatedAtWithTimezone = updatedAtWithTimezone;
    }

    //-----------------------
    // endregion

    // region <Override>
    //-----------------------

    @Override
    public String toString()
    {
        // Prints every field, and null ones appear as "null". Dates print through Date.toString,
        // not through CountryRules formatting.
        return "Article{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", slug='" + slug + '\'' +
                ", text='" + text + '\'' +
                ", createdAt='" + createdAt + '\'' +
                ", createdAtWithTimezone='" + createdAtWithTimezone + '\'' +
                ", updatedAt='" + updatedAt + '\'' +
                ", updatedAtWithTimezone='" + updatedAtWithTimezone + '\'' +
                '}';
    }

    //-----------------------
    // endregion
}
