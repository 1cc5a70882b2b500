/*
 * Runs the screen where a user builds and buys lines for one lottery passed in through the intent.
 * onCreate reads the lottery, starts the draw countdown and mounts the fragments that do not need
 * rules. onStart attaches the presenters and asks for rules. When they arrive, onRulesLoaded picks
 * a default game type and tier and mounts the rule-dependent fragments. Fragment and adapter
 * callbacks update shared fields such as multiplier, pickCount, numberOfDraws, tier, lines and
 * stakesByLine, and most of them end in refreshPayState, which asks the presenter for a new price.
 * Price and purchase requests both join the picker's complete line with the saved lines and their
 * stakes, and replies return through onPriceCalculated, onPlayed or showError.
 */
package international.gg.lottozambia;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import international.gg.lottozambia.boundary.protocol.CalculatePriceAndPrizeResponse;
import international.gg.lottozambia.boundary.protocol.Customer;
import international.gg.lottozambia.boundary.protocol.ErrorResponse;
import international.gg.lottozambia.boundary.protocol.GameType;
import international.gg.lottozambia.boundary.protocol.Line;
import international.gg.lottozambia.boundary.protocol.Lines;
import international.gg.lottozambia.boundary.protocol.LotteryResponse;
import international.gg.lottozambia.boundary.protocol.PlayResponse;
import international.gg.lottozambia.boundary.protocol.RulesResponse;
import international.gg.lottozambia.boundary.protocol.Tier;
import international.gg.lottozambia.fragments.BallPickersFragment;
import international.gg.lottozambia.fragments.MultiDrawTicketPacketsFragment;
import international.gg.lottozambia.fragments.PlayKenoSpinnersFragment;
import international.gg.lottozambia.fragments.PlayPickSpinnersFragment;
import international.gg.lottozambia.fragments.SelectableDrawDatesFragment;
import international.gg.lottozambia.fragments.YouCanWinUpToFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;

import app.account.DrawCountdown;
import app.lottery.ui.LineListener;
import app.lottery.ui.LinesAdapter;
import ui.BallPickerCallback;
import views.BetView;
import app.view.CountdownListener;
import app.dialogs.LocationListener;
import app.dialogs.PlaySuggestionDialog;
import logging.Logger2;
import app.presenter.PlayPresenter;
import app.presenter.RulesPresenter;
import app.fragments.PromoCodeListener;
import app.fragments.PromoCodeFragment;
import app.fragments.StakeFragment;

import org.json.JSONException;

/**
 * Implements every fragment, adapter, countdown and presenter callback itself, so all of those
 * components report into this one activity and change its shared fields directly.
 */
