/*
 * Wraps the fragment_basket layout, whose root is a SwipeRefreshLayout, in an object with a public
 * field for each of eleven views. These are a RecyclerView, a ProgressBar, a CardView, linear
 * layouts, image views and text views. inflate builds the tree and forwards its root to bind. bind
 * finds ten of the children by id in order and throws a NullPointerException naming the first one
 * missing. The eleventh, swipRefresh, is not looked up at all: it is the root itself, so rootView
 * and swipRefresh always refer to the same object.
 */
package ir.lanmerel.capoot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import ir.lanmerel.capoot.R;

public final class FragmentBasketBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout cartEmpty;

  @NonNull
  public final TextView cartTotal;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final CardView shoppingCartCost;

  @NonNull
  public final LinearLayoutCompat shoppingCartPurchase;

  @NonNull
  public final TextView submitOrderLabel;

  /**
   * Same object as rootView, giving public field access to the root besides getRoot.
   */
  @NonNull
  public final SwipeRefreshLayout swipRefresh;

  @NonNull
  public final TextView textView20;

  /**
   * Private; only bind constructs instances, after its ten lookups have succeeded.
   */
  private FragmentBasketBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout cartEmpty, @NonNull TextView cartTotal, @NonNull ImageView imageView,
      @NonNull ImageView imageView13, @NonNull ProgressBar loader,
      @NonNull RecyclerView recycleView, @NonNull CardView shoppingCartCost,
      @NonNull LinearLayoutCompat shoppingCartPurchase, @NonNull TextView submitOrderLabel,
      @NonNull SwipeRefreshLayout swipRefresh, @NonNull TextView textView20) {
    this.rootView = rootView;
    this.cartEmpty = cartEmpty;
    this.cartTotal = cartTotal;
    this.imageView = imageView;
    this.imageView13 = imageView13;
    this.loader = loader;
    this.recycleView = recycleView;
    this.shoppingCartCost = shoppingCartCost;
    this.shoppingCartPurchase = shoppingCartPurchase;
    this.submitOrderLabel = submitOrderLabel;
    this.swipRefresh = swipRefresh;
    this.textView20 = textView20;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBasketBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the SwipeRefreshLayout root. The parent only provides
    // layout params, and attaching is left to the next step.
    View root = inflater.inflate(R.layout.fragment_basket, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBasketBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // If both loader and textView20 are absent, loader fails first and is the one reported,
    // because lookups run in the order below.
    missingId: {
      id = R.id.cart_empty;
      LinearLayout cartEmpty = rootView.findViewById(id);
      if (cartEmpty == null) {
        break missingId;
      }

      id = R.id.cart_total;
      TextView cartTotal = rootView.findViewById(id);
      if (cartTotal == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = rootView.findViewById(id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = rootView.findViewById(id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.shopping_cart_cost;
      CardView shoppingCartCost = rootView.findViewById(id);
      if (shoppingCartCost == null) {
        break missingId;
      }

      id = R.id.shopping_cart_purchase;
      LinearLayoutCompat shoppingCartPurchase = rootView.findViewById(id);
      if (shoppingCartPurchase == null) {
        break missingId;
      }

      id = R.id.submit_order_label;
      TextView submitOrderLabel = rootView.findViewById(id);
      if (submitOrderLabel == null) {
        break missingId;
      }

      // No findViewById and no null check here: the root is cast directly. id still holds
      // submit_order_label's value, but textView20 reassigns it before the next possible break, so
      // messages still name the right view. A non-SwipeRefreshLayout root throws
      // ClassCastException here, before textView20 is checked.
      SwipeRefreshLayout swipRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.textView20;
      TextView textView20 = rootView.findViewById(id);
      if (textView20 == null) {
        break missingId;
      }

      // Repeats the cast made for swipRefresh, so the first and eleventh constructor arguments are
      // the same view.
      return new FragmentBasketBinding((SwipeRefreshLayout) rootView, cartEmpty, cartTotal,
          imageView, imageView13, loader, recycleView, shoppingCartCost, shoppingCartPurchase,
          submitOrderLabel, swipRefresh, textView20);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
