/*
 * Shows the bank payment layout and passes spinner selections on to the host. newInstance stores a
 * Payment in the arguments, and onCreate reads it back. onAttach requires the host to implement
 * ActivityView and BankSpinnerChange. onItemSelected reports the chosen position through
 * BankSpinnerChange.
 */
package international.gg.lottozambia.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import international.gg.lottozambia.R;
import international.gg.lottozambia.boundary.protocol.Payment;

import app.view.ActivityView;

public class PaymentByBankFragment extends Fragment implements AdapterView.OnItemSelectedListener {

  private static final String ARG_PAYMENT = "payment";
  @BindView(R.id.bankS) Spinner bankS;
  @BindView(R.id.account) EditText account;
  BankSpinnerChange listener;
  /**
   * Stays null when the fragment was made without arguments.
   */
  private Payment payment;

  public static PaymentByBankFragment newInstance(Payment payment) {
    PaymentByBankFragment fragment = new PaymentByBankFragment();
    Bundle args = new Bundle();
    args.putParcelable(ARG_PAYMENT, payment);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_bank, container, false);
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (!(context instanceof ActivityView)) {
      throw new RuntimeException(context.toString()
          + " must implement ErrorManagerContract.View");
    }
    try {
      // A host that is not a BankSpinnerChange fails here with a message that names it.
      listener = (BankSpinnerChange) context;
    } catch (ClassCastException e) {
      throw new ClassCastException(context.toString() + " must implement BankSpinnerChange");
    }
  }


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      payment = getArguments().getParcelable(ARG_PAYMENT);
    }
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    // The position is reported, not the item, so picking the third entry sends 2.
    listener.onBankSelected(position);
  }

  public interface BankSpinnerChange {
    void onBankSelected(int value);
  }
}
