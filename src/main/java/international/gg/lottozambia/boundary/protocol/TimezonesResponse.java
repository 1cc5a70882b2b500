/*
 * Wraps the "timezones" JSON list and turns it into an ordered code-to-name map for lookups or
 * pickers. toMap walks the list in order and returns an empty map for a null response. The class
 * has Parcel helper methods but does not declare Parcelable.
 */
package international.gg.lottozambia.boundary.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TimezonesResponse {

	@Expose
	@SerializedName("timezones")
	private List<Timezone> timezones;

	public TimezonesResponse() {
		this.timezones = new ArrayList<>();
	}

	protected TimezonesResponse(final Parcel in) {
		this.timezones = new ArrayList<>();
		in.readList(timezones, Region.class.getClassLoader());
	}

	/**
	 * LinkedHashMap keeps the list order; when two timezones share a code, the later name replaces
	 * the earlier one while the key keeps its first position.
	 */
	public static Map<String, String> toMap(final TimezonesResponse timezonesResponse) {
		final Map<String, String> map = new LinkedHashMap<>();

		if (timezonesResponse == null) {
			return map;
		}

		for (final Timezone timezone : timezonesResponse.getTimezones()) {
			map.put(timezone.getCode(), timezone.getName());
		}

		return map;
	}

	public int describeContents() {
		return 0;
	}

	public List<Timezone> getTimezones() {
		return timezones;
	}

	public void setTimezones(final List<Timezone> timezones) {
		this.timezones = timezones;
	}

	/**
	 * Writes only the list, which the Parcel constructor reads back into a fresh ArrayList.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeList(timezones);
	}

	public static final Parcelable.Creator<TimezonesResponse> CREATOR = new Parcelable.Creator<TimezonesResponse>() {
		@Override
		public TimezonesResponse createFromParcel(Parcel in) {
			return new TimezonesResponse(in);
		}

		@Override
		public TimezonesResponse[] newArray(int size) {
			return new TimezonesResponse[size];
		}
	};
}
