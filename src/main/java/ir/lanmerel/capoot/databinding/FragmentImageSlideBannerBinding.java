/*
 * Binds the fragment_image_slide_banner layout: a LinearLayout root holding one ImageView found
 * under the id imageSlide. inflate creates the tree and hands its root to bind. bind returns an
 * instance only if that view is found and otherwise throws a NullPointerException naming the id.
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

public final class FragmentImageSlideBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageSlide;

  /**
   * Private; reachable only through bind once imageSlide has been found.
   */
  private FragmentImageSlideBannerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageSlide) {
    this.rootView = rootView;
    this.imageSlide = imageSlide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageSlideBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageSlideBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so bind always receives the layout's LinearLayout
    // root. Attaching, if requested, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_image_slide_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageSlideBannerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // FragmentImageSlideBinding searches the same id name in a different layout, so each binding
    // checks only its own tree.
    missingId: {
      id = R.id.imageSlide;
      ImageView imageSlide = rootView.findViewById(id);
      if (imageSlide == null) {
        break missingId;
      }

      // A root other than a LinearLayout throws ClassCastException here, even though imageSlide
      // was found.
      return new FragmentImageSlideBannerBinding((LinearLayout) rootView, imageSlide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
