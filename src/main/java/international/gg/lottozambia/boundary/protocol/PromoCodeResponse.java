/*
 * Wraps the single PromoCode found under the JSON key "code" and passes it on as a nested
 * Parcelable.
 */
package international.gg.lottozambia.boundary.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class PromoCodeResponse implements Parcelable
{
    @Expose
    @SerializedName("code")
    private PromoCode code;

    protected PromoCodeResponse(Parcel in) {
        // readValue needs PromoCode's class loader to find its CREATOR from the class name that
        // writeValue stored; a null code is written and read back as null.
        code = (PromoCode) in.readValue(PromoCode.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(code);
    }

    public PromoCode getCode() {
        return code;
    }

    public void setCode(PromoCode code) {
        this.code = code;
    }

    /**
     * Only the parcel constructor builds instances here, since the class declares no other
     * constructor.
     */
    public static final Parcelable.Creator<PromoCodeResponse> CREATOR = new Parcelable.Creator<PromoCodeResponse>() {
        @Override
        public PromoCodeResponse createFromParcel(Parcel in) {
            return new PromoCodeResponse(in);
        }

        @Override
        public PromoCodeResponse[] newArray(int size) {
            return new PromoCodeResponse[size];
        }
    };
}
