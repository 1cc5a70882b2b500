/*
 * Holds a user profile that Gson fills from a JSON reply and that can be passed between Android
 * components as a Parcelable. The parcel constructor reads fields back in exactly the order
 * writeToParcel writes them, so both lists must change together. getAsBundle copies a chosen
 * subset into a Bundle of strings, turning the integer flags into "true" or "false" through
 * isReseller, isResellerSystemEnabled and getPrintSignatureInput. The flag fields are nullable
 * Integers, and those readers treat null and any value other than 1 as false.
 */
package international.gg.lottozambia.boundary.protocol;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.Map;

/**
 * Profile data mapped from the JSON keys named in @SerializedName; countries and timezones have no such key
 * and are never written to the parcel.
 */
@SuppressWarnings({"unused", "FieldCanBeLocal"})
public class ProfileResponse implements Parcelable {
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("reseller_token")
    private String token;
    @Expose
    @SerializedName("balance")
    private String balance;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("last_name")
    private String lastName;
    // Starts as an empty string, as phoneCountry starts as "ZM"; Gson uses the public no-argument
    // constructor, so these defaults stay when the JSON lacks the key, but the parcel constructor
    // replaces them with whatever was written, which may be null.
    @Expose
    @SerializedName("gender")
    private String gender = "";
    // java.util.Date is Serializable, so writeValue stores it through Java serialization and
    // readValue returns a Date again.
    @Expose
    @SerializedName("birthday")
    private Date birthday;
    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("address2")
    private String address2;
    @Expose
    @SerializedName("city")
    private String city;
    @Expose
    @SerializedName("phone")
    private String phone;
    @Expose
    @SerializedName("phone_country")
    private String phoneCountry = "ZM";
    @Expose
    @SerializedName("timezone")
    private String timezone;
    @Expose
    @SerializedName("postal_code")
    private String postalCode;
    @Expose
    @SerializedName("country")
    private String country;
    @Expose
    @SerializedName("state")
    private String state;

    private Map<String, String> countries;
    private Map<String, String> timezones;

    // Three states matter here: null (key absent, so isResellerSystemEnabled is false), 1
    // (isReseller is true) and any other value such as 0 (system enabled but isReseller false).
    @Expose
    @SerializedName("is_reseller")
    private Integer isReseller;
    // Read as true only when it holds exactly 1; null and 0 both give false through
    // getPrintSignatureInput.
    @Expose
    @SerializedName("print_signature_input")
    private Integer printSignatureInput;

    @Expose
    @SerializedName("is_confirmed")
    private Integer isConfirmed;

    @Expose
    @SerializedName("updated_at")
    private String updatedAt;

    public ProfileResponse() {
    }

    // A Parcel carries no field names, so inserting a field in one list but not the other shifts
    // every later value and breaks the casts. id was written boxed, so the (int) cast unboxes the
    // Integer that readValue returns.
    protected ProfileResponse(Parcel in) {
        id = (int) in.readValue(int.class.getClassLoader());
        email = (String) in.readValue(String.class.getClassLoader());
        token = (String) in.readValue(String.class.getClassLoader());
        balance = (String) in.readValue(String.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
        lastName = (String) in.readValue(String.class.getClassLoader());
        gender = (String) in.readValue(String.class.getClassLoader());
        birthday = (Date) in.readValue(Date.class.getClassLoader());
        address = (String) in.readValue(String.class.getClassLoader());
        address2 = (String) in.readValue(String.class.getClassLoader());
        city = (String) in.readValue(String.class.getClassLoader());
        phone = (String) in.readValue(String.class.getClassLoader());
        phoneCountry = (String) in.readValue(String.class.getClassLoader());
        timezone = (String) in.readValue(String.class.getClassLoader());
        postalCode = (String) in.readValue(String.class.getClassLoader());
        country = (String) in.readValue(String.class.getClassLoader());
        state = (String) in.readValue(String.class.getClassLoader());
        isReseller = (Integer) in.readValue(Integer.class.getClassLoader());
        printSignatureInput = (Integer) in.readValue(Integer.class.getClassLoader());
        isConfirmed = (Integer) in.readValue(Integer.class.getClassLoader());
        updatedAt = (String) in.readValue(String.class.getClassLoader());
    }

    // Builds a fresh Bundle each call. With isReseller null, is_reseller is "false" and
    // is_reseller_system_enabled is "false"; with isReseller 0 they are "false" and "true"; with 1
    // both are "true". name, last_name, balance and local_updated_at are put even when null.
    public Bundle getAsBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("name", getName());
        bundle.putString("last_name", getLastName());
        bundle.putString("balance", getBalance());
        bundle.putString("is_reseller", String.valueOf(isReseller()));
        bundle.putString("is_reseller_system_enabled", String.valueOf(isResellerSystemEnabled()));
        bundle.putString("local_updated_at", getUpdatedAt());
        // The stored text is "true" when the field equals 1 and "false" otherwise, including when
        // the field is null.
        if (getPrintSignatureInput() != null) {
            bundle.putString("reseller_print_signature_input_on_ticket",
                    String.valueOf(getPrintSignatureInput()));}
        // The token key is left out entirely when no token is held, so readers of the Bundle must
        // treat a missing key as no token.
        if (getToken() != null) {
            bundle.putString("token", getToken());}
        return bundle;
    }


