/*
 * Describes one payment method as Gson reads it from JSON: its id, name and slug, its fee settings
 * and currency rate, a phone number, a minimum amount, and whether a phone field should be shown.
 * Besides these API fields it carries a local selectedPayment flag that callers set to mark a
 * chosen method. Like the other protocol models it is Parcelable, and writeToParcel and the Parcel
 * constructor handle its twelve values in one shared order.
 */
package international.gg.lottozambia.boundary.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payment implements Parcelable {

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("slug")
    private String slug;

    /**
     * The fees and the currency rate are held as strings, not numbers, so any arithmetic on them
     * needs parsing first.
     */
    @Expose
    @SerializedName("fixed_fee")
    private String fixedFee;

    @Expose
    @SerializedName("fixed_fee_currency")
    private String fixedFeeCurrency;

    @Expose
    @SerializedName("fee_percent")
    private String feePercent;

    @Expose
    @SerializedName("image")
    private String image;

    @Expose
    @SerializedName("currency_rate")
    private String currencyRate;

    @Expose
    @SerializedName("phone_number")
    private String phoneNumber;

    @Expose
    @SerializedName("min_payment")
    private Integer minPayment;

    /**
     * Defaults to false, and keeps that value when the JSON has no show_phone_field key, because
     * Gson goes through the no-arg constructor and the initializer runs.
     */
    @Expose
    @SerializedName("show_phone_field")
    private Boolean showPhoneField = false;

    /**
     * Has no @Expose, so the API never sets it; only setSelectedPayment changes it, and it
     * survives parcelling.
     */
    private Boolean selectedPayment = false;


    public Payment() {
        // Default constructor
    }

    /**
     * Reads the values back in the order writeToParcel wrote them.
     */
    protected Payment(Parcel in) {
        // The value was written as a boxed Integer, and the cast unboxes it into the int field.
        // int.class.getClassLoader() is null, which means the boot class loader; that is enough to
        // load Integer.
        id = (Integer) in.readValue(int.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
        slug = (String) in.readValue(String.class.getClassLoader());
        fixedFee = (String) in.readValue(String.class.getClassLoader());
        fixedFeeCurrency = (String) in.readValue(String.class.getClassLoader());
        feePercent = (String) in.readValue(String.class.getClassLoader());
        image = (String) in.readValue(String.class.getClassLoader());
        currencyRate = (String) in.readValue(String.class.getClassLoader());
        phoneNumber = (String) in.readValue(String.class.getClassLoader());
        minPayment = (Integer) in.readValue(Integer.class.getClassLoader());
        // Both Booleans come back exactly as written, so a null set through a setter survives the
        // round trip as null rather than reverting to false.
        showPhoneField = (Boolean) in.readValue(Boolean.class.getClassLoader());
        selectedPayment = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Autoboxes id into an Integer, which matches the Integer cast in the Parcel constructor.
        dest.writeValue(id);
        dest.writeValue(name);
        dest.writeValue(slug);
        dest.writeValue(fixedFee);
        dest.writeValue(fixedFeeCurrency);
        dest.writeValue(feePercent);
        dest.writeValue(image);
        dest.writeValue(currencyRate);
        dest.writeValue(phoneNumber);
        dest.writeValue(minPayment);
        dest.writeValue(showPhoneField);
        dest.writeValue(selectedPayment);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Payment> CREATOR = new Creator<Payment>() {
        @Override
        public Payment createFromParcel(Parcel source) {
            return new Payment(source);
        }

        @Override
        public Payment[] newArray(int size) {
            return new Payment[size];
        }
    };


    public String getCurrencyRate() {
        return currencyRate;
    }

    public String getFeePercent() {
        return feePercent;
    }

    public String getFixedFee() {
        return fixedFee;
    }

    public String getFixedFeeCurrency() {
        return fixedFeeCurrency;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public Integer getMinPayment() {
        return minPayment;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public Boolean getShowPhoneField() {
        return showPhoneField;
    }

    public String getSlug() {
        return slug;
    }

    /**
     * Returns true for every payment method; no field is consulted.
     */
    public boolean requiresBankAccount() {
        return true;
    }

    public void setCurrencyRate(String currencyRate) {
        this.currencyRate = currencyRate;
    }

    public void setFeePercent(String feePercent) {
        this.feePercent = feePercent;
    }

    public void setFixedFee(String fixedFee) {
        this.fixedFee = fixedFee;
    }

    public void setFixedFeeCurrency(String fixedFeeCurrency) {
        this.fixedFeeCurrency = fixedFeeCurrency;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMinPayment(Integer minPayment) {
        this.minPayment = minPayment;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * Returns the boxed flag, which is null only if a caller set it to null; unboxing it in a
     * condition would then throw.
     */
    public Boolean isSelectedPayment() {
        return selectedPayment;
    }

    public void setSelectedPayment(Boolean selectedPayment) {
        this.selectedPayment = selectedPayment;
    }

    public void setShowPhoneField(Boolean showPhoneField) {
        this.showPhoneField = showPhoneField;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }
}
