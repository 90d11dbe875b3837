/*
 * Gives typed access to the dialog_wallet_charge layout: an AppCompatButton, an AppCompatEditText,
 * a RadioGroup and three AppCompatTextViews under a LinearLayoutCompat root. inflate creates the
 * tree and hands its root to bind. bind looks up the six children by id in order and returns an
 * instance only when all are present. Otherwise it throws a NullPointerException naming the first
 * absent id.
 */
package ir.lanmerel.capoot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import ir.lanmerel.capoot.R;

public final class DialogWalletChargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton charge;

  @NonNull
  public final AppCompatEditText chargeAmount;

  @NonNull
  public final RadioGroup paymentTypes;

  @NonNull
  public final AppCompatTextView textView10;

  @NonNull
  public final AppCompatTextView textView15;

  @NonNull
  public final AppCompatTextView walletBallance;

  /**
   * Each field is final and assigned once here, so an instance's references never change.
   */
  private DialogWalletChargeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton charge, @NonNull AppCompatEditText chargeAmount,
      @NonNull RadioGroup paymentTypes, @NonNull AppCompatTextView textView10,
      @NonNull AppCompatTextView textView15, @NonNull AppCompatTextView walletBallance) {
    this.rootView = rootView;
    this.charge = charge;
    this.chargeAmount = chargeAmount;
    this.paymentTypes = paymentTypes;
    this.textView10 = textView10;
    this.textView15 = textView15;
    this.walletBallance = walletBallance;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWalletChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWalletChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root itself. Attaching, when asked for, is done
    // by addView below, which adds the root as the parent's last child.
    View root = inflater.inflate(R.layout.dialog_wallet_charge, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWalletChargeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // If charge_amount and wallet_ballance are both missing, the second lookup fails first, so the
    // error names charge_amount and wallet_ballance is not checked.
    missingId: {
      id = R.id.charge;
      AppCompatButton charge = rootView.findViewById(id);
      if (charge == null) {
        break missingId;
      }

      id = R.id.charge_amount;
      AppCompatEditText chargeAmount = rootView.findViewById(id);
      if (chargeAmount == null) {
        break missingId;
      }

      id = R.id.paymentTypes;
      RadioGroup paymentTypes = rootView.findViewById(id);
      if (paymentTypes == null) {
        break missingId;
      }

      id = R.id.textView10;
      AppCompatTextView textView10 = rootView.findViewById(id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView15;
      AppCompatTextView textView15 = rootView.findViewById(id);
      if (textView15 == null) {
        break missingId;
      }

      // FragmentAccountBinding looks up the same id name, but each lookup only searches inside its
      // own rootView, so the two layouts do not interfere.
      id = R.id.wallet_ballance;
      AppCompatTextView walletBallance = rootView.findViewById(id);
      if (walletBallance == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat throws ClassCastException here, after all six
      // children were found.
      return new DialogWalletChargeBinding((LinearLayoutCompat) rootView, charge, chargeAmount,
          paymentTypes, textView10, textView15, walletBallance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
