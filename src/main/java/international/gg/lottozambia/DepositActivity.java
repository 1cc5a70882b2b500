/*
 * Lets the user pick a payment method, enter an amount and, when the method asks for it, a phone
 * number, then sends a deposit request. onCreate binds the views, starts the payment-method and
 * profile loads, and subscribes to amount edits. Each edit and each method selection runs
 * updateFeeDisplay, which rebuilds depositAmount, the fee, the received figure and the button
 * label from the selected Payment. The presenters report back through onPaymentsLoaded,
 * showProfileBalance, onDepositSuccess and onDepositError, which update the shared fields
 * selectedPayment, profile and depositInProgress. A deposit is sent only from
 * onMakeDepositClicked, and only after its checks pass.
 */
package international.gg.lottozambia;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import international.gg.lottozambia.adapter.PaymentRecyclerViewAdapter;
import international.gg.lottozambia.boundary.protocol.DepositResponse;
import international.gg.lottozambia.boundary.protocol.ErrorResponse;
import international.gg.lottozambia.boundary.protocol.Payment;
import international.gg.lottozambia.boundary.protocol.ProfileResponse;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

import javax.inject.Inject;

import app.account.BaseView;

import app.presenter.AuthInputValidator;
import app.presenter.FacebookEventTracker;
import app.presenter.PaymentPresenter;
import app.presenter.ProfilePresenter;

import views.AppContextHolder;
import ui.PaymentView;
import app.view.ProfileView;

import org.joda.money.CurrencyUnit;
import org.joda.money.Money;
import io.reactivex.disposables.CompositeDisposable;
import com.jakewharton.rxbinding2.widget.RxTextView;

