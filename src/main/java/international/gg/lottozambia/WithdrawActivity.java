/*
 * Withdrawal form: the user picks a payment method from a list the presenter loads, types an
 * amount and, for some methods, a phone number, and sees the fee and received amount update while
 * typing. Each amount edit goes through onAmountTextChanged to updateSummary, which rebuilds
 * amount, fee, error texts and the button label in the selected method's currency.
 * onMakeWithdrawalClicked checks the same rules again and calls requestWithdrawal; the submitting
 * flag blocks further submits until onWithdrawError or onWithdrawalSuccess. Presenters and the
 * phone validator are attached in onStart and detached in onStop.
 */
package international.gg.lottozambia;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.account.BaseView;
import app.presenter.AuthInputValidator;
import app.presenter.ProfilePresenter;
import app.presenter.WithdrawPresenter;
import app.view.ProfileView;
import app.view.WithdrawView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import international.gg.lottozambia.adapter.PaymentRecyclerViewAdapter;
import international.gg.lottozambia.boundary.protocol.ErrorResponse;
import international.gg.lottozambia.boundary.protocol.Payment;
import international.gg.lottozambia.boundary.protocol.ProfileResponse;
import international.gg.lottozambia.boundary.protocol.WithdrawalResponse;
import international.gg.lottozambia.fragments.PaymentByBankFragment;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.joda.money.CurrencyUnit;
import org.joda.money.Money;
import io.reactivex.disposables.CompositeDisposable;
import com.jakewharton.rxbinding2.widget.RxTextView;

public class WithdrawActivity extends BaseActivity implements WithdrawView, ProfileView, PaymentRecyclerViewAdapter.PaymentSelectedListener, PaymentByBankFragment.BankSpinnerChange, BaseView {

