/*
 * Binds the final receipt layout, a NestedScrollView root, to thirteen typed child references.
 * These cover section layouts, order item labels, totals, an image, a recycler view and a progress
 * bar of the app's own MaterialProgressBar type. inflate builds the tree and passes its root to
 * bind. bind finds the children by id in declaration order before calling the private constructor.
 * The first id that findViewById cannot resolve stops the search and is reported in a
 * NullPointerException, so a partly matching layout never yields an instance.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ir.lanmerel.capoot.R;
import ir.lanmerel.capoot.utils.MaterialProgressBar;

public final class ActivityFinalReceiptBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView appreciateMessage;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final TextView listOrderitemName;

  @NonNull
  public final TextView listOrderitemPrice;

  @NonNull
  public final TextView listOrderitemQty;

  /**
   * Typed as the app's MaterialProgressBar, so the view with id progress in this layout must be
   * that class or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final MaterialProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView3;

  /**
   * Declared as AppCompatTextView, so the view with this id must be one, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final AppCompatTextView totalPrice;

  @NonNull
  public final AppCompatTextView totalQty;

  /**
   * Stores the already validated views; only bind calls it, after all thirteen lookups returned
   * non-null.
   */
  private ActivityFinalReceiptBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView appreciateMessage, @NonNull LinearLayout content,
      @NonNull LinearLayout footer, @NonNull LinearLayout header, @NonNull ImageView imageView6,
      @NonNull TextView listOrderitemName, @NonNull TextView listOrderitemPrice,
      @NonNull TextView listOrderitemQty, @NonNull MaterialProgressBar progress,
      @NonNull RecyclerView recyclerView, @NonNull TextView textView3,
      @NonNull AppCompatTextView totalPrice, @NonNull AppCompatTextView totalQty) {
    this.rootView = rootView;
    this.appreciateMessage = appreciateMessage;
    this.content = content;
    this.footer = footer;
    this.header = header;
    this.imageView6 = imageView6;
    this.listOrderitemName = listOrderitemName;
    this.listOrderitemPrice = listOrderitemPrice;
    this.listOrderitemQty = listOrderitemQty;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.textView3 = textView3;
    this.totalPrice = totalPrice;
    this.totalQty = totalQty;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the scrolling root itself, which callers attach to the window or to a container.
    return rootView;
  }

  @NonNull
  public static ActivityFinalReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, giving a detached root without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinalReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the new root, not the parent, comes back for bind.
    // When attachToParent is true the root is then added by hand, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_final_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinalReceiptBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.appreciate_message;
      TextView appreciateMessage = rootView.findViewById(id);
      if (appreciateMessage == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = rootView.findViewById(id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.list_orderitem_name;
      TextView listOrderitemName = rootView.findViewById(id);
      if (listOrderitemName == null) {
        break missingId;
      }

      id = R.id.list_orderitem_price;
      TextView listOrderitemPrice = rootView.findViewById(id);
      if (listOrderitemPrice == null) {
        break missingId;
      }

      id = R.id.list_orderitem_qty;
      TextView listOrderitemQty = rootView.findViewById(id);
      if (listOrderitemQty == null) {
        break missingId;
      }

      id = R.id.progress;
      MaterialProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.total_price;
      AppCompatTextView totalPrice = rootView.findViewById(id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.total_qty;
      AppCompatTextView totalQty = rootView.findViewById(id);
      if (totalQty == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast throws ClassCastException if it is
      // not a NestedScrollView.
      return new ActivityFinalReceiptBinding((NestedScrollView) rootView, appreciateMessage,
          content, footer, header, imageView6, listOrderitemName, listOrderitemPrice,
          listOrderitemQty, progress, recyclerView, textView3, totalPrice, totalQty);
    }
    // Looks up the readable name of the missing id so the message names the view, for example the
    // id/total_qty entry when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
