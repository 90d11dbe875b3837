/*
 * Binds the list_cattag_grid layout to its one title view. The field shares the
 * grid_cat_cell_title ID with the grid bindings but is typed as a plain TextView here.
 */
package ir.lanmerel.capoot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ir.lanmerel.capoot.R;

public final class ListCattagGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, so any TextView subclass under this ID satisfies the lookup.
   */
  @NonNull
  public final TextView gridCatCellTitle;

  private ListCattagGridBinding(@NonNull LinearLayout rootView,
      @NonNull TextView gridCatCellTitle) {
    this.rootView = rootView;
    this.gridCatCellTitle = gridCatCellTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCattagGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCattagGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but no attach gives the root parent's layout params, while bind
    // receives the layout root itself.
    View root = inflater.inflate(R.layout.list_cattag_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCattagGridBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.grid_cat_cell_title;
      TextView gridCatCellTitle = rootView.findViewById(id);
      if (gridCatCellTitle == null) {
        break missingId;
      }

      // Reached only if the title was found; the cast needs a LinearLayout root.
      return new ListCattagGridBinding((LinearLayout) rootView, gridCatCellTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
