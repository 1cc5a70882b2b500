package international.gg.lottozambia.boundary.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Represents a lottery line response.
 *
 */
public class LineResponse implements Parcelable {

    public static final Creator<LineResponse> CREATOR = new Creator<LineResponse>() {
        @Override
        public LineResponse createFromParcel(Parcel in) {
            return new LineResponse(in);
        }

        @Override
        public LineResponse[] newArray(int size) {
            return new LineResponse[size];
        }
    };
    @Expose
    @SerializedName("id")
    private int id;
    /**
     * Starts as an empty Line so the Parcel constructor has a list to read into. Field
     * initializers run before the constructor body.
     */
    @Expose
    @SerializedName("numbers")
    private Line numbers = new Line();
    @Expose
    @SerializedName("lottery_prize")
    private LotteryPrize lotteryPrize;
    @Expose
    @SerializedName("status")
    @JsonAdapter(StatusAdapter.class)
    private Status status;
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("updated_at")
    private String updatedAt;
    @Expose
    @SerializedName("stake")
    private String stake;
    @Expose
    @SerializedName("price")
    private String price;

    /**
     * Reads must follow exactly the order used in writeToParcel. Adding, removing or reordering a
     * field on one side only corrupts every later value.
     */
    protected LineResponse(Parcel in) {
        // The id was boxed by writeValue and is unboxed by this cast. int.class has no class
        // loader, so null is passed, which is enough for an Integer.
        id = (int) in.readValue(int.class.getClassLoader());
        // Fills the Line created by the field initializer. It pairs with writeTypedList, not
        // writeList, so both sides must change together.
        in.readTypedList(numbers, Pool.CREATOR);
        lotteryPrize = (LotteryPrize) in.readValue(LotteryPrize.class.getClassLoader());
        // Status travels as its ordinal. Reordering or inserting Status constants changes which
        // status a parcel decodes to.
        status = Status.values()[in.readInt()];
        createdAt = (String) in.readValue(String.class.getClassLoader());
        updatedAt = (String) in.readValue(String.class.getClassLoader());
        stake = (String) in.readValue(String.class.getClassLoader());
        price = (String) in.readValue(String.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeTypedList(numbers);
        dest.writeValue(lotteryPrize);
        // Status must be set before parcelling, since calling ordinal() on null throws
        // NullPointerException.
        dest.writeInt(status.ordinal());
        dest.writeValue(createdAt);
        dest.writeValue(updatedAt);
        dest.writeValue(stake);
        dest.writeValue(price);
    }

    public LineResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * Retrieves the unique identifier for this line.
     *
     * @return the identifier for this line.
     */
    public int getId() {
        return id;
    }

    /**
     * Retrieves the prize.
     *
     * @return the prize.
     */
    public LotteryPrize getLotteryPrize() {
        return lotteryPrize;
    }

    /**
     * Retrieves the chosen numbers.
     *
     * @return the chosen numbers.
     */
    public Line getNumbers() {
        return numbers;
    }

    /**
     * Retrieves the price.
     *
     * @return the price.
     */
    public String getPrice() {
        return price;
    }

    /**
     * Retrieves the stake value for this line.
     *
     * @return the stake value for this line
     */
    public String getStake() {
        return stake;
    }

    /**
     * Retrieves the line status.
     *
     * @return the status.
     */
    public Status getStatus() {
        return status;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * Defines the unique identifier for this line.
     *
     * @param id for this line.
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * Defines the prize.
     *
     * @param lotteryPrize the prize.
     */
    public void setLotteryPrize(LotteryPrize lotteryPrize) {
        this.lotteryPrize = lotteryPrize;
    }

    /**
     * Defines the chosen numbers.
     *
     * @param numbers the chosen numbers.
     */
    public void setNumbers(Line numbers) {
        this.numbers = numbers;
    }

    /**
     * Defines the price.
     *
     * @param price the price.
     */
    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Defines the stake value.
     *
     * @param stake the stake value.
     */
    public void setStake(String stake) {
        this.stake = stake;
    }

    /**
     * Sets the status.
     *
     * @param status the status.
     */
    public void setStatus(Status status) {
        this.status = status;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

}
