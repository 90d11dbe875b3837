/*
 * Binds the list_index_products_row layout, exposing its LinearLayout root plus a title TextView,
 * a RecyclerView, a LinearLayout and a RelativeLayout. Callers go through one of the inflate
 * overloads or call bind on an existing view. Either way every field is non-null once an instance
 * exists, because bind returns only after all four lookups succeed.
 */
package ir.lanmerel.capoot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ir.lanmerel.capoot.R;

public final class ListIndexProductsRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rowMore;

  @NonNull
  public final RecyclerView rowRecycler;

  @NonNull
  public final TextView rowTitle;

  @NonNull
  public final RelativeLayout saveOffHeader;

  private ListIndexProductsRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rowMore, @NonNull RecyclerView rowRecycler,
      @NonNull TextView rowTitle, @NonNull RelativeLayout saveOffHeader) {
    this.rootView = rootView;
    this.rowMore = rowMore;
    this.rowRecycler = rowRecycler;
    this.rowTitle = rowTitle;
    this.saveOffHeader = saveOffHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListIndexProductsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater lets a container that adds children itself, such as a
   * RecyclerView, receive the root unattached; adding a view that already has a parent would throw
   * IllegalStateException.
   */
  @NonNull
  public static ListIndexProductsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_index_products_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListIndexProductsRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      id = R.id.row_more;
      LinearLayout rowMore = rootView.findViewById(id);
      if (rowMore == null) {
        break missingId;
      }

      id = R.id.rowRecycler;
      RecyclerView rowRecycler = rootView.findViewById(id);
      if (rowRecycler == null) {
        break missingId;
      }

      id = R.id.row_title;
      TextView rowTitle = rootView.findViewById(id);
      if (rowTitle == null) {
        break missingId;
      }

      id = R.id.saveOffHeader;
      RelativeLayout saveOffHeader = rootView.findViewById(id);
      if (saveOffHeader == null) {
        break missingId;
      }

      return new ListIndexProductsRowBinding((LinearLayout) rootView, rowMore, rowRecycler,
          rowTitle, saveOffHeader);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry. A
    // missing saveOffHeader, for example, yields the message text followed by
    // package:id/saveOffHeader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
