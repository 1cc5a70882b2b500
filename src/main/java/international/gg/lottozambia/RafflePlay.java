/*
 * Drives one raffle play screen: it shows the lottery's draw countdown, loads the raffle rules,
 * lets the user pick one line through a picker fragment and buy it with an optional promo code.
 * Rules arrive through onRulesReceived and applyRules, which sets up the pickers, prices and
 * labels. Every pick change then flows through updateSelectedLine into potentialTickets. After
 * that, refreshPlay asks the presenter for a price, and onPriceCalculated writes the gross onto
 * the pay button. The rules leave through saveRules on save and come back through getRules on
 * restore. Presenters and the countdown listener are attached in onStart and detached in onStop.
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
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.account.DrawCountdown;
import app.account.PicassoProvider;
import app.binding.RafflePlayBinding;
import app.fragments.PickerFragment;
import app.fragments.PromoCodeFragment;
import app.fragments.PromoCodeListener;
import logging.Logger2;
import app.lottery.ui.LineListener;
import app.lottery.ui.LinesAdapter;
import app.presenter.PlayPresenter;
import app.presenter.RulesPresenter;
import ui.BallPickerCallback;
import views.BetView;
import app.view.CountdownListener;

import international.gg.lottozambia.boundary.protocol.CalculatePriceAndPrizeResponse;
import international.gg.lottozambia.boundary.protocol.Customer;
import international.gg.lottozambia.boundary.protocol.ErrorResponse;
import international.gg.lottozambia.boundary.protocol.Line;
import international.gg.lottozambia.boundary.protocol.Lines;
import international.gg.lottozambia.boundary.protocol.LotteryResponse;
import international.gg.lottozambia.boundary.protocol.PlayResponse;
import international.gg.lottozambia.boundary.protocol.RulesResponse;
import international.gg.lottozambia.boundary.protocol.Tier;

import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;

import org.json.JSONException;

public class RafflePlay extends NavigationActivity implements
		BallPickerCallback, BetView, CountdownListener,
		PickerFragment.PickerChangeListener, PromoCodeListener, LineListener {

	/**
	 * Read from the intent extra in onCreate, or from the bundle in onRestoreInstanceState; many
	 * methods dereference it without a null check.
	 */
	private LotteryResponse lottery;
	@Inject
	DrawCountdown drawCountdown;
	@Inject
	RulesPresenter rulesPresenter;
	@Inject
	PicassoProvider picassoProvider;
	@Inject
	PlayPresenter betPresenter;
	/**
	 * Public so getBinding can return it; it is inflated in onCreate before any view is touched.
	 */
	public RafflePlayBinding binding;
	/**
	 * Rebuilt by setupLines each time rules are applied or restored; it wraps potentialTickets
	 * itself, so clearing or adding to that list needs a matching notify call.
	 */
	private LinesAdapter	linesAdapter;
	/**
	 * Null until applyRules runs, and set to null again in onSaveInstanceState after being handed
	 * to saveRules.
	 */
	private RulesResponse rules;
	private Customer customer;
	/**
	 * Shown in the "your tickets" label; worked out in applyRules from the lottery minimum and the
	 * number of free tickets.
	 */
	private int             minLines;
	/**
	 * Copied from the launch extra at the end of onCreate; when true, back and home open the main
	 * screen.
	 */
	private boolean disableGoingBack;
	/**
	 * Set by the promo code fragment through setDiscount.
	 */
	private float discount = 1f;
	private boolean discountApplied = true;
	/**
	 * Both prices are set from the rules' ticket price in setTicketPrices.
	 */
	private Float   basePrice;
	/**
	 * Blocks a second purchase request while one is running. It is reset in showError and
	 * onPlayed.
	 */
	private boolean purchaseInProgress = false;
	/**
	 * Holds at most one line, the picker's selected line, kept in step by updateSelectedLine.
	 */
	private Lines potentialTickets     = new Lines();
	/**
	 * Created once in initBallPickers after rules arrive, so helpers that run earlier check it for
	 * null.
	 */
	private PickerFragment pickerFragment;
	/**
	 * Created in onCreate, so its promo code can be read by both placeBet and purchase.
	 */
	private PromoCodeFragment promoCodeFragment;
	private Float ticketPrice;
	/**
	 * Guards placeBet so only one price request runs at a time; onPriceCalculated clears it.
	 */
	private boolean betInProgress = false;

	/**
	 * Passes the freemium flag under the disable-going-back key, so a freemium launch sends back
	 * navigation to the main screen.
	 */
	public static void start(Activity activity, LotteryResponse lotteryResponse,
			boolean freemium) {
		Intent intent = new Intent(activity, RafflePlay.class);
		intent.putExtra("param_lottery_response", lotteryResponse);
		intent.putExtra(PlayActivity.PARAM_DISABLE_GOING_BACK, freemium);
		activity.startActivity(intent);
	}

	/**
	 * Gives the selected background to the one button equal to choice and the disabled one to the
	 * others; a choice that is none of the three leaves all of them disabled.
	 */
	private void selectTab(Button choice) {
		binding.all.setBackgroundResource(choice == binding.all
				? R.drawable.tab_item_selected
				: R.drawable.tab_item_disabled);
		binding.even.setBackgroundResource(choice == binding.even
				? R.drawable.tab_item_selected
				: R.drawable.tab_item_disabled);
		binding.odd.setBackgroundResource(choice == binding.odd
				? R.drawable.tab_item_selected
				: R.drawable.tab_item_disabled);
	}

	/**
	 * Only switches between VISIBLE and GONE, so a view that is INVISIBLE is left as it is.
	 */
	private void setTooLateVisible(boolean visible) {
		if (!visible && binding.tooLateText.getVisibility() == View.VISIBLE) {
			binding.tooLateText.setVisibility(View.GONE);
		}
		if (visible && binding.tooLateText.getVisibility() == View.GONE) {
			binding.tooLateText.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Closes the navigation drawer if it is open.
	 */
	@Override
	void initViews() {
		Logger2.debug("closeDrawerInActivity() called" + binding.drawer);
		if (binding.drawer.isDrawerOpen(binding.navigationFrame)) {
			binding.drawer.closeDrawer(binding.navigationFrame);
		}
	}

	/**
	 * Refreshes the price only while the pay button is clickable, which enableBet sets after each
	 * refreshPlay.
	 */
	@Override
	public void setDiscount(float currentDiscount, boolean discountApplied) {
		this.discount = currentDiscount;
		this.discountApplied = discountApplied;
		if (binding.payButton.isClickable()) {
			refreshPlay();
		}
	}

	/**
	 * The label says too late once the remaining seconds fall below the lottery's cut-off offset.
	 * For example, 100 seconds left with a 120-second cut-off shows it.
	 */
	@Override
	public void onTick(long days, long hrs, long min, long sec,
			long timeInSeconds) {

		binding.timeLeftInfo.setText(drawCountdown.formatTimeLeft(days, hrs,
				min, sec, this));
		setTooLateVisible(
				timeInSeconds < lottery.getCutOffOffsetSeconds());
	}

	/**
	 * placeBet only sends a price request; the result comes back later in onPriceCalculated, while
	 * the pay button is enabled at once.
	 */
	public void refreshPlay() {
				placeBet();
				enableBet();
	}

	/**
	 * When one countdown ends, it shows the next draw date and restarts the timer with the delay
	 * to that draw.
	 */
	@Override
	public void onFinish() {
		binding.dateInfo
				.setText(drawCountdown.formatDrawDate(lottery, this));
		updateCountdown(drawCountdown.nextDrawDelay(lottery));
	}

	/**
	 * Stops the spinner and clears the purchase guard, so the user can try again after a failed
	 * purchase.
	 */
	@Override
	public void showError(ErrorResponse content) {
		binding.swipe.setRefreshing(false);
		purchaseInProgress = false;
		binding.appBar.formError.setVisibility(View.VISIBLE);
		binding.appBar.formError.setText(content.getMessage());
	}

	/**
	 * Opens the confirmation screen with the purchase result, then clears the picker selection for
	 * a new play.
	 */
	@Override
	public void onPlayed(PlayResponse content) {
		binding.swipe.setRefreshing(false);
		purchaseInProgress = false;
		GratefulActivity.start(this, content);
		clearAdapters();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The same request code that openCustomers uses; a result without data is ignored.
		if (requestCode == 666
				&& resultCode == RESULT_OK) {
			if (data != null) {
				customer = data.getParcelableExtra("param_customer");
				showCustomer();
				// The customer is passed into the price request, so the price is asked for again.
				refreshPlay();
			}
		}
	}

	/**
	 * The picker selection is cleared before leaving; in the disable-going-back case the main
	 * screen is opened and default back handling still runs after it.
	 */
	@Override
	public void onBackPressed() {
		clearAdapters();
		if (disableGoingBack) {
			super.openMain();
		}
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The binding must be inflated and set as content view before injection and before any use
		// of binding fields below.
		binding = RafflePlayBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		App.getAppComponent().injectRafflePlay(this);
		binding.scrollView.setFocusableInTouchMode(true);
		binding.scrollView
				.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
		binding.appBar.drawerOpener.drawerClose.setVisibility(View.GONE);
		// Pull-to-refresh is disabled; the spinner is used only as a busy indicator and stays on
		// until applyRules stops it.
		binding.swipe.setEnabled(false);
		binding.swipe.setRefreshing(true);

		lottery = getIntent()
				.getParcelableExtra("param_lottery_response");

		// A missing lottery extra makes requireNonNull throw, which is caught here so the screen
		// backs out.
		try {
			binding.jackpot.setText(Objects.requireNonNull(lottery).getJackpot());
		} catch (NullPointerException e) {
			onBackPressed();
		}

		// A closed raffle hides the draw date and countdown, and no timer is started.
		if (lottery.isRaffleClosed()) {
			binding.dateInfo.setVisibility(View.GONE);
			binding.greyBar.setVisibility(View.GONE);
			binding.timeLeftInfo.setVisibility(View.GONE);
		} else {
			binding.dateInfo.setText(drawCountdown.formatDrawDate(lottery, this));
			updateCountdown(drawCountdown.nextDrawDelay(lottery));
		}

		initResellerButtons();
		initPromoCode();
		initListeners();

		super.setupNavigation(binding.appBar.logo, binding.appBar.toolbar,binding.appBar.drawerOpener.drawerClose, binding.drawer);
		// Read after setupNavigation; nothing before this line uses it.
		disableGoingBack = getIntent()
				.getBooleanExtra(PlayActivity.PARAM_DISABLE_GOING_BACK, false);
	}

	/**
	 * Stops the countdown timer so it does not keep ticking after the screen is gone.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		drawCountdown.cancelTimer();
		clearAdapters();
	}

	/**
	 * Always reports the item as handled.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				if (disableGoingBack) {
					super.openMain();
				} else {
					super.onOptionsItemSelected(item);
				}
				break;
			default:
				break;
		}
		return true;
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// The rules do not come from the bundle. setupLines and setTicketPrices below read rules,
		// so super.getRules must return what saveRules stored.
		lottery = savedInstanceState.getParcelable("param_lottery_response");
		rules = super.getRules();
		customer = savedInstanceState.getParcelable("customer");
		if (customer != null) {
			showCustomer();
		}
		potentialTickets = savedInstanceState.getParcelable("potential_ticket_list");
		setupLines(rules);
		setTicketPrices(rules);
	}

	/**
	 * The rules are stored through saveRules rather than the bundle, and the field is then
	 * cleared; onRestoreInstanceState reads them back through super.getRules.
	 */
	@Override
	public void onSaveInstanceState(Bundle saveInstanceState) {
		saveInstanceState.putParcelable("param_lottery_response",
				lottery);
		saveRules(rules);
		rules = null;
		saveInstanceState.putParcelable("customer",customer);
		saveInstanceState.putParcelable("potential_ticket_list",potentialTickets);
		super.onSaveInstanceState(saveInstanceState);
	}

	@Override
	protected void onStart() {
		super.onStart();
		drawCountdown.setListener(this);
		betPresenter.attach(this);
		rulesPresenter.attachView(this);
		// Rules are requested on every start, after both presenters are attached, so the callback
		// has a view to reach.
		rulesPresenter.loadRules(lottery.getLotteryRuleId());
	}

	/**
	 * The presenters and the countdown listener are detached, so no callbacks reach a stopped
	 * screen.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		betPresenter.detach(this);
		rulesPresenter.detachView(this);
		drawCountdown.clearListener();
	}

	/**
	 * The position is not used: the whole list is cleared, since it holds at most the single
	 * selected line.
	 */
	@Override
	public void remove(int position) {
		int size = potentialTickets.size();
		potentialTickets.clear();
		linesAdapter.notifyItemRangeRemoved(0,size);
		clearAdapters();
		refreshPlay();
	}

	/**
	 * A null result triggers another rules request for the same rule id; a non-null one is applied
	 * on the UI thread because the callback may arrive on another thread.
	 */
	@Override
	public void onRulesReceived(RulesResponse rules) {
		if (rules != null) {
			runOnUiThread(() -> RafflePlay.this.applyRules(rules));
		} else {
			rulesPresenter.loadRules(lottery.getLotteryRuleId());
		}
	}

	/**
	 * The rules are stored first, so getRules works inside the calls that follow.
	 */
	private void applyRules(RulesResponse rules) {
		this.rules = rules;
		binding.swipe.setRefreshing(false);
		fadeOutView(binding.cover);
		initBallPickers(rules);
		setTicketPrices(rules);
		setupLines(rules);
		// The number of free numbers in the rules is used as the count of tickets left.
		int freeTicketsLeft = rules.getFreeNumbers().size();
		updateKindPrize(rules, freeTicketsLeft);
		updateAvailable(freeTicketsLeft);
		// If the lottery minimum exceeds the tickets left, the minimum becomes 1. For example, a
		// minimum of 3 with 2 free gives 1; a minimum of 3 with 10 free gives 3.
		minLines = (lottery.getMinLinesPerTicket() > freeTicketsLeft) ? 1 : lottery.getMinLinesPerTicket();
		updateYourTickets(0);
		updateTicketPrice(rules.getTicketPrice());
		refreshPlay();
	}

	/**
	 * The last tier with a kind-prize path wins; if no tier has one, the image is not loaded and
	 * the second availability label is hidden.
	 */
	private void updateKindPrize(RulesResponse rulesResponse, int freeTicketsLeft) {
		String path = "";
		for (Tier tier : rulesResponse.getTiers()) {
			if (tier.getKindPrizeUrl() != null) {
				path = tier.getKindPrizeUrl();
			}
		}
		if (!path.isEmpty()) {
			// The tier path is appended to a fixed base address before loading the image into the
			// prize view.
			picassoProvider.getPicasso()
					.load("https://lottery.example" + path)
					.into(binding.kindPrize);
			binding.availableTickets2.setVisibility(View.VISIBLE);
			// The total counts taken and free numbers. For example, 8 taken and 2 free shows
			// "2/10" followed by the tickets string.
			int size = rulesResponse.getTakenNumbers().size() + freeTicketsLeft;
			String free = String.format(Locale.getDefault(), "%s/%s %s", freeTicketsLeft, size, getString(R.string.raffle_tickets));
			binding.availableTickets2.setText(free);
		} else {
			binding.availableTickets2.setVisibility(View.GONE);
		}
	}

	private void setTicketPrices(RulesResponse rulesResponse) {
		basePrice = rulesResponse.getTicketPrice();
		ticketPrice = rulesResponse.getTicketPrice();
	}

	/**
	 * The lines are built before the guard, so a repeated tap still rebuilds them but sends
	 * nothing while a purchase is running.
	 */
	private void purchase() {
		Lines potentialLines = potentialTickets.putNumbersInToSeparateLines();
		try {
			if (purchaseInProgress) {
				return;
			}

			purchaseInProgress = true;
			binding.swipe.setRefreshing(true);
			String promoCode = promoCodeFragment.getPromoCode();
			betPresenter.purchaseTicket(potentialLines,
					customer,
					lottery.getSlug(),
					1,
					1, null,
					null,
					null, promoCode, null);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Safe to call before rules arrive, as from onBackPressed or onDestroy, because it returns
	 * when there is no picker yet.
	 */
	private void clearAdapters() {
		if (pickerFragment == null) {
			Logger2.debug("adaptersClear() called with ballPickersFragment == null");
			return;
		}
		pickerFragment.clearSelection();
	}


	private void onClearAllClicked(View view) {
		pickerFragment.clearAll();
		selectTab((Button) view);
	}

	private void onSubmitClicked(View view) {
		pickerFragment.submitPicks();
		selectTab((Button) view);
	}

	@Override
	public boolean onNavigationItemSelected(MenuItem item) {
		return false;
	}

	@Override
	public Context getContext() {
		return this;
	}

	/**
	 * The picker does the quick pick; before the picker exists this only logs.
	 */
	private void randomizeAdapters() {
		if (pickerFragment == null) {
			Logger2.debug("adaptersRandomize() called with ballPickersFragment == null");
			return;
		}
		pickerFragment.quickPick();
	}

	/**
	 * An empty ticket list still sends a request, with an empty Lines, so the price can be
	 * recalculated with no picks.
	 */
	private void placeBet() {
		Lines potentialLines;
		if (potentialTickets.isEmpty()) {
			potentialLines = new Lines();
		} else {
			potentialLines = potentialTickets.putNumbersInToSeparateLines();
		}
		try {
			if (betInProgress) {
				return;
			}

			betInProgress = true;
			binding.swipe.setRefreshing(true);
			String promoCode = promoCodeFragment.getPromoCode();
			betPresenter.placeBet(potentialLines,
					customer,
					lottery.getSlug(),
					1,
					1,
					null, null,
					null, promoCode, null);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only the first entry of the rules' numbers-per-line list sizes the line views.
	 */
	private void setupLines(RulesResponse rulesResponse) {
		Integer numbersPerLine = rulesResponse.getNumbersPerLine().get(0);
		linesAdapter =
				new LinesAdapter(potentialTickets, this, numbersPerLine, this);
		binding.linesList.setAdapter(linesAdapter);
		binding.linesList.setNestedScrollingEnabled(false);
		binding.linesList.setLayoutManager(new LinearLayoutManager(this));
	}

	/**
	 * The delay is in milliseconds and is turned into whole seconds by integer division. For
	 * example, 119999 ms becomes 119 s, which is shown as too late against a 120-second cut-off.
	 */
	private void updateCountdown(long timeToNextGame) {
		drawCountdown.startTimer(timeToNextGame);
		setTooLateVisible(timeToNextGame / 1000 < lottery.getCutOffOffsetSeconds());
	}

	/**
	 * Full opacity together with clickable marks the pay button as active; setDiscount checks this
	 * clickable state.
	 */
	private void enableBet() {
		binding.payButton.setClickable(true);
		binding.payButton.setAlpha(1);
	}

	@Override
	public void onLinePriced(Line line, double price) {
	}

	@Override
	public RafflePlayBinding getBinding() {
		return binding;
	}

	/**
	 * Returns null when no line is selected.
	 */
	public Line getFirstLine() {
		return potentialTickets.size() > 0 ? potentialTickets.get(0) : null;
	}

	/**
	 * Returns null when the picker fragment has not been created yet.
	 */
	private Line selectedLine() {
		if (pickerFragment == null) {
			Logger2.debug("adaptersClear() called with ballPickersFragment == null");
			return null;
		}
		return pickerFragment.getSelectedLine();
	}

	/**
	 * Guarded so that applying rules again, such as after a retry, does not add a second picker
	 * fragment.
	 */
	private void initBallPickers(RulesResponse rulesResponse) {
		if (pickerFragment != null) {
			Logger2.debug("initBallPickers() called with not null fragment");
			return;
		}
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		pickerFragment = PickerFragment.newInstance();
		transaction.replace(binding.pickersFrame.getId(), pickerFragment);
		transaction.addToBackStack(pickerFragment.getClass().getName());
		transaction.commit();
	}

	/**
	 * The activity registers itself as the listener, so discount changes from the fragment reach
	 * setDiscount.
	 */
	private void initPromoCode() {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		promoCodeFragment =
				PromoCodeFragment.newInstance("purchase");
		promoCodeFragment.setListener(this);
		transaction.replace(binding.promocodeFrame.getId(), promoCodeFragment);
		transaction.addToBackStack(binding.promocodeFrame.getClass().getName());
		transaction.commit();
	}

	/**
	 * Customer selection is offered only when the lottery allows resellers, isAvailable holds, the
	 * reseller system is on for the picked account and that account is a reseller.
	 */
	private void initResellerButtons() {
		if (lottery.isResellerSystemDisabled()) {
			return;
		}
		Account account = session.pickAccount();
		if (!isAvailable()) {
			return;
		}
		if (session.isResellerSystemEnabled(account)) {
			boolean selected = session.isReseller(account);
			if (selected) {
				binding.customerText.setVisibility(View.VISIBLE);
				binding.customerText.setOnClickListener(this::openCustomers);
				binding.deselectCustomer.setOnClickListener(this::clearCustomer);
			}
		}
	}

	/**
	 * The result comes back in onActivityResult under the same request code.
	 */
	private void openCustomers(View v) {
		Intent intent = new Intent(this, CustomersActivity.class);
		startActivityForResult(intent, 666);
	}

	/**
	 * The view passed in is the deselect button, which hides itself.
	 */
	private void clearCustomer(View v) {
		customer = null;
		binding.customerText.setText("");
		v.setVisibility(View.GONE);
	}

	/**
	 * Requires customer to be non-null; both of its callers make sure it is.
	 */
	private void showCustomer() {
		binding.deselectCustomer.setVisibility(View.VISIBLE);
		binding.customerText.setText(customer.toUserFriendlyString());
	}

	public void initListeners() {
		binding.clearButton.setOnClickListener(this::onClearClicked);
		binding.randomButton.setOnClickListener(this::onRandomClicked);
		binding.payButton.setOnClickListener(this::onPayClicked);
		// The all, even and odd tab buttons are wired to fill random, clear all and submit picks,
		// and each one marks itself as selected through selectTab.
		binding.all.setOnClickListener(this::onQuickPickClicked);
		binding.even.setOnClickListener(this::onClearAllClicked);
		binding.odd.setOnClickListener(this::onSubmitClicked);
		binding.checkbox.setOnCheckedChangeListener(this::onCheckedChanged);
	}

	private void onQuickPickClicked(View view) {
		pickerFragment.fillRandom();
		selectTab((Button) view);
	}

	/**
	 * The checkbox turns selection in the picker on or off.
	 */
	private void onCheckedChanged(CompoundButton button, boolean checked) {
		pickerFragment.setSelectionEnabled(checked);
	}

	/**
	 * The selected line is read again after clearing, so the list and the price follow the empty
	 * selection.
	 */
	private void onClearClicked(View v) {
		hideError();
		clearAdapters();
		updateSelectedLine();
		refreshPlay();
	}

	private void onRandomClicked(View v) {
		hideError();
		randomizeAdapters();
		updateSelectedLine();
		refreshPlay();
	}

	private void onPayClicked(View v) {
		hideError();
		purchase();
	}

	private void hideError() {
		binding.appBar.formError.setVisibility(View.GONE);
	}

	/**
	 * Builds a label like "<min lines> 3. <your tickets> (0):" from the string resources.
	 */
	private void updateYourTickets(int ticketCount) {
		String label = String.format(Locale.getDefault(), "%s %s. %s (%s):",
				getString(R.string.raffle_min_lines),
				minLines,
				getString(R.string.raffle_your_tickets),
				ticketCount);
		binding.yourTickets.setText(label);
	}

	/**
	 * Every picker change, complete or not, resyncs the selected line and asks for a new price;
	 * the flag is only logged.
	 */
	@Override
	public void onPicksValidated(boolean adaptersHasSelectedAllBalls) {
		Logger2.debug(
				"onBallPickerChange() called with: adaptersHasSelectedAllBalls = [" +
						adaptersHasSelectedAllBalls + "]");
		hideError();
		updateSelectedLine();
		refreshPlay();
	}

	/**
	 * The list is cleared and refilled with at most one line; position 0 is notified as removed
	 * when nothing is selected, or as changed otherwise.
	 */
	private void updateSelectedLine() {
		potentialTickets.clear();
		Line line = selectedLine();
		if (line == null) {
			linesAdapter.notifyItemRemoved(0);
		} else {
			potentialTickets.add(line);
			linesAdapter.notifyItemChanged(0);
		}
	}

	/**
	 * The price is shown with two decimals after a fixed K prefix; for example, 5.0 becomes "K
	 * 5.00", and the decimal separator follows the default locale.
	 */
	private void updateTicketPrice(Float price) {
		String label = String.format(Locale.getDefault(), "%s: %s %.2f",
				getString(R.string.raffle_ticket_price),
				"K",
				price);
		binding.ticketPrice.setText(label);
	}

	/**
	 * Builds the "available tickets: N" label shown next to the prize.
	 */
	private void updateAvailable(int freeTicketsLeft) {
		String label = String.format(Locale.getDefault(), "%s: %s",
				getString(R.string.raffle_available_tickets),
				freeTicketsLeft);
		binding.availableTickets.setText(label);
	}

	/**
	 * Clears the bet guard, so the next refreshPlay can send a new price request.
	 */
	@Override
	public void onPriceCalculated(CalculatePriceAndPrizeResponse response) {
		binding.swipe.setRefreshing(false);
		betInProgress = false;
		showGross(response);
		Logger2.debug("onPlay() called with: response = [" + response + "]");
	}

	public LotteryResponse getLottery() {
		return lottery;
	}

	/**
	 * The promo code fragment formats the plain gross and the promo-code gross into the pay button
	 * text.
	 */
	private void showGross(CalculatePriceAndPrizeResponse response) {
		binding.payButton.setText(promoCodeFragment.buildPriceText(
				response.getGross(),
				response.getGrossPromoCode()));
	}

	public RulesResponse getRules() {
		return rules;
	}

	public void onHideKeyboard(View view) {
		hideKeyboard(view);
	}

}
