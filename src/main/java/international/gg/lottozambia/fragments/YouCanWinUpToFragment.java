/*
 * Shows the largest prize a player can win for one lottery tier and keeps it current through
 * EventBus messages. newInstance packs the rules and the tier; onCreate reads them back and picks
 * a starting multiplier; onCreateView shows the first prize text. While the fragment is started it
 * is registered, and onMessageEvent either recomputes the prize from new settings or shows
 * supplied text. Other code sends these messages with the static postPrizeEvent and postTextEvent
 * helpers, which use the same bundle keys as onMessageEvent.
 */
package international.gg.lottozambia.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import international.gg.lottozambia.R;
import international.gg.lottozambia.boundary.protocol.RulesResponse;
import international.gg.lottozambia.boundary.protocol.Tier;

import java.text.NumberFormat;
import java.util.Currency;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;


public class YouCanWinUpToFragment extends Fragment {
    /**
     * One formatter is shared by every instance; formatCurrency sets its currency and fraction
     * digits on each call before formatting.
     */
    private static final NumberFormat currencyFormat = NumberFormat.getCurrencyInstance();
    Unbinder unbinder;
    @BindView(R.id.youCanWinUpToTV)
    TextView youCanWinUpToTV;
    private RulesResponse rulesResponse;
    /**
     * These defaults apply until the first event arrives. The multiplier is replaced in onCreate from
     * the tier.
     */
    private int typedNumbers = 10;
    private int multiplier = 0;
    private int linesCount = 1;
    private Tier tier;

    public YouCanWinUpToFragment() {
        // Required empty public constructor
    }

    /**
     * Returns the prize of the first tier, in list order, that reports holding the highest prize
     * for the given count of typed numbers, scaled by the current multiplier and line count. If no
     * tier matches, the result is an empty string.
     */
    private String formatHighestPrize(int typedNumbers) {
        for (Tier tier : rulesResponse.getTiers()) {

            if (tier.hasHighestPrize(typedNumbers)) {
                // For example, a tier prize of 500 with multiplier 2 and 3 lines gives 3000,
                // formatted with no decimals in that tier's currency.
                return formatCurrency(+(tier.getPrizeFloat()) * multiplier * linesCount, tier.getCurrencyCode());
            }
        }
        return "";
    }

    private String formatTierPrize(Tier tier) {
        return formatCurrency(+(tier.getPrizeFloat()) * multiplier * linesCount, tier.getCurrencyCode());
    }

    private String getPrizeText() {
        String text;
        // Pick-type rules format the fragment's own tier; otherwise the rules' tiers are searched
        // by the typed-number count.
        if (rulesResponse != null && rulesResponse.isPick()) {
            text = formatTierPrize(tier);
        } else {
            text = formatHighestPrize(typedNumbers);
        }
        return text;
    }

    public static String formatCurrency(final Float prize, final String currencyCode) {
        // A maximum of zero fraction digits rounds the amount to whole currency units.
        // Currency.getInstance throws IllegalArgumentException for a code that is not an ISO 4217
        // code.
        currencyFormat.setMaximumFractionDigits(0);
        currencyFormat.setCurrency(Currency.getInstance(currencyCode));
        return currencyFormat.format(prize);
    }

    public static YouCanWinUpToFragment newInstance(RulesResponse rulesResponse, Tier tier) {
        YouCanWinUpToFragment fragment = new YouCanWinUpToFragment();
        Bundle args = new Bundle();
        args.putParcelable("rules", rulesResponse);
        args.putParcelable("param_tier", tier);
        fragment.setArguments(args);
        return fragment;
    }

    public static void postPrizeEvent(int multiplier, int linesCount, int typedNumbers, Tier tier) {
        Bundle data = new Bundle();
        data.putInt("typed_numbers", typedNumbers);
        data.putInt("multiplier", multiplier);
        // A line count of zero or less is sent as 1, so a posted 0 becomes 1 and the prize is not
        // scaled to zero by the line count.
        data.putInt("param_lines_count", linesCount <= 0 ? 1 : linesCount);
        data.putParcelable("param_tier", tier);
        EventBus.getDefault().post(data);
    }

    /**
     * The bundle carries no tier key, so receivers skip the prize recalculation and only show the
     * text.
     */
    public static void postTextEvent(String text) {
        Bundle data = new Bundle();
        data.putString("param_you_can_win_up_to", text);
        EventBus.getDefault().post(data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_you_can_win_up_to, container, false);
        unbinder = ButterKnife.bind(this, view);
        String prize = getPrizeText();
        youCanWinUpToTV.setText(prize);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts from onStart to onStop, so events posted while the fragment is
        // stopped are missed. The two calls must stay paired, because EventBus rejects registering
        // the same subscriber twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Bundle data) {
        // The tier key marks a prize event, and all four values are replaced together. A missing
        // int key reads as 0.
        if (data.containsKey("param_tier")) {
            typedNumbers = data.getInt("typed_numbers");
            multiplier = data.getInt("multiplier");
            linesCount = data.getInt("param_lines_count");
            tier = data.getParcelable("param_tier");
            // With a null tier the shown prize stays as it was, but the new counts are kept for
            // the next recalculation.
            if (tier != null) {
                String prize = getPrizeText();
                youCanWinUpToTV.setText(prize);
            }
        }
        // This is checked after the prize branch, so a bundle with both kinds of key ends up
        // showing this text. Text of one character or less is ignored.
        String text = data.getString("param_you_can_win_up_to");
        if (text != null && text.length() > 1) {
            youCanWinUpToTV.setText(text);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            rulesResponse = getArguments().getParcelable("rules");
            tier = getArguments().getParcelable("param_tier");
            // Pick tiers start with the first entry of their multiplier list; other tiers start
            // with the multiplier of their first multiplied prize. Both lists need at least one
            // element, and the tier argument must be present.
            multiplier = tier.isPick() ? tier.getMultipliers().get(0) : tier.getMultipliedPrizesList().get(0).getMultiplier();
        }
    }
}
