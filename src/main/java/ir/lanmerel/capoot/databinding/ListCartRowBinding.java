/*
 * Gives typed access to the LinearLayout root and fifteen descendant views of the list_cart_row
 * layout. Both inflate overloads build the layout and pass its root to bind. bind looks up each ID
 * once, in a fixed order, and hands every view to the private constructor, so callers never search
 * the view tree themselves. A binding holds only final references and does no work after
 * construction. Reading a field later returns the exact view that bind found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ir.lanmerel.capoot.R;

/**
 * Every field is final and set once by the constructor, so an instance never changes; a fresh row
 * needs a fresh binding from inflate or bind.
 */
public final class ListCartRowBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; typed as LinearLayout because bind casts the layout root
   * to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView decrease;

  @NonNull
  public final AppCompatImageView increase;

  @NonNull
  public final View line003;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final LinearLayoutCompat qtyLayout;

  @NonNull
  public final AppCompatTextView qtyText;

  /**
   * Only the reference to this nested RecyclerView is kept; nothing here sets up its adapter or
   * layout manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView shoppingCartItemCat;

  @NonNull
  public final LinearLayoutCompat shoppingCartItemDelete;

  @NonNull
  public final AppCompatImageView shoppingCartItemImage;

  @NonNull
  public final AppCompatTextView shoppingCartItemName;

  /**
   * Declared as TextView while the neighbouring text fields are AppCompatTextView, so any TextView
   * subclass under this ID satisfies the lookup.
   */
  @NonNull
  public final TextView shoppingCartItemPrice;

  @NonNull
  public final AppCompatTextView shoppingCartItemTotal;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final LinearLayout totalPriceLayout;

  /**
   * Private so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ListCartRowBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView decrease, @NonNull AppCompatImageView increase,
      @NonNull View line003, @NonNull LinearLayout priceLayout,
      @NonNull LinearLayoutCompat qtyLayout, @NonNull AppCompatTextView qtyText,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView shoppingCartItemCat,
      @NonNull LinearLayoutCompat shoppingCartItemDelete,
      @NonNull AppCompatImageView shoppingCartItemImage,
      @NonNull AppCompatTextView shoppingCartItemName, @NonNull TextView shoppingCartItemPrice,
      @NonNull AppCompatTextView shoppingCartItemTotal, @NonNull TextView textView4,
      @NonNull LinearLayout totalPriceLayout) {
    this.rootView = rootView;
    this.decrease = decrease;
    this.increase = increase;
    this.line003 = line003;
    this.priceLayout = priceLayout;
    this.qtyLayout = qtyLayout;
    this.qtyText = qtyText;
    this.recyclerView = recyclerView;
    this.shoppingCartItemCat = shoppingCartItemCat;
    this.shoppingCartItemDelete = shoppingCartItemDelete;
    this.shoppingCartItemImage = shoppingCartItemImage;
    this.shoppingCartItemName = shoppingCartItemName;
    this.shoppingCartItemPrice = shoppingCartItemPrice;
    this.shoppingCartItemTotal = shoppingCartItemTotal;
    this.textView4 = textView4;
    this.totalPriceLayout = totalPriceLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static ListCartRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCartRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // type, yet still return the layout root instead of parent, which bind needs.
    View root = inflater.inflate(R.layout.list_cart_row, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCartRowBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that after a break it still holds the ID that was not
    // found; the lookup order decides which missing ID is reported first.
    int id;
    // Labeled block: any failed lookup breaks out to the error path below, and only a run where
    // all fifteen views are present reaches the return.
    missingId: {
      id = R.id.decrease;
      // The generic result of findViewById is cast to the declared type on assignment, so a view
      // of another class under this ID throws ClassCastException.
      AppCompatImageView decrease = rootView.findViewById(id);
      if (decrease == null) {
        break missingId;
      }

      id = R.id.increase;
      AppCompatImageView increase = rootView.findViewById(id);
      if (increase == null) {
        break missingId;
      }

      id = R.id.line003;
      View line003 = rootView.findViewById(id);
      if (line003 == null) {
        break missingId;
      }

      id = R.id.price_layout;
      LinearLayout priceLayout = rootView.findViewById(id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.qtyLayout;
      LinearLayoutCompat qtyLayout = rootView.findViewById(id);
      if (qtyLayout == null) {
        break missingId;
      }

      id = R.id.qty_text;
      AppCompatTextView qtyText = rootView.findViewById(id);
      if (qtyText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shopping_cart_item_cat;
      AppCompatTextView shoppingCartItemCat = rootView.findViewById(id);
      if (shoppingCartItemCat == null) {
        break missingId;
      }

      id = R.id.shopping_cart_item_delete;
      LinearLayoutCompat shoppingCartItemDelete = rootView.findViewById(id);
      if (shoppingCartItemDelete == null) {
        break missingId;
      }

      id = R.id.shopping_cart_item_image;
      AppCompatImageView shoppingCartItemImage = rootView.findViewById(id);
      if (shoppingCartItemImage == null) {
        break missingId;
      }

      id = R.id.shopping_cart_item_name;
      AppCompatTextView shoppingCartItemName = rootView.findViewById(id);
      if (shoppingCartItemName == null) {
        break missingId;
      }

      id = R.id.shopping_cart_item_price;
      TextView shoppingCartItemPrice = rootView.findViewById(id);
      if (shoppingCartItemPrice == null) {
        break missingId;
      }

      id = R.id.shopping_cart_item_total;
      AppCompatTextView shoppingCartItemTotal = rootView.findViewById(id);
      if (shoppingCartItemTotal == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.total_price_layout;
      LinearLayout totalPriceLayout = rootView.findViewById(id);
      if (totalPriceLayout == null) {
        break missingId;
      }

      // The layout root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new ListCartRowBinding((LinearLayout) rootView, decrease, increase, line003,
          priceLayout, qtyLayout, qtyText, recyclerView, shoppingCartItemCat,
          shoppingCartItemDelete, shoppingCartItemImage, shoppingCartItemName, shoppingCartItemPrice,
          shoppingCartItemTotal, textView4, totalPriceLayout);
    }
    // getResourceName turns the integer ID into its resource name, so if, say, the increase view
    // is absent, the message names that entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
