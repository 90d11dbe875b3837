/*
 * Binds the list_receipt_row layout, a LinearLayout root, to three text views found by the
 * list_orderitem IDs. inflate creates the row and passes it to bind, which looks up the three
 * views in order and throws a NullPointerException naming the first one it cannot find.
 */
package ir.lanmerel.capoot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ir.lanmerel.capoot.R;

public final class ListReceiptRowBinding implements ViewBinding {
  /**
   * Returned from getRoot with its LinearLayout type; the three public fields are its descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView listOrderitemName;

  @NonNull
  public final TextView listOrderitemPrice;

  @NonNull
  public final TextView listOrderitemQty;

  private ListReceiptRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView listOrderitemName, @NonNull TextView listOrderitemPrice,
      @NonNull TextView listOrderitemQty) {
    this.rootView = rootView;
    this.listOrderitemName = listOrderitemName;
    this.listOrderitemPrice = listOrderitemPrice;
    this.listOrderitemQty = listOrderitemQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListReceiptRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListReceiptRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the LinearLayout itself is returned; attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.list_receipt_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListReceiptRowBinding bind(@NonNull View rootView) {
    // Left holding the failed ID when a lookup breaks out of the labeled block.
    int id;
    missingId: {
      // Name, price and quantity views are checked in that order; only the first missing one is
      // reported.
      id = R.id.list_orderitem_name;
      TextView listOrderitemName = rootView.findViewById(id);
      if (listOrderitemName == null) {
        break missingId;
      }

      id = R.id.list_orderitem_price;
      TextView listOrderitemPrice = rootView.findViewById(id);
      if (listOrderitemPrice == null) {
        break missingId;
      }

      id = R.id.list_orderitem_qty;
      TextView listOrderitemQty = rootView.findViewById(id);
      if (listOrderitemQty == null) {
        break missingId;
      }

      // Reached only when all three views were found; a root of another type makes the cast throw
      // ClassCastException.
      return new ListReceiptRowBinding((LinearLayout) rootView, listOrderitemName,
          listOrderitemPrice, listOrderitemQty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
