/*
 * Binds the image-viewer screen layout under a ConstraintLayout root: a header, a toolbar, a
 * zoomable PhotoView, and a ViewPager with the app's CircleIndicator. inflate creates the layout
 * and passes it to bind, and bind can also wrap a tree that is already inflated. bind resolves the
 * five views in order and throws on the first missing one, so each field of a returned instance is
 * non-null.
 */
package ir.lanmerel.capoot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.github.chrisbanes.photoview.PhotoView;

import ir.lanmerel.capoot.R;
import ir.lanmerel.capoot.utils.indicator.CircleIndicator;

public final class ActivityViewImageBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view handed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private; only bind builds instances, once all five lookups have succeeded.
   */
  private ActivityViewImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout header, @NonNull CircleIndicator indicator,
      @NonNull PhotoView photoView, @NonNull Toolbar toolbar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.header = header;
    this.indicator = indicator;
    this.photoView = photoView;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root that bind expects. The parent only
    // contributes layout params, and attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_view_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewImageBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.header;
      LinearLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.indicator;
      // The lookup result is typed as the app's own CircleIndicator, so a view with this id of
      // another class fails with ClassCastException rather than the missing-view exception.
      CircleIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.photoView;
      PhotoView photoView = rootView.findViewById(id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all five views exist. The cast throws ClassCastException if the layout
      // root is not a ConstraintLayout.
      return new ActivityViewImageBinding((ConstraintLayout) rootView, header, indicator, photoView,
          toolbar, viewPager);
    }
    // Entered via break with id set to the first id that was not found. For example, if photoView
    // and viewPager are both missing, photoView is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
