/*
 * Holds typed references to the root and nine descendant views of the list_prod_simple layout, so
 * callers can fill in a row without repeated lookups. Both inflate overloads build the view tree
 * and pass it to bind. bind finds each view by ID and either returns a complete binding or throws;
 * it can also be called on a tree that already exists. Every field is final, so a binding stays
 * tied to the one tree it was built from.
 */
package ir.lanmerel.capoot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ir.lanmerel.capoot.R;

public final class ListProdSimpleBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it as a ConstraintLayout so callers
   * need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout2;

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

  @NonNull
  public final View view4;

  private ListProdSimpleBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout2, @NonNull TextView listProdDiscount,
      @NonNull ImageView listProdImage, @NonNull TextView listProdIsFeatured,
      @NonNull TextView listProdPrice, @NonNull TextView listProdRegularPrice,
      @NonNull TextView listProdSku, @NonNull TextView listProdTitle, @NonNull View view4) {
    this.rootView = rootView;
    this.frameLayout2 = frameLayout2;
    this.listProdDiscount = listProdDiscount;
    this.listProdImage = listProdImage;
    this.listProdIsFeatured = listProdIsFeatured;
    this.listProdPrice = listProdPrice;
    this.listProdRegularPrice = listProdRegularPrice;
    this.listProdSku = listProdSku;
    this.listProdTitle = listProdTitle;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListProdSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListProdSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's own root, and a given
    // parent only supplies layout params. Passing attachToParent as true with a null parent fails
    // at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.list_prod_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListProdSimpleBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null, so only the earliest missing view is
      // named: if list_prod_price and list_prod_sku were both absent, the message would cite
      // list_prod_price.
      id = R.id.frameLayout2;
      FrameLayout frameLayout2 = rootView.findViewById(id);
      if (frameLayout2 == null) {
        break missingId;
      }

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

      id = R.id.view4;
      View view4 = rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      // Reached only when all nine views were found; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ListProdSimpleBinding((ConstraintLayout) rootView, frameLayout2, listProdDiscount,
          listProdImage, listProdIsFeatured, listProdPrice, listProdRegularPrice, listProdSku,
          listProdTitle, view4);
    }
    // Turns the numeric ID into its full resource name, of the form package:id/entry, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
