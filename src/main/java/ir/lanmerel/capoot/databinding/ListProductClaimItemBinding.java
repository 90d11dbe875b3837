/*
 * Gives typed access to the list_product_claim_item layout: a CardView root and twelve
 * descendants, namely eight text views, a RatingBar, an ImageView, a LinearLayout and a
 * ConstraintLayout. The inflate overloads produce the view tree and defer to bind. bind checks
 * every ID in sequence and throws if any view is absent, so a binding it returns never holds a
 * null field. Views are searched for once, in bind, and later updates through the fields do no
 * further searching.
 */
package ir.lanmerel.capoot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ir.lanmerel.capoot.R;

public final class ListProductClaimItemBinding implements ViewBinding {
  /**
   * Exposed through getRoot with its CardView type, so callers can set card properties without a
   * cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final TextView dealDelFrom;

  @NonNull
  public final TextView dealDelLabel;

  @NonNull
  public final TextView dealDelTime;

  @NonNull
  public final TextView dealDelTo;

  @NonNull
  public final TextView dealQty;

  @NonNull
  public final TextView dealQtyMin;

  @NonNull
  public final TextView dealSellerName;

  @NonNull
  public final RatingBar dealSellerRating;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final LinearLayout selectItem;

  /**
   * Declared as AppCompatTextView rather than TextView, so the view at select_label must be that
   * class or a subclass, or bind fails.
   */
  @NonNull
  public final AppCompatTextView selectLabel;

  private ListProductClaimItemBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout constraintLayout3, @NonNull TextView dealDelFrom,
      @NonNull TextView dealDelLabel, @NonNull TextView dealDelTime, @NonNull TextView dealDelTo,
      @NonNull TextView dealQty, @NonNull TextView dealQtyMin, @NonNull TextView dealSellerName,
      @NonNull RatingBar dealSellerRating, @NonNull ImageView imageView18,
      @NonNull LinearLayout selectItem, @NonNull AppCompatTextView selectLabel) {
    this.rootView = rootView;
    this.constraintLayout3 = constraintLayout3;
    this.dealDelFrom = dealDelFrom;
    this.dealDelLabel = dealDelLabel;
    this.dealDelTime = dealDelTime;
    this.dealDelTo = dealDelTo;
    this.dealQty = dealQty;
    this.dealQtyMin = dealQtyMin;
    this.dealSellerName = dealSellerName;
    this.dealSellerRating = dealSellerRating;
    this.imageView18 = imageView18;
    this.selectItem = selectItem;
    this.selectLabel = selectLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListProductClaimItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container; the card comes back unattached and without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListProductClaimItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it supply layout params while the card is
    // returned unattached. Passing attachToParent as true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.list_product_claim_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListProductClaimItemBinding bind(@NonNull View rootView) {
    // Holds the most recent ID tried, which is the missing one when control leaves the labeled
    // block early.
    int id;
    missingId: {
      // Lookups follow field order, and the first null ends the search, so a layout lacking both
      // deal_qty and select_item reports only deal_qty.
      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = rootView.findViewById(id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.deal_del_from;
      TextView dealDelFrom = rootView.findViewById(id);
      if (dealDelFrom == null) {
        break missingId;
      }

      id = R.id.deal_del_label;
      TextView dealDelLabel = rootView.findViewById(id);
      if (dealDelLabel == null) {
        break missingId;
      }

      id = R.id.deal_del_time;
      TextView dealDelTime = rootView.findViewById(id);
      if (dealDelTime == null) {
        break missingId;
      }

      id = R.id.deal_del_to;
      TextView dealDelTo = rootView.findViewById(id);
      if (dealDelTo == null) {
        break missingId;
      }

      id = R.id.deal_qty;
      TextView dealQty = rootView.findViewById(id);
      if (dealQty == null) {
        break missingId;
      }

      id = R.id.deal_qty_min;
      TextView dealQtyMin = rootView.findViewById(id);
      if (dealQtyMin == null) {
        break missingId;
      }

      id = R.id.deal_seller_name;
      TextView dealSellerName = rootView.findViewById(id);
      if (dealSellerName == null) {
        break missingId;
      }

      id = R.id.deal_seller_rating;
      // findViewById takes its type from this variable, so a view at deal_seller_rating that is
      // not a RatingBar throws ClassCastException here rather than breaking out with a missing-ID
      // message.
      RatingBar dealSellerRating = rootView.findViewById(id);
      if (dealSellerRating == null) {
        break missingId;
      }

      id = R.id.imageView18;
      ImageView imageView18 = rootView.findViewById(id);
      if (imageView18 == null) {
        break missingId;
      }

      id = R.id.select_item;
      LinearLayout selectItem = rootView.findViewById(id);
      if (selectItem == null) {
        break missingId;
      }

      id = R.id.select_label;
      AppCompatTextView selectLabel = rootView.findViewById(id);
      if (selectLabel == null) {
        break missingId;
      }

      // All twelve views exist at this point; the root cast throws ClassCastException if the
      // layout's root is not a CardView.
      return new ListProductClaimItemBinding((CardView) rootView, constraintLayout3, dealDelFrom,
          dealDelLabel, dealDelTime, dealDelTo, dealQty, dealQtyMin, dealSellerName,
          dealSellerRating, imageView18, selectItem, selectLabel);
    }
    // Converts the failed numeric ID into its package:id/entry name, so the NullPointerException
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
