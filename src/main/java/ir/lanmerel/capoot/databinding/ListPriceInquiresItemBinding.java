/*
 * Gives typed access to the five AppCompatTextView children of a list_price_inquires_item layout
 * rooted in a ConstraintLayout, named for count, date, id, status and time. A caller inflates
 * through either inflate overload or hands an existing root to bind. Both paths end in bind, which
 * resolves each child by id once. The fields are final, so a binding always points at the views it
 * was built from.
 */
package ir.lanmerel.capoot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ir.lanmerel.capoot.R;

public final class ListPriceInquiresItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView priceInquiresCount;

  @NonNull
  public final AppCompatTextView priceInquiresDate;

  @NonNull
  public final AppCompatTextView priceInquiresId;

  @NonNull
  public final AppCompatTextView priceInquiresStatus;

  @NonNull
  public final AppCompatTextView priceInquiresTime;

  private ListPriceInquiresItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView priceInquiresCount, @NonNull AppCompatTextView priceInquiresDate,
      @NonNull AppCompatTextView priceInquiresId, @NonNull AppCompatTextView priceInquiresStatus,
      @NonNull AppCompatTextView priceInquiresTime) {
    this.rootView = rootView;
    this.priceInquiresCount = priceInquiresCount;
    this.priceInquiresDate = priceInquiresDate;
    this.priceInquiresId = priceInquiresId;
    this.priceInquiresStatus = priceInquiresStatus;
    this.priceInquiresTime = priceInquiresTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, not a new view.
    return rootView;
  }

  @NonNull
  public static ListPriceInquiresItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPriceInquiresItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only shapes the root's layout params at this point. If attachToParent is
    // true, the view is added to parent right after, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.list_price_inquires_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPriceInquiresItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The five lookups run in a fixed order and id is overwritten before each. So when several
    // children are missing, the exception names only the earliest, e.g. price_inquires_count
    // before price_inquires_time.
    missingId: {
      id = R.id.price_inquires_count;
      AppCompatTextView priceInquiresCount = rootView.findViewById(id);
      if (priceInquiresCount == null) {
        break missingId;
      }

      id = R.id.price_inquires_date;
      AppCompatTextView priceInquiresDate = rootView.findViewById(id);
      if (priceInquiresDate == null) {
        break missingId;
      }

      id = R.id.price_inquires_id;
      AppCompatTextView priceInquiresId = rootView.findViewById(id);
      if (priceInquiresId == null) {
        break missingId;
      }

      id = R.id.price_inquires_status;
      AppCompatTextView priceInquiresStatus = rootView.findViewById(id);
      if (priceInquiresStatus == null) {
        break missingId;
      }

      id = R.id.price_inquires_time;
      AppCompatTextView priceInquiresTime = rootView.findViewById(id);
      if (priceInquiresTime == null) {
        break missingId;
      }

      return new ListPriceInquiresItemBinding((ConstraintLayout) rootView, priceInquiresCount,
          priceInquiresDate, priceInquiresId, priceInquiresStatus, priceInquiresTime);
    }
    // Resolving the name turns the numeric id into a readable package:id/entry string for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
