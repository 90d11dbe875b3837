/*
 * Binds the list_inq_item_row layout, holding its ConstraintLayout root and six children: four
 * text views, an image view and a RadioGroup. The fields match ListOrderItemRowBinding plus the
 * RadioGroup listOrderitemPrices, and both classes look up the same list_orderitem_ ids, so those
 * ids name views in two different layouts. inflate produces the view tree, bind resolves it once,
 * and callers then work through the public fields.
 */
package ir.lanmerel.capoot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ir.lanmerel.capoot.R;

public final class ListInqItemRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView listOrderitemDelete;

  @NonNull
  public final AppCompatTextView listOrderitemLabel;

  @NonNull
  public final AppCompatTextView listOrderitemName;

  @NonNull
  public final AppCompatTextView listOrderitemPrice;

  /**
   * The RadioGroup is the only container child here; RadioButtons placed inside it are not held in
   * any field of this binding and are reached through the group itself.
   */
  @NonNull
  public final RadioGroup listOrderitemPrices;

  @NonNull
  public final AppCompatTextView listOrderitemQty;

  private ListInqItemRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView listOrderitemDelete,
      @NonNull AppCompatTextView listOrderitemLabel, @NonNull AppCompatTextView listOrderitemName,
      @NonNull AppCompatTextView listOrderitemPrice, @NonNull RadioGroup listOrderitemPrices,
      @NonNull AppCompatTextView listOrderitemQty) {
    this.rootView = rootView;
    this.listOrderitemDelete = listOrderitemDelete;
    this.listOrderitemLabel = listOrderitemLabel;
    this.listOrderitemName = listOrderitemName;
    this.listOrderitemPrice = listOrderitemPrice;
    this.listOrderitemPrices = listOrderitemPrices;
    this.listOrderitemQty = listOrderitemQty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListInqItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListInqItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root goes to bind untouched; when attachToParent is true it is added at the end
    // of the parent's children, carrying the layout params the inflater built from that parent.
    View root = inflater.inflate(R.layout.list_inq_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListInqItemRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error below can name it.
    int id;
    // Example: a layout lacking both list_orderitem_prices and list_orderitem_qty passes the first
    // four checks, breaks at the fifth, and the exception names list_orderitem_prices only, since
    // the lookups stop at the first gap.
    missingId: {
      id = R.id.list_orderitem_delete;
      AppCompatImageView listOrderitemDelete = rootView.findViewById(id);
      if (listOrderitemDelete == null) {
        break missingId;
      }

      id = R.id.list_orderitem_label;
      AppCompatTextView listOrderitemLabel = rootView.findViewById(id);
      if (listOrderitemLabel == null) {
        break missingId;
      }

      id = R.id.list_orderitem_name;
      AppCompatTextView listOrderitemName = rootView.findViewById(id);
      if (listOrderitemName == null) {
        break missingId;
      }

      id = R.id.list_orderitem_price;
      AppCompatTextView listOrderitemPrice = rootView.findViewById(id);
      if (listOrderitemPrice == null) {
        break missingId;
      }

      id = R.id.list_orderitem_prices;
      RadioGroup listOrderitemPrices = rootView.findViewById(id);
      if (listOrderitemPrices == null) {
        break missingId;
      }

      id = R.id.list_orderitem_qty;
      AppCompatTextView listOrderitemQty = rootView.findViewById(id);
      if (listOrderitemQty == null) {
        break missingId;
      }

      // The root is cast and the object built only after all six views are found, so no binding
      // with some fields unset can exist.
      return new ListInqItemRowBinding((ConstraintLayout) rootView, listOrderitemDelete,
          listOrderitemLabel, listOrderitemName, listOrderitemPrice, listOrderitemPrices,
          listOrderitemQty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
