/*
 * Holds the two views of the fragment_image_slide_full layout inside a FrameLayout root. One is a
 * PhotoView from the PhotoView library, found under the id imageSlide; the other is a
 * MaterialProgressBar with id progressBar. inflate builds the tree and passes the root to bind.
 * bind checks for the PhotoView first, then the progress bar, and throws a NullPointerException
 * with the first missing id's name.
 */
package ir.lanmerel.capoot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;

import ir.lanmerel.capoot.R;
import ir.lanmerel.capoot.utils.MaterialProgressBar;

public final class FragmentImageSlideFullBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PhotoView imageSlide;

  @NonNull
  public final MaterialProgressBar progressBar;

  /**
   * Private; bind invokes it only after both lookups have returned non-null views.
   */
  private FragmentImageSlideFullBinding(@NonNull FrameLayout rootView,
      @NonNull PhotoView imageSlide, @NonNull MaterialProgressBar progressBar) {
    this.rootView = rootView;
    this.imageSlide = imageSlide;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageSlideFullBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageSlideFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view as the FrameLayout root. When attachToParent is
    // true, the separate addView call needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_image_slide_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageSlideFullBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.imageSlide;
      // The imageSlide id name also appears in the other slide layouts, but here the view found
      // must be a PhotoView. A plain ImageView under that id raises ClassCastException on
      // assignment instead of the missing-view error.
      PhotoView imageSlide = rootView.findViewById(id);
      if (imageSlide == null) {
        break missingId;
      }

      // Reached only after the PhotoView was found. If both views are missing, the error names
      // imageSlide.
      id = R.id.progressBar;
      MaterialProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new FragmentImageSlideFullBinding((FrameLayout) rootView, imageSlide, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
