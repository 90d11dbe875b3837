/*
 * Connects the dialog_price_inquiry layout, whose root is a NestedScrollView, to eleven typed
 * child fields. These are the customerNumber edit text, cancel and confirm buttons, a time
 * spinner, a radio group, two radio buttons, a phone layout, an image and two text views. Both
 * inflate overloads produce the view tree and pass its root to bind. bind finds every child by ID
 * in a fixed order and fails with a NullPointerException naming the first ID it cannot find. Once
 * built, a binding only hands out these references and keeps no other state.
 */
package ir.lanmerel.capoot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import ir.lanmerel.capoot.R;

public final class DialogPriceInquiryBinding implements ViewBinding {
  /**
   * Exposed through getRoot with its concrete NestedScrollView type, so callers can use
   * scroll-view methods without casting.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatEditText customerNumber;

  @NonNull
  public final AppCompatButton dialogCancel;

  @NonNull
  public final AppCompatButton dialogConfirm;

  @NonNull
  public final AppCompatSpinner dialogTimeSpinner;

  @NonNull
  public final AppCompatImageView imageView20;

  @NonNull
  public final RadioGroup orderType;

  @NonNull
  public final RadioButton orderTypeCustomer;

  @NonNull
  public final RadioButton orderTypeMe;

  @NonNull
  public final LinearLayoutCompat phoneLayout;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView28;

  private DialogPriceInquiryBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatEditText customerNumber, @NonNull AppCompatButton dialogCancel,
      @NonNull AppCompatButton dialogConfirm, @NonNull AppCompatSpinner dialogTimeSpinner,
      @NonNull AppCompatImageView imageView20, @NonNull RadioGroup orderType,
      @NonNull RadioButton orderTypeCustomer, @NonNull RadioButton orderTypeMe,
      @NonNull LinearLayoutCompat phoneLayout, @NonNull TextView textView22,
      @NonNull TextView textView28) {
    this.rootView = rootView;
    this.customerNumber = customerNumber;
    this.dialogCancel = dialogCancel;
    this.dialogConfirm = dialogConfirm;
    this.dialogTimeSpinner = dialogTimeSpinner;
    this.imageView20 = imageView20;
    this.orderType = orderType;
    this.orderTypeCustomer = orderTypeCustomer;
    this.orderTypeMe = orderTypeMe;
    this.phoneLayout = phoneLayout;
    this.textView22 = textView22;
    this.textView28 = textView28;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPriceInquiryBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached and without parent layout params; the caller must place
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPriceInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself. Passing the parent still
    // lets the root's layout attributes become matching layout params before the manual addView.
    View root = inflater.inflate(R.layout.dialog_price_inquiry, parent, false);
    // addView on a null parent throws NullPointerException, so attachToParent true requires a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPriceInquiryBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view for the error message.
    int id;
    missingId: {
      // Lookups go in this order, and the ID reported on failure is the first missing one here.
      // For example, if dialog_cancel and textView28 are both absent, only dialog_cancel is named.
      id = R.id.customer_number;
      // The assignment casts the found view, so a view of another class with this ID throws
      // ClassCastException rather than NullPointerException.
      AppCompatEditText customerNumber = rootView.findViewById(id);
      if (customerNumber == null) {
        break missingId;
      }

      id = R.id.dialog_cancel;
      AppCompatButton dialogCancel = rootView.findViewById(id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_confirm;
      AppCompatButton dialogConfirm = rootView.findViewById(id);
      if (dialogConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_time_spinner;
      AppCompatSpinner dialogTimeSpinner = rootView.findViewById(id);
      if (dialogTimeSpinner == null) {
        break missingId;
      }

      id = R.id.imageView20;
      AppCompatImageView imageView20 = rootView.findViewById(id);
      if (imageView20 == null) {
        break missingId;
      }

      id = R.id.orderType;
      RadioGroup orderType = rootView.findViewById(id);
      if (orderType == null) {
        break missingId;
      }

      // orderType_customer and orderType_me are searched from rootView, not from the orderType
      // group, so bind does not require them to sit inside that group.
      id = R.id.orderType_customer;
      RadioButton orderTypeCustomer = rootView.findViewById(id);
      if (orderTypeCustomer == null) {
        break missingId;
      }

      id = R.id.orderType_me;
      RadioButton orderTypeMe = rootView.findViewById(id);
      if (orderTypeMe == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      LinearLayoutCompat phoneLayout = rootView.findViewById(id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = rootView.findViewById(id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = rootView.findViewById(id);
      if (textView28 == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The root cast requires a NestedScrollView
      // root, otherwise ClassCastException.
      return new DialogPriceInquiryBinding((NestedScrollView) rootView, customerNumber,
          dialogCancel, dialogConfirm, dialogTimeSpinner, imageView20, orderType, orderTypeCustomer,
          orderTypeMe, phoneLayout, textView22, textView28);
    }
    // getResourceName yields a name like package:id/dialog_time_spinner for the failing ID, which
    // the message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
