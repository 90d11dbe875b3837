/*
 * Gives typed access to the fragment_image_slide layout: a LinearLayout root with one ImageView
 * under the id imageSlide. Both inflate overloads build the tree and pass the root to bind. bind
 * either returns an instance holding the found ImageView or throws a NullPointerException with
 * that id's resource name.
 */
package ir.lanmerel.capoot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ir.lanmerel.capoot.R;

public final class FragmentImageSlideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageSlide;

  /**
   * Private; bind calls it only after the lookup succeeds, so imageSlide is never null.
   */
  private FragmentImageSlideBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageSlide) {
    this.rootView = rootView;
    this.imageSlide = imageSlide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageSlideBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root. The parent, if any, only supplies layout
    // params, and addView below does the attaching, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_image_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageSlideBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // With only one lookup, a missing imageSlide is the single way to reach the exception.
    missingId: {
      id = R.id.imageSlide;
      ImageView imageSlide = rootView.findViewById(id);
      if (imageSlide == null) {
        break missingId;
      }

      // The cast raises ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentImageSlideBinding((LinearLayout) rootView, imageSlide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
