/*
 * Binds the list_cat layout, whose root is a RelativeLayout, to typed fields for its image and
 * title views. inflate creates the layout and defers to bind, which throws an exception naming the
 * first ID it cannot find.
 */
package ir.lanmerel.capoot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ir.lanmerel.capoot.R;

public final class ListCatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView listCatImage;

  @NonNull
  public final TextView listCatTitle;

  private ListCatBinding(@NonNull RelativeLayout rootView, @NonNull ImageView listCatImage,
      @NonNull TextView listCatTitle) {
    this.rootView = rootView;
    this.listCatImage = listCatImage;
    this.listCatTitle = listCatTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so parent's layout params apply; the optional
    // attach comes after and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_cat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCatBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image then title, and id tracks the current one so the error below can name
    // whichever is missing first.
    missingId: {
      id = R.id.list_cat_image;
      ImageView listCatImage = rootView.findViewById(id);
      if (listCatImage == null) {
        break missingId;
      }

      id = R.id.list_cat_title;
      TextView listCatTitle = rootView.findViewById(id);
      if (listCatTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new ListCatBinding((RelativeLayout) rootView, listCatImage, listCatTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
