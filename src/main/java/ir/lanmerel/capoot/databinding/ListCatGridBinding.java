/*
 * Binds the list_cat_grid layout, rooted in a LinearLayout, to an icon and a title. It uses the
 * same grid_cat_cell_icon and grid_cat_cell_title IDs as ListCatGrid2Binding but expects a
 * different root class, so each binding's cast only succeeds on a root of its own type.
 */
package ir.lanmerel.capoot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import ir.lanmerel.capoot.R;

public final class ListCatGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView gridCatCellIcon;

  @NonNull
  public final AppCompatTextView gridCatCellTitle;

  private ListCatGridBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView gridCatCellIcon, @NonNull AppCompatTextView gridCatCellTitle) {
    this.rootView = rootView;
    this.gridCatCellIcon = gridCatCellIcon;
    this.gridCatCellTitle = gridCatCellTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCatGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCatGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view returned is the inflated layout root, not parent, because attachToRoot is false;
    // attaching later through addView keeps that true even when attachToParent is set.
    View root = inflater.inflate(R.layout.list_cat_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCatGridBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives the break and reaches the
    // error message.
    int id;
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

      // The cast requires a LinearLayout root.
      return new ListCatGridBinding((LinearLayout) rootView, gridCatCellIcon, gridCatCellTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying the resource name, never as a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
