/*
 * Binds a list_post_row layout whose root is a CardView holding a content TextView, an ImageView
 * and a title TextView, and exposes the three as final fields. Every inflate path ends in bind,
 * which does the child lookups and throws rather than returning a holder with null fields.
 */
package ir.lanmerel.capoot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import ir.lanmerel.capoot.R;

public final class ListPostRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView listPostContent;

  @NonNull
  public final ImageView listPostImage;

  @NonNull
  public final TextView listPostTitle;

  private ListPostRowBinding(@NonNull CardView rootView, @NonNull TextView listPostContent,
      @NonNull ImageView listPostImage, @NonNull TextView listPostTitle) {
    this.rootView = rootView;
    this.listPostContent = listPostContent;
    this.listPostImage = listPostImage;
    this.listPostTitle = listPostTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPostRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPostRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only as a source of layout params here. Attaching happens separately, so
    // the returned binding is the same either way.
    View root = inflater.inflate(R.layout.list_post_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPostRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.list_post_content;
      TextView listPostContent = rootView.findViewById(id);
      if (listPostContent == null) {
        break missingId;
      }

      id = R.id.list_post_image;
      ImageView listPostImage = rootView.findViewById(id);
      if (listPostImage == null) {
        break missingId;
      }

      id = R.id.list_post_title;
      TextView listPostTitle = rootView.findViewById(id);
      if (listPostTitle == null) {
        break missingId;
      }

      // Reached only once all three lookups succeed. The cast throws ClassCastException if the
      // layout root is not a CardView.
      return new ListPostRowBinding((CardView) rootView, listPostContent, listPostImage,
          listPostTitle);
    }
    // getResourceName gives the package-qualified name, so a missing list_post_title yields a
    // message ending in id/list_post_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
