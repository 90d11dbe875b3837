/*
 * Binds the list_order_row layout, the largest row here: a ConstraintLayout root and seventeen
 * children. They are a Guideline, two plain View references, two AppCompatButtons, ten
 * AppCompatTextViews, a LinearLayoutCompat and a RecyclerView. Construction runs through inflate,
 * which inflates the resource and passes the root to bind, or through bind directly on an existing
 * tree. bind searches each id in field order and builds the binding only when all seventeen are
 * found.
 */
package ir.lanmerel.capoot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ir.lanmerel.capoot.R;

public final class ListOrderRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline only positions constraints and draws nothing, yet it is still a required lookup,
   * so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * line1 and view2 are typed as plain View, so any widget with those ids satisfies the lookup and
   * only View methods are available without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final AppCompatButton orderB2;

  @NonNull
  public final AppCompatTextView orderDate;

  @NonNull
  public final AppCompatTextView orderDateLabel;

  @NonNull
  public final AppCompatTextView orderDatePrice;

  @NonNull
  public final AppCompatTextView orderDuration;

  @NonNull
  public final AppCompatTextView orderDurationLabel;

  @NonNull
  public final AppCompatTextView orderIdLabel;

  /**
   * orderItems and subOrder both hold repeated content: children added to orderItems are ordinary
   * views, while the RecyclerView subOrder shows nothing until a caller sets a layout manager and
   * an adapter on it.
   */
  @NonNull
  public final LinearLayoutCompat orderItems;

  @NonNull
  public final AppCompatButton orderMore;

  @NonNull
  public final AppCompatTextView orderPayment;

  @NonNull
  public final AppCompatTextView orderPaymentLabel;

  @NonNull
  public final AppCompatTextView orderPrice;

  @NonNull
  public final AppCompatTextView orderStatus;

  @NonNull
  public final RecyclerView subOrder;

  @NonNull
  public final View view2;

  /**
   * The parameters come in the same order as the fields and as the lookups in bind. Many share a
   * type, such as the ten AppCompatTextViews, so two swapped arguments still compile and would
   * point fields at the wrong views; keep the three orders aligned when editing.
   */
  private ListOrderRowBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull View line1, @NonNull AppCompatButton orderB2, @NonNull AppCompatTextView orderDate,
      @NonNull AppCompatTextView orderDateLabel, @NonNull AppCompatTextView orderDatePrice,
      @NonNull AppCompatTextView orderDuration, @NonNull AppCompatTextView orderDurationLabel,
      @NonNull AppCompatTextView orderIdLabel, @NonNull LinearLayoutCompat orderItems,
      @NonNull AppCompatButton orderMore, @NonNull AppCompatTextView orderPayment,
      @NonNull AppCompatTextView orderPaymentLabel, @NonNull AppCompatTextView orderPrice,
      @NonNull AppCompatTextView orderStatus, @NonNull RecyclerView subOrder,
      @NonNull View view2) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.line1 = line1;
    this.orderB2 = orderB2;
    this.orderDate = orderDate;
    this.orderDateLabel = orderDateLabel;
    this.orderDatePrice = orderDatePrice;
    this.orderDuration = orderDuration;
    this.orderDurationLabel = orderDurationLabel;
    this.orderIdLabel = orderIdLabel;
    this.orderItems = orderItems;
    this.orderMore = orderMore;
    this.orderPayment = orderPayment;
    this.orderPaymentLabel = orderPaymentLabel;
    this.orderPrice = orderPrice;
    this.orderStatus = orderStatus;
    this.subOrder = subOrder;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListOrderRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListOrderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, and the root must not already have
    // a parent, which holds here because the root was just inflated and the inflater was told not
    // to attach it.
    View root = inflater.inflate(R.layout.list_order_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListOrderRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error below can name it.
    int id;
    // Example: a layout where order_more is absent but later ids are present gets through ten
    // lookups and breaks at the eleventh with id equal to R.id.order_more. The message then names
    // order_more.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.order_b2;
      AppCompatButton orderB2 = rootView.findViewById(id);
      if (orderB2 == null) {
        break missingId;
      }

      id = R.id.order_date;
      AppCompatTextView orderDate = rootView.findViewById(id);
      if (orderDate == null) {
        break missingId;
      }

      id = R.id.order_date_label;
      AppCompatTextView orderDateLabel = rootView.findViewById(id);
      if (orderDateLabel == null) {
        break missingId;
      }

      id = R.id.order_date_price;
      AppCompatTextView orderDatePrice = rootView.findViewById(id);
      if (orderDatePrice == null) {
        break missingId;
      }

      id = R.id.order_duration;
      AppCompatTextView orderDuration = rootView.findViewById(id);
      if (orderDuration == null) {
        break missingId;
      }

      id = R.id.order_duration_label;
      AppCompatTextView orderDurationLabel = rootView.findViewById(id);
      if (orderDurationLabel == null) {
        break missingId;
      }

      id = R.id.order_id_label;
      AppCompatTextView orderIdLabel = rootView.findViewById(id);
      if (orderIdLabel == null) {
        break missingId;
      }

      id = R.id.order_items;
      LinearLayoutCompat orderItems = rootView.findViewById(id);
      if (orderItems == null) {
        break missingId;
      }

      id = R.id.order_more;
      AppCompatButton orderMore = rootView.findViewById(id);
      if (orderMore == null) {
        break missingId;
      }

      id = R.id.order_payment;
      AppCompatTextView orderPayment = rootView.findViewById(id);
      if (orderPayment == null) {
        break missingId;
      }

      id = R.id.order_payment_label;
      AppCompatTextView orderPaymentLabel = rootView.findViewById(id);
      if (orderPaymentLabel == null) {
        break missingId;
      }

      id = R.id.order_price;
      AppCompatTextView orderPrice = rootView.findViewById(id);
      if (orderPrice == null) {
        break missingId;
      }

      id = R.id.order_status;
      AppCompatTextView orderStatus = rootView.findViewById(id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.sub_order;
      RecyclerView subOrder = rootView.findViewById(id);
      if (subOrder == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // The cast happens only here, after every lookup, so a root of the wrong type surfaces as
      // ClassCastException and never as a missing view.
      return new ListOrderRowBinding((ConstraintLayout) rootView, guideline, line1, orderB2,
          orderDate, orderDateLabel, orderDatePrice, orderDuration, orderDurationLabel,
          orderIdLabel, orderItems, orderMore, orderPayment, orderPaymentLabel, orderPrice,
          orderStatus, subOrder, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
