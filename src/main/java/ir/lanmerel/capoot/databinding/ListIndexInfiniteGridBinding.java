/*
 * Binds the list_index_infinite_grid layout, a LinearLayout root holding a title TextView, a
 * RecyclerView, a Button, a LinearLayout and a RelativeLayout, each exposed as a public final
 * field. inflate inflates the layout and forwards its root to bind. bind finds the five children
 * in field order and either returns a complete binding or throws, naming the first id it failed to
 * find.
 */
package ir.lanmerel.capoot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ir.lanmerel.capoot.R;

public final class ListIndexInfiniteGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Here row_more is a LinearLayout and row_more2 a Button, while ListGridIndexBinding reads the
   * same id names as CardViews; each binding's field types follow its own layout, not the id name.
   */
  @NonNull
  public final LinearLayout rowMore;

  @NonNull
  public final Button rowMore2;

  @NonNull
  public final RecyclerView rowRecycler;

  @NonNull
  public final TextView rowTitle;

  @NonNull
  public final RelativeLayout saveOffHeader;

  private ListIndexInfiniteGridBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rowMore, @NonNull Button rowMore2, @NonNull RecyclerView rowRecycler,
      @NonNull TextView rowTitle, @NonNull RelativeLayout saveOffHeader) {
    this.rootView = rootView;
    this.rowMore = rowMore;
    this.rowMore2 = rowMore2;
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
  public static ListIndexInfiniteGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListIndexInfiniteGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_index_infinite_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListIndexInfiniteGridBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error below can name it.
    int id;
    // Example: if the layout has row_more and row_more2 but no rowRecycler, the first two lookups
    // succeed, id is left at R.id.rowRecycler, the break skips the constructor, and the message
    // names rowRecycler even when row_title is also absent.
    missingId: {
      id = R.id.row_more;
      LinearLayout rowMore = rootView.findViewById(id);
      if (rowMore == null) {
        break missingId;
      }

      id = R.id.row_more2;
      Button rowMore2 = rootView.findViewById(id);
      if (rowMore2 == null) {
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

      return new ListIndexInfiniteGridBinding((LinearLayout) rootView, rowMore, rowMore2,
          rowRecycler, rowTitle, saveOffHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
