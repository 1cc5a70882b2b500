/*
 * Lists the transaction states, each paired with a string resource id for its label and mapped to
 * a display colour. JSON names come from the @SerializedName values or, through
 * TransactionStatusAdapter, from matching constant names.
 */
package international.gg.lottozambia.boundary.protocol;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import international.gg.lottozambia.R;

public enum TransactionStatus {
	/**
	 * UNKNOWN and ALL_TRANSACTIONS carry no serialized name; UNKNOWN is the adapter's fallback.
	 */
	UNKNOWN(R.string.unknown),

	@SerializedName(value = "pending")
	PENDING(R.string.transaction_status_pending),

	@SerializedName(value = "confirmed")
	CONFIRMED(R.string.confirmed),

	@SerializedName(value = "failure")
	FAILURE(R.string.failure),

	@SerializedName(value = "declined")
	DECLINED(R.string.declined),

	@SerializedName(value = "canceled")
	CANCELED(R.string.canceled),
	ALL_TRANSACTIONS(R.string.all_statuses);

	TransactionStatus(int value) {
		this.value = value;
	}

	/**
	 * String resource id for the status label, returned by getValue.
	 */
	private final int value;

	/**
	 * DECLINED, FAILURE and CANCELED use the error colour, and every other constant,
	 * ALL_TRANSACTIONS included, uses the accent colour.
	 */
	public int getColor(final Context context) {
		switch (this) {
			case DECLINED:
			case FAILURE:
			case CANCELED:
				return context.getResources().getColor(R.color.error);

			case CONFIRMED:
			case PENDING:
			case UNKNOWN:
			default:
				return context.getResources().getColor(R.color.colorAccent);
		}
	}

	public int getValue() {
		return value;
	}

}
