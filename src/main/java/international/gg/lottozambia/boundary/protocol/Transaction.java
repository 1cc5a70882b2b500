/*
 * Models one account transaction read from JSON by Gson and passed between Android components as a
 * Parcelable. Status is decoded by TransactionStatusAdapter and travels in the parcel as an enum
 * ordinal, while every other field travels as a nullable value. The Parcel constructor and
 * writeToParcel must keep the same field order.
 */
package international.gg.lottozambia.boundary.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.JsonAdapter;

@SuppressWarnings("WeakerAccess")
public class Transaction implements Parcelable {

	@Expose
	@SerializedName("token")
	private String token;

	@Expose
	@SerializedName("amount")
	private String amount;

	/**
	 * Decoded by TransactionStatusAdapter, so unknown or unexpected status text becomes UNKNOWN
	 * instead of null.
	 */
	@Expose
	@SerializedName("status")
	@JsonAdapter(TransactionStatusAdapter.class)
	private TransactionStatus status;

	@Expose
	@SerializedName("date_confirmed")
	private String dateConfirmed;

	/**
	 * The "-" defaults come from the no-arg constructor and remain when the key is missing from
	 * the JSON; the Parcel constructor overwrites them with whatever was written.
	 */
	@Expose
	@SerializedName("date_confirmed_with_timezone")
	private String dateConfirmedWithTimezone = "-";

	@Expose
	@SerializedName("created_at_with_timezone")
	private String createdAtWithTimezone = "-";

	@Expose
	@SerializedName("fee")
	private String fee = "-";

	@Expose
	@SerializedName("value")
	private String value = "-";

	@Expose
	@SerializedName("method")
	private String method = "-";
	private String type = "";

	public Transaction() {
	};

	/**
	 * Must read in writeToParcel's order; status sits third as an int, not a tagged value.
	 */
	protected Transaction(final Parcel in) {
		token = (String) in.readValue(String.class.getClassLoader());
		amount = (String) in.readValue(String.class.getClassLoader());
		status = TransactionStatus.values()[in.readInt()];
		dateConfirmed = (String) in.readValue(String.class.getClassLoader());

		dateConfirmedWithTimezone = (String) in.readValue(String.class.getClassLoader());
		createdAtWithTimezone = (String) in.readValue(String.class.getClassLoader());
		fee = (String) in.readValue(String.class.getClassLoader());
		value = (String) in.readValue(String.class.getClassLoader());
		method = (String) in.readValue(String.class.getClassLoader());
		type = (String) in.readValue(String.class.getClassLoader());
	}

	public String getAmount() {
		return amount;
	}

	public String getCreatedAtWithTimezone() {
		return createdAtWithTimezone;
	}

	public String getDateConfirmed() {
		return dateConfirmed;
	}

	public String getDateConfirmedWithTimezone() {
		return dateConfirmedWithTimezone;
	}

	public String getFee() {
		return fee;
	}

	public String getMethod() {
		return method;
	}

	public TransactionStatus getStatus() {
		return status;
	}

	public String getToken() {
		return token;
	}

	public String getType() {
		return type;
	}

	public String getValue() {
		return value;
	}

	public void setAmount(final String amount) {
		this.amount = amount;
	}

	public void setCreatedAtWithTimezone(final String createdAtWithTimezone) {
		this.createdAtWithTimezone = createdAtWithTimezone;
	}

	public void setDateConfirmed(final String dateConfirmed) {
		this.dateConfirmed = dateConfirmed;
	}

	public void setDateConfirmedWithTimezone(final String dateConfirmedWithTimezone) {
		this.dateConfirmedWithTimezone = dateConfirmedWithTimezone;
	}

	public void setFee(final String fee) {
		this.fee = fee;
	}

	public void setMethod(final String method) {
		this.method = method;
	}

	public void setStatus(final TransactionStatus status) {
		this.status = status;
	}

	public void setToken(final String token) {
		this.token = token;
	}

	public void setType(final String type) {
		this.type = type;
	}

	public void setValue(final String value) {
		this.value = value;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		dest.writeValue(token);
		dest.writeValue(amount);
		// Needs a non-null status, because ordinal is called on it directly.
		dest.writeInt(status.ordinal());
		dest.writeValue(dateConfirmed);
		dest.writeValue(dateConfirmedWithTimezone);
		dest.writeValue(createdAtWithTimezone);
		dest.writeValue(fee);
		dest.writeValue(value);
		dest.writeValue(method);
		dest.writeValue(type);
	}

	public static final Parcelable.Creator<Transaction> CREATOR = new Parcelable.Creator<Transaction>() {
		@Override
		public Transaction createFromParcel(Parcel in) {
			return new Transaction(in);
		}

		@Override
		public Transaction[] newArray(int size) {
			return new Transaction[size];
		}
	};

	@Override
	public String toString() {
		// Quotes only the first six fields; fee, value, method and type are printed bare.
		return "Transaction{" +
				"token='" + token + '\'' +
				", amount='" + amount + '\'' +
				", status='" + status + '\'' +
				", dateConfirmed='" + dateConfirmed + '\'' +
				", dateConfirmedWithTimezone='" + dateConfirmedWithTimezone + '\'' +
				", createdAtWithTimezone='" + createdAtWithTimezone + '\'' +
				", fee=" + fee +
				", value=" + value +
				", method=" + method +
				", type=" + type +
				'}';
	}

}
