/*
 * Holds one prize tier of a lottery game as read from JSON by Gson and passed between Android
 * components as a Parcelable. The match list packs the ball counts a tier needs: index 0 holds the
 * regular count and the optional index 1 holds the bonus count, and the count getters read those
 * slots. The Parcel constructor and writeToParcel must list the fields in the same order, and
 * prizeMultiplied is not part of that stream. setup normalises odds in place, and equality and
 * hashing use only the name.
 */
package international.gg.lottozambia.boundary.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Tier implements Parcelable {

	/**
	 * Slot positions in the match list: index 0 always holds the first count, and index 1 exists
	 * only when the list has exactly two entries.
	 */
	public static final int INDEX_FOR_NUMBER_OF_REGULAR_BALLS = 0;
	public static final int INDEX_FOR_NUMBER_OF_BONUS_BALLS = 1;
	public static final int SIZE_THAT_THIS_ARRAY_SHOULD_HAVE_IF_ANY_BONUS_BALLS = 2;

	/**
	 * Match counts from the "matches" key, for example [5, 1] for five regular balls plus one
	 * bonus ball; most getters below read it by index without checking its size.
	 */
	@Expose
	@SerializedName("matches")
	private List<Integer> match = new ArrayList<>();

	@Expose
	@SerializedName("multiplied_prize")
	private List<MultipliedPrize> multipliedPrizesList = new ArrayList<>();

	@Expose
	@SerializedName("multipliers_array")
	private final List<Integer> multipliers = new ArrayList<>();

	@Expose
	@SerializedName("prize")
	private String prize;

	@Expose
	@SerializedName("prize_type")
	private Integer prizeType;

	@Expose
	@SerializedName("prize_fund_percent")
	private String prizeFundPercent;

	@Expose
	@SerializedName("odds")
	private String odds;

	@Expose
	@SerializedName("is_jackpot")
	private Integer isJackpot;

	@Expose
	@SerializedName("prize_float")
	private Float prizeFloat;

	@Expose
	@SerializedName("currency_code")
	private String currencyCode;

	@Expose
	@SerializedName("slug")
	private String slug;

	@Expose
	@SerializedName("name")
	private String name;

	@Expose
	@SerializedName("kindPrizeUrl")
	private String kindPrizeUrl;

	private String prizeMultiplied;

	public Tier() {
	}

	/**
	 * Reads values in exactly the order writeToParcel writes them; any field added or moved must
	 * change both methods, or later values are cast to the wrong type. readList appends into the
	 * already created lists.
	 */
	protected Tier(final Parcel in) {
		in.readList(match, Integer.class.getClassLoader());

		prize = (String) in.readValue(String.class.getClassLoader());
		prizeType = (Integer) in.readValue(Integer.class.getClassLoader());
		prizeFundPercent = (String) in.readValue(String.class.getClassLoader());
		odds = (String) in.readValue(String.class.getClassLoader());
		isJackpot = (Integer) in.readValue(Integer.class.getClassLoader());
		in.readList(multipliedPrizesList, MultipliedPrize.class.getClassLoader());
		prizeFloat = (Float) in.readValue(Float.class.getClassLoader());
		currencyCode = (String) in.readValue(String.class.getClassLoader());
		slug = (String) in.readValue(String.class.getClassLoader());
		name = (String) in.readValue(String.class.getClassLoader());
		in.readList(multipliers, Integer.class.getClassLoader());
		kindPrizeUrl = (String) in.readValue(String.class.getClassLoader());
	}

	/**
	 * Size check keeps a one-entry list from throwing: [5, 1] gives 1 and [5] gives 0. A list of
	 * three entries also gives 0.
	 */
	public int getCountBonusBalls() {
		if (getMatch().size() == SIZE_THAT_THIS_ARRAY_SHOULD_HAVE_IF_ANY_BONUS_BALLS) {
			return getMatch().get(INDEX_FOR_NUMBER_OF_BONUS_BALLS);
		} else {
			return 0;
		}
	}

	/**
	 * Throws IndexOutOfBoundsException when match is empty.
	 */
	public int getCountRegularBalls() {
		return getMatch().get(INDEX_FOR_NUMBER_OF_REGULAR_BALLS);
	}

	/**
	 * Reads the same slot as getCountRegularBalls; getCountMatched reads slot 1 without the size
	 * check, so a one-entry list throws there.
	 */
	public int getCountSelected() {
		return getMatch().get(INDEX_FOR_NUMBER_OF_REGULAR_BALLS);
	}

	public int getCountMatched() {
		return getMatch().get(INDEX_FOR_NUMBER_OF_BONUS_BALLS);
	}

	/**
	 * With match [10, 4] this gives 10 - 4 = 6.
	 */
	public int getCountNotMatched() {
		return getCountSelected() - getCountMatched();
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public Integer getIsJackpot() {
		return isJackpot;
	}

	public Integer getJackpot() {
		return isJackpot;
	}

	public int getKenoTypedNumbers() {
		return getCountRegularBalls();
	}

	public String getKindPrizeUrl() {
		return kindPrizeUrl;
	}

	public List<Integer> getMatch() {
		return match;
	}

	/**
	 * Strips the brackets from List.toString and joins the entries with '+': [5, 1] becomes "5+1",
	 * [6] becomes "6", and an empty list gives "".
	 */
	public String getMatchReadable() {
		return getMatch().toString()
				.substring(1, getMatch().toString().length() - 1)
				.replace(", ", "+");
	}

	public List<MultipliedPrize> getMultipliedPrizesList() {
		return multipliedPrizesList;
	}

	public List<Integer> getMultipliers() {
		return multipliers;
	}

	public String getName() {
		return name;
	}

	public String getOdds() {
		return odds;
	}

	public String getPrize() {
		return prize;
	}

	public Float getPrizeFloat() {
		return prizeFloat;
	}

	public String getPrizeFundPercent() {
		return prizeFundPercent;
	}

	/**
	 * Get value for prize when multiplier value was set (multiplied_prize)
	 * In other case return default value
	 */
	public String getPrizeMultiplied() {
		// Falls back to the plain prize whenever no multiplied value was set, including after a
		// parcel round trip.
		return prizeMultiplied == null ? prize : prizeMultiplied;
	}

	public Integer getPrizeType() {
		return prizeType;
	}

	public String getSlug() {
		return slug;
	}

	/**
	 * True only when both slots equal highestNumber, for example [6, 6] with 6; the list needs at
	 * least two entries, or get(1) throws.
	 */
	public boolean hasHighestPrize(final int highestNumber) {
		return getMatch().get(INDEX_FOR_NUMBER_OF_REGULAR_BALLS) == highestNumber && getMatch().get(INDEX_FOR_NUMBER_OF_BONUS_BALLS) == highestNumber;
	}

	/**
	 * Substring test on the lower-cased slug, so "Keno-10" counts; slug must be non-null, as in
	 * isPick.
	 */
	public boolean isKeno() {
		return getSlug().toLowerCase().contains("keno");
	}

	public boolean isPick() {
		return getSlug().toLowerCase().contains("pick");
	}

	public void setCurrencyCode(final String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public void setJackpot(final Integer jackpot) {
		this.isJackpot = jackpot;
	}

	public void setMatch(final List<Integer> match) {
		this.match = match;
	}

	public void setMultipliedPrizesList(final List<MultipliedPrize> multipliedPrizesList) {
		this.multipliedPrizesList = multipliedPrizesList;
	}

	public void setOdds(final String odds) {
		this.odds = odds;
	}

	public void setPrize(final String prize) {
		this.prize = prize;
	}

	public void setPrizeFloat(final Float prizeFloat) {
		this.prizeFloat = prizeFloat;
	}

	public void setPrizeFundPercent(final String prizeFundPercent) {
		this.prizeFundPercent = prizeFundPercent;
	}

	public void setPrizeMultiplied(final String prizeMultiplied) {
		this.prizeMultiplied = prizeMultiplied;
	}

	public void setPrizeType(final Integer prizeType) {
		this.prizeType = prizeType;
	}

	public void setSlug(final String slug) {
		this.slug = slug;
	}

	@Override
	public String toString() {
		return getName();
	}

	/**
	 * Two tiers are equal when their names match, both null included; hashCode hashes the same
	 * single field so the two stay consistent in hash collections.
	 */
	@SuppressWarnings("RedundantIfStatement")
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		Tier tier = (Tier) o;
		if (!Objects.equals(getName(), tier.getName())) return false;
		return true;
	}

	@Override
	public int hashCode() {
		return Objects.hash(getName());
	}

	@SuppressWarnings("WeakerAccess")
	public void setup() {
		/* Truncates numeric odds to their integer part */
		try {
			// Numeric odds lose their fraction by the int cast, so "7.9" becomes "7" and "120.0"
			// becomes "120"; text that does not parse is left as it was.
			setOdds(String.valueOf((int) Float.parseFloat(getOdds())));
		} catch (final NumberFormatException e) {
			setOdds(String.valueOf(getOdds()));
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}



	/**
	 * Order here is the contract the Parcel constructor reads back; prizeMultiplied is
	 * deliberately absent from it.
	 */
	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		dest.writeList(match);

		dest.writeValue(prize);
		dest.writeValue(prizeType);
		dest.writeValue(prizeFundPercent);
		dest.writeValue(odds);
		dest.writeValue(isJackpot);
		dest.writeList(multipliedPrizesList);
		dest.writeValue(prizeFloat);
		dest.writeValue(currencyCode);
		dest.writeValue(slug);
		dest.writeValue(name);
		dest.writeList(multipliers);
		dest.writeValue(kindPrizeUrl);
	}

	public static final Parcelable.Creator<Tier> CREATOR = new Parcelable.Creator<Tier>() {
		@Override
		public Tier createFromParcel(Parcel in) {
			return new Tier(in);
		}

		@Override
		public Tier[] newArray(int size) {
			return new Tier[size];
		}
	};
}
