/*
 * Wraps one page of transactions, with the "data" list plus its "links" and "meta" parts as Gson
 * reads them from JSON, and parcels them for Android components. The Parcel constructor reads the
 * list first and then the two values, in the same order writeToParcel writes them.
 */
package international.gg.lottozambia.boundary.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TransactionsResponse implements Parcelable {

	/**
	 * Stays null when the JSON has no "data" key; after a parcel round trip it is never null.
	 */
	@Expose
	@SerializedName("data")
	private List<Transaction> transactions = null;

	@Expose
	@SerializedName("links")
	private Links	links;

	@Expose
	@SerializedName("meta")
	private Meta	meta;

	public TransactionsResponse() {
	};

	/**
	 * Always builds a new list, so a null list written by writeToParcel comes back as an empty
	 * list.
	 */
	protected TransactionsResponse(final Parcel in) {
		transactions = new ArrayList<>();
		in.readList(transactions, Transaction.class.getClassLoader());
		// links and meta go through readValue and writeValue, so they may be null on either side.
		links = (Links) in.readValue(Links.class.getClassLoader());
		meta = (Meta) in.readValue(Meta.class.getClassLoader());
	}

	public Links getLinks() {
		return links;
	}

	public Meta getMeta() {
		return meta;
	}

	public List<Transaction> getTransactions() {
		return transactions;
	}

	public void setLinks(final Links links) {
		this.links = links;
	}

	public void setMeta(final Meta meta) {
		this.meta = meta;
	}

	public void setTransactions(final List<Transaction> transactions) {
		this.transactions = transactions;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		dest.writeList(transactions);
		dest.writeValue(links);
		dest.writeValue(meta);
	}

	public static final Parcelable.Creator<TransactionsResponse> CREATOR = new Parcelable.Creator<TransactionsResponse>() {
		@Override
		public TransactionsResponse createFromParcel(Parcel in) {
			return new TransactionsResponse(in);
		}

		@Override
		public TransactionsResponse[] newArray(int size) {
			return new TransactionsResponse[size];
		}
	};

}
