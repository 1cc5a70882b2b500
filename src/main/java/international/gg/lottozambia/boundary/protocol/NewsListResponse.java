/*
 * Holds one page of a paginated news listing as Gson maps it from JSON: the page's news items sit
 * in news, with the page number, item range, page size and page links beside them. Each field's
 * @SerializedName names its JSON key, and @Expose marks it for Gson setups that only handle
 * exposed fields. The object can also pass between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the fields in the same order, and CREATOR
 * is the entry point Android uses to rebuild it.
 */
package international.gg.lottozambia.boundary.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class NewsListResponse implements Parcelable {

    @Expose
    @SerializedName("current_page")
    private Integer currentPage;

    @Expose
    @SerializedName("data")
    private List<News> news = new ArrayList<>();

    @Expose
    @SerializedName("first_page_url")
    private String firstPageUrl;

    @Expose
    @SerializedName("from")
    private Integer from;

    /**
     * Typed as Object because the key can hold a link or JSON null; Gson stores whatever type it
     * parses there, such as a String.
     */
    @Expose
    @SerializedName("next_page_url")
    private Object nextPageUrl;

    @Expose
    @SerializedName("path")
    private String path;

    @Expose
    @SerializedName("per_page")
    private Integer perPage;

    @Expose
    @SerializedName("prev_page_url")
    private Object prevPageUrl;

    @Expose
    @SerializedName("to")
    private Integer to;

    @Expose
    @SerializedName("image_url")
    private String imageUrl;

    @Expose
    @SerializedName("image_thumbnail_url")
    private String imageThumbnailUrl;


    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them. Moving
     * or adding a field on one side only shifts every later read onto the wrong value, and the
     * casts then fail with ClassCastException or yield wrong data.
     */
    protected NewsListResponse(Parcel in) {
        currentPage = (Integer) in.readValue(Integer.class.getClassLoader());
        // readList appends into the list the field initializer already created, so news is not
        // null after unparcelling.
        in.readList(news, News.class.getClassLoader());
        firstPageUrl = (String) in.readValue(String.class.getClassLoader());
        from = (Integer) in.readValue(Integer.class.getClassLoader());
        // readValue recreates whatever type writeValue recorded, so this Object field comes back
        // as the same kind of value, null included.
        nextPageUrl = in.readValue(Object.class.getClassLoader());
        path = (String) in.readValue(String.class.getClassLoader());
        perPage = (Integer) in.readValue(Integer.class.getClassLoader());
        prevPageUrl = in.readValue(Object.class.getClassLoader());
        to = (Integer) in.readValue(Integer.class.getClassLoader());
        imageUrl = (String) in.readValue(String.class.getClassLoader());
        imageThumbnailUrl = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * writeValue records a type tag before each value, which lets the nullable boxed numbers and
     * null strings round-trip. The order here is the contract the Parcel constructor reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(currentPage);
        dest.writeList(news);
        dest.writeValue(firstPageUrl);
        dest.writeValue(from);
        dest.writeValue(nextPageUrl);
        dest.writeValue(path);
        dest.writeValue(perPage);
        dest.writeValue(prevPageUrl);
        dest.writeValue(to);
        dest.writeValue(imageUrl);
        dest.writeValue(imageThumbnailUrl);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android calls this Creator to rebuild single instances and arrays when the object is read
     * back from a Parcel, such as one carried in an Intent or Bundle.
     */
    public static final Creator<NewsListResponse> CREATOR =
            new Creator<NewsListResponse>() {
        @Override
        public NewsListResponse createFromParcel(Parcel source) {
            return new NewsListResponse(source);
        }

        @Override
        public NewsListResponse[] newArray(int size) {
            return new NewsListResponse[size];
        }
    };

    /**
     * Gson uses this no-arg constructor, so the field initializers run and news stays non-null
     * when the JSON has no data key.
     */
    public NewsListResponse() {
        // default constructor
    }


    public Integer getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public String getFirstPageUrl() {
        return firstPageUrl;
    }

    public void setFirstPageUrl(String firstPageUrl) {
        this.firstPageUrl = firstPageUrl;
    }

    public Integer getFrom() {
        return from;
    }

    public void setFrom(Integer from) {
        this.from = from;
    }

    public String getImageThumbnailUrl() {
        return imageThumbnailUrl;
    }

    public void setImageThumbnailUrl(String imageThumbnailUrl) {
        this.imageThumbnailUrl = imageThumbnailUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public List<News> getNews() {
        return news;
    }

    /**
     * Stores the reference as given. Passing null leaves news null, unlike the empty list that
     * every other path starts with.
     */
    public void setNews(List<News> news) {
        this.news = news;
    }

    public Object getNextPageUrl() {
        return nextPageUrl;
    }

    public void setNextPageUrl(Object nextPageUrl) {
        this.nextPageUrl = nextPageUrl;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Integer getPerPage() {
        return perPage;
    }

    public void setPerPage(Integer perPage) {
        this.perPage = perPage;
    }

    public Object getPrevPageUrl() {
        return prevPageUrl;
    }

    public void setPrevPageUrl(Object prevPageUrl) {
        this.prevPageUrl = prevPageUrl;
    }

    public Integer getTo() {
        return to;
    }

    public void setTo(Integer to) {
        this.to = to;
    }

    /**
     * Builds a debug string that includes each news item through its own toString.
     */
    @Override
    public String toString() {
        return "NewsListResponse{" +
                "currentPage=" + currentPage +
                ", news=" + news +
                ", firstPageUrl='" + firstPageUrl + '\'' +
                ", from=" + from +
                ", nextPageUrl=" + nextPageUrl +
                ", path='" + path + '\'' +
                ", perPage=" + perPage +
                ", prevPageUrl=" + prevPageUrl +
                ", to=" + to +
                ", imageUrl=" + imageUrl +
                ", imageThumbnailUrl=" + imageThumbnailUrl +
                '}';
    }
}
