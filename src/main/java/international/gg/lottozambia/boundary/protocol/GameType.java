/*
 * Describes one game type: its name, its slug, how many numbers to pick and its prize tiers. Gson
 * parses it, and it is passed as a Parcelable. Identity rests on the name alone, because equals,
 * hashCode and toString all use it, while toStringResponse dumps every field.
 * getTiersSortedByPrize orders the tiers by prize, highest first.
 */
package international.gg.lottozambia.boundary.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class GameType implements Parcelable {

    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("slug")
    private String slug;
    @Expose
    @SerializedName("numbers_to_pick")
    private Integer numbersToPick;
    @Expose
    @SerializedName("lottery_rule_tiers")
    private List<Tier> lotteryRuleTiers = new ArrayList<>();

    /**
     * The parcel constructor further down reads these four values in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(name);
        dest.writeValue(slug);
        dest.writeValue(numbersToPick);
        dest.writeList(lotteryRuleTiers);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<GameType> CREATOR = new Parcelable.Creator<GameType>() {
        @Override
        public GameType createFromParcel(Parcel in) {
            return new GameType(in);
        }

        @Override
        public GameType[] newArray(int size) {
            return new GameType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public GameType(){}

    public List<Tier> getLotteryRuleTiers() {
        return lotteryRuleTiers;
    }

    public String getName() {
        return name;
    }

    public Integer getNumbersToPick() {
        return numbersToPick;
    }

    public String getSlug() {
        return slug;
    }

    /**
     * Reads in the order writeToParcel writes; lotteryRuleTiers is filled in place in its
     * initialized list.
     */
    protected GameType(Parcel in) {
        name = (String) in.readValue(String.class.getClassLoader());
        slug = (String) in.readValue(String.class.getClassLoader());
        numbersToPick = (Integer) in.readValue(String.class.getClassLoader());
        in.readList(lotteryRuleTiers, Tier.class.getClassLoader());
    }

    /**
     * Sorts the tier list itself by getPrizeFloat in descending order, so getLotteryRuleTiers
     * shows the new order afterwards. It then copies the list into a LinkedHashSet, which keeps
     * that order. For prizes 10, 500 and 50 the result runs 500, 50, 10. Tiers that Tier.equals
     * judges equal collapse into one entry.
     */
    public Set<Tier> getTiersSortedByPrize() {
        Collections.sort(getLotteryRuleTiers(), (tier, nextTier) -> nextTier.getPrizeFloat().compareTo(tier.getPrizeFloat()));
        return new LinkedHashSet<>(getLotteryRuleTiers());
    }

    /**
     * Two game types are equal when their names match, even if slug, count or tiers differ;
     * hashCode hashes the same name so the two stay consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GameType gameType = (GameType) o;
        return Objects.equals(getName(), gameType.getName());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getName());
    }

    /**
     * Returns only the name, which is null when no name was set.
     */
    @Override
    public String toString() {
        return getName();
    }

    public String toStringResponse() {
        return "GameType{" +
                "name=" + name + "'" +
                ", slug=" + slug + "'" +
                ", numbersToPick=" + numbersToPick + "'" +
                ", lotteryRuleTiers=" + lotteryRuleTiers +
                '}';
    }
}
