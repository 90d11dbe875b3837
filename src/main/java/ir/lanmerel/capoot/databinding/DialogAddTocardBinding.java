/*
 * Binds the add-to-cart dialog layout, which has item name, price, weight and total texts, plus
 * and minus buttons around a quantity field, a variations container and an add button. inflate
 * creates the layout and passes it to bind, and bind can also wrap a tree inflated elsewhere. bind
 * resolves all fifteen views in a fixed order and throws on the first that is missing, so no
 * instance is ever built with a null field. The root must be a ConstraintLayout; qty is a separate
 * ConstraintLayout inside it, not the root.
 */
package ir.lanmerel.capoot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ir.lanmerel.capoot.R;

public final class DialogAddTocardBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view given to bind, cast to ConstraintLayout, and is distinct
   * from the nested qty layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addToCartPrice;

  @NonNull
  public final TextView addToCartTotal;

  @NonNull
  public final TextView addToCartWeight;

  @NonNull
  public final Button decrease;

  /**
   * Typed as plain View, so the lookup for line002 accepts a view of any class with that id; the
   * same holds for line003.
   */
  @NonNull
  public final View line002;

  @NonNull
  public final View line003;

  @NonNull
  public final LinearLayout p1;

  @NonNull
  public final LinearLayout p2;

  @NonNull
  public final Button plus;

  /**
   * A nested layout found by id, unlike the root. Casting it is not needed because the lookup
   * already returns a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout qty;

  @NonNull
  public final EditText qtyText;

  @NonNull
  public final Button shoppingCartItemAdd;

  @NonNull
  public final TextView shoppingCartItemName;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final LinearLayout variations;

  /**
   * Takes the root plus fifteen views, sixteen parameters in all. It is private, so only bind
   * calls it, and only after every lookup has returned non-null.
   */
  private DialogAddTocardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addToCartPrice, @NonNull TextView addToCartTotal,
      @NonNull TextView addToCartWeight, @NonNull Button decrease, @NonNull View line002,
      @NonNull View line003, @NonNull LinearLayout p1, @NonNull LinearLayout p2,
      @NonNull Button plus, @NonNull ConstraintLayout qty, @NonNull EditText qtyText,
      @NonNull Button shoppingCartItemAdd, @NonNull TextView shoppingCartItemName,
      @NonNull TextView textView4, @NonNull LinearLayout variations) {
    this.rootView = rootView;
    this.addToCartPrice = addToCartPrice;
    this.addToCartTotal = addToCartTotal;
    this.addToCartWeight = addToCartWeight;
    this.decrease = decrease;
    this.line002 = line002;
    this.line003 = line003;
    this.p1 = p1;
    this.p2 = p2;
    this.plus = plus;
    this.qty = qty;
    this.qtyText = qtyText;
    this.shoppingCartItemAdd = shoppingCartItemAdd;
    this.shoppingCartItemName = shoppingCartItemName;
    this.textView4 = textView4;
    this.variations = variations;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddTocardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddTocardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root rather than the parent, which
    // is what bind needs to cast. attachToParent true requires a non-null parent, since the root
    // is then added with addView.
    View root = inflater.inflate(R.layout.dialog_add_tocard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddTocardBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Fifteen lookups follow in this order, and the search stops at the first null. For example,
      // if qty_text and variations are both missing, the exception names qty_text. If only
      // variations is missing, the fourteen earlier lookups all succeed and are discarded before
      // the throw.
      id = R.id.add_to_cart_price;
      TextView addToCartPrice = rootView.findViewById(id);
      if (addToCartPrice == null) {
        break missingId;
      }

      id = R.id.add_to_cart_total;
      TextView addToCartTotal = rootView.findViewById(id);
      if (addToCartTotal == null) {
        break missingId;
      }

      id = R.id.add_to_cart_weight;
      TextView addToCartWeight = rootView.findViewById(id);
      if (addToCartWeight == null) {
        break missingId;
      }

      id = R.id.decrease;
      Button decrease = rootView.findViewById(id);
      if (decrease == null) {
        break missingId;
      }

      id = R.id.line002;
      View line002 = rootView.findViewById(id);
      if (line002 == null) {
        break missingId;
      }

      id = R.id.line003;
      View line003 = rootView.findViewById(id);
      if (line003 == null) {
        break missingId;
      }

      id = R.id.p1;
      LinearLayout p1 = rootView.findViewById(id);
      if (p1 == null) {
        break missingId;
      }

      id = R.id.p2;
      LinearLayout p2 = rootView.findViewById(id);
      if (p2 == null) {
        break missingId;
      }

      id = R.id.plus;
      Button plus = rootView.findViewById(id);
      if (plus == null) {
        break missingId;
      }

      id = R.id.qty;
      // findViewById returns the result typed as ConstraintLayout. A view with this id of another
      // class fails with ClassCastException, not with the missing-view exception.
      ConstraintLayout qty = rootView.findViewById(id);
      if (qty == null) {
        break missingId;
      }

      id = R.id.qty_text;
      // The quantity field sits between the plus and decrease buttons; this binding only exposes
      // it and does not constrain its content.
      EditText qtyText = rootView.findViewById(id);
      if (qtyText == null) {
        break missingId;
      }

      id = R.id.shopping_cart_item_add;
      Button shoppingCartItemAdd = rootView.findViewById(id);
      if (shoppingCartItemAdd == null) {
        break missingId;
      }

      id = R.id.shopping_cart_item_name;
      TextView shoppingCartItemName = rootView.findViewById(id);
      if (shoppingCartItemName == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.variations;
      LinearLayout variations = rootView.findViewById(id);
      if (variations == null) {
        break missingId;
      }

      // Reached only after all fifteen views are found. The root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new DialogAddTocardBinding((ConstraintLayout) rootView, addToCartPrice, addToCartTotal,
          addToCartWeight, decrease, line002, line003, p1, p2, plus, qty, qtyText,
          shoppingCartItemAdd, shoppingCartItemName, textView4, variations);
    }
    // Entered only via break missingId; id still holds the id whose lookup returned null.
    // getResourceName gives its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
