/*
 * Holds one news item from the server, with Gson mapping the JSON keys onto its fields and
 * Parcelable support moving it between Android components. Dates are kept twice, as parsed Date
 * values and as the server's timezone-tagged strings. The parcel constructor and writeToParcel
 * share one field order, and two helpers derive display values: an absolute image URL and the
 * creation date in the shared short format.
 */
package international.gg.lottozambia.boundary.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

import app.ticket.CountryRules;

public class News implements Parcelable {

    /**
     * Android calls this to rebuild items and arrays; each item is created through the protected
     * Parcel constructor.
     */
    public static final Parcelable.Creator<News> CREATOR = new Parcelable.Creator<News>() {
        @Override
        public News createFromParcel(Parcel in) {
            return new News(in);
        }

        @Override
        public News[] newArray(int size) {
            return new News[size];
        }
    };
    /**
     * Gson parses created_at and updated_at into Date objects, while the _with_timezone keys stay
     * raw strings.
     */
    @Expose @SerializedName("created_at") private Date createdAt;
    @Expose @SerializedName("created_at_with_timezone") private String createdAtWithTimezone;
    @Expose @SerializedName("id") private Integer id;
    @Expose @SerializedName("image_thumbnail_url") private String imageThumbnailUrl;
    @Expose @SerializedName("image_url") private String imageUrl;
    @Expose @SerializedName("short_text") private String shortText;
    @Expose @SerializedName("text") private String text;
    @Expose @SerializedName("title") private String title;
    @Expose @SerializedName("updated_at") private Date updatedAt;
    @Expose @SerializedName("updated_at_with_timezone") private String updatedAtWithTimezone;

    /**
     * Reads fields in exactly the order writeToParcel writes them; the Date values come back
     * through readValue, which restores them as serialized objects.
     */
    protected News(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        title = (String) in.readValue(String.class.getClassLoader());
        shortText = (String) in.readValue(String.class.getClassLoader());
        text = (String) in.readValue(String.class.getClassLoader());
        createdAt = (Date) in.readValue(Date.class.getClassLoader());
        createdAtWithTimezone = (String) in.readValue(String.class.getClassLoader());
        updatedAt = (Date) in.readValue(Date.class.getClassLoader());
        updatedAtWithTimezone = (String) in.readValue(String.class.getClassLoader());
        imageUrl = (String) in.readValue(String.class.getClassLoader());
        imageThumbnailUrl = (String) in.readValue(String.class.getClassLoader());
    }

    // Prefixes the site host to image paths that do not already carry it.
    public String getSecureImageUrl() {
        // contains matches the prefix anywhere in the string, not only at the start. A relative
        // path such as /img/a.jpg gets the prefix inserted at index 0, while a URL that already
        // holds it is returned unchanged. imageUrl must be non-null here.
        if (!imageUrl.contains("https://media.example")) {
            StringBuilder builder = new StringBuilder(imageUrl);
            builder.insert(0, "https://media.example");

            return builder.toString();
        }

        return imageUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(title);
        dest.writeValue(shortText);
        dest.writeValue(text);
        dest.writeValue(createdAt);
        dest.writeValue(createdAtWithTimezone);
        dest.writeValue(updatedAt);
        dest.writeValue(updatedAtWithTimezone);
        dest.writeValue(imageUrl);
        dest.writeValue(imageThumbnailUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public News() {
    }

    public Date getCreatedAt() { return createdAt; }

    public String getCreatedAtWithTimezone() { return createdAtWithTimezone; }

    public Integer getId() {
        return id;
    }

    public String getImageThumbnailUrl() {
        return imageThumbnailUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Formats createdAt through the shared CountryRules.shortDateFormat, so that formatter's
     * pattern decides the text; createdAtWithTimezone is not used.
     */
    public String getMediumCreatedAt() { return CountryRules.shortDateFormat.format(createdAt); }

    public String getShortText() {
        return shortText;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public Date getUpdatedAt() { return updatedAt; }

    public String getUpdatedAtWithTimezone() { return updatedAtWithTimezone; }

    public void setCreatedAt(Date createdAt) { this.createdAt = createdAt; }

    public void setCreatedAtWithTimezone(String createdAtWithTimezone) { this.createdAtWithTimezone = createdAtWithTimezone; }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImageThumbnailUrl(String imageThumbnailUrl) {
        this.imageThumbnailUrl = imageThumbnailUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setShortText(String shortText) {
        this.shortText = shortText;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdatedAt(Date updatedAt) { this.updatedAt = updatedAt; }

    public void setUpdatedAtWithTimezone(String updatedAtWithTimezone) { this.updatedAtWithTimezone = updatedAtWithTimezone; }

    @Override
    public String toString() {
        // Prints every field, with the two Date values in their default toString form.
        return "News{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", shortText='" + shortText + '\'' +
                ", text='" + text + '\'' +
                ", createdAt='" + createdAt + '\'' +
                ", createdAtWithTimezone='" + createdAtWithTimezone + '\'' +
                ", updatedAt='" + updatedAt + '\'' +
                ", updatedAtWithTimezone='" + updatedAtWithTimezone + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", imageThumbnailUrl='" + imageThumbnailUrl + '\'' +
                '}';
    }
}
