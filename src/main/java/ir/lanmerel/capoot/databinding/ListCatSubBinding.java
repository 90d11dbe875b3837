/*
 * Binds the list_cat_sub layout, a LinearLayout root holding one title TextView, so callers reach
 * the title without searching the view tree.
 */
package ir.lanmerel.capoot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ir.lanmerel.capoot.R;

public final class ListCatSubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView listCatTitle;

  /**
   * Private; bind is the only way to build one, which ensures the title reference is non-null.
   */
  private ListCatSubBinding(@NonNull LinearLayout rootView, @NonNull TextView listCatTitle) {
    this.rootView = rootView;
    this.listCatTitle = listCatTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCatSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCatSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_cat_sub, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCatSubBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, the error path can only ever report list_cat_title.
      id = R.id.list_cat_title;
      TextView listCatTitle = rootView.findViewById(id);
      if (listCatTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ListCatSubBinding((LinearLayout) rootView, listCatTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
