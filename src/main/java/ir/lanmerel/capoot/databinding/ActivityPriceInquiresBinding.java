/*
 * Binds the price-inquiry layout's eighteen named views to typed final fields, so screen code can
 * reach its text views, switch, list, refresh container and loading indicator without lookups.
 * inflate builds the tree and passes its root to bind. bind checks each id in a fixed order and
 * throws on the first miss; otherwise it hands every view to the private constructor in the same
 * order as the fields.
 */
package ir.lanmerel.capoot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.AppBarLayout;

import ir.lanmerel.capoot.R;

public final class ActivityPriceInquiresBinding implements ViewBinding {
  /**
   * This is what getRoot returns: the top of the tree that holds the view behind every public
   * field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView addOrder;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayoutCompat commissionLayout;

  @NonNull
  public final LinearLayoutCompat customerLayout;

  @NonNull
  public final ConstraintLayout inquiryBottomLayout;

  @NonNull
  public final AppCompatTextView inquiryComm;

  @NonNull
  public final AppCompatTextView inquiryPhone;

  @NonNull
  public final AppCompatTextView layoutStatus;

  @NonNull
  public final AppCompatTextView layoutTitle;

  @NonNull
  public final AppCompatTextView layoutTotal;

  @NonNull
  public final SwitchCompat priceSwitch;

  /**
   * Typed as SpinKitView, so the view under R.id.progress in this layout must be that class. A
   * view of any other class there throws ClassCastException in bind, unlike
   * ActivityPostDetailsBinding, whose progress is a ProgressBar.
   */
  @NonNull
  public final SpinKitView progress;

  @NonNull
  public final RecyclerView recyclerViewItems;

  @NonNull
  public final AppCompatTextView removeRequest;

  @NonNull
  public final SwipeRefreshLayout swipRefresh;

  @NonNull
  public final AppCompatTextView textView14;

  /**
   * view7 and view8 are typed as plain View, so a widget of any class under those ids passes
   * bind's check; only its absence fails.
   */
  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  /**
   * Private, and bind calls it only once all eighteen lookups returned non-null. The argument
   * order must match bind's call: many parameters share the type AppCompatTextView, so swapping
   * two of them would still compile but put views in the wrong fields.
   */
  private ActivityPriceInquiresBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView addOrder, @NonNull AppBarLayout appBarLayout,
      @NonNull LinearLayoutCompat commissionLayout, @NonNull LinearLayoutCompat customerLayout,
      @NonNull ConstraintLayout inquiryBottomLayout, @NonNull AppCompatTextView inquiryComm,
      @NonNull AppCompatTextView inquiryPhone, @NonNull AppCompatTextView layoutStatus,
      @NonNull AppCompatTextView layoutTitle, @NonNull AppCompatTextView layoutTotal,
      @NonNull SwitchCompat priceSwitch, @NonNull SpinKitView progress,
      @NonNull RecyclerView recyclerViewItems, @NonNull AppCompatTextView removeRequest,
      @NonNull SwipeRefreshLayout swipRefresh, @NonNull AppCompatTextView textView14,
      @NonNull View view7, @NonNull View view8) {
    this.rootView = rootView;
    this.addOrder = addOrder;
    this.appBarLayout = appBarLayout;
    this.commissionLayout = commissionLayout;
    this.customerLayout = customerLayout;
    this.inquiryBottomLayout = inquiryBottomLayout;
    this.inquiryComm = inquiryComm;
    this.inquiryPhone = inquiryPhone;
    this.layoutStatus = layoutStatus;
    this.layoutTitle = layoutTitle;
    this.layoutTotal = layoutTotal;
    this.priceSwitch = priceSwitch;
    this.progress = progress;
    this.recyclerViewItems = recyclerViewItems;
    this.removeRequest = removeRequest;
    this.swipRefresh = swipRefresh;
    this.textView14 = textView14;
    this.view7 = view7;
    this.view8 = view8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPriceInquiresBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPriceInquiresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that the returned View is the layout root itself; a parent, when
    // given, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_price_inquires, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here. The root is
      // attached before bind runs, so a bind failure leaves it inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPriceInquiresBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // The order of the checks decides which id the error names when several views are missing.
    // With both customer_layout and view8 absent, id is R.id.customer_layout at the break and the
    // message names that one.
    missingId: {
      id = R.id.add_order;
      AppCompatTextView addOrder = rootView.findViewById(id);
      if (addOrder == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.commission_layout;
      LinearLayoutCompat commissionLayout = rootView.findViewById(id);
      if (commissionLayout == null) {
        break missingId;
      }

      id = R.id.customer_layout;
      LinearLayoutCompat customerLayout = rootView.findViewById(id);
      if (customerLayout == null) {
        break missingId;
      }

      id = R.id.inquiry_bottom_layout;
      ConstraintLayout inquiryBottomLayout = rootView.findViewById(id);
      if (inquiryBottomLayout == null) {
        break missingId;
      }

      id = R.id.inquiry_comm;
      AppCompatTextView inquiryComm = rootView.findViewById(id);
      if (inquiryComm == null) {
        break missingId;
      }

      id = R.id.inquiry_phone;
      AppCompatTextView inquiryPhone = rootView.findViewById(id);
      if (inquiryPhone == null) {
        break missingId;
      }

      id = R.id.layout_status;
      AppCompatTextView layoutStatus = rootView.findViewById(id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.layout_title;
      AppCompatTextView layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.layout_total;
      AppCompatTextView layoutTotal = rootView.findViewById(id);
      if (layoutTotal == null) {
        break missingId;
      }

      id = R.id.price_switch;
      SwitchCompat priceSwitch = rootView.findViewById(id);
      if (priceSwitch == null) {
        break missingId;
      }

      id = R.id.progress;
      // As with every lookup, the findViewById result is cast to the declared type on assignment.
      // A view that is present but of the wrong class throws ClassCastException here instead of
      // reaching the break.
      SpinKitView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerView_items;
      RecyclerView recyclerViewItems = rootView.findViewById(id);
      if (recyclerViewItems == null) {
        break missingId;
      }

      id = R.id.remove_request;
      AppCompatTextView removeRequest = rootView.findViewById(id);
      if (removeRequest == null) {
        break missingId;
      }

      id = R.id.swipRefresh;
      SwipeRefreshLayout swipRefresh = rootView.findViewById(id);
      if (swipRefresh == null) {
        break missingId;
      }

      id = R.id.textView14;
      AppCompatTextView textView14 = rootView.findViewById(id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = rootView.findViewById(id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = rootView.findViewById(id);
      if (view8 == null) {
        break missingId;
      }

      // The root is cast only now, after all eighteen lookups have succeeded.
      return new ActivityPriceInquiresBinding((ConstraintLayout) rootView, addOrder, appBarLayout,
          commissionLayout, customerLayout, inquiryBottomLayout, inquiryComm, inquiryPhone,
          layoutStatus, layoutTitle, layoutTotal, priceSwitch, progress, recyclerViewItems,
          removeRequest, swipRefresh, textView14, view7, view8);
    }
    // getResourceName returns the package:type/entry form, so the message ends in id/ followed by
    // the view's name. It throws Resources.NotFoundException instead if id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
