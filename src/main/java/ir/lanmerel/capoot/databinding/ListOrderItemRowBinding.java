/*
 * Binds the list_order_item_row layout, a ConstraintLayout root with an image view and four text
 * views held in public final fields. The class matches ListInqItemRowBinding without the
 * RadioGroup, using the same list_orderitem_ ids against a different layout resource. inflate
 * creates the tree and forwards it to bind, which returns a ready binding or throws.
 */
package ir.lanmerel.capoot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ir.lanmerel.capoot.R;

/**
 * Each field refers to a view inside rootView's tree and none can be reassigned, so a different
 * root view needs a new call to bind rather than this object.
 */
public final class ListOrderItemRowBinding implements ViewBinding {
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

  @NonNull
  public final AppCompatTextView listOrderitemQty;

  private ListOrderItemRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView listOrderitemDelete,
      @NonNull AppCompatTextView listOrderitemLabel, @NonNull AppCompatTextView listOrderitemName,
      @NonNull AppCompatTextView listOrderitemPrice, @NonNull AppCompatTextView listOrderitemQty) {
    this.rootView = rootView;
    this.listOrderitemDelete = listOrderitemDelete;
    this.listOrderitemLabel = listOrderitemLabel;
    this.listOrderitemName = listOrderitemName;
    this.listOrderitemPrice = listOrderitemPrice;
    this.listOrderitemQty = listOrderitemQty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListOrderItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form equals inflate(inflater, null, false): with attachToParent false
    // the addView call on the null parent is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListOrderItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_order_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListOrderItemRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error below can name it.
    int id;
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

      // list_orderitem_qty is the last lookup, so reaching the constructor proves all five ids
      // were present; a layout missing only this view still runs the four earlier lookups before
      // failing.
      id = R.id.list_orderitem_qty;
      AppCompatTextView listOrderitemQty = rootView.findViewById(id);
      if (listOrderitemQty == null) {
        break missingId;
      }

      return new ListOrderItemRowBinding((ConstraintLayout) rootView, listOrderitemDelete,
          listOrderitemLabel, listOrderitemName, listOrderitemPrice, listOrderitemQty);
    }
    // If getResourceName cannot resolve the id it throws Resources.NotFoundException instead of
    // the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