public class PlayActivity extends BaseActivity
        implements BallPickerCallback, BetView,
        CountdownListener, PlayKenoSpinnersFragment.SpinnerChange,
        PlayPickSpinnersFragment.PickChangeListener,
        MultiDrawTicketPacketsFragment.SpinnerChange,
        BallPickersFragment.BallPickerChange,
        SelectableDrawDatesFragment.SpinnerChangeListener,
        PromoCodeListener,
        LocationListener,
        LineListener {
    @BindView(R.id.timeLeftInfo)
    TextView timeLeftInfo;
    @BindView(R.id.jackpot)
    TextView jackpot;
    @BindView(R.id.dateInfo)
    TextView dateInfo;
    @BindView(R.id.tooLateTV)
    TextView tooLateTV;
    @BindView(R.id.formError)
    TextView formError;
    @BindView(R.id.customerTV)
    TextView customerTV;

    /**
     * Registered as a field initializer, so it exists before the activity starts, which the
     * Activity Result API requires. A cancelled result, or one with no data, leaves the current
     * customer untouched.
     */
    ActivityResultLauncher<Intent> customerPicker = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == RESULT_OK) {
                Intent data = result.getData();
                if (data != null) {
                    customer = data.getParcelableExtra("param_customer");
                    showCustomer();
                    refreshPayState();
                }
            }
        }
    });

    @BindView(R.id.payB)
    Button payB;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    private Unbinder unbinder;

    @BindView(R.id.randomB)
    Button randomB;
    @BindView(R.id.clearB)
    Button clearB;
    @BindView(R.id.addB)
    Button addB;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.cover)
    View cover;
    @BindView(R.id.linesRV)
    RecyclerView linesRV;
    @BindView(R.id.multiDrawTicketPacketsFL)
    FrameLayout multiDrawTicketPacketsFL;
    @BindView(R.id.ballPickersFL)
    FrameLayout ballPickersFL;

    @BindView(R.id.sliderFL)
    FrameLayout sliderFL;
    @BindView(R.id.youCanWinUpToFl)
    FrameLayout youCanWinUpToFl;
    @BindView(R.id.frameSpinners)
    FrameLayout frameSpinners;
    @BindView(R.id.selectableDrawDatesFL)
    FrameLayout selectableDrawDatesFL;
    @BindView(R.id.promocodeFL)
    FrameLayout promocodeFL;
    @BindView(R.id.deselectCustomer)
    ImageButton deselectCustomer;

    private LotteryResponse lottery;

    private RulesResponse rules;

    @Inject
    PlayPresenter purchasePresenter;
    @Inject
    RulesPresenter rulesPresenter;

    @Inject
    DrawCountdown drawTimeHelper;

    /**
     * Sent with both price and purchase requests. It starts at 1 and is changed only by the keno
     * or pick spinner callbacks.
     */
    private int multiplier = 1;

    /**
     * Overwritten in initKenoSpinners from the lottery's numbers-per-line sum, and by the
     * spinners. A change here discards every saved line in onSpinnerValuesChanged.
     */
    private int pickCount = 10;

    /**
     * Set from the multi-draw packets fragment through onValueSelected and sent with every price
     * and purchase request.
     */
    private int numberOfDraws = 1;

    private float stakeAmount = 1;
    private boolean stakeSliderEnabled = true;
    /**
     * Holds the last completeness state the picker reported, so onAllBallsSelectedChanged reprices
     * only when that state flips.
     */
    private Boolean allBallsSelected = false;
    private Tier tier;
    private GameType gameType;
    private boolean ballsDirty = false;


    /**
     * The disable and enable helpers set both the clickable flag and the alpha: 0.3 greys a button
     * out and 1 restores it.
     */
    private void disableAddButton() {
        addB.setClickable(false);
        addB.setAlpha(0.3f);
    }

    private void disableClearButton() {
        clearB.setClickable(false);
        clearB.setAlpha(0.3f);

    }

    private Customer customer;

    private BallPickersFragment ballPickersFragment;

    private SelectableDrawDatesFragment drawDatesFragment;


    private YouCanWinUpToFragment winUpToFragment;
    private PlayPickSpinnersFragment pickSpinnersFragment;

    /**
     * @param rulesResponse -- rules to be displayed
     */
    private void showWinUpToFragment(final RulesResponse rulesResponse) {
        if (!lottery.isKeno() && !lottery.isPick()) {
            return;
        }

        FragmentManager fm = getSupportFragmentManager();
        if (winUpToFragment == null) {
            winUpToFragment = YouCanWinUpToFragment.newInstance(rulesResponse, tier);
        }
        String tag = winUpToFragment.getClass().getName();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(youCanWinUpToFl.getId(), winUpToFragment);
        ft.addToBackStack(tag);
        ft.commit();
    }


    /**
     * The chosen customer comes back through customerPicker, which shows it and reprices.
     */
    private void openCustomers(View view) {
        final Intent intent = new Intent(this, CustomersActivity.class);
        customerPicker.launch(intent);
    }

    /**
     * Here view is the deselect button itself, so clearing the customer also hides the button that
     * triggered it.
     */
    private void clearCustomer(View view) {
        customer = null;
        customerTV.setText("");
        view.setVisibility(View.GONE);
    }


    /**
     * Saved lines, which do not include the line still being picked. The list is shared with
     * LinesAdapter, so every change to it is followed by a matching notify call.
     */
    private Lines lines = new Lines();

    private LinesAdapter linesAdapter;

    /**
     * Stake per saved line. Insertion order keeps values() in the order the lines were added,
     * which is the order pay and calculatePrice append them after the picker's stake.
     */
    private Map<Line, Double> stakesByLine = new LinkedHashMap<>();
    /**
     * Fills in a game type and tier only when they are still null, so values restored from saved
     * state or chosen in the pick spinner survive a reload. Each choice takes the first entry, for
     * example the first tier sorted by prize.
     */
    private void onRulesLoaded(RulesResponse rulesResponse) {
        // Assigned first because applyStakeLimits, reached through initStakeSlider, reads
        // this.rules rather than its argument.
        this.rules = rulesResponse;
        swipe.setRefreshing(false);
        onViewDetached(cover);
        // Rules that carry game types take the tier from the chosen game type. Otherwise the tier
        // comes from the rules' own tier list.
        boolean hasGameTypes = !rulesResponse.getGameTypes().isEmpty();
        if (hasGameTypes) {
            if (gameType == null) {
                gameType = rulesResponse.getSetGameTypes().iterator().next();
            }
            if (tier == null) {
                tier = gameType.getTiersSortedByPrize().iterator().next();
            }
        } else {
            if (tier == null) {
                tier = rulesResponse.getTiersSortedByPrize().iterator().next();
            }
        }

        initBallPickers(rulesResponse);

        applyTicketPrices(rulesResponse);

        initStakeSlider(rulesResponse, null);
        setupLinesList(rulesResponse);

        showWinUpToFragment(rulesResponse);

        initPickSpinners(rulesResponse);
    }

    private Float ticketPriceNet, ticketPrice;


    private boolean purchaseInProgress = false;


    /**
     * Set while a price request is pending. Only onPriceCalculated clears it, so calculatePrice
     * calls made before a reply arrives are dropped.
     */
    private boolean calculationInProgress = false;


    /**
     * Builds the ticket with the picker's line first, when it is complete, followed by the saved
     * lines. Stakes follow the same order. For example, a complete picker and two saved lines give
     * three lines with stakes [slider value, s1, s2].
     */
    private void pay() {

        Lines allLines = new Lines();
        ArrayList<Double> stakes = new ArrayList<>();

        if (allBallsSelectedNow()) {
            final Line balls = currentLine();
            allLines.add(balls);
            if (stakeFragment != null) {
                stakes.add(stakeFragment.getMultiplier());
                Logger2.debug("pay() called " + balls + " - stake: " + stakeFragment.getMultiplier());
            }

        }


        allLines.addAll(lines);
        stakes.addAll(stakesByLine.values());

        if (allLines.isEmpty()) {
            Toast.makeText(this, getString(R.string.please_select_more), Toast.LENGTH_SHORT).show();
        } else try {
            // Blocks a second purchase while one is pending; onPlayed and showError reset the flag.
            if (purchaseInProgress) {
                return;
            }

            purchaseInProgress = true;

            swipe.setRefreshing(true);
            // this.promoCode holds the value stored by onDateSelected, while this local promoCode
            // is the text from the promo code fragment. Both are passed to the presenter.
            final String promoCode = promoFragment.getPromoCode();
            purchasePresenter.purchaseTicket(allLines, customer, lottery.getSlug(), multiplier, numberOfDraws, this.promoCode, tier, gameType, promoCode, stakes);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * The picker fragment is only created after the rules load, so calls made earlier do nothing.
     */
    private void clearBallPickers() {
        if (null == ballPickersFragment) {
            Logger2.debug("adaptersClear() called with ballPickersFragment == null");
            return;
        }

        ballPickersFragment.clearPickers();
    }


    /**
     * @param disableGoingBack -- when true, the home action only calls {@link #closeSideMenu()}
     *                         and back presses call it before the default handling
     */
    public static void launch(final Activity activity, final LotteryResponse lotteryResponse, final boolean disableGoingBack) {

        final Intent intent = new Intent(activity, PlayActivity.class);
        intent.putExtra("param_lottery_response", lotteryResponse);
        intent.putExtra(PlayActivity.PARAM_DISABLE_GOING_BACK, disableGoingBack);
        activity.startActivity(intent);

    }

    /**
     * Filled from the rules in applyStakeLimits. They stay 0 until then, which makes canCalculate
     * return false.
     */
    private double stakeMin, stakeMax;
    private StakeFragment stakeFragment;

    private PromoCodeFragment promoFragment;

    /**
     * Read from the intent; when true, the home action only closes the side menu
     * instead of the default handling.
     */
    private boolean disableGoingBack;

    public static final String PARAM_DISABLE_GOING_BACK = "param_disable_going_back";

    private String promoCode;

    /**
     * The limits are narrowed to float and then stored as double. The gross price is read from the
     * rules field, not from the argument.
     */
    private void applyStakeLimits(RulesResponse rules) {
        stakeMin = rules.getStakeMin().floatValue();
        stakeMax = rules.getStakeMax().floatValue();
        this.ticketPriceGross = this.rules.getTicketPriceGross();
    }

    /**
     * Switches only between GONE and VISIBLE. A view in any other visibility state is left as it
     * is.
     */
    private void setTooLateVisible(boolean visible) {
        if (!visible && tooLateTV.getVisibility() == View.VISIBLE) {
            tooLateTV.setVisibility(View.GONE);
        }
        if (visible && tooLateTV.getVisibility() == View.GONE) {
            tooLateTV.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The pay button's label carries the price built by the promo fragment from the gross and
     * promo-adjusted gross. The prize goes to the win-up-to panel through a static event.
     */
    private void showCalculation(CalculatePriceAndPrizeResponse response) {
        payB.setText(promoFragment.buildPriceText(response.getGross(), response.getGrossPromoCode()));
        YouCanWinUpToFragment.postTextEvent(response.getPrize());
    }

    private void showCustomer() {
        deselectCustomer.setVisibility(View.VISIBLE);
        customerTV.setText(customer.toUserFriendlyString());
    }


    /**
     * Returns the picker's allPickersCompleted result. Without a picker it returns false, so the
     * pay button goes straight to pay.
     */
    private boolean ballsCanSelectMore() {
        if (null == ballPickersFragment) {
            Logger2.debug("adaptersCouldSelectSomeMore() called with ballPickersFragment == null");
            return false;
        }
        return ballPickersFragment.allPickersCompleted();
    }

    /**
     * Without a picker fragment there is no current line, so every caller treats the picker as
     * incomplete.
     */
    private boolean allBallsSelectedNow() {
        if (null == ballPickersFragment) {
            Logger2.debug("adaptersHasSelectedAllBalls() called with ballPickersFragment == null");
            return false;
        }
        return ballPickersFragment.hasSelectedAllBalls();
    }

    private void randomizeBalls() {
        if (null == ballPickersFragment) {
            Logger2.debug("adaptersRandomize() called with ballPickersFragment == null");
            return;
        }
        ballPickersFragment.refreshPickers();

    }


    /**
     * The slider is given the line only when the picker is complete. Otherwise the slider keeps
     * whatever line it had.
     */
    private void updateStakeLine() {
        if (!allBallsSelectedNow()) {
            return;
        }
        if (stakeFragment == null) {
            return;
        }

        stakeFragment.setLine(currentLine());
    }


    /**
     * Builds the same line and stake lists as pay, but asks for a price instead of a purchase.
     */
    private void calculatePrice() {
        Lines allLines = new Lines();
        ArrayList<Double> stakes = new ArrayList<>();


        if (allBallsSelectedNow()) {
            final Line currentLine = currentLine();
            Logger2.debug("calculatePriceAndReward() called " + currentLine);
            allLines.add(currentLine);
            if (stakeFragment != null) {
                stakes.add(stakeFragment.getMultiplier());
                Logger2.debug("calculatePriceAndReward() called " + currentLine + " - stake: " + stakeFragment.getMultiplier());
            }
        }
        allLines.addAll(lines);
        stakes.addAll(stakesByLine.values());
        // With nothing selected, a local prize event is posted and the count passed is 0 here. The
        // toast is shown, and the method then continues on to the request below.
        if (allLines.isEmpty()) {
            YouCanWinUpToFragment.postPrizeEvent(multiplier, countCorrectLines(), pickCount, tier);

            Toast.makeText(this, getString(R.string.please_select_more), Toast.LENGTH_SHORT).show();
        }

        Logger2.debug("calculatePriceAndReward() called " + allLines + " stakes: " + stakes);


        // placeBet receives pickCount where the purchase call in pay receives gameType. Apart from
        // that, the two request paths pass the same arguments.
        try {
            if (calculationInProgress) {
                return;
            }

            calculationInProgress = true;

            swipe.setRefreshing(true);
            final String promoCode = promoFragment.getPromoCode();
            purchasePresenter.placeBet(allLines, customer, lottery.getSlug(), multiplier, numberOfDraws, this.promoCode, tier, pickCount, promoCode, stakes);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Drops saved lines whose length differs from the game type's numbers to pick. index is the
     * adapter position and is not advanced after a removal, because the next line moves into that
     * slot. For example, sizes [3,4,3] with 3 to pick removes position 1, and the last line then
     * keeps index 1.
     */
    private void removeInvalidLines(final GameType gameType) {
        int index = 0;
        for (Iterator<Line> it = lines.iterator(); it.hasNext(); ) {
            Line line = it.next();
            if (gameType.getNumbersToPick().intValue() != line.size()) {
                it.remove();
                linesAdapter.notifyItemRemoved(index);
            } else {
                index++;
            }
        }
    }

    private float ticketPriceGross = 0;

    /**
     * Runs only when a slider exists, the picker is incomplete and a gross price is known. It then
     * detaches the slider from any line and sets it back to the gross ticket price.
     */
    private void resetStake() {
        if (stakeFragment == null) {
            return;
        }
        if (allBallsSelectedNow()) {
            return;
        }
        if (ticketPriceGross == 0) {
            return;
        }
        stakeFragment.setLine(null);
        stakeFragment.setStake(ticketPriceGross);
    }


    /**
     * Builds a new adapter on every call, bound to the same lines list and stake map. The adapter
     * gets the first numbers-per-line entry from the rules. The list stays hidden while there are
     * no lines.
     */
    private void setupLinesList(final RulesResponse rules) {
        linesAdapter = new LinesAdapter(lines, this, rules.getNumbersPerLine().get(0), this, stakesByLine);
        linesRV.setAdapter(linesAdapter);
        linesRV.setNestedScrollingEnabled(false);
        linesRV.setLayoutManager(new LinearLayoutManager(this));
        linesRV.setVisibility(lines.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Restored from saved state under the key "balls" and handed to the picker fragment when it is
     * created, so picks survive recreation. It is cleared when the pick count changes.
     */
    private Line selectedLine;

    /**
     * delay / 1000 is compared with the cut-off in seconds. For example, a delay of 90000 gives
     * 90, so with a 120-second cut-off the too-late notice appears.
     */
    private void updateCutoff(long delay) {
        drawTimeHelper.startTimer(delay);
        setTooLateVisible(delay / 1000 < lottery.getCutOffOffsetSeconds());
    }

    private void enableClearButton() {
        clearB.setClickable(true);
        clearB.setAlpha(1f);


    }
    private void enablePayButton() {
        payB.setClickable(true);
        payB.setAlpha(1f);


    }

    /**
     * @return count of correct tickets for multiplied winnings
     */
    private int countCorrectLines() {
        Logger2.debug("getCountCurrentCorrectLines() called adaptersHasSelectedAllBalls");

        if (linesAdapter == null) {
            setupLinesList(rules);
        }
        return (allBallsSelectedNow() ? 1 : 0) + linesAdapter.getItemCount();
    }

    private Line currentLine() {
        if (null == ballPickersFragment) {
            Logger2.debug("adaptersClear() called with ballPickersFragment == null");
            return null;
        }
        return ballPickersFragment.buildLine();

    }

    /**
     * Created only once. Later rule loads return here early, and game type changes reach the
     * picker through setupPickers in onPickChanged.
     */
    private void initBallPickers(final RulesResponse rulesResponse) {
        if (ballPickersFragment != null) {
            Logger2.debug("initBallPickers() called with not null fragment");
            return;
        }

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();


        ballPickersFragment = BallPickersFragment.newInstance(rulesResponse, selectedLine, lottery, gameType);
        ft.replace(ballPickersFL.getId(), ballPickersFragment);
        ft.addToBackStack(ballPickersFragment.getClass().getName());

        ft.commit();
    }

    /**
     * Keno only. pickCount is seeded from the lottery before the spinner fragment reports any
     * values.
     */
    private void initKenoSpinners() {
        if (!lottery.isKeno()) {
            return;
        }

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();


        pickCount = lottery.getNumbersPerLineSum();
        ft.replace(frameSpinners.getId(), PlayKenoSpinnersFragment.newInstance(lottery));
        ft.addToBackStack(PlayKenoSpinnersFragment.class.getName());

        ft.commit();
    }


    /**
     * Pick lotteries only, and created once. It shares its container with the keno spinners.
     */
    private void initPickSpinners(RulesResponse rulesResponse) {
        if (!lottery.isPick()) {
            return;
        }
        if (pickSpinnersFragment != null) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();


        pickSpinnersFragment = PlayPickSpinnersFragment.newInstance(rulesResponse);
        ft.replace(frameSpinners.getId(), pickSpinnersFragment);
        ft.addToBackStack(pickSpinnersFragment.getClass().getName());

        ft.commit();
    }


    /**
     * Mounted on every onCreate, whatever the lottery type.
     */
    private void initMultiDraw() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();


        ft.replace(multiDrawTicketPacketsFL.getId(), MultiDrawTicketPacketsFragment.newInstance());
        ft.addToBackStack(multiDrawTicketPacketsFL.getClass().getName());

        ft.commit();
    }

    /**
     * pay and calculatePrice read promoFragment without a null check, so this has to run in
     * onCreate before any pricing starts.
     */
    private void initPromoCode() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();


        promoFragment = PromoCodeFragment.newInstance("purchase");
        promoFragment.setListener(this);
        ft.replace(promocodeFL.getId(), promoFragment);
        ft.addToBackStack(promocodeFL.getClass().getName());

        ft.commit();
    }

    /**
     * Skipped when the lottery disables the reseller system or the user is not logged in. The
     * customer field is shown and wired only for a reseller account whose reseller system is
     * enabled.
     */
    private void initCustomerPicker() {
        if (lottery.isResellerSystemDisabled()) {
            return;
        }

        final Account account = accountManager.pickAccount();
        if (!isLoggedIn()) {
            return;
        }
        if (null == account) {
            onBackPressed();
        }
        if (accountManager.isResellerSystemEnabled(account) && accountManager.isReseller(account)) {
            customerTV.setVisibility(View.VISIBLE);
            customerTV.setOnClickListener(this::openCustomers);
            deselectCustomer.setOnClickListener(this::clearCustomer);
        }
    }

    /**
     * Shown only when the lottery offers selectable draw dates and the picked account is a
     * reseller. The fragment instance is reused across calls.
     */
    private void initDrawDates() {
        if (lottery.getSelectableDrawDates() == null || lottery.getSelectableDrawDates().isEmpty()) {
            return;
        }
        final Account account = accountManager.pickAccount();
        if (!accountManager.isReseller(account)) {
            return;
        }

        FragmentManager fm = getSupportFragmentManager();

        if(drawDatesFragment == null) {
            drawDatesFragment = SelectableDrawDatesFragment.newInstance(lottery);
        }
        String tag = drawDatesFragment.getClass().getName();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(selectableDrawDatesFL.getId(), drawDatesFragment);
        ft.addToBackStack(tag);
        ft.commit();
    }

    /**
     * Created once. Stake limits and the gross price are stored before the canCalculate check, so
     * they are kept even when no slider is shown. Unlike the other fragments, this one is not
     * added to the back stack.
     */
    private void initStakeSlider(RulesResponse rulesResponse, Line currentLine) {
        if (stakeFragment != null) {
            return;
        }
        if (rulesResponse == null) {
            return;
        }
        applyStakeLimits(rulesResponse);
        if (!canCalculate()) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();


        stakeFragment = StakeFragment.newInstance(stakeMin, stakeMax, ticketPriceGross, currentLine);
        ft.replace(sliderFL.getId(), stakeFragment);

        ft.commit();
    }

    /**
     * Reprices only while the pay button is clickable, so a promo change made while paying is
     * disabled does not trigger a request.
     */
    @Override
    public void setDiscount(float discountPercent, boolean isEnabled) {
        stakeAmount = discountPercent;
        stakeSliderEnabled = isEnabled;
        if (payB.isClickable()) {
            refreshPayState();
        }
    }

    /**
     * A countdown below the lottery's cut-off offset shows the too-late notice, and anything at or
     * above it hides the notice.
     */
    @Override
    public void onTick(long days, long hours, long minutes, long seconds, long totalSecondsLeft) {
        timeLeftInfo.setText(String.format("%s %s", drawTimeHelper.formatTimeLeft(days, hours, minutes, seconds, this), " left"));
        boolean onTime = totalSecondsLeft < lottery.getCutOffOffsetSeconds();
        setTooLateVisible(onTime);
    }


    /**
     * Every call requests a new price. Pay and clear are only ever enabled here, never disabled,
     * so callers disable them afterwards when needed.
     */
    public void refreshPayState() {
        calculatePrice();

        if (allBallsSelectedNow()) {
            enablePayButton();
            enableClearButton();
        }
    }

    /**
     * When the countdown ends, the draw date is formatted again and the timer restarts with the
     * delay to the next draw.
     */
    @Override
    public void onFinish() {
        dateInfo.setText(drawTimeHelper.formatDrawDate(lottery, this));
        updateCutoff(drawTimeHelper.nextDrawDelay(lottery));
    }


    /**
     * Disables pay only when the picker is incomplete, because a complete picker line can still be
     * bought on its own.
     */
    public void checkPayButton() {
        Logger2.debug("checkIfShouldDisablePayButton() called adaptersHasSelectedAllBalls");

        if (allBallsSelectedNow()) {
            return;
        }
        disablePayButton();
    }

    /**
     * Ends the pending purchase so pay can be tried again. The calculation flag is cleared only in
     * onPriceCalculated.
     */
    @Override
    public void showError(ErrorResponse errorResponse) {
        swipe.setRefreshing(false);
        purchaseInProgress = false;
        formError.setVisibility(View.VISIBLE);
        formError.setText(errorResponse.getMessage());
    }


    /**
     * A multiplier change only reprices. A change in pick count throws away all saved lines, their
     * stakes and the remembered selection, because they were built for the old count.
     */
    @Override
    public void onSpinnerValuesChanged(int numbersPerLineSum, final int multiplier) {
        if (this.multiplier != multiplier) {
            this.multiplier = multiplier;
            refreshPayState();
        }

        if (this.pickCount == numbersPerLineSum) {
            return;
        }
        this.pickCount = numbersPerLineSum;
        // The size is read before clearing so the range removal reports the right count, for
        // example 3 when three lines were saved.
        final int size = lines.size();
        lines.clear();
        stakesByLine.clear();
        if (selectedLine != null) {
            selectedLine.clear();
        }
        linesAdapter.notifyItemRangeRemoved(0, size);
        linesRV.setVisibility(View.GONE);

        hideFormError();
        clearBallPickers();
        disableClearButton();
        disableAddButton();


        refreshPayState();


        // refreshPayState may have enabled pay if the picker still reported a complete line, so
        // pay is disabled again until new picks are made.
        disablePayButton();

        if (ballPickersFragment != null) {
            // Limits the picker to the new count. This is skipped when the picker has not been
            // created yet.
            ballPickersFragment.setMaxNumberOfSelectedNumbers(pickCount);
        }


    }

    /**
     * The slider needs non-zero limits, a range other than 1 to 1, and a known gross price. For
     * example, rules with a zero minimum get no slider.
     */
    public boolean canCalculate() {
        if (stakeMin == 0 || stakeMax == 0) {
            return false;
        }
        // a fixed 1..1 stake range leaves nothing to adjust
        if (stakeMin == 1 && stakeMax == 1) {
            return false;
        }
        if (ticketPriceGross == 0) {
            return false;
        }
        return true;
    }



    /**
     * Called by the adapter. put replaces an existing stake while keeping that line's position in
     * the map's order.
     */
    @Override
    public void onLinePriced(Line line, double price) {
        stakesByLine.put(line, price);
        refreshPayState();
    }




    /**
     * Clears the purchase flag and then starts GratefulActivity with the response.
     */
    @Override
    public void onPlayed(PlayResponse playResponse) {
        swipe.setRefreshing(false);
        purchaseInProgress = false;
        GratefulActivity.start(this, playResponse);
    }


    /**
     * With a complete line, add, pay and clear are enabled and the slider gets the line. With an
     * incomplete one, pay stays enabled only while saved lines exist.
     */
    @Override
    public void onAllBallsSelectedChanged(boolean allSelected) {
        Logger2.debug("onBallPickerChange() called with: adaptersHasSelectedAllBalls = [" + allSelected + "]");

        hideFormError();
        if (allSelected) {
            enableAddButton();
            enablePayButton();
            enableClearButton();
            updateStakeLine();
        } else {
            disableAddButton();
            if (lines.isEmpty()) {
                disablePayButton();
            } else {
                enablePayButton();
            }
        }
        if (allBallsSelected != allSelected) {
            allBallsSelected = allSelected;
            refreshPayState();
        }

    }


    public void disablePayButton() {
        payB.setClickable(false);
        payB.setAlpha(0.3f);
    }

    /**
     * Returns early when one more line would reach the ticket limit. For example, with a limit of
     * 5 and 4 saved lines, add is left as it is, although the complete line can still be paid
     * directly.
     */
    public void enableAddButton() {
        Logger2.debug("enableAddB() called adaptersHasSelectedAllBalls");

        if (lines.size() + 1 == lottery.getMaxLinesPerTicket()) {
            return;
        }

        if (allBallsSelectedNow()) {
            addB.setClickable(true);
            addB.setAlpha(1f);
        }
    }

    @Override
    public void onValueSelected(int newNumberOfDraws) {
        numberOfDraws = newNumberOfDraws;
        refreshPayState();
    }


    /**
     * With going back disabled, the side menu is closed first and the default back handling still
     * runs.
     */
    @Override
    public void onBackPressed() {
        if (disableGoingBack) {
            super.closeSideMenu();
        }
        super.onBackPressed();
    }

    /**
     * The order matters here: views are bound and dependencies injected before any view or the
     * countdown helper is used, and the lottery is read before anything that formats it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_drawer);
        unbinder = ButterKnife.bind(this);

        App.getAppComponent().injectPlayActivity(this);

        scrollView.setFocusableInTouchMode(true);
        scrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);


        drawerOpener.setVisibility(View.GONE);

        // Pull-to-refresh is turned off, so the layout only serves as a busy indicator. It spins
        // until the rules arrive.
        swipe.setEnabled(false);
        swipe.setRefreshing(true);

        lottery = getIntent().getParcelableExtra("param_lottery_response");
        jackpot.setText(lottery.getJackpot());

        dateInfo.setText(drawTimeHelper.formatDrawDate(lottery, this));

        updateCutoff(drawTimeHelper.nextDrawDelay(lottery));


        disableAddButton();
        disablePayButton();

        initCustomerPicker();
        initKenoSpinners();
        initMultiDraw();
        initDrawDates();
        initPromoCode();

        super.initDrawer();


        disableGoingBack = getIntent().getBooleanExtra(PARAM_DISABLE_GOING_BACK, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // Stops the countdown so it no longer ticks after the activity is destroyed.
        this.drawTimeHelper.cancelTimer();
    }

    /**
     * Always returns true, so every menu item counts as handled, including ones that fall through
     * to nothing.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {

            if (disableGoingBack) {
                super.closeSideMenu();
                return true;
            }
            super.onOptionsItemSelected(item);
        }

        return true;
    }



    /**
     * Reads the keys written in onSaveInstanceState. The restored lines replace the list, and a
     * new adapter is built on it. The restored game type and tier are non-null, so onRulesLoaded
     * keeps them.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Logger2.debug("onRestoreInstanceState() called with: savedInstanceState = [" + savedInstanceState + "]");

        numberOfDraws = savedInstanceState.getInt("param_number_of_draws");
        rules = savedInstanceState.getParcelable("rules_response");
        customer = savedInstanceState.getParcelable("customer");
        if (customer != null) {
            showCustomer();
        }
        lottery = savedInstanceState.getParcelable("param_lottery_response");
        lines = savedInstanceState.getParcelable("potential_ticket_list");
        setupLinesList(rules);


        applyTicketPrices(rules);

        selectedLine = savedInstanceState.getParcelable("balls");
        multiplier = savedInstanceState.getInt("multiplier");
        pickCount = savedInstanceState.getInt("typed_numbers");
        tier = savedInstanceState.getParcelable("param_tier");
        gameType = savedInstanceState.getParcelable("game_type");
        // Posts a prize estimate right away from the restored multiplier, pick count and tier.
        YouCanWinUpToFragment.postPrizeEvent(multiplier, countCorrectLines(), pickCount, tier);
    }

    /**
     * These prices are stored here and not read again in this class.
     */
    private void applyTicketPrices(RulesResponse rulesResponse) {
        ticketPriceNet = rulesResponse.getTicketPriceNet();
        ticketPrice = rulesResponse.getTicketPrice();
    }

    /**
     * The keys must match those read in onSaveInstanceState's counterpart. The "balls" entry is
     * the picker's current line, which is null when no picker exists.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {


        outState.putInt("param_number_of_draws", numberOfDraws);

        outState.putInt("typed_numbers", pickCount);
        outState.putInt("multiplier", multiplier);
        outState.putParcelable("rules_response", rules);
        outState.putParcelable("param_lottery_response", lottery);
        outState.putParcelable("customer", customer);
        outState.putParcelable("balls", currentLine());
        outState.putParcelable("potential_ticket_list", lines);
        outState.putParcelable("param_tier", tier);
        outState.putParcelable("game_type", gameType);

        super.onSaveInstanceState(outState);
    }


    /**
     * Listeners and presenters are attached before the rules request, so the reply can reach this
     * activity. Rules are requested again on every start.
     */
    @Override
    protected void onStart() {
        super.onStart();


        drawTimeHelper.setListener(this);
        purchasePresenter.attach(this);

        rulesPresenter.attachView(this);
        rulesPresenter.loadRules(lottery.getLotteryRuleId());
    }

    @Override
    protected void onStop() {
        super.onStop();
        purchasePresenter.detach(this);
        rulesPresenter.detachView(this);
        drawTimeHelper.clearListener();


    }

    /**
     * Called by the adapter. It removes both the line and its stake, lets enableAddButton apply
     * its checks again, and reprices.
     */
    @Override
    public void remove(int position) {
        final Line remove = lines.get(position);
        lines.remove(remove);
        stakesByLine.remove(remove);
        linesAdapter.notifyItemRemoved(position);
        enableAddButton();
        refreshPayState();

        if (lines.isEmpty()) {
            checkPayButton();
        }
    }

    /**
     * Random and clear act on the picker. Add saves the complete line with the slider's stake. Pay
     * may show a suggestion dialog before paying.
     */
    @OnClick({R.id.randomB, R.id.clearB, R.id.addB, R.id.payB})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.randomB:
                hideFormError();
                randomizeBalls();
                enableAddButton();
                enablePayButton();
                enableClearButton();
                break;
            case R.id.clearB:
                hideFormError();
                clearBallPickers();
                disableClearButton();

                resetStake();
                disableAddButton();

                refreshPayState();
                if (lines.isEmpty()) {
                    disablePayButton();
                }

                break;
            case R.id.addB:
                hideFormError();
                if (allBallsSelectedNow()) {
                    lines.add(currentLine());
                    if (stakeFragment != null) {
                        final double stake = stakeFragment.getMultiplier();
                        stakesByLine.put(currentLine(), stake);
                    }
                    // The new line is always last, so only that position is reported to the
                    // adapter.
                    linesAdapter.notifyItemInserted(lines.size() - 1);
                    linesRV.setVisibility(lines.isEmpty() ? View.GONE : View.VISIBLE);
                    clearBallPickers();

                    disableClearButton();
                    resetStake();
                    disableAddButton();

                    // Posted so the scroll runs after the new row has been laid out. Otherwise the
                    // view would scroll to the old bottom.
                    scrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            scrollToBottom();
                        }
                    });
                } else {
                    Toast.makeText(this, getString(R.string.please_select_more), Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.payB:
                hideFormError();
                // When allPickersCompleted() reports true, the suggestion dialog is shown first
                // and gets pay to continue; otherwise payment starts directly.
                if (ballsCanSelectMore()) {
                    PlaySuggestionDialog.show(PlayActivity.this, this::pay);
                } else {
                    pay();
                }

                break;
        }
    }

    /**
     * A null response sends a new rules request, and there is no limit on these retries. A
     * non-null response is handled on the UI thread, because onRulesLoaded touches views.
     */
    @Override
    public void onRulesReceived(RulesResponse rulesResponse) {
        Logger2.debug("reload() called with: rulesResponse");

        if (rulesResponse != null) {
            runOnUiThread(() -> onRulesLoaded(rulesResponse));
        } else {
            rulesPresenter.loadRules(lottery.getLotteryRuleId());
        }
    }

    /**
     * Returns early when the multiplier and the tier reference are both unchanged, even if the
     * game type differs. Saved lines that do not fit the new game type are dropped.
     */
    @Override
    public void onPickChanged(Tier tier, int multiplier, GameType gameType) {
        if (multiplier == this.multiplier && tier == this.tier) {
            return;
        }


        this.multiplier = multiplier;
        this.tier = tier;
        this.gameType = gameType;
        if (gameType != null) {
            removeInvalidLines(gameType);
        }
        if (lines.isEmpty()) {
            stakesByLine.clear();
        }


        hideFormError();

        if (rules != null) {
            refreshPayState();
            if (ballPickersFragment != null) {
                ballPickersFragment.setupPickers(rules, gameType);
            }
        } else {
            // Before any rules have loaded there is nothing to price with, so the rules are
            // requested instead.
            rulesPresenter.loadRules(lottery.getLotteryRuleId());
        }

    }


    /**
     * Clears the calculation flag first so later price requests are accepted, then shows the
     * result and re-enables the slider.
     */
    @Override
    public void onPriceCalculated(CalculatePriceAndPrizeResponse priceResponse) {
        swipe.setRefreshing(false);
        calculationInProgress = false;
        showCalculation(priceResponse);
        if (stakeFragment != null) {
            stakeFragment.enableSlider();
        }
        Logger2.debug("onCalculatePriceAndReward() called with: response = [" + priceResponse + "]");

    }




    private void scrollToBottom() {
        scrollView.fullScroll(View.FOCUS_DOWN);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return false;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onHideKeyboard(View anchorView) {
        hideKeyboard(anchorView);
    }

    /**
     * The date is stored in the promoCode field, and pay and calculatePrice pass it alongside the
     * promo fragment's code.
     */
    @Override
    public void onDateSelected(String date) {
        this.promoCode = date;
    }

    /**
     * These getters return 0 until the rules have loaded and applyStakeLimits has run.
     */
    public float getTicketPriceGross() {
        return ticketPriceGross;
    }

    public double getStakeMax() {
        return stakeMax;
    }

    public double getStakeMin() {
        return stakeMin;
    }

    private void hideFormError() {
        formError.setVisibility(View.GONE);
    }

    /**
     * The amount, price and line arguments are ignored, and the call only reprices.
     */
    @Override
    public void onLocationUpdate(float amount, double price, Line line) {
        refreshPayState();
    }
}
