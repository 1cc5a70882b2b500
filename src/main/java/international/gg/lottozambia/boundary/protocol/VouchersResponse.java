/*
 * Carries a list of vouchers between Android components as a Parcelable. The only constructor
 * reads from a Parcel, so instances come from CREATOR or from code that fills the list through
 * getVouchers.
 */
package international.gg.lottozambia.boundary.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class VouchersResponse implements Parcelable {

	private List<Voucher> vouchers = new ArrayList<>();

	protected VouchersResponse(final Parcel in) {
		// readList adds to the existing list in the order writeList wrote it.
		in.readList(this.vouchers, Voucher.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public List<Voucher> getVouchers() {
		return vouchers;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		dest.writeList(vouchers);
	}

	public static final Parcelable.Creator<VouchersResponse> CREATOR = new Parcelable.Creator<VouchersResponse>() {
		@Override
		public VouchersResponse createFromParcel(final Parcel in) {
			return new VouchersResponse(in);
		}

		@Override
		public VouchersResponse[] newArray(final int size) {
			return new VouchersResponse[size];
		}
	};
}
