/*
 * Binds the support screen layout: its list, pull-to-refresh container, floating send button, and
 * the empty-state views, under a CoordinatorLayout root. inflate builds the layout and delegates
 * to bind, while bind can also wrap a tree that was inflated elsewhere. bind resolves all six
 * views in one pass and throws on the first missing one, so any instance that exists holds only
 * non-null views. The fields are final and are set once in the private constructor.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ir.lanmerel.capoot.R;

public final class ActivitySupportBinding implements ViewBinding {
  /**
   * The root that getRoot returns. It is not looked up by id; bind casts the view it was given.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout notFound;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FloatingActionButton send;

  @NonNull
  public final SwipeRefreshLayout swipRefresh;

  @NonNull
  public final TextView text;

  private ActivitySupportBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView image,
      @NonNull LinearLayout notFound, @NonNull RecyclerView recyclerView,
      @NonNull FloatingActionButton send, @NonNull SwipeRefreshLayout swipRefresh,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.image = image;
    this.notFound = notFound;
    this.recyclerView = recyclerView;
    this.send = send;
    this.swipRefresh = swipRefresh;
    this.text = text;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root's layout params come only from the layout itself,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the layout root even when a parent
    // is given, so bind always receives the right tree. attachToParent true with a null parent
    // makes addView fail.
    View root = inflater.inflate(R.layout.activity_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupportBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The order of these six lookups decides which id is reported. For example, with
      // recyclerView and text both absent, the message names recyclerView.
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

      id = R.id.send;
      FloatingActionButton send = rootView.findViewById(id);
      if (send == null) {
        break missingId;
      }

      id = R.id.swipRefresh;
      SwipeRefreshLayout swipRefresh = rootView.findViewById(id);
      if (swipRefresh == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // Only reached when all six views are non-null. If the root is not a CoordinatorLayout, the
      // cast throws ClassCastException instead of the missing-view exception.
      return new ActivitySupportBinding((CoordinatorLayout) rootView, image, notFound, recyclerView,
          send, swipRefresh, text);
    }
    // Entered only via break missingId, with id holding the last id tried. That id is the one
    // whose lookup returned null, and it is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
