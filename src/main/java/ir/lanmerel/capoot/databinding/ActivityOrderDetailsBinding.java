/*
 * Wraps the order-details layout so screen code reaches its twelve named views through typed final
 * fields. inflate builds the view tree and hands its root to bind, and bind can also be called on
 * a root that already exists. bind looks up each id in a fixed order and throws on the first one
 * that is absent; otherwise it passes every view to the private constructor. The object only keeps
 * references, so the views stay in the tree under getRoot.
 */
package ir.lanmerel.capoot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import ir.lanmerel.capoot.R;

public final class ActivityOrderDetailsBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout only after all twelve lookups succeed, so a root of
   * another type throws ClassCastException at that point.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout2;

  @NonNull
  public final LinearLayoutCompat changeOrderStatus;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final AppCompatTextView deliveryDate;

  @NonNull
  public final LinearLayoutCompat deliveryDateLayout;

  @NonNull
  public final RecyclerView deliveryRecyclerView;

  @NonNull
  public final RecyclerView fieldRecyclerView;

  @NonNull
  public final LinearLayout loader;

  @NonNull
  public final TextView orderChangeTitle;

  @NonNull
  public final AppCompatImageView orderStatusIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView subOrders;

  /**
   * Private, and bind calls it only after every lookup returned non-null, which is what backs the
   * NonNull marks on the fields.
   */
  private ActivityOrderDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout2, @NonNull LinearLayoutCompat changeOrderStatus,
      @NonNull NestedScrollView content, @NonNull AppCompatTextView deliveryDate,
      @NonNull LinearLayoutCompat deliveryDateLayout, @NonNull RecyclerView deliveryRecyclerView,
      @NonNull RecyclerView fieldRecyclerView, @NonNull LinearLayout loader,
      @NonNull TextView orderChangeTitle, @NonNull AppCompatImageView orderStatusIcon,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView subOrders) {
    this.rootView = rootView;
    this.appBarLayout2 = appBarLayout2;
    this.changeOrderStatus = changeOrderStatus;
    this.content = content;
    this.deliveryDate = deliveryDate;
    this.deliveryDateLayout = deliveryDateLayout;
    this.deliveryRecyclerView = deliveryRecyclerView;
    this.fieldRecyclerView = fieldRecyclerView;
    this.loader = loader;
    this.orderChangeTitle = orderChangeTitle;
    this.orderStatusIcon = orderStatusIcon;
    this.recyclerView = recyclerView;
    this.subOrders = subOrders;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because, when it is true, inflate returns the parent rather than
    // the layout root, and bind needs the root. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_order_details, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here. Because bind runs
      // afterwards, a layout missing a view is already in parent when bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // With delivery_date absent, id is R.id.delivery_date at the break and the eight lookups after
    // it never run. The error names that view even if later ones are missing too.
    missingId: {
      id = R.id.appBarLayout2;
      // findViewById searches rootView and its descendants, and the result is cast to the declared
      // type on assignment. A view with this id but another class therefore throws
      // ClassCastException instead of reaching the break.
      AppBarLayout appBarLayout2 = rootView.findViewById(id);
      if (appBarLayout2 == null) {
        break missingId;
      }

      id = R.id.change_order_status;
      LinearLayoutCompat changeOrderStatus = rootView.findViewById(id);
      if (changeOrderStatus == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.delivery_date;
      AppCompatTextView deliveryDate = rootView.findViewById(id);
      if (deliveryDate == null) {
        break missingId;
      }

      id = R.id.delivery_date_layout;
      LinearLayoutCompat deliveryDateLayout = rootView.findViewById(id);
      if (deliveryDateLayout == null) {
        break missingId;
      }

      id = R.id.deliveryRecyclerView;
      RecyclerView deliveryRecyclerView = rootView.findViewById(id);
      if (deliveryRecyclerView == null) {
        break missingId;
      }

      id = R.id.fieldRecyclerView;
      RecyclerView fieldRecyclerView = rootView.findViewById(id);
      if (fieldRecyclerView == null) {
        break missingId;
      }

      id = R.id.loader;
      LinearLayout loader = rootView.findViewById(id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.order_change_title;
      TextView orderChangeTitle = rootView.findViewById(id);
      if (orderChangeTitle == null) {
        break missingId;
      }

      id = R.id.order_status_icon;
      AppCompatImageView orderStatusIcon = rootView.findViewById(id);
      if (orderStatusIcon == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sub_orders;
      RecyclerView subOrders = rootView.findViewById(id);
      if (subOrders == null) {
        break missingId;
      }

      return new ActivityOrderDetailsBinding((ConstraintLayout) rootView, appBarLayout2,
          changeOrderStatus, content, deliveryDate, deliveryDateLayout, deliveryRecyclerView,
          fieldRecyclerView, loader, orderChangeTitle, orderStatusIcon, recyclerView, subOrders);
    }
    // getResourceName returns the package:type/entry form, so the message ends in id/ followed by
    // the view's name. It throws Resources.NotFoundException instead if id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
