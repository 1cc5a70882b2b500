/*
 * Holds validation messages from the server: one list of strings per input field, keyed by that
 * field's JSON name, covering profile, password, payment and promo-code inputs. A field with no
 * errors keeps its empty list. The Readable getters join one field's messages into a single
 * display string through getListReadable. It is a Parcelable, and its constructor reads the lists
 * in the exact order writeToParcel writes them.
 */
package international.gg.lottozambia.boundary.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Error implements Parcelable {

    /**
     * Every list starts empty. Because Gson uses the no-arg constructor, an absent JSON key and a
     * field with no messages look the same, and the parcel constructor can fill the lists in
     * place.
     */
    @Expose
    @SerializedName("email")
    private List<String> email = new ArrayList<>();
    @Expose
    @SerializedName("password")
    private List<String> password = new ArrayList<>();
    @Expose
    @SerializedName("new_password")
    private List<String> newPassword = new ArrayList<>();
    @Expose
    @SerializedName("phone")
    private List<String> phone = new ArrayList<>();
    @Expose
    @SerializedName("birthday")
    private List<String> birthday = new ArrayList<>();
    @Expose
    @SerializedName("state")
    private List<String> state = new ArrayList<>();
    @Expose
    @SerializedName("country")
    private List<String> country = new ArrayList<>();
    @Expose
    @SerializedName("postal_code")
    private List<String> postalCode = new ArrayList<>();
    @Expose
    @SerializedName("timezone")
    private List<String> timezone = new ArrayList<>();
    @Expose
    @SerializedName("phone_country")
    private List<String> phoneCountry = new ArrayList<>();
    @Expose
    @SerializedName("city")
    private List<String> city = new ArrayList<>();
    @Expose
    @SerializedName("address")
    private List<String> address = new ArrayList<>();
    @Expose
    @SerializedName("address2")
    private List<String> address2 = new ArrayList<>();
    @Expose
    @SerializedName("gender")
    private List<String> gender = new ArrayList<>();
    /**
     * Unlike the other fields, the Java name keeps the snake_case JSON key, and its getter and
     * setter follow it.
     */
    @Expose
    @SerializedName("last_name")
    private List<String> last_name = new ArrayList<>();
    @Expose
    @SerializedName("name")
    private List<String> name = new ArrayList<>();

    /**
     * These five lists come after name in both the parcel constructor and writeToParcel and must
     * keep that position on both sides.
     */
    @Expose
    @SerializedName("payment_slug")
    private List<String> paymentSlug = new ArrayList<>();
    @Expose
    @SerializedName("amount")
    private List<String> amount = new ArrayList<>();
    @Expose
    @SerializedName("phone_number")
    private List<String> phoneNumber = new ArrayList<>();
    @Expose
    @SerializedName("code")
    private List<String> code = new ArrayList<>();
    @Expose
    @SerializedName("promo_code")
    private List<String> promoCode = new ArrayList<>();


    /**
     * Reads every list with readList into its initialized field, in the order writeToParcel uses.
     * Since readList appends to a fresh empty list, each list ends up holding exactly what was
     * written.
     */
    protected Error(Parcel in) {
        in.readList(email, String.class.getClassLoader());
        in.readList(password, String.class.getClassLoader());
        in.readList(newPassword, String.class.getClassLoader());
        in.readList(phone, String.class.getClassLoader());
        in.readList(birthday, String.class.getClassLoader());
        in.readList(state, String.class.getClassLoader());
        in.readList(country, String.class.getClassLoader());
        in.readList(postalCode, String.class.getClassLoader());
        in.readList(timezone, String.class.getClassLoader());
        in.readList(phoneCountry, String.class.getClassLoader());
        in.readList(city, String.class.getClassLoader());
        in.readList(address, String.class.getClassLoader());
        in.readList(address2, String.class.getClassLoader());
        in.readList(gender, String.class.getClassLoader());
        in.readList(last_name, String.class.getClassLoader());
        in.readList(name, String.class.getClassLoader());

        in.readList(paymentSlug, String.class.getClassLoader());
        in.readList(amount, String.class.getClassLoader());
        in.readList(phoneNumber, String.class.getClassLoader());
        in.readList(code, String.class.getClassLoader());
        in.readList(promoCode, String.class.getClassLoader());
    }

    /**
     * Joins messages for display by taking List.toString and deleting the brackets, so [Too short,
     * Already taken] becomes Too short, Already taken. An empty list gives an empty string.
     * Because replace acts on the whole string, any bracket inside a message is removed as well.
     */
    private String getListReadable(List<String> list) {
        if (list.isEmpty()) {
            return "";
        }
        return list.toString().replace("[","").replace("]", "");
    }

    /**
     * Writes the lists in the same order the parcel constructor reads them; moving one list in
     * only one of the two methods would put messages under the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(email);
        dest.writeList(password);
        dest.writeList(newPassword);
        dest.writeList(phone);
        dest.writeList(birthday);
        dest.writeList(state);
        dest.writeList(country);
        dest.writeList(postalCode);
        dest.writeList(timezone);
        dest.writeList(phoneCountry);
        dest.writeList(city);
        dest.writeList(address);
        dest.writeList(address2);
        dest.writeList(gender);
        dest.writeList(last_name);
        dest.writeList(name);

        dest.writeList(paymentSlug);
        dest.writeList(amount);
        dest.writeList(phoneNumber);
        dest.writeList(code);
        dest.writeList(promoCode);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<Error> CREATOR = new Parcelable.Creator<Error>() {
        @Override
        public Error createFromParcel(Parcel in) {
            return new Error(in);
        }

        @Override
        public Error[] newArray(int size) {
            return new Error[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public Error(){}

    public List<String> getAddress() {
        return address;
    }

    public List<String> getAddress2() {
        return address2;
    }

    public List<String> getAmount() {
        return amount;
    }

    public List<String> getBirthday() {
        return birthday;
    }

    public List<String> getCity() {
        return city;
    }

    public List<String> getCode() {
        return code;
    }

    public List<String> getCountry() {
        return country;
    }

    public List<String> getEmail() {
        return email;
    }

    /**
     * Returns the email messages joined into one string, or an empty string when there are none.
     */
    public String getEmailReadable () {
        return getListReadable(getEmail());
    }

    public List<String> getGender() {
        return gender;
    }

    public List<String> getLast_name() {
        return last_name;
    }

    public List<String> getName() {
        return name;
    }

    public List<String> getNewPassword() {
        return newPassword;
    }

    public List<String> getPassword() {
        return password;
    }

    /**
     * Applies the same join to the password messages; newPassword has no readable getter of its
     * own.
     */
    public String getPasswordReadable () {
        return getListReadable(getPassword());
    }

    public List<String> getPaymentSlug() {
        return paymentSlug;
    }

    public List<String> getPhone() {
        return phone;
    }

    public List<String> getPhoneCountry() {
        return phoneCountry;
    }

    public List<String> getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * Joins only the phone list; phoneNumber and phoneCountry messages are not included.
     */
    public String getPhoneReadable () {
        return getListReadable(getPhone());
    }

    public List<String> getPostalCode() {
        return postalCode;
    }

    public List<String> getPromoCode() {
        return promoCode;
    }

    /**
     * Joins the promo-code messages for display, giving an empty string when there are none.
     */
    public String getPromoCodeReadable () {
        return getListReadable(getPromoCode());
    }

    public List<String> getState() {
        return state;
    }

    public List<String> getTimezone() {
        return timezone;
    }

    /**
     * Each setter replaces the whole list reference; nothing is merged into the old list.
     */
    public void setAddress(List<String> address) {
        this.address = address;
    }

    public void setAddress2(List<String> address2) {
        this.address2 = address2;
    }

    public void setAmount(List<String> amount) {
        this.amount = amount;
    }

    public void setBirthday(List<String> birthday) {
        this.birthday = birthday;
    }

    public void setCity(List<String> city) {
        this.city = city;
    }

    public void setCountry(List<String> country) {
        this.country = country;
    }

    public void setEmail(List<String> email) {
        this.email = email;
    }

    public void setGender(List<String> gender) {
        this.gender = gender;
    }

    public void setLast_name(List<String> last_name) {
        this.last_name = last_name;
    }

    public void setName(List<String> name) {
        this.name = name;
    }

    public void setNewPassword(List<String> newPassword) {
        this.newPassword = newPassword;
    }

    public void setPassword(List<String> password) {
        this.password = password;
    }

    public void setPaymentSlug(List<String> paymentSlug) {
        this.paymentSlug = paymentSlug;
    }

    public void setPhone(List<String> phone) {
        this.phone = phone;
    }

    public void setPhoneCountry(List<String> phoneCountry) {
        this.phoneCountry = phoneCountry;
    }

    public void setPhoneNumber(List<String> phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPostalCode(List<String> postalCode) {
        this.postalCode = postalCode;
    }

    public void setState(List<String> state) {
        this.state = state;
    }

    public void setTimezone(List<String> timezone) {
        this.timezone = timezone;
    }
}
