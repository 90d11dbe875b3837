/*
 * Binds the list_cat_grid2 layout, rooted in a ConstraintLayout, to an icon, a title and a plain
 * View field named view9. bind resolves all three once, and the binding then only hands out those
 * references.
 */
package ir.lanmerel.capoot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ir.lanmerel.capoot.R;

public final class ListCatGrid2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView gridCatCellIcon;

  @NonNull
  public final AppCompatTextView gridCatCellTitle;

  /**
   * Typed as plain View, so any view class under this ID satisfies the lookup and callers get no
   * subclass methods.
   */
  @NonNull
  public final View view9;

  private ListCatGrid2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView gridCatCellIcon, @NonNull AppCompatTextView gridCatCellTitle,
      @NonNull View view9) {
    this.rootView = rootView;
    this.gridCatCellIcon = gridCatCellIcon;
    this.gridCatCellTitle = gridCatCellTitle;
    this.view9 = view9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCatGrid2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and no attach, so the root has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCatGrid2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_cat_grid2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCatGrid2Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves its ID in id and breaks here. For example, if grid_cat_cell_title
    // is absent, the icon is found, id becomes the title ID, and the exception names that title
    // ID.
    missingId: {
      id = R.id.grid_cat_cell_icon;
      AppCompatImageView gridCatCellIcon = rootView.findViewById(id);
      if (gridCatCellIcon == null) {
        break missingId;
      }

      id = R.id.grid_cat_cell_title;
      AppCompatTextView gridCatCellTitle = rootView.findViewById(id);
      if (gridCatCellTitle == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = rootView.findViewById(id);
      if (view9 == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast fails.
      return new ListCatGrid2Binding((ConstraintLayout) rootView, gridCatCellIcon, gridCatCellTitle,
          view9);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
