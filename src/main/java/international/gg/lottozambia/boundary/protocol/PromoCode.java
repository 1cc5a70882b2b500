/*
 * Carries one promotional code reply: the JSON key "value" fills code and "lottery" fills
 * lotteryName, while bonus and discount stay the strings the server sent. Parcelling writes and
 * reads the four strings in one fixed order: code, bonus, discount, lotteryName.
 */
package international.gg.lottozambia.boundary.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class PromoCode implements Parcelable
{

    @Expose
    @SerializedName("value")
    private String code;
    @Expose
    @SerializedName("bonus")
    private String bonus;
    @Expose
    @SerializedName("discount")
    private String discount;
    @Expose
    @SerializedName("lottery")
    private String lotteryName;

    /**
     * Order must match writeToParcel exactly; a Parcel holds no names, so reordering one side
     * swaps values between fields.
     */
    protected PromoCode(Parcel in) {
        code = (String) in.readValue(String.class.getClassLoader());
        bonus = (String) in.readValue(String.class.getClassLoader());
        discount = (String) in.readValue(String.class.getClassLoader());
        lotteryName = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Leaves all four fields null until a setter or Gson fills them.
     */
    public PromoCode() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(code);
        dest.writeValue(bonus);
        dest.writeValue(discount);
        dest.writeValue(lotteryName);
    }

    /**
     * Rebuilds a PromoCode through the protected parcel constructor; PromoCodeResponse depends on
     * it when it reads its nested code.
     */
    public static final Parcelable.Creator<PromoCode> CREATOR = new Parcelable.Creator<PromoCode>() {
        @Override
        public PromoCode createFromParcel(Parcel in) {
            return new PromoCode(in);
        }

        @Override
        public PromoCode[] newArray(int size) {
            return new PromoCode[size];
        }
    };

    public String getBonus() {
        return bonus;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getLotteryName() {
        return lotteryName;
    }

    public void setLotteryName(String lotteryName) {
        this.lotteryName = lotteryName;
    }
}
