/*
 * Binds a list_prod_orders row so callers set its views through fields: a ConstraintLayout holding
 * an AppCompatImageView and three AppCompatTextViews for price, quantity and title. Inflating and
 * binding an existing view share one path. inflate produces the root, and bind resolves the four
 * children, throwing if one is absent.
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

public final class ListProdOrdersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView listProdImage;

  @NonNull
  public final AppCompatTextView listProdPrice;

  @NonNull
  public final AppCompatTextView listProdQuantity;

  @NonNull
  public final AppCompatTextView listProdTitle;

  private ListProdOrdersBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView listProdImage, @NonNull AppCompatTextView listProdPrice,
      @NonNull AppCompatTextView listProdQuantity, @NonNull AppCompatTextView listProdTitle) {
    this.rootView = rootView;
    this.listProdImage = listProdImage;
    this.listProdPrice = listProdPrice;
    this.listProdQuantity = listProdQuantity;
    this.listProdTitle = listProdTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListProdOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListProdOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and the addView below does the attaching. addView
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_prod_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListProdOrdersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so a break reports the earliest missing child. For
    // example, without list_prod_quantity the title is never searched and the message ends in
    // id/list_prod_quantity.
    missingId: {
      id = R.id.list_prod_image;
      AppCompatImageView listProdImage = rootView.findViewById(id);
      if (listProdImage == null) {
        break missingId;
      }

      id = R.id.list_prod_price;
      AppCompatTextView listProdPrice = rootView.findViewById(id);
      if (listProdPrice == null) {
        break missingId;
      }

      id = R.id.list_prod_quantity;
      AppCompatTextView listProdQuantity = rootView.findViewById(id);
      if (listProdQuantity == null) {
        break missingId;
      }

      id = R.id.list_prod_title;
      AppCompatTextView listProdTitle = rootView.findViewById(id);
      if (listProdTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ListProdOrdersBinding((ConstraintLayout) rootView, listProdImage, listProdPrice,
          listProdQuantity, listProdTitle);
    }
    // Only reached through a break, so id holds an id that was searched for and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
