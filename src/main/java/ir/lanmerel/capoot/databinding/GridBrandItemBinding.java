/*
 * Binds one grid_brand_item view: a LinearLayout root holding a brand icon, a brand title and an
 * inner LinearLayoutCompat. Calling the three-argument inflate with a parent and false gives the
 * item layout params from that parent without attaching it. bind then resolves the three ids in
 * order and throws with the resource name of the first one it cannot find.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import ir.lanmerel.capoot.R;

public final class GridBrandItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView brandIcon;

  @NonNull
  public final TextView brandTitle;

  @NonNull
  public final LinearLayoutCompat layoutGrid;

  private GridBrandItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView brandIcon,
      @NonNull TextView brandTitle, @NonNull LinearLayoutCompat layoutGrid) {
    this.rootView = rootView;
    this.brandIcon = brandIcon;
    this.brandTitle = brandTitle;
    this.layoutGrid = layoutGrid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridBrandItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridBrandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated item root is returned and handed to bind; when
    // attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.grid_brand_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridBrandItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if brand_title is absent, brand_icon is found, id is set to R.id.brand_title, that
    // lookup returns null, the break fires, and the message names brand_title; layout_grid is
    // never searched.
    missingId: {
      id = R.id.brand_icon;
      ImageView brandIcon = rootView.findViewById(id);
      if (brandIcon == null) {
        break missingId;
      }

      id = R.id.brand_title;
      TextView brandTitle = rootView.findViewById(id);
      if (brandTitle == null) {
        break missingId;
      }

      id = R.id.layout_grid;
      LinearLayoutCompat layoutGrid = rootView.findViewById(id);
      if (layoutGrid == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException; the three
      // children were already checked for null above.
      return new GridBrandItemBinding((LinearLayout) rootView, brandIcon, brandTitle, layoutGrid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
