/*
 * Exposes the views of the layout_shipping_cart resource as typed fields: a count text, an image
 * and an inner LinearLayout named scl under a LinearLayout root. inflate creates and optionally
 * attaches the tree, then bind resolves the three children by ID, failing on the first one absent.
 */
package ir.lanmerel.capoot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ir.lanmerel.capoot.R;

public final class LayoutShippingCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cartCount;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final LinearLayout scl;

  private LayoutShippingCartBinding(@NonNull LinearLayout rootView, @NonNull TextView cartCount,
      @NonNull ImageView imageView4, @NonNull LinearLayout scl) {
    this.rootView = rootView;
    this.cartCount = cartCount;
    this.imageView4 = imageView4;
    this.scl = scl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShippingCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShippingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than the parent,
    // which bind needs. Attaching happens separately below.
    View root = inflater.inflate(R.layout.layout_shipping_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShippingCartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order cart_count, imageView4, scl. Each one reassigns id first, so the
      // exception can name whichever lookup failed.
      id = R.id.cart_count;
      TextView cartCount = rootView.findViewById(id);
      if (cartCount == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.scl;
      LinearLayout scl = rootView.findViewById(id);
      if (scl == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout top element.
      return new LayoutShippingCartBinding((LinearLayout) rootView, cartCount, imageView4, scl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
