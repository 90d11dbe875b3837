/*
 * Caches the three children of a list_post_index row, a CardView, an ImageView and a TextView
 * inside a LinearLayout root, so a caller finds each view only once. The inflate overloads inflate
 * the layout and delegate to bind, which is also the entry point for a view tree that already
 * exists.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import ir.lanmerel.capoot.R;

public final class ListPostIndexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView post2;

  @NonNull
  public final ImageView postImage;

  @NonNull
  public final TextView postTitle;

  private ListPostIndexBinding(@NonNull LinearLayout rootView, @NonNull CardView post2,
      @NonNull ImageView postImage, @NonNull TextView postTitle) {
    this.rootView = rootView;
    this.post2 = post2;
    this.postImage = postImage;
    this.postTitle = postTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPostIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are built for the root from its layout_ attributes. A
    // parent that later adds the view applies its own defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPostIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_post_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPostIndexBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order post2, post_image, post_title, and id holds the one just tried. So
    // the exception reports only the first absent child, even if several are missing.
    missingId: {
      id = R.id.post2;
      CardView post2 = rootView.findViewById(id);
      if (post2 == null) {
        break missingId;
      }

      id = R.id.post_image;
      ImageView postImage = rootView.findViewById(id);
      if (postImage == null) {
        break missingId;
      }

      id = R.id.post_title;
      TextView postTitle = rootView.findViewById(id);
      if (postTitle == null) {
        break missingId;
      }

      return new ListPostIndexBinding((LinearLayout) rootView, post2, postImage, postTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