    // writeValue prefixes each value with a type tag, so a null String or Integer comes back as
    // null instead of shifting the values after it.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(email);
        dest.writeValue(token);
        dest.writeValue(balance);
        dest.writeValue(name);
        dest.writeValue(lastName);
        dest.writeValue(gender);
        dest.writeValue(birthday);
        dest.writeValue(address);
        dest.writeValue(address2);
        dest.writeValue(city);
        dest.writeValue(phone);
        dest.writeValue(phoneCountry);
        dest.writeValue(timezone);
        dest.writeValue(postalCode);
        dest.writeValue(country);
        dest.writeValue(state);
        dest.writeValue(isReseller);
        dest.writeValue(printSignatureInput);
        dest.writeValue(isConfirmed);
        dest.writeValue(updatedAt);
    }

    // 0 because no parcelled field holds a file descriptor.
    @Override
    public int describeContents() {
        return 0;
    }

    // Android looks up this static field by name to rebuild instances; createFromParcel delegates
    // to the protected parcel constructor.
    public static final Creator<ProfileResponse> CREATOR = new Creator<ProfileResponse>() {
        @Override
        public ProfileResponse createFromParcel(Parcel in) {
            return new ProfileResponse(in);
        }

        @Override
        public ProfileResponse[] newArray(int size) {
            return new ProfileResponse[size];
        }
    };

    public String getAddress() {
        return address;
    }

    public String getAddress2() {
        return address2;
    }

    public String getBalance() {
        return balance;
    }

    public Date getBirthday() {
        return birthday;
    }

    public String getCity() {
        return city;
    }

    // Returns the map itself, not a copy; the parcel constructor never sets it, so after a parcel
    // round trip it is null, and the same holds for getTimezones.
    public Map<String, String> getCountries() {
        return countries;
    }

    public String getCountry() {
        return country;
    }

    public String getEmail() {
        return email;
    }

    public String getGender() {
        return gender;
    }

    public int getId() {
        return id;
    }

    public String getLastName() {
        return lastName;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoneCountry() {
        return phoneCountry;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getState() {
        return state;
    }

    public String getTimezone() {
        return timezone;
    }

    public Map<String, String> getTimezones() {
        return timezones;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setBirthday(Date birthday) {
        this.birthday = birthday;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountries(Map<String, String> countries) {
        this.countries = countries;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoneCountry(String phoneCountry) {
        this.phoneCountry = phoneCountry;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    // Stores 1 for true and 0 for false, so isResellerSystemEnabled becomes true either way; a
    // null argument throws NullPointerException when unboxed.
    public void setReseller(Boolean reseller) {
        isReseller = reseller ? 1 : 0;
    }

    public void setState(String state) {
        this.state = state;
    }

    // Comparing an Integer with the literal 1 unboxes it after the null check, so null, 0 or any
    // value except 1 gives false.
    public Boolean isConfirmed() {
        return isConfirmed != null && isConfirmed == 1;
    }

    // The reseller system counts as enabled whenever the server sent the flag at all
    public Boolean isResellerSystemEnabled() {
        return isReseller != null;
    }

    // Same rule as isConfirmed; for example 2 gives false.
    public Boolean isReseller() {
        return isReseller != null && isReseller == 1;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setTimezones(Map<String, String> timezones) {
        this.timezones = timezones;
    }

    public String getToken() {
        return token;
    }

    public Boolean getPrintSignatureInput() {
        return printSignatureInput != null && printSignatureInput == 1;
    }

    public void setToken(String token) {
        this.token = token;
    }

    // As with setReseller, a null argument throws NullPointerException when unboxed.
    public void setPrintSignatureInput(Boolean printSignatureInput) {
        this.printSignatureInput = printSignatureInput ? 1 : 0;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    // Unlike writeToParcel, this includes countries and timezones.
    @Override
    public String toString() {
        return "ProfileResponse{" +
                "id=" + id +
                ", email='" + email + '\'' +
                ", token='" + token + '\'' +
                ", balance='" + balance + '\'' +
                ", name='" + name + '\'' +
                ", lastName='" + lastName + '\'' +
                ", gender='" + gender + '\'' +
                ", birthday='" + birthday + '\'' +
                ", address='" + address + '\'' +
                ", address2='" + address2 + '\'' +
                ", city='" + city + '\'' +
                ", phone='" + phone + '\'' +
                ", phoneCountry='" + phoneCountry + '\'' +
                ", timezone='" + timezone + '\'' +
                ", postalCode='" + postalCode + '\'' +
                ", country='" + country + '\'' +
                ", state='" + state + '\'' +
                ", countries=" + countries + '\'' +
                ", timezones=" + timezones + '\'' +
                ", isReseller=" + isReseller + '\'' +
                ", printSignatureInput=" + printSignatureInput + '\'' +
                ", isConfirmed=" + isConfirmed + '\'' +
                ", updatedAt=" + updatedAt +
                '\'' +
                '}';
    }
}
