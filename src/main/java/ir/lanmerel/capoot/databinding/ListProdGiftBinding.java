/*
 * Holds the views of a list_prod_gift card so callers reach each one directly. The card is a
 * CardView root containing a ConstraintLayout with two image views, four AppCompatTextViews and a
 * plain View. Both inflate overloads route the inflated root into bind. bind resolves eight
 * children by id, reuses the root itself for one more field, and throws if any looked-up child is
 * absent.
 */
package ir.lanmerel.capoot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ir.lanmerel.capoot.R;

public final class ListProdGiftBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView added;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Always the same object as rootView, because bind fills it by casting the root rather than by a
   * lookup.
   */
  @NonNull
  public final CardView item13;

  @NonNull
  public final AppCompatImageView listProdImage;

  @NonNull
  public final AppCompatTextView listProdIsFeatured;

  @NonNull
  public final AppCompatTextView listProdPrice;

  @NonNull
  public final AppCompatTextView listProdRegularPrice;

  @NonNull
  public final AppCompatTextView listProdTitle;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View view6;

  private ListProdGiftBinding(@NonNull CardView rootView, @NonNull ImageView added,
      @NonNull ConstraintLayout constraintLayout, @NonNull CardView item13,
      @NonNull AppCompatImageView listProdImage, @NonNull AppCompatTextView listProdIsFeatured,
      @NonNull AppCompatTextView listProdPrice, @NonNull AppCompatTextView listProdRegularPrice,
      @NonNull AppCompatTextView listProdTitle, @NonNull View view6) {
    this.rootView = rootView;
    this.added = added;
    this.constraintLayout = constraintLayout;
    this.item13 = item13;
    this.listProdImage = listProdImage;
    this.listProdIsFeatured = listProdIsFeatured;
    this.listProdPrice = listProdPrice;
    this.listProdRegularPrice = listProdRegularPrice;
    this.listProdTitle = listProdTitle;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListProdGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListProdGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind always receives the layout root. When attachToParent is
    // true, the root is added to parent afterwards, and parent then must be non-null.
    View root = inflater.inflate(R.layout.list_prod_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListProdGiftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so a break leaves it naming the first missing child. The
    // order runs from added and constraintLayout, then list_prod_image through view6.
    missingId: {
      id = R.id.added;
      ImageView added = rootView.findViewById(id);
      if (added == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      // The root needs no search because the layout root is this card. The cast throws
      // ClassCastException if the root is another view type, and it sits between lookups without
      // changing id.
      CardView item13 = (CardView) rootView;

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

      id = R.id.list_prod_price;
      AppCompatTextView listProdPrice = rootView.findViewById(id);
      if (listProdPrice == null) {
        break missingId;
      }

      id = R.id.list_prod_regular_price;
      AppCompatTextView listProdRegularPrice = rootView.findViewById(id);
      if (listProdRegularPrice == null) {
        break missingId;
      }

      id = R.id.list_prod_title;
      AppCompatTextView listProdTitle = rootView.findViewById(id);
      if (listProdTitle == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = rootView.findViewById(id);
      if (view6 == null) {
        break missingId;
      }

      return new ListProdGiftBinding((CardView) rootView, added, constraintLayout, item13,
          listProdImage, listProdIsFeatured, listProdPrice, listProdRegularPrice, listProdTitle,
          view6);
    }
    // Reached only through a break. For example, with view6 absent but all earlier children
    // present, the message ends in id/view6.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
