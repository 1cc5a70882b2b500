package app.account;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import international.gg.lottozambia.boundary.protocol.LotteryResponse;
import international.gg.lottozambia.boundary.protocol.RulesResponse;

/**
 * Caches the lottery list and the last rules in the given SharedPreferences, as JSON under the
 * keys "lotteries" and "rule".
 */
public class PreferenceStore {
    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    public PreferenceStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void saveLotteries(ArrayList<LotteryResponse> lotteries) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("lotteries", gson.toJson(lotteries));
        editor.apply();
    }

    /**
     * With nothing saved yet this is an empty list.
     */
    public ArrayList<LotteryResponse> getCachedLotteries() {
        String json = preferences.getString("lotteries", "[]");
        return gson.fromJson(json, new TypeToken<ArrayList<LotteryResponse>>() {
        }.getType());
    }

    public void saveRule(RulesResponse rule) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("rule", gson.toJson(rule));
        editor.apply();
    }

    /**
     * With nothing saved yet this is null.
     */
    public RulesResponse getCachedRule() {
        return gson.fromJson(preferences.getString("rule", null), RulesResponse.class);
    }
}