public class DepositActivity extends BaseActivity implements PaymentView, ProfileView,
        PaymentRecyclerViewAdapter.PaymentSelectedListener, BaseView, AppContextHolder {

    @BindView(R.id.swipe) SwipeRefreshLayout swipe;
    @BindView(R.id.list) RecyclerView list;
    @BindView(R.id.formError) TextView formError;
    @BindView(R.id.amountError) TextView amountError;
    @BindView(R.id.paymentFeeLabel) TextView paymentFeeLabel;
    @BindView(R.id.paymentFeeTV) TextView paymentFeeTV;
    @BindView(R.id.receiveLabel) TextView receiveLabel;
    @BindView(R.id.receiveTV) TextView receiveTV;
    @BindView(R.id.amountET) EditText amountET;
    @BindView(R.id.cover) View cover;
    @BindView(R.id.makeDeposit) Button makeDeposit;
    @BindView(R.id.currencyTV) TextView currencyTV;
    @BindView(R.id.phone) EditText phoneET;
    @BindView(R.id.phoneError) TextView phoneError;
    Unbinder unbinder;

    @Inject PaymentPresenter paymentPresenter;
    @Inject ProfilePresenter profilePresenter;
    @Inject AuthInputValidator phoneValidator;
    PaymentRecyclerViewAdapter paymentAdapter;
    @Inject FacebookEventTracker depositTracker;

    /**
     * Starts as ZMW so onCreate can label the currency field. updateFeeDisplay replaces it with
     * the selected method's fixed-fee currency, and depositAmount and the button label use that
     * unit afterwards.
     */
    private CurrencyUnit currencyUnit = CurrencyUnit.of("ZMW");
    /**
     * The adapter holds this same list instance, so onPaymentsLoaded refills it in place instead
     * of assigning a new list.
     */
    private final List<Payment> payments = new ArrayList<>();
    /**
     * Set just before submitPayment and cleared in both result callbacks. While it is true,
     * deposit clicks return at once, which blocks a second submit.
     */
    private boolean depositInProgress = false;
    private final CompositeDisposable textChangeSubscriptions = new CompositeDisposable();
    /**
     * The entered amount in currencyUnit, multiplied by the method's rate when its fee currency is
     * not ZMW. It stays null until updateFeeDisplay first runs with a method selected.
     */
    private Money depositAmount;
    private Payment selectedPayment;
    private ProfileResponse profile;
    /**
     * The raw typed amount as it was submitted. onDepositSuccess later hands it to the tracker.
     */
    private BigDecimal amountValue = new BigDecimal("0");

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit_drawer);
        // The views are bound before injection and the presenter calls, so the callbacks below can
        // touch them.
        unbinder = ButterKnife.bind(this);
        App.getAppComponent().injectDepositActivity(this);
        depositTracker.attachContext(this);
        drawerOpener.setVisibility(View.GONE);
        // The spinner stays on until onPaymentsLoaded or a deposit result turns it off.
        swipe.setRefreshing(true);
        paymentAdapter = new PaymentRecyclerViewAdapter(payments, this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setNestedScrollingEnabled(false);
        list.setAdapter(paymentAdapter);
        swipe.setOnRefreshListener(this::loadPayments);
        // The presenters are attached here, before the loads start, so their results reach this
        // view; onStart attaches them again on each start.
        paymentPresenter.attachView(this);
        profilePresenter.attachView(this);
        profilePresenter.loadProfile(false);
        loadPayments();
        amountET.setSelection(amountET.getText().length());
        // Every amount edit, including the text set back by onAmountTextChanged itself, passes
        // through the zero stripping and the fee refresh.
        textChangeSubscriptions.add(RxTextView.textChanges(amountET).subscribe(this::onAmountTextChanged));
        updateDepositButtonText(amountET.getText());
        currencyTV.setText(currencyUnit.getCode());
        setupFocusListeners();
        super.initDrawer();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        depositTracker.detachContext(this);
        textChangeSubscriptions.dispose();
    }

    @OnClick(R.id.makeDeposit) public void onMakeDepositClicked() {
        // Checks run in this order: in-flight guard, method chosen, phone valid if the method
        // shows the phone field, minimum payment, non-zero amount, fee not larger than the amount.
        // Any failure returns without sending.
        if (depositInProgress) return;
        if (selectedPayment == null) {
            formError.setVisibility(View.VISIBLE);
            formError.setText(getString(R.string.please_choose_payment_method));
            return;
        }
        String phone = phoneET.getText().toString();
        //noinspection ConstantConditions
        if (selectedPayment.getShowPhoneField() && !phoneValidator.validatePhone(phone)) return;
        // depositAmount is non-null here because onPaymentSelected, the only setter of
        // selectedPayment, runs updateFeeDisplay, and that assigns depositAmount before any of its
        // returns. For example, with a minimum of 50 and an amount of 40, the field shows the
        // "higher than" message followed by 50.
        if (selectedPayment.getMinPayment() != null) {
            final Money minPaymentAmount = Money.of(currencyUnit, selectedPayment.getMinPayment().intValue());
            if (depositAmount.isLessThan(minPaymentAmount)) {
                showFieldError(amountET, amountError,
                    String.format("%s %s", getString(R.string.enter_value_higher_than), selectedPayment.getMinPayment()));
                return;
            }
        }
        if (depositAmount.isZero()) return;
        // A fee larger than the amount would give a negative received sum, so the request is not
        // sent.
        if (depositAmount.minus(calculateFee(currencyUnit, depositAmount)).isNegative()) return;
        swipe.setRefreshing(true);
        clearFormErrors();
        depositInProgress = true;
        // Parsed from the raw text, so the figure sent is the unconverted entry even when
        // depositAmount was scaled by the rate.
        amountValue = new BigDecimal(amountET.getText().toString());
        // Spaces are removed from the phone, so "12 34" is sent as "1234".
        paymentPresenter.submitPayment(amountValue, phone.replaceAll(" ", ""),
            selectedPayment.getSlug(), selectedPayment.getShowPhoneField());
    }

    @Override protected void onStart() {
        super.onStart();
        paymentPresenter.attachView(this);
        profilePresenter.attachView(this);
        phoneValidator.setView(this);
    }

    @Override protected void onStop() {
        super.onStop();
        paymentPresenter.detachView(this);
        profilePresenter.detachView(this);
        phoneValidator.clearView(this);
    }

    /**
     * When exactly one method arrives, it is flagged and selected before the list is copied in, so
     * the adapter shows it as already chosen. An empty list disables the button instead.
     */
    @Override public void onPaymentsLoaded(List<Payment> payments) {
        onViewDetached(cover);
        swipe.setRefreshing(false);
        if (payments.size() == 0) disableDepositButton();
        if (payments.size() == 1) {
            payments.get(0).setSelectedPayment(true);
            onPaymentSelected(payments.get(0));
        }
        this.payments.clear();
        this.payments.addAll(payments);
        paymentAdapter.notifyDataSetChanged();
    }

    /**
     * setResult(RESULT_OK) tells the calling screen the deposit went through. A null or empty
     * redirect URL opens the completed screen; otherwise the URL is opened.
     */
    @Override public void onDepositSuccess(DepositResponse depositResponse) {
        depositTracker.logDeposit(amountValue, Currency.getInstance("ZMW"));
        depositInProgress = false;
        swipe.setRefreshing(false);
        setResult(RESULT_OK);
        if (depositResponse.getRedirectUrl() == null || depositResponse.getRedirectUrl().isEmpty()) {
            DepositCompletedActivity.start(this);
        }
        else {
            openUrl(depositResponse.getRedirectUrl());
        }
    }

    @Override public void showEmailOrPhoneError(String s) {
        phoneET.setBackgroundResource(R.drawable.form_input_invalidated);
        phoneError.setText(s);
        phoneError.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the general message first. Field errors follow only when the response carries an Error
     * object, with one check each for the amount and phone entries.
     */
    @Override public void onDepositError(ErrorResponse errorResponse) {
        depositInProgress = false;
        swipe.setRefreshing(false);
        formError.setVisibility(View.VISIBLE);
        formError.setText(errorResponse.getMessage());
        international.gg.lottozambia.boundary.protocol.Error error = errorResponse.getError();
        if ((error == null)) return;
        // The toString of the amount entry is passed on, and showFieldError strips its square
        // brackets.
        if (!error.getAmount().isEmpty()) showFieldError(amountET, amountError, error.getAmount().toString());
        if (!error.getPhoneNumber().isEmpty()) showFieldError(phoneET, phoneError, error.getPhoneNumber().toString());
    }

    /**
     * The phone field prefers the method's own number and falls back to the profile phone when the
     * profile has already loaded. updateFeeDisplay then recomputes everything for the new method's
     * currency and fees.
     */
    @Override public void onPaymentSelected(Payment payment) {
        selectedPayment = payment;
        if (payment.getPhoneNumber() != null && !payment.getPhoneNumber().isEmpty()) {
            phoneET.setText(payment.getPhoneNumber());
        }
        else {
            if (profile != null && profile.getPhone() != null) {
                phoneET.setText(profile.getPhone());
            }
        }
        phoneET.setVisibility(payment.getShowPhoneField() ? View.VISIBLE : View.GONE);
        updateFeeDisplay();
        hideKeyboard(amountET);
        hideKeyboard(phoneET);
    }

    @Override public void showProfileBalance(ProfileResponse profile) {
        // The profile is kept so that a method selected later can fall back to its phone.
        this.profile = profile;
        // Fills the phone field with the profile phone unless the selected method has its own number.
        if (selectedPayment == null || selectedPayment.getPhoneNumber() == null || selectedPayment.getPhoneNumber().isEmpty()) {
            phoneET.setText(profile.getPhone());
        }
    }

    @Override public Context getContext() {
        return this;
    }

    @Override public void showErrorResponse(ErrorResponse errorResponse) {
    }

    @Override public boolean onNavigationItemSelected(MenuItem item) {
        return false;
    }

    @Override public void onDataReceived(Object data) {
    }

    @Override public void showPasswordError(String msg) {
    }

    private void setupFocusListeners() {
        amountET.setOnFocusChangeListener(this::onAmountFocusChanged);
        phoneET.setOnFocusChangeListener(this::onPhoneFocusChanged);
    }

    private void onAmountFocusChanged(View v, boolean b) {
        if (!b) hideKeyboard(v);
    }

    /**
     * Removes every square bracket, so "[Too low]" becomes "Too low", then marks the input red and
     * shows the text under it.
     */
    private void showFieldError(EditText editText, TextView textView, String message) {
        if (message.contains("[")) message = message.replaceAll("\\[","").replaceAll("]","");
        editText.setBackgroundResource(R.drawable.form_input_invalidated);
        textView.setVisibility(View.VISIBLE);
        textView.setText(message);
    }

    private void onPhoneFocusChanged(View v, boolean b) {
        if (!b) hideKeyboard(v);
    }

    /**
     * Setting the text emits a new change, so leading zeros come off one per pass: "005" becomes
     * "05", then "5". A lone "0" becomes empty.
     */
    private void onAmountTextChanged(CharSequence text) {
        if (text.length() == 1 && text.toString().equals("0")) {
            amountET.setText("");
        }
        else if (text.length() > 1 && text.toString().startsWith("0")) {
            // drop the leading zero
            amountET.setText(text.subSequence(1, text.length()));
        }
        updateFeeDisplay();
    }

    /**
     * Resets both field errors and the form error, and the input backgrounds, to their normal
     * state.
     */
    private void clearFormErrors() {
        formError.setVisibility(View.GONE);
        amountET.setBackgroundResource(R.drawable.form_input);
        amountError.setVisibility(View.GONE);
        phoneError.setText(null);
        phoneError.setVisibility(View.GONE);
        phoneET.setBackgroundResource(R.drawable.form_input);
    }


    private void loadPayments() {
        paymentPresenter.loadPaymentMethods();
    }

    /**
     * With no method selected, only the button label is refreshed from the raw text. Otherwise the
     * form errors are cleared, depositAmount is rebuilt from zero in the method's fee currency,
     * and the labels are filled in.
     */
    private void updateFeeDisplay() {
        if (selectedPayment == null) {
            updateDepositButtonText(amountET.getText());
            return;
        }
        clearFormErrors();
        currencyUnit = CurrencyUnit.of(selectedPayment.getFixedFeeCurrency());
        depositAmount = Money.of(currencyUnit, 0.0);
        paymentFeeLabel.setVisibility(View.VISIBLE);
        receiveLabel.setVisibility(View.VISIBLE);
        // An empty amount shows zero fee and zero received, and flags the amount as too low.
        if (amountET.getText().toString().trim().isEmpty()) {
            paymentFeeTV.setText(String.format("%s%s", selectedPayment.getFixedFeeCurrency(), 0));
            receiveTV.setText(String.format("%s%s", selectedPayment.getFixedFeeCurrency(), 0));
            updateDepositButtonText("0");
            if (selectedPayment != null) showFieldError(amountET, amountError, getString(R.string.low_deposit));
            return;
        }
        try {
            // The text goes through a double and is rounded HALF_UP to the currency's scale, so
            // "12.345" in a two-decimal currency gives 12.35.
            depositAmount = depositAmount.plus(Money.of(currencyUnit, BigDecimal.valueOf(Double.valueOf(amountET.getText().toString())), RoundingMode.HALF_UP));
        } catch (NumberFormatException e) {
            // Text that is not a number yet, such as ".", leaves the amount at zero.
        }
        if (depositAmount.isZero()) {
            paymentFeeTV.setText(String.format("%s%s", selectedPayment.getFixedFeeCurrency(), 0));
            receiveTV.setText(String.format("%s%s", selectedPayment.getFixedFeeCurrency(), 0));
            return;
        }
        // For a method whose fee currency is not ZMW, the entry is scaled by the method's rate: 10
        // at a rate of 2 gives 20.
        if (!selectedPayment.getFixedFeeCurrency().equals("ZMW")) {
            depositAmount = depositAmount.multipliedBy(Double.valueOf(selectedPayment.getCurrencyRate()), RoundingMode.HALF_UP);
        }
        final Money fee = calculateFee(currencyUnit, depositAmount);
        final Money received = depositAmount.minus(fee);
        // A received sum of zero or less shows the low-deposit error. The minimum check runs only
        // when the received sum is positive.
        if (received.isNegativeOrZero()) {
            showFieldError(amountET, amountError, getString(R.string.low_deposit));
        }
        else {
            if (selectedPayment.getMinPayment() != null) {
                final Money minPaymentAmount = Money.of(currencyUnit, selectedPayment.getMinPayment().intValue());
                if (depositAmount.isLessThan(minPaymentAmount)) {
                    showFieldError(amountET, amountError, String.format("%s %s", getString(R.string.enter_value_higher_than), selectedPayment.getMinPayment()));
                }
            }
        }
        paymentFeeTV.setText(String.format("%s%s", selectedPayment.getFixedFeeCurrency(), fee.getAmount()));
        receiveTV.setText(String.format("%s%s", selectedPayment.getFixedFeeCurrency(), received.getAmount()));
        // for a foreign payment currency, also show the received amount in ZMW
        if (currencyUnit != CurrencyUnit.of("ZMW")) {
            // Appends the ZMW figure from calculateTotalWithFee in brackets after the received
            // amount.
            receiveTV.setText(receiveTV.getText() + " (" + CurrencyUnit.of("ZMW").getSymbol() + calculateTotalWithFee().getAmount() + ")");
        }
        updateDepositButtonText(String.valueOf(depositAmount.getAmount()));
    }

    // percentage fee plus the fixed fee, converted by the payment's rate when the currencies differ
    private Money calculateFee(CurrencyUnit unit, Money depositAmount) {
        // Example with the unit equal to the fee currency: amount 100, percent 2 and fixed fee 1
        // give 2.00 + 1.00 = 3.00. When the unit differs, the fixed fee is divided by the rate, so
        // 1 at a rate of 2 adds 0.50.
        final Money percentFee = depositAmount.multipliedBy(Double.valueOf(selectedPayment.getFeePercent()), RoundingMode.HALF_UP)
            .dividedBy(100L, RoundingMode.HALF_UP);
        final Money fixedFee = Money.of(unit, Double.valueOf(selectedPayment.getFixedFee()));
        return percentFee.plus(
            !unit.equals(CurrencyUnit.of(selectedPayment.getFixedFeeCurrency()))
                ? fixedFee.dividedBy(Double.valueOf(selectedPayment.getCurrencyRate()).doubleValue(), RoundingMode.HALF_UP)
                : fixedFee);
    }

    /**
     * Treats the raw typed amount as ZMW and subtracts the fee computed in ZMW, which divides the
     * fixed fee by the method's rate.
     */
    private Money calculateTotalWithFee() {
        final Money amount = Money.of(CurrencyUnit.of("ZMW"), BigDecimal.valueOf(Double.valueOf(amountET.getText().toString())), RoundingMode.HALF_UP);
        final Money fee = calculateFee(CurrencyUnit.of("ZMW"), amount);
        return amount.minus(fee);
    }

    /**
     * Builds the label from currencyUnit in the form "<deposit text> (<code><amount>)", rounding
     * the amount HALF_UP to the currency's scale.
     */
    private void updateDepositButtonText(CharSequence amount) {
        // Null or empty input, or a lone decimal point, is labelled as 0.
        if (amount == null || amount.length() == 0 || ".".contentEquals(amount)) amount = "0";
        final Money toDeposit = Money.of(currencyUnit, BigDecimal.valueOf(Double.valueOf(String.valueOf(amount))), RoundingMode.HALF_UP);
        makeDeposit.setText(String.format("%s (%s%s)", getString(R.string.make_a_deposit), currencyUnit, toDeposit.getAmount()));
    }

    /**
     * Dims the button and removes its click listener, and disables the phone input. This is used
     * when no payment methods are returned.
     */
    private void disableDepositButton() {
        makeDeposit.setAlpha(0.3f);
        makeDeposit.setOnClickListener(null);
        phoneET.setEnabled(false);
        phoneET.setHintTextColor(getResources().getColor(R.color.grey));
    }
}
