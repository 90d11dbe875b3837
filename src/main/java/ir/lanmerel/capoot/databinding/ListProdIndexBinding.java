/*
 * Holds the eight child views of a list_prod_index item rooted in a ConstraintLayout. These are
 * two AppCompatImageViews, one for the picture and one named add_to_basket, and six
 * AppCompatTextViews for discount, featured flag, label, price, SKU and title. Callers inflate
 * through either overload or bind an existing tree. Every path ends in bind, which looks each
 * child up once and either returns a full holder or throws NullPointerException naming a missing
 * id.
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

public final class ListProdIndexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView addToBasket;

  @NonNull
  public final AppCompatTextView listProdDiscount;

  @NonNull
  public final AppCompatImageView listProdImage;

  @NonNull
  public final AppCompatTextView listProdIsFeatured;

  @NonNull
  public final AppCompatTextView listProdLabel;

  @NonNull
  public final AppCompatTextView listProdPrice;

  @NonNull
  public final AppCompatTextView listProdSku;

  @NonNull
  public final AppCompatTextView listProdTitle;

  private ListProdIndexBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView addToBasket, @NonNull AppCompatTextView listProdDiscount,
      @NonNull AppCompatImageView listProdImage, @NonNull AppCompatTextView listProdIsFeatured,
      @NonNull AppCompatTextView listProdLabel, @NonNull AppCompatTextView listProdPrice,
      @NonNull AppCompatTextView listProdSku, @NonNull AppCompatTextView listProdTitle) {
    this.rootView = rootView;
    this.addToBasket = addToBasket;
    this.listProdDiscount = listProdDiscount;
    this.listProdImage = listProdImage;
    this.listProdIsFeatured = listProdIsFeatured;
    this.listProdLabel = listProdLabel;
    this.listProdPrice = listProdPrice;
    this.listProdSku = listProdSku;
    this.listProdTitle = listProdTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind was given; no public field exposes the root, so this
    // is the only way to reach it.
    return rootView;
  }

  @NonNull
  public static ListProdIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root gets no layout params from any
    // container until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListProdIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than by the inflater, so bind always receives
    // the layout root. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.list_prod_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListProdIndexBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow the field order and id is overwritten before each. So if both list_prod_label
    // and list_prod_sku are absent, the exception names only list_prod_label.
    missingId: {
      id = R.id.add_to_basket;
      AppCompatImageView addToBasket = rootView.findViewById(id);
      if (addToBasket == null) {
        break missingId;
      }

      id = R.id.list_prod_discount;
      AppCompatTextView listProdDiscount = rootView.findViewById(id);
      if (listProdDiscount == null) {
        break missingId;
      }

      id = R.id.list_prod_image;
      AppCompatImageView listProdImage = rootView.findViewById(id);
      if (listProdImage == null) {
        break missingId;
      }

      id = R.id.list_prod_is_featured;
      AppCompatTextView listProdIsFeatured = rootView.findViewById(id);
      if (listProdIsFeatured == null) {
        break missingId;
      }

      id = R.id.list_prod_label;
      AppCompatTextView listProdLabel = rootView.findViewById(id);
      if (listProdLabel == null) {
        break missingId;
      }

      id = R.id.list_prod_price;
      AppCompatTextView listProdPrice = rootView.findViewById(id);
      if (listProdPrice == null) {
        break missingId;
      }

      id = R.id.list_prod_sku;
      AppCompatTextView listProdSku = rootView.findViewById(id);
      if (listProdSku == null) {
        break missingId;
      }

      id = R.id.list_prod_title;
      AppCompatTextView listProdTitle = rootView.findViewById(id);
      if (listProdTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ListProdIndexBinding((ConstraintLayout) rootView, addToBasket, listProdDiscount,
          listProdImage, listProdIsFeatured, listProdLabel, listProdPrice, listProdSku,
          listProdTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
