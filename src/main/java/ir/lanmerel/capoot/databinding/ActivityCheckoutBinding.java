/*
 * Holds typed references to the checkout layout's root and nine child views: the location row and
 * its text, the scrolling content, two lists, the totals, the next button and the progress bar.
 * Both inflate overloads end in bind, which checks the views in the order addLocation, content,
 * itemsRecyclerView, locationTxt, next, progress, totalPrice, totalQty, userRecyclerView. The
 * first view not found stops the checks, and its id is reported in a NullPointerException.
 * findViewById searches the whole subtree, so views nested inside the scroll view are found from
 * the root too.
 */
package ir.lanmerel.capoot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ir.lanmerel.capoot.R;

/**
 * Binding for activity_checkout: the basket items, the user fields and the location row, shown
 * once the billing info arrives; the toolbar is found by id.
 */
public final class ActivityCheckoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addLocation;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final RecyclerView itemsRecyclerView;

  @NonNull
  public final TextView locationTxt;

  @NonNull
  public final Button next;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView totalQty;

  @NonNull
  public final RecyclerView userRecyclerView;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityCheckoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addLocation,
      @NonNull NestedScrollView content, @NonNull RecyclerView itemsRecyclerView,
      @NonNull TextView locationTxt, @NonNull Button next, @NonNull ProgressBar progress,
      @NonNull TextView totalPrice, @NonNull TextView totalQty,
      @NonNull RecyclerView userRecyclerView) {
    this.rootView = rootView;
    this.addLocation = addLocation;
    this.content = content;
    this.itemsRecyclerView = itemsRecyclerView;
    this.locationTxt = locationTxt;
    this.next = next;
    this.progress = progress;
    this.totalPrice = totalPrice;
    this.totalQty = totalQty;
    this.userRecyclerView = userRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root is inflated without container layout params and not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view the layout root; with attachToParent true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id first, so a break leaves id pointing at the view that failed; if the first
    // five are found and progress is missing, the error names progress and the last three are
    // never looked up.
    missingId: {
      id = R.id.addLocation;
      LinearLayout addLocation = rootView.findViewById(id);
      if (addLocation == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.itemsRecyclerView;
      RecyclerView itemsRecyclerView = rootView.findViewById(id);
      if (itemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.locationTxt;
      TextView locationTxt = rootView.findViewById(id);
      if (locationTxt == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      TextView totalPrice = rootView.findViewById(id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.totalQty;
      TextView totalQty = rootView.findViewById(id);
      if (totalQty == null) {
        break missingId;
      }

      // Last of the nine checks; only after it passes can the binding be built.
      id = R.id.userRecyclerView;
      RecyclerView userRecyclerView = rootView.findViewById(id);
      if (userRecyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityCheckoutBinding((LinearLayout) rootView, addLocation, content,
          itemsRecyclerView, locationTxt, next, progress, totalPrice, totalQty, userRecyclerView);
    }
    // Reached only through a break, with id holding the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
