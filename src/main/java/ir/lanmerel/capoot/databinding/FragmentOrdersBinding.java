/*
 * Binds the views of fragment_orders, whose root is itself a SwipeRefreshLayout. inflate builds
 * the layout and passes its root to bind. bind finds the image, the notFound container, the list
 * and the text by id, takes the root as the refresh layout, and throws with the resource name of
 * the first id it cannot find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import ir.lanmerel.capoot.R;

public final class FragmentOrdersBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout notFound;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Refers to the same object as rootView; both are filled from the single root passed to bind.
   */
  @NonNull
  public final SwipeRefreshLayout swipRefresh;

  @NonNull
  public final TextView text;

  private FragmentOrdersBinding(@NonNull SwipeRefreshLayout rootView, @NonNull ImageView image,
      @NonNull LinearLayout notFound, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipRefresh, @NonNull TextView text) {
    this.rootView = rootView;
    this.image = image;
    this.notFound = notFound;
    this.recyclerView = recyclerView;
    this.swipRefresh = swipRefresh;
    this.text = text;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind always receives the SwipeRefreshLayout root; the
    // parent, if given, only shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_orders, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrdersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.notFound;
      LinearLayout notFound = rootView.findViewById(id);
      if (notFound == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup here: the root itself serves as the refresh layout, so this step can never take
      // the break. id still holds R.id.recyclerView until the next assignment.
      SwipeRefreshLayout swipRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // Both the root argument and swipRefresh come from the same cast, so a root of any other
      // class throws ClassCastException one line earlier, at the cast above.
      return new FragmentOrdersBinding((SwipeRefreshLayout) rootView, image, notFound, recyclerView,
          swipRefresh, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
