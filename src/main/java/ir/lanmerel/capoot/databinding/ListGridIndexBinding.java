/*
 * Holds direct references to the list_grid_index layout's LinearLayout root, two ImageViews and
 * two CardViews. Both inflate overloads end in bind, which resolves all four children by id and
 * builds the instance, whose fields are all final; getRoot hands the root to whatever container
 * displays it.
 */
package ir.lanmerel.capoot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import ir.lanmerel.capoot.R;

public final class ListGridIndexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final ImageView bannerImage2;

  @NonNull
  public final CardView rowMore;

  @NonNull
  public final CardView rowMore2;

  private ListGridIndexBinding(@NonNull LinearLayout rootView, @NonNull ImageView bannerImage,
      @NonNull ImageView bannerImage2, @NonNull CardView rowMore, @NonNull CardView rowMore2) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.bannerImage2 = bannerImage2;
    this.rowMore = rowMore;
    this.rowMore2 = rowMore2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListGridIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout_width and layout_height attributes are dropped; the three-argument overload with
    // a real parent keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListGridIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_grid_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListGridIndexBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      id = R.id.banner_image;
      ImageView bannerImage = rootView.findViewById(id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.banner_image2;
      ImageView bannerImage2 = rootView.findViewById(id);
      if (bannerImage2 == null) {
        break missingId;
      }

      id = R.id.row_more;
      // findViewById is typed by the variable it is assigned to, so if row_more in this layout is
      // not a CardView the assignment throws ClassCastException instead of reaching the null
      // check.
      CardView rowMore = rootView.findViewById(id);
      if (rowMore == null) {
        break missingId;
      }

      id = R.id.row_more2;
      CardView rowMore2 = rootView.findViewById(id);
      if (rowMore2 == null) {
        break missingId;
      }

      return new ListGridIndexBinding((LinearLayout) rootView, bannerImage, bannerImage2, rowMore,
          rowMore2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
