/*
 * Binds the list_prod_stream layout, whose root is a CardView, to seven typed view references. The
 * inflate overloads create the tree and delegate to bind, which resolves the views by ID in a
 * fixed order and throws on the first one not found. Compared with ListProdSimpleBinding, this
 * layout has no frameLayout2 or view4 to look up, and its root is a card rather than a
 * ConstraintLayout.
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

public final class ListProdStreamBinding implements ViewBinding {
  /**
   * Returned by getRoot as a CardView; every public field is a view found at or beneath this root.
   */
  @NonNull
  private final CardView rootView;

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

  private ListProdStreamBinding(@NonNull CardView rootView, @NonNull TextView listProdDiscount,
      @NonNull ImageView listProdImage, @NonNull TextView listProdIsFeatured,
      @NonNull TextView listProdPrice, @NonNull TextView listProdRegularPrice,
      @NonNull TextView listProdSku, @NonNull TextView listProdTitle) {
    this.rootView = rootView;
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
  public static ListProdStreamBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the card is returned detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListProdStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the card itself; attaching, when requested,
    // happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_prod_stream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListProdStreamBinding bind(@NonNull View rootView) {
    // Carries the ID being looked up, so the code after the labeled block knows which view was
    // missing.
    int id;
    missingId: {
      // Each step sets id before its lookup; a null result breaks out of the block with that ID
      // still set, which skips the constructor call.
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

      // Only reached when all seven lookups succeed; a root that is not a CardView makes the cast
      // throw ClassCastException.
      return new ListProdStreamBinding((CardView) rootView, listProdDiscount, listProdImage,
          listProdIsFeatured, listProdPrice, listProdRegularPrice, listProdSku, listProdTitle);
    }
    // The full resource name, for example package:id/list_prod_sku, makes the failure message
    // point at the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
