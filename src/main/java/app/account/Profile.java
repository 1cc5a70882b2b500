/*
 * Holds a user profile mapped from JSON by Gson: each SerializedName gives the field's JSON key,
 * and Expose marks the field for a Gson instance set to handle only exposed fields. Eleven fields
 * have getters and setters, while email, balance, phone, phoneCountry and userId are read only by
 * toString.
 */
package app.account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("ALL")
public class Profile {

    @SerializedName("address")
    @Expose
    private String address;

    @SerializedName("address2")
    @Expose
    private String address2;

    @SerializedName("balance")
    @Expose
    private String balance;

    /**
     * Birthday is held as text exactly as received, and this class does no date parsing.
     */
    @SerializedName("birthday")
    @Expose
    private String birthday;

    @SerializedName("city")
    @Expose
    private String city;

    @SerializedName("country")
    @Expose
    private String country;

    @SerializedName("email")
    @Expose
    private String email;

    /**
     * Starts as an empty string, so getGender returns "" rather than null until a value is set or
     * parsed in.
     */
    @SerializedName("gender")
    @Expose
    private String gender = "";

    @SerializedName("last_name")
    @Expose
    private String lastName;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("phone")
    @Expose
    private String phone;

    @SerializedName("phone_country")
    @Expose
    private String phoneCountry;

    @SerializedName("postal_code")
    @Expose
    private String postalCode;

    @SerializedName("state")
    @Expose
    private String state;

    /**
     * Timezone stays the raw string from JSON, and nothing here parses or checks it.
     */
    @SerializedName("timezone")
    @Expose
    private String timezone;

    /**
     * Filled from the JSON key "id"; as a primitive int it stays 0 when that key is absent.
     */
    @SerializedName("id")
    @Expose
    private int userId;

    public String getAddress() {
        return address;
    }

    public String getAddress2() {
        return address2;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getGender() {
        return gender;
    }

    public String getLastName() {
        return lastName;
    }

    public String getName() {
        return name;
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

    /**
     * Setters assign without checks, so null or empty values are stored as given.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Stores the zip argument in postalCode, which maps to the JSON key "postal_code".
     */
    public void setPostalCode(String zip) {
        this.postalCode = zip;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    /**
     * Builds a one-line dump of every field and quotes each string, so a null shows as 'null'; for
     * example, name "Ann" with no last name gives name='Ann', lastName='null'.
     */
    @Override
    public String toString() {
        return "ProfileResponse{"
                + "id=" + userId
                + ", email='" + email + '\''
                + ", balance='" + balance + '\''
                + ", name='" + name + '\''
                + ", lastName='" + lastName + '\''
                + ", gender='" + gender + '\''
                + ", birthday='" + birthday + '\''
                + ", address='" + address + '\''
                + ", address2='" + address2 + '\''
                + ", city='" + city + '\''
                + ", phone='" + phone + '\''
                + ", phoneCountry='" + phoneCountry + '\''
                + ", timezone='" + timezone + '\''
                + ", postalCode='" + postalCode + '\''
                + ", country='" + country + '\''
                + ", state='" + state + '\''
                + '}';
    }
}
