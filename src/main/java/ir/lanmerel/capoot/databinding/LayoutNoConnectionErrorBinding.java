/*
 * Holds typed references to the views of the layout_no_connection_error resource: an image, two
 * buttons and a text view under a LinearLayout root. inflate builds the tree from the resource and
 * hands its root to bind. bind looks up each required child by ID in a fixed order and stops at
 * the first one not found, so a holder exists only when every child is present.
 */
package ir.lanmerel.capoot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ir.lanmerel.capoot.R;

public final class LayoutNoConnectionErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button noConnextionSettings;

  @NonNull
  public final Button noConnextionTryButton;

  @NonNull
  public final LinearLayout noInternetLayout;

  @NonNull
  public final TextView noInternetText;

  private LayoutNoConnectionErrorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull Button noConnextionSettings,
      @NonNull Button noConnextionTryButton, @NonNull LinearLayout noInternetLayout,
      @NonNull TextView noInternetText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.noConnextionSettings = noConnextionSettings;
    this.noConnextionTryButton = noConnextionTryButton;
    this.noInternetLayout = noInternetLayout;
    this.noInternetText = noInternetText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoConnectionErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoConnectionErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. When attachToParent is true the root is
    // added below, and a null parent in that case fails on addView.
    View root = inflater.inflate(R.layout.layout_no_connection_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoConnectionErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.noConnextionSettings;
      Button noConnextionSettings = rootView.findViewById(id);
      if (noConnextionSettings == null) {
        break missingId;
      }

      id = R.id.noConnextionTryButton;
      Button noConnextionTryButton = rootView.findViewById(id);
      if (noConnextionTryButton == null) {
        break missingId;
      }

      // noInternetLayout is not looked up; it is the root itself cast to LinearLayout, so it and
      // getRoot return the same view.
      LinearLayout noInternetLayout = (LinearLayout) rootView;

      id = R.id.noInternetText;
      TextView noInternetText = rootView.findViewById(id);
      if (noInternetText == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The root cast throws ClassCastException if
      // the layout's top element is not a LinearLayout.
      return new LayoutNoConnectionErrorBinding((LinearLayout) rootView, imageView,
          noConnextionSettings, noConnextionTryButton, noInternetLayout, noInternetText);
    }
    // id holds the last ID tried, which after a break is the missing one. For example, it is
    // noInternetText when only that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
