/*
 * Lets the user enter a promo code and, in the "purchase" place, shows the accepted code and
 * passes its discount to a PromoCodeListener set through setListener. The use place comes from the
 * arguments. "register" hides the apply button and only keeps the typed text for getPromoCode,
 * while other places send the text to the injected presenter through applyCode. The presenter is
 * attached between onStart and onStop and answers through onPromoApplied, onPromoError and
 * onLoadingChanged. promoApplied and appliedCode record the accepted code, and buildPriceText uses
 * getPromoCode to decide whether to strike through the price beside a discount.
 */
package app.fragments;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.binding.FragmentPromoCodeBinding;
import views.PromoCodeView;
import app.presenter.PromoCodePresenter;
import app.ticket.TicketPrintPresenter;

import international.gg.lottozambia.App;
import international.gg.lottozambia.R;
import international.gg.lottozambia.boundary.protocol.ErrorResponse;
import international.gg.lottozambia.boundary.protocol.PromoCode;
import international.gg.lottozambia.boundary.protocol.PromoCodeResponse;

import javax.inject.Inject;

public class PromoCodeFragment extends Fragment implements PromoCodeView {

    /**
     * One instance, reused for every price text built here.
     */
    private static final StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
    /**
     * Must be set through setListener before apply, reset or applied-promo paths run, since they
     * call it without a null check.
     */
    private PromoCodeListener fragmentListener;
    @Inject
    TicketPrintPresenter listener;
    @Inject
    PromoCodePresenter presenter;
    /**
     * Read from the arguments in onCreateView; the callbacks compare it with "purchase" and
     * "register".
     */
    private String usePlace;
    private FragmentPromoCodeBinding binding;
    // STATE
    private boolean promoApplied = false;
    /**
     * Set when a code is shown as applied; getPromoCode falls back to it.
     */
    private String appliedCode;