   /**
    * Filled by ButterKnife.bind in onCreate through WithdrawActivity_ViewBinding; null again after
    * unbind.
    */
   @BindView(R.id.formError)
   TextView formError;
   @BindView(R.id.amountError)
   TextView amountError;
   @BindView(R.id.swipe)
   SwipeRefreshLayout swipe;
   @BindView(R.id.amountET)
   EditText amountET;
   @BindView(R.id.makeWithdrawal)
   TextView makeWithdrawal;
   @BindView(R.id.list)
   RecyclerView list;
   @BindView(R.id.cover)
   View cover;
   @BindView(R.id.currencyTV)
   TextView currencyTV;
   @BindView(R.id.phone)
   EditText phoneET;
   @BindView(R.id.phoneError)
   TextView phoneError;
   @BindView(R.id.paymentFeeLabel)
   TextView paymentFeeLabel;
   @BindView(R.id.paymentFeeTV)
   TextView paymentFeeTV;
   @BindView(R.id.receiveLabel)
   TextView receiveLabel;
   @BindView(R.id.receiveTV)
   TextView receiveTV;
   @BindView(R.id.bankFL)
   FrameLayout bankFL;
   Unbinder unbinder;
   /**
    * Set by the app component's injectWithdrawActivity call in onCreate, before presenter and
    * sessionHelper are first attached.
    */
   WithdrawPresenter presenter;
   AuthInputValidator phoneValidator;
   ProfilePresenter sessionHelper;
   private ProfileResponse profile;
   private PaymentRecyclerViewAdapter paymentAdapter;
   /**
    * Rebuilt from the amount text on every updateSummary, always in currency; the first
    * updateSummary in onCreate sets it before any click can read it.
    */
   private Money amount;
   /**
    * Starts as ZMW and follows the selected method's fixed-fee currency once one is chosen.
    */
   private CurrencyUnit currency = CurrencyUnit.of("ZMW");
   private final List<Payment> payments = new ArrayList<>();
   /**
    * True from a valid submit until the presenter reports success or error.
    */
   private boolean submitting = false;
   /**
    * Holds the amount text-change subscription made in onCreate.
    */
   private final CompositeDisposable subscriptions = new CompositeDisposable();
   /**
    * Null until the user picks a method or exactly one method is loaded.
    */
   private Payment selectedPayment;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The layout must be set before ButterKnife.bind, and bind must run before updateSummary,
      // which reads and writes the bound views; injection must come before the presenters are
      // attached.
      setContentView(R.layout.activity_withdrawal_drawer);
     unbinder = ButterKnife.bind(this);
      App.getAppComponent().injectWithdrawActivity(this);
       drawerOpener.setVisibility(View.GONE);
      updateSummary();
      presenter.attachView(this);
      sessionHelper.attachView(this);
      sessionHelper.loadProfile(false);
      reloadPayments();
      amountET.setSelection(amountET.getText().length());
      currencyTV.setText(currency.getCode());
      paymentAdapter = new PaymentRecyclerViewAdapter(payments, this);
     list.setLayoutManager(new LinearLayoutManager(this));
     list.setNestedScrollingEnabled(false);
     list.setAdapter(paymentAdapter);
      // RxTextView.textChanges also emits the current text on subscribe, so updateSummary runs
      // once more here.
      subscriptions.add(RxTextView.textChanges(amountET)
              .subscribe(this::onAmountTextChanged));
     swipe.setRefreshing(true);
     swipe.setOnRefreshListener(this::reloadPayments);
      setupFocusListeners();
      super.initDrawer();
   }

   @OnClick(R.id.makeWithdrawal)
   public void onMakeWithdrawalClicked() {
      // A second click while a request is in flight is ignored.
      if (submitting) {
         return;
      }
      if (selectedPayment == null) {
        formError.setVisibility(View.VISIBLE);
        formError.setText(getString(R.string.please_choose_payment_method));
         return;
      }
      // Zero or negative amounts are refused, as is an empty field, which updateSummary leaves at
      // zero.
      if (amount.isEqual(Money.of(currency, 0.0)) || amount.isLessThan(Money.of(currency, 0.0))) {
         showFieldError(amountET, amountError, getString(R.string.requested_amount_is_too_low));
         return;
      }
      String phoneNo = phoneET.getText().toString();
      // The phone is only checked when the method shows the field. The validator reports its
      // message through showEmailOrPhoneError.
      if (
              selectedPayment.getShowPhoneField() &&
                      !phoneValidator.validatePhone(phoneNo)
              ) {
         return;
      }
      // The minimum payment is a whole number (an Integer), so intValue() loses nothing.
      if (selectedPayment.getMinPayment() != null && amount.isLessThan(Money.of(currency, selectedPayment.getMinPayment().intValue()))) {
         showFieldError(amountET, amountError, String.format("%s %s", getString(R.string.enter_value_higher_than), selectedPayment.getMinPayment()));
         return;
      }
      // The method must leave something after its fee: with amount 2.00, no percent fee and a
      // fixed fee of 5.00, 2.00 - 5.00 is below zero, so the request is refused.
      Money fee = calculateFee();
      if (amount.minus(fee).isLessThan(Money.zero(currency))) {
         showFieldError(amountET, amountError, getString(R.string.low_withdraw));
         return;
      }
      clearErrors();
      submitting = true;
      // Spaces are removed from the phone text before sending, and getShowPhoneField is passed
      // along as well.
      presenter.requestWithdrawal(amount, phoneNo.replaceAll(" ", ""), selectedPayment.getSlug(), selectedPayment.getShowPhoneField());
   }

   @Override
   protected void onStart() {
      super.onStart();
      // Paired with the detach calls in onStop; onCreate also attaches so the first loads can
      // report back.
      presenter.attachView(this);
      sessionHelper.attachView(this);
      phoneValidator.setView(this);
   }

   @Override
   protected void onStop() {
      super.onStop();
      presenter.detachView(this);
      sessionHelper.detachView(this);
      phoneValidator.clearView(this);
   }

   @Override
   public void showEmailOrPhoneError(String url) {
      phoneET.setBackgroundResource(R.drawable.form_input_invalidated);
      phoneError.setText(url);
      phoneError.setVisibility(View.VISIBLE);
   }

   @Override
   public void onPaymentSelected(Payment payment) {
      this.selectedPayment = payment;
      hideKeyboard(phoneET);
      hideKeyboard(amountET);
      // For methods that show the phone field, the method's own number wins over the profile
      // phone, and either one replaces what the user typed; with neither, the field keeps its
      // text.
      if (payment.getShowPhoneField()) {
         phoneET.setVisibility(View.VISIBLE);
         if (payment.getPhoneNumber() != null && !payment.getPhoneNumber().isEmpty()) {
            phoneET.setText(payment.getPhoneNumber());
         } else if (profile != null && profile.getPhone() != null) {
            phoneET.setText(profile.getPhone());
         }
      } else {
         phoneET.setVisibility(View.GONE);
      }
      // Only methods that need a bank account put a PaymentByBankFragment in bankFL, replacing any
      // fragment there.
      if (payment.requiresBankAccount()) {
         FragmentTransaction ft = getSupportFragmentManager()
                 .beginTransaction();
         ft.replace(R.id.bankFL, PaymentByBankFragment.newInstance(payment));
         ft.commit();
      }
      // Recomputes currency, fee and received amount for the new method.
      updateSummary();
   }

   @Override
   public void onPaymentsLoaded(List<Payment> payments) {
      onViewDetached(cover);
      swipe.setRefreshing(false);
      // With no methods the button loses its click listener and the phone field is disabled.
      if (payments.size() == 0) {
         disableWithdrawButton();
      } else {
         enableWithdrawButton();
      }
      // A single method is selected automatically and flagged selected before the list is copied
      // in, so the adapter shows it chosen.
      if (payments.size() == 1) {
         onPaymentSelected(payments.get(0));
         payments.get(0).setSelectedPayment(true);
      }
      // The adapter holds this same list, so it is refilled in place.
      this.payments.clear();
      this.payments.addAll(payments);
      paymentAdapter.notifyDataSetChanged();
   }

   @Override
   public void onWithdrawError(international.gg.lottozambia.boundary.protocol.ErrorResponse error) {
      // Clearing submitting lets the user try again. Field errors from the server are shown under
      // their fields, where showFieldError strips bracketed list text.
      submitting = false;
      swipe.setRefreshing(false);
      formError.setVisibility(View.VISIBLE);
      formError.setText(error.getMessage());
      international.gg.lottozambia.boundary.protocol.Error details = error.getError();
      if (details == null) {
         return;
      }
      // getAmount() and getPhoneNumber() must be non-null here, as isEmpty is called on both.
      if (!details.getAmount().isEmpty()) {
         showFieldError(amountET, amountError, details.getAmount().toString());
      }
      if (!details.getPhoneNumber().isEmpty()) {
         showFieldError(phoneET, phoneError, details.getPhoneNumber().toString());
      }
   }

   @Override
   public void showProfileBalance(ProfileResponse profileResponse) {
      // Kept so onPaymentSelected can fall back to the profile phone.
      profile = profileResponse;
      // The profile number only fills an empty phone field, so a method's number or typed text stays.
      if (phoneET.getText().toString().trim().isEmpty()) {
         phoneET.setText(profileResponse.getPhone());
      }
   }

   @Override
   public void onWithdrawalSuccess(WithdrawalResponse withdrawalResponse) {
      submitting = false;
      swipe.setRefreshing(false);
      // Returns RESULT_OK to the starting activity and closes this screen.
      setResult(RESULT_OK);
      finish();
   }

   @Override
   public Context getContext() {
      return this;
   }

   @Override
   public void showPasswordError(String msg) {

   }

   @Override
   public void onBankSelected(int bankResId) {
      Log.d("WithdrawActivity", "onBankSpinnerChange() called with: bank = [" + bankResId + "]");
   }

   @Override
   public boolean onNavigationItemSelected(MenuItem menuItem) {
      return false;
   }

   private void enableWithdrawButton() {
      makeWithdrawal.setAlpha(1f);
      // Replaces the debouncing listener set by the view binding with a plain one; submitting
      // still blocks repeat submits.
      makeWithdrawal.setOnClickListener(v -> onMakeWithdrawalClicked());
      phoneET.setEnabled(true);
   }

   private void disableWithdrawButton() {
      makeWithdrawal.setAlpha(0.3f);
      // Removes the click listener, including the binding's, so the button does nothing until
      // enableWithdrawButton runs.
      makeWithdrawal.setOnClickListener(null);
      phoneET.setEnabled(false);
      phoneET.setHintTextColor(getResources().getColor(R.color.grey));
   }

   /**
    * Percentage fee of the amount plus the fixed fee of the selected payment method
    */
   private Money calculateFee() {
      // Needs selectedPayment and amount set. Example: amount 100.00, fee percent 2.5 and fixed
      // fee 1 give 100.00 × 2.5 = 250.00, divided by 100 = 2.50, plus 1.00 = 3.50; each step
      // rounds HALF_UP to the currency's scale, so 33.33 × 1.5 = 49.995 becomes 50.00 and then
      // 0.50. A fixed fee with more decimals than the currency allows makes Money.of throw
      // ArithmeticException.
      return amount
              .multipliedBy(Double.valueOf(selectedPayment.getFeePercent()), RoundingMode.HALF_UP)
              .dividedBy(100L, RoundingMode.HALF_UP)
              .plus(Money.of(currency, Double.valueOf(selectedPayment.getFixedFee())));
   }

   private void setupFocusListeners() {
      amountET.setOnFocusChangeListener((view, b) -> onAmountFocusChanged(view, b));
      phoneET.setOnFocusChangeListener((view, b) -> onPhoneFocusChanged(view, b));
   }

   private void showFieldError(EditText editText, TextView v, String message) {
      // Server messages can arrive as bracketed list text: "[Too low., Enter a number.]" loses its
      // brackets to give "Too low., Enter a number." and ".," becomes "." to give "Too low. Enter
      // a number.".
      if (message.contains("[")) {
         message = message.replaceAll("\\[", "");
         message = message.replaceAll("]", "");
         message = message.replaceAll("\\.,", ".");
      }
      editText.setBackgroundResource(R.drawable.form_input_invalidated);
      v.setVisibility(View.VISIBLE);
      v.setText(message);
   }

   private void onAmountTextChanged(CharSequence charSequence) {
      // Strips one leading zero per edit: "0" becomes "" and "05" becomes "5"; "0.5" becomes ".5",
      // which still parses as 0.5. Each setText fires another text change, so "007" becomes "07"
      // and then "7".
      if (charSequence.length() == 1 && charSequence.toString().equals("0")) {
         amountET.setText("");
      } else if (charSequence.length() > 1 && charSequence.toString().startsWith("0")) {
         amountET.setText(charSequence.subSequence(1, charSequence.length()));
      }
      updateSummary();
   }

   private void reloadPayments() {
      // onPaymentsLoaded turns the spinner off when the methods arrive.
      swipe.setRefreshing(true);
      presenter.loadMethods();
   }

   private void clearErrors() {
     formError.setVisibility(View.GONE);
     amountET.setBackgroundResource(R.drawable.form_input);
     amountError.setVisibility(View.GONE);
     phoneError.setText(null);
     phoneError.setVisibility(View.GONE);
     phoneET.setBackgroundResource(R.drawable.form_input);
   }

   private void updateSummary() {
      // Errors are cleared first so each pass shows only what the current input fails.
      clearErrors();
      paymentFeeLabel.setVisibility(
              selectedPayment != null ? View.VISIBLE : View.GONE
      );
      receiveLabel.setVisibility(
              selectedPayment != null ? View.VISIBLE : View.GONE
      );
      if (selectedPayment != null) {
         // currency follows the selected method's fixed-fee currency, which amount and fee must
         // share for Money arithmetic.
         currency = CurrencyUnit.of(selectedPayment.getFixedFeeCurrency());
         currencyTV.setText(currency.getCode());
      }
      // Example: text "12.345" is read as 12.345 and rounded HALF_UP to 12.35 for a two-decimal
      // currency; empty text leaves 0.00.
      amount = Money.of(currency, 0.00);
      if (!amountET.getText().toString().trim().isEmpty()) {
         try {
            amount = amount.plus(Money.of(currency, BigDecimal.valueOf(Double.valueOf(amountET.getText().toString())), RoundingMode.HALF_UP));
         } catch (NumberFormatException e) {
            // Text that is not a number yet, such as ".", leaves the amount at zero.
         }
      }
      if (selectedPayment != null) {
         Money fee = calculateFee();
         // Labels join the currency code and number with no space, e.g. "ZMW3.50" for the fee and
         // "ZMW96.50" received from 100.00.
         paymentFeeTV.setText(String.format("%s%s", selectedPayment.getFixedFeeCurrency(), fee.getAmount()));
         receiveTV.setText(String.format("%s%s", selectedPayment.getFixedFeeCurrency(), amount.minus(fee).getAmount()));
         if (amount.minus(fee).isLessThan(Money.zero(currency))) {
            showFieldError(amountET, amountError, getString(R.string.low_withdraw));
         }
      }
      // A typed amount of zero or less shows the low-amount error; otherwise the minimum check
      // runs, also for an empty field, where 0.00 is under any positive minimum and shows that
      // message right after a method is picked.
      if (!amount.isGreaterThan(Money.of(currency, 0.00)) && !amountET.getText().toString().trim().isEmpty()) {
         showFieldError(amountET, amountError, getString(R.string.low_withdraw));
         makeWithdrawal.setText(
                 String.format(getString(R.string.withdrawal), currency, Money.of(currency, 0.00).getAmount())
         );
      } else {
         if (this.selectedPayment != null &&
                 this.selectedPayment.getMinPayment() != null &&
                 amount.isLessThan(Money.of(currency, this.selectedPayment.getMinPayment().intValue()))
                 ) {
            showFieldError(amountET, amountError, String.format("%s %s", getString(R.string.enter_value_higher_than), this.selectedPayment.getMinPayment()));
         }
      }
      // Runs in every case, after the branch above, so the label always ends with the parsed
      // amount.
      makeWithdrawal.setText(String.format(getString(R.string.withdrawal), currency, amount.getAmount()));
   }

   private void onAmountFocusChanged(View view, boolean b) {
      // Losing focus hides the keyboard; gaining it does nothing here.
      if (!b) {
         this.hideKeyboard(view);
      }
   }

   private void onPhoneFocusChanged(View view, boolean b) {
      if (!b) {
         this.hideKeyboard(view);
      }
   }

   @Override
   public void onDataReceived(Object s) {

   }

   @Override
   public void showErrorResponse(international.gg.lottozambia.boundary.protocol.ErrorResponse error) {

   }

}
