/*
 * Exposes one list_banner_index item: an ImageView for the banner and a CardView named rowMore
 * under a ConstraintLayout root. inflate creates the view tree and optionally adds it to a parent.
 * bind resolves both children by ID, throwing a NullPointerException that names the first ID not
 * found.
 */
package ir.lanmerel.capoot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ir.lanmerel.capoot.R;

public final class ListBannerIndexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final CardView rowMore;

  private ListBannerIndexBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bannerImage, @NonNull CardView rowMore) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.rowMore = rowMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListBannerIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListBannerIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater so that root is always this layout's own top view,
    // whatever attachToParent says.
    View root = inflater.inflate(R.layout.list_banner_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListBannerIndexBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner_image;
      ImageView bannerImage = rootView.findViewById(id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.row_more;
      // The view under row_more must be a CardView, or the assignment throws ClassCastException.
      CardView rowMore = rootView.findViewById(id);
      if (rowMore == null) {
        break missingId;
      }

      return new ListBannerIndexBinding((ConstraintLayout) rootView, bannerImage, rowMore);
    }
    // With banner_image present and row_more absent, id is row_more at this point, and the message
    // ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