    /**
     * Bolds the given segments of the text and returns the spannable text.
     */
    private Spannable boldSegments(String text, String discountString, String code) {
        final SpannableStringBuilder spannableText = new SpannableStringBuilder(text);

        // Each segment must occur in the text; otherwise indexOf gives -1 and setSpan rejects the
        // negative start.
        int start = text.indexOf(discountString);
        spannableText.setSpan(new StyleSpan(Typeface.BOLD), start, start + discountString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        start = text.indexOf(code);
        spannableText.setSpan(new StyleSpan(Typeface.BOLD), start, start + code.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableText;
    }

    public PromoCodeFragment() { }

    /// BINDINGS
    private void onRegisterClick(View view) {
        if (binding.promoCodeET.getText().toString().equals(""))
            clearMessages();
    }

    /**
     * Sends the typed code for this place, then asks the host to hide the keyboard.
     */
    private void onApplyClick(View view) {
        applyCode(usePlace);
        fragmentListener.onHideKeyboard(view);
    }

    /**
     * Tapping an empty field in a non-register place resets all promo state.
     */
    private void onEditClick(View view) {
        if (binding.promoCodeET.getText().toString().equals(""))
            resetPromo();
    }

    public static PromoCodeFragment newInstance(String usePlace) {
        final PromoCodeFragment fragment = new PromoCodeFragment();
        final Bundle bundle = new Bundle();
        bundle.putString("param_useplace", usePlace);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A non-empty discount selects the two-price format, e.g. "10" and "8" fill
     * format_price_with_discount after the buy_ticket label.
     */
    private String formatPrice(String linePrice, String promoDiscount) {
        final Context context = getContext();
        final String resource = getString(R.string.buy_ticket);
        if (!promoDiscount.equals("")) {
            return context.getString(R.string.format_price_with_discount, resource, linePrice, promoDiscount);
        } else {
            return context.getString(R.string.format_price, resource, linePrice);
        }
    }

    /// VIEW
    private void clearMessages() {
        binding.promoCodeError.setText("");
        binding.promoCodeError.setVisibility(View.GONE);
        binding.promoCodeErrorPurchase.setVisibility(View.GONE);
        binding.promoCodeErrorPurchase.setText("");
    }

    /**
     * Restores the input controls and tells the listener there is no discount: factor 1 as a
     * percentage and amount 0.
     */
    private void resetPromo() {
        clearMessages();
        binding.promoCodeTV.setText("");
        binding.promoCodeTV.setVisibility(View.GONE);
        binding.removePromoCode.setVisibility(View.GONE);
        binding.applyPromoCode.setVisibility(View.VISIBLE);
        binding.promoCodeET.setVisibility(View.VISIBLE);
        fragmentListener.setDiscount(1, true); // make percentage 100%
        fragmentListener.setDiscount(0, false); // make amount discount 0
        promoApplied = false;
    }

    /**
     * Swaps the input for the applied-code view; a bonus type matching no case leaves the text
     * unset, and a null bonus makes the switch throw.
     */
    private void showAppliedPromo(PromoCode code) {
        binding.promoCodeET.setVisibility(View.GONE);
        binding.applyPromoCode.setVisibility(View.GONE);
        binding.removePromoCode.setVisibility(View.VISIBLE);
        binding.promoCodeTV.setVisibility(View.VISIBLE);
        binding.removePromoCode.setOnClickListener(this::onRemoveClick);

        appliedCode = code.getCode();

        String promoText;
        String bonusType = code.getBonus();
        switch (bonusType) {
            // A free ticket sends no discount to the listener.
            case "ticket":
                promoText = getString(R.string.used_promo_code_purchase, code.getCode(), code.getLotteryName());
                promoText += getString(R.string.free_ticket);
                binding.promoCodeTV.setText(boldSegments(promoText, code.getCode(), code.getLotteryName()));
                break;

            case "percentage_discount":
                promoText = getString(R.string.used_promo_code_purchase, code.getCode(), code.getDiscount());
                promoText += getString(R.string.percentage_discount);

                // For example, "20" is passed on as the factor 0.8 with percentage=true.
                final float discount = 1 - (Float.parseFloat(code.getDiscount()) / 100);
                // The factor is computed from the raw discount string, so it must parse as a
                // float.
                fragmentListener.setDiscount(discount, true);

                binding.promoCodeTV.setText(boldSegments(promoText, code.getCode(), code.getDiscount()));
                break;

            case "amount_discount":
                // Keeps the digits before the first ".", e.g. "50.00" is shown as "K50" while 50.0
                // is sent as the amount; a discount with no "." makes substring throw.
                String restrictedPrice = "K" + code.getDiscount().substring(0, code.getDiscount().indexOf("."));
                promoText = getString(R.string.used_promo_code_purchase, code.getCode(), restrictedPrice);
                promoText += getString(R.string.amount_discount);
                fragmentListener.setDiscount(Float.parseFloat(code.getDiscount()), false);
                binding.promoCodeTV.setText(boldSegments(promoText, code.getCode(), restrictedPrice));
                break;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPromoCodeBinding.inflate(inflater, container, false);

        // Without arguments, no text watcher or click handlers are wired.
        if (getArguments() != null) {
            usePlace = getArguments().getString("param_useplace");
            binding.promoCodeET.addTextChangedListener(createTextWatcher());

            // Register mode has no apply step; the code is only read later through getPromoCode.
            if (usePlace.equals("register")) {
                binding.applyPromoCode.setVisibility(View.GONE);
                binding.promoCodeET.setOnClickListener(this::onRegisterClick);
            } else {
                binding.applyPromoCode.setOnClickListener(this::onApplyClick);
                binding.promoCodeET.setOnClickListener(this::onEditClick);
            }
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Only the purchase place reacts; it marks the code applied and shows its bonus.
     */
    @Override
    public void onPromoApplied(PromoCodeResponse response) {
        if (usePlace.equals("purchase")) {
            Toast.makeText(getContext(), getString(R.string.applied_promocode), Toast.LENGTH_SHORT).show();
            promoApplied = true;
            showAppliedPromo(response.getCode());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.attachView(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.detachView(this);
    }


    /**
     * Clears earlier errors, then sends the current text and place to the presenter; the outcome
     * comes back through onPromoApplied or onPromoError.
     */
    public void applyCode(String usePlace) {
        clearMessages();
        String proposedCode = binding.promoCodeET.getText().toString();

        if (proposedCode != null) {
            presenter.applyPromoCode(proposedCode, usePlace);
        }
    }

    /**
     * Returns null without a view or with empty text. In purchase mode the text counts only after
     * a code is applied, e.g. typed "ABC" not yet applied gives null. In register mode the text is
     * returned as typed; any other place gives null.
     */
    public String getPromoCode() {
        if (binding == null) return null;

        String promoCode = binding.promoCodeET.getText().toString();

        if (promoCode == null)
            if (appliedCode != null)
                promoCode = appliedCode;

        if (promoCode.equals("")) return null;

        if (promoApplied && usePlace.equals("purchase"))
            return promoCode;

        if (usePlace.equals("register"))
            return promoCode;

        return null;
    }

    /**
     * Once a code is applied the input is hidden, so the message goes to the purchase error view
     * instead of the one under the field.
     */
    public void showError(String message) {
        if (binding.promoCodeET.getVisibility() == View.GONE) {
            binding.promoCodeErrorPurchase.setVisibility(View.VISIBLE);
            binding.promoCodeErrorPurchase.setText(message);
        } else {
            binding.promoCodeError.setVisibility(View.VISIBLE);
            binding.promoCodeError.setText(message);
        }
    }

    @Override
    public void onPromoError(ErrorResponse errorResponse) {
        if (usePlace.equals("purchase")) {
            // Shows the first entry of the error's code list, cast to String.
            String error = (String) errorResponse.getError().getCode().get(0);
            showError(error);
        }
    }

    /**
     * The discount is dropped whenever getPromoCode is null. Otherwise the first occurrence of
     * linePrice in the formatted text is struck through, e.g. "10" with discount "8" crosses out
     * the "10".
     */
    public Spannable buildPriceText(String linePrice, @Nullable String promoDiscount) {
        promoDiscount = getPromoCode() == null ? "" : promoDiscount;
        if (promoDiscount == null) promoDiscount = "";
        final String formatted = formatPrice(linePrice, promoDiscount);
        final SpannableStringBuilder spannableString = new SpannableStringBuilder(formatted);

        if (!promoDiscount.equals("")) {
            int offset = formatted.indexOf(linePrice);
            spannableString.setSpan(strikethroughSpan, offset, offset + linePrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the injected presenters before onStart attaches the view.
        App.getAppComponent().injectPaymentHelper(this);
    }

    /**
     * Removal goes through the presenter; resetPromo runs from onLoadingChanged.
     */
    private void onRemoveClick(View view) {
        presenter.checkPromoCode(usePlace);
    }

    private TextWatcher createTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count 0 means the edit removed text without inserting any, e.g. a deletion,
                // which clears stale messages.
                if (count == 0) clearMessages();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
    }

    @Override
    public void onLoadingChanged(boolean loading) {
        // Any loading change, true or false, resets the display and the discount.
        resetPromo();
    }

    public void setListener(PromoCodeListener listener) {
        this.fragmentListener = listener;
    }

    @Override
    public void onRetry() {

    }
}
