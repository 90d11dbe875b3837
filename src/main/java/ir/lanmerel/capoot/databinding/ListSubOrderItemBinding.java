/*
 * Binds the list_sub_order_item layout, a ConstraintLayout root, to one ImageView and three
 * TextViews. The inflate overloads build the row and call bind, which finds the four views by ID
 * in order and throws on the first one missing, so a returned binding has no null fields.
 */
package ir.lanmerel.capoot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ir.lanmerel.capoot.R;

public final class ListSubOrderItemBinding implements ViewBinding {
  /**
   * Returned from getRoot with its ConstraintLayout type, so callers can reach it without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView19;

  /**
   * Typed as TextView, so the view at sub_order_button must be a TextView or subclass, or bind
   * fails with a ClassCastException.
   */
  @NonNull
  public final TextView subOrderButton;

  @NonNull
  public final TextView subOrderId;

  @NonNull
  public final TextView subOrderSeller;

  private ListSubOrderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView19, @NonNull TextView subOrderButton,
      @NonNull TextView subOrderId, @NonNull TextView subOrderSeller) {
    this.rootView = rootView;
    this.imageView19 = imageView19;
    this.subOrderButton = subOrderButton;
    this.subOrderId = subOrderId;
    this.subOrderSeller = subOrderSeller;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSubOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSubOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the ConstraintLayout is returned; a true attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.list_sub_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSubOrderItemBinding bind(@NonNull View rootView) {
    // After a break, still holds the ID of the view that could not be found.
    int id;
    missingId: {
      // Checked first, so if imageView19 and sub_order_id were both absent, the message would name
      // only imageView19.
      id = R.id.imageView19;
      ImageView imageView19 = rootView.findViewById(id);
      if (imageView19 == null) {
        break missingId;
      }

      id = R.id.sub_order_button;
      TextView subOrderButton = rootView.findViewById(id);
      if (subOrderButton == null) {
        break missingId;
      }

      id = R.id.sub_order_id;
      TextView subOrderId = rootView.findViewById(id);
      if (subOrderId == null) {
        break missingId;
      }

      id = R.id.sub_order_seller;
      TextView subOrderSeller = rootView.findViewById(id);
      if (subOrderSeller == null) {
        break missingId;
      }

      // Reached only when all four views exist; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new ListSubOrderItemBinding((ConstraintLayout) rootView, imageView19, subOrderButton,
          subOrderId, subOrderSeller);
    }
    // The full resource name, in the form package:id/entry, identifies the missing view in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
