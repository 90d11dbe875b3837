/*
 * Binds the user-management screen layout, which shows profile details, a location entry and a
 * list with a progress indicator, under a CoordinatorLayout root. inflate builds the layout and
 * passes the tree to bind; bind can also be called on a tree inflated elsewhere. bind resolves
 * nine views by id and takes a tenth, coordinator, from the root itself, throwing on the first
 * missing one. Instances therefore always hold non-null views, and coordinator always refers to
 * the same object as getRoot().
 */
package ir.lanmerel.capoot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ir.lanmerel.capoot.R;

public final class ActivityUserManagementBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot. The public coordinator field holds this very object, so
   * either can be used.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout addLocation;

  /**
   * Set from the root view rather than found by id, so it can never trigger the missing-view
   * exception.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextView guid;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final TextView locationTxt;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView username;

  /**
   * Private, so instances exist only after bind has confirmed every view. Note that the first and
   * third parameters are the same object.
   */
  private ActivityUserManagementBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout addLocation, @NonNull CoordinatorLayout coordinator,
      @NonNull TextView guid, @NonNull ImageView imageView2, @NonNull ImageView imageView5,
      @NonNull TextView locationTxt, @NonNull ImageView profileImage, @NonNull ProgressBar progress,
      @NonNull RecyclerView recyclerView, @NonNull TextView username) {
    this.rootView = rootView;
    this.addLocation = addLocation;
    this.coordinator = coordinator;
    this.guid = guid;
    this.imageView2 = imageView2;
    this.imageView5 = imageView5;
    this.locationTxt = locationTxt;
    this.profileImage = profileImage;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.username = username;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root gets no container layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // casts. When attachToParent is true, the view is added manually, and the parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.activity_user_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserManagementBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups follow this fixed order, and the first null stops the search. For example, if guid
      // and username are both absent, only guid is named in the exception.
      id = R.id.add_location;
      LinearLayout addLocation = rootView.findViewById(id);
      if (addLocation == null) {
        break missingId;
      }

      // This cast runs after add_location is found but before the other lookups. A root of another
      // type therefore throws ClassCastException before any later view is checked.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.guid;
      TextView guid = rootView.findViewById(id);
      if (guid == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = rootView.findViewById(id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.location_txt;
      TextView locationTxt = rootView.findViewById(id);
      if (locationTxt == null) {
        break missingId;
      }

      id = R.id.profile_image;
      ImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      // The root is cast again here for the rootView parameter. It is the same object already held
      // as coordinator.
      return new ActivityUserManagementBinding((CoordinatorLayout) rootView, addLocation,
          coordinator, guid, imageView2, imageView5, locationTxt, profileImage, progress,
          recyclerView, username);
    }
    // Only a break reaches this line, so id still holds the id whose lookup failed.
    // getResourceName gives its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
