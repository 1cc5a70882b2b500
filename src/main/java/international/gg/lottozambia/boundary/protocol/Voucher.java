/*
 * Describes one voucher from JSON: its id, full and masked code, amount, consumption and creation
 * times and printability. It is passed between Android components as a Parcelable whose Parcel
 * constructor and writeToParcel share one field order. Every field is a nullable wrapper or
 * String, and no setters exist, so values change only through Gson or the parcel.
 */
package international.gg.lottozambia.boundary.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Voucher implements Parcelable {


	@Expose
	@SerializedName("id")
	private Integer id;

	@Expose
	@SerializedName("code")
	private String code;

	/**
	 * Sits next to the full code; screens that should not show the whole code can use this value.
	 */
	@Expose
	@SerializedName("code_masked")
	private String codeMasked;

	@Expose
	@SerializedName("amount")
	private Amount amount;

	/**
	 * Boolean wrapper, so a missing "is_consumed" stays null rather than false; callers must
	 * handle null before unboxing.
	 */
	@Expose
	@SerializedName("is_consumed")
	private Boolean isConsumed;

	@Expose
	@SerializedName("consumed_at")
	private String consumedAt;

	/**
	 * The plain and "_with_timezone" date fields are kept as the server sent them and are not
	 * parsed.
	 */
	@Expose
	@SerializedName("consumed_at_with_timezone")
	private String consumedAtWithTimezone;

	@Expose
	@SerializedName("created_at")
	private String createdAt;

	@Expose
	@SerializedName("created_at_with_timezone")
	private String createdAtWithTimezone;

	@Expose
	@SerializedName("can_be_printed")
	private Boolean canBePrinted;

	/**
	 * Each readValue matches one writeValue in writeToParcel at the same position; amount comes
	 * back through Amount's class loader.
	 */
	protected Voucher(final Parcel in) {
		id = (Integer) in.readValue(Integer.class.getClassLoader());
		code = (String) in.readValue(String.class.getClassLoader());
		codeMasked = (String) in.readValue(String.class.getClassLoader());
		amount = (Amount) in.readValue(Amount.class.getClassLoader());
		isConsumed = (Boolean) in.readValue(Boolean.class.getClassLoader());
		consumedAt = (String) in.readValue(String.class.getClassLoader());
		consumedAtWithTimezone = (String) in.readValue(String.class.getClassLoader());
		createdAt = (String) in.readValue(String.class.getClassLoader());
		createdAtWithTimezone = (String) in.readValue(String.class.getClassLoader());
		canBePrinted = (Boolean) in.readValue(Boolean.class.getClassLoader());
	}

	public Amount getAmount() {
		return amount;
	}

	public Boolean getCanBePrinted() {
		return canBePrinted;
	}

	public String getCode() {
		return code;
	}

	public String getCodeMasked() {
		return codeMasked;
	}

	public String getConsumedAt() {
		return consumedAt;
	}

	public String getConsumedAtWithTimezone() {
		return consumedAtWithTimezone;
	}

	public String getCreatedAt() {
		return createdAt;
	}

	public String getCreatedAtWithTimezone() {
		return createdAtWithTimezone;
	}

	public Integer getId() {
		return id;
	}

	public Boolean getIsConsumed() {
		return isConsumed;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Order must match the Parcel constructor exactly; a swapped pair would cast a String into an
	 * Integer or Boolean on reading.
	 */
	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		dest.writeValue(id);
		dest.writeValue(code);
		dest.writeValue(codeMasked);
		dest.writeValue(amount);
		dest.writeValue(isConsumed);
		dest.writeValue(consumedAt);
		dest.writeValue(consumedAtWithTimezone);
		dest.writeValue(createdAt);
		dest.writeValue(createdAtWithTimezone);
		dest.writeValue(canBePrinted);
	}

	public static final Parcelable.Creator<Voucher> CREATOR = new Parcelable.Creator<Voucher>() {
		@Override
		public Voucher createFromParcel(final Parcel in) {
			return new Voucher(in);
		}

		@Override
		public Voucher[] newArray(final int size) {
			return new Voucher[size];
		}
	};
}
