/*
 * Exposes the views of a list_prod_grid card: a CardView root whose children are an ImageView and
 * six TextViews for discount, featured flag, price, regular price, SKU and title. Either inflate
 * overload inflates the layout and forwards the root to bind. bind resolves the seven children
 * once, stores them with the root in final fields, and throws instead of leaving any field null.
 */
package ir.lanmerel.capoot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import ir.lanmerel.capoot.R;

public final class ListProdGridBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same CardView as rootView, since bind assigns it from the root instead of
   * looking it up.
   */
  @NonNull
  public final CardView grid1;

  @NonNull
  public final TextView listProdDiscount;

  @NonNull
  public final ImageView listProdImage;

  @NonNull
  public final TextView listProdIsFeatured;

  @NonNull
  public final TextView listProdPrice;

  @NonNull
  public final TextView listProdRegularPrice;

  @NonNull
  public final TextView listProdSku;

  @NonNull
  public final TextView listProdTitle;

  private ListProdGridBinding(@NonNull CardView rootView, @NonNull CardView grid1,
      @NonNull TextView listProdDiscount, @NonNull ImageView listProdImage,
      @NonNull TextView listProdIsFeatured, @NonNull TextView listProdPrice,
      @NonNull TextView listProdRegularPrice, @NonNull TextView listProdSku,
      @NonNull TextView listProdTitle) {
    this.rootView = rootView;
    this.grid1 = grid1;
    this.listProdDiscount = listProdDiscount;
    this.listProdImage = listProdImage;
    this.listProdIsFeatured = listProdIsFeatured;
    this.listProdPrice = listProdPrice;
    this.listProdRegularPrice = listProdRegularPrice;
    this.listProdSku = listProdSku;
    this.listProdTitle = listProdTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListProdGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListProdGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout params only, and the separate addView attaches the view.
    // So parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.list_prod_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListProdGridBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Done first and without a lookup. If the root is not a CardView, the cast throws
      // ClassCastException before any missing-view check runs.
      CardView grid1 = (CardView) rootView;

      // Each following lookup overwrites id first, so a break leaves the first absent child's id.
      // For example, it is list_prod_sku when discount through regular price were all found.
      id = R.id.list_prod_discount;
      TextView listProdDiscount = rootView.findViewById(id);
      if (listProdDiscount == null) {
        break missingId;
      }

      id = R.id.list_prod_image;
      ImageView listProdImage = rootView.findViewById(id);
      if (listProdImage == null) {
        break missingId;
      }

      id = R.id.list_prod_is_featured;
      TextView listProdIsFeatured = rootView.findViewById(id);
      if (listProdIsFeatured == null) {
        break missingId;
      }

      id = R.id.list_prod_price;
      TextView listProdPrice = rootView.findViewById(id);
      if (listProdPrice == null) {
        break missingId;
      }

      id = R.id.list_prod_regular_price;
      TextView listProdRegularPrice = rootView.findViewById(id);
      if (listProdRegularPrice == null) {
        break missingId;
      }

      id = R.id.list_prod_sku;
      TextView listProdSku = rootView.findViewById(id);
      if (listProdSku == null) {
        break missingId;
      }

      id = R.id.list_prod_title;
      TextView listProdTitle = rootView.findViewById(id);
      if (listProdTitle == null) {
        break missingId;
      }

      return new ListProdGridBinding((CardView) rootView, grid1, listProdDiscount, listProdImage,
          listProdIsFeatured, listProdPrice, listProdRegularPrice, listProdSku, listProdTitle);
    }
    // getResourceName turns the numeric id into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
