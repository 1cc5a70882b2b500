/*
 * A customer as the API returns it, with Gson filling the five exposed keys and the same five
 * fields carried through a Parcel in one fixed order. toUserFriendlyString builds the one-line
 * label shown for the customer from whichever of those fields are present.
 */
package international.gg.lottozambia.boundary.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A customer of an agent. Tickets bought for a customer carry it, and its id goes into purchase
 * requests as "customer_id".
 */
public class Customer implements Parcelable {

    public static final Creator<Customer> CREATOR = new Creator<Customer>() {
        @Override
        public Customer createFromParcel(Parcel in) {
            return new Customer(in);
        }

        @Override
        public Customer[] newArray(int size) {
            return new Customer[size];
        }
    };
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("last_name")
    private String lastName;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("phone")
    private String phone;

    /**
     * The order here must stay identical to writeToParcel.
     */
    protected Customer(Parcel in) {
        // Reading through readValue keeps a null id as null rather than turning it into zero.
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
        lastName = (String) in.readValue(String.class.getClassLoader());
        email = (String) in.readValue(String.class.getClassLoader());
        phone = (String) in.readValue(String.class.getClassLoader());
    }

    public Customer() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The id is written as a boxed value, so a customer not yet saved, with no id, can still
        // be parcelled.
        dest.writeValue(id);
        dest.writeValue(name);
        dest.writeValue(lastName);
        dest.writeValue(email);
        dest.writeValue(phone);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * The full name, followed by the phone in brackets, or the email when there is no phone.
     * Missing parts are left out.
     */
    public String toUserFriendlyString() {
        // Example: name "Ann", no last name, phone "555" gives "Ann (555)"; with every field null
        // or empty the result is "".
        StringBuilder builder = new StringBuilder();
        if (name != null && !name.isEmpty()) {
            builder.append(name);
        }
        if (lastName != null && !lastName.isEmpty()) {
            // The space is added only between parts that exist, so the label never starts with a
            // blank.
            if (builder.length() > 0) builder.append(' ');
            builder.append(lastName);
        }
        // An empty phone counts as missing, so the email is used instead; if the email is also
        // null or empty, no brackets are added.
        String contact = phone != null && !phone.isEmpty() ? phone : email;
        if (contact != null && !contact.isEmpty()) {
            if (builder.length() > 0) builder.append(' ');
            builder.append('(').append(contact).append(')');
        }
        return builder.toString();
    }
}
