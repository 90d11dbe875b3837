/*
 * Collects typed references to the views of fragment_search, whose root is a CoordinatorLayout,
 * including the search field, the sort and filter controls, a progress bar, a RecyclerView and a
 * notFound container. inflate builds the layout and passes its root to bind. bind searches the
 * tree for each id in a fixed order. If every view is found, bind passes them to the private
 * constructor; otherwise it throws with the resource name of the first absent id. Instances hold
 * only these references.
 */
package ir.lanmerel.capoot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ir.lanmerel.capoot.R;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CardView carFilter;

  @NonNull
  public final ProgressBar contentLoading;

  @NonNull
  public final LinearLayout filter;

  @NonNull
  public final TextView filterType;

  @NonNull
  public final LinearLayout headFilter;

  /**
   * Uses the same id constant as FragmentLoginBinding.imageView16; the two never collide, because
   * each bind searches only the tree it is given.
   */
  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ImageView listViewIcon;

  @NonNull
  public final LinearLayout listViewStyle;

  @NonNull
  public final LinearLayout notFound;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final ImageView searchClear;

  @NonNull
  public final ImageView searchClose;

  @NonNull
  public final EditText searchField;

  @NonNull
  public final LinearLayout sort;

  @NonNull
  public final TextView sortType;

  /**
   * Typed only as View, so this lookup accepts any class the layout gives this id; unlike the
   * other fields it cannot fail on type, only on absence.
   */
  @NonNull
  public final View view5;

  /**
   * Private so that instances come only from bind, after each reference has been checked for null.
   */
  private FragmentSearchBinding(@NonNull CoordinatorLayout rootView, @NonNull CardView carFilter,
      @NonNull ProgressBar contentLoading, @NonNull LinearLayout filter,
      @NonNull TextView filterType, @NonNull LinearLayout headFilter,
      @NonNull ImageView imageView16, @NonNull ImageView listViewIcon,
      @NonNull LinearLayout listViewStyle, @NonNull LinearLayout notFound,
      @NonNull RecyclerView recycleView, @NonNull ImageView searchClear,
      @NonNull ImageView searchClose, @NonNull EditText searchField, @NonNull LinearLayout sort,
      @NonNull TextView sortType, @NonNull View view5) {
    this.rootView = rootView;
    this.carFilter = carFilter;
    this.contentLoading = contentLoading;
    this.filter = filter;
    this.filterType = filterType;
    this.headFilter = headFilter;
    this.imageView16 = imageView16;
    this.listViewIcon = listViewIcon;
    this.listViewStyle = listViewStyle;
    this.notFound = notFound;
    this.recycleView = recycleView;
    this.searchClear = searchClear;
    this.searchClose = searchClose;
    this.searchField = searchField;
    this.sort = sort;
    this.sortType = sortType;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root, not the parent, is always what reaches bind, because attachToRoot is false;
    // a non-null parent still provides layout params.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if only sort is absent, every lookup through searchField succeeds, id is then set
    // to R.id.sort, the null result breaks out, and the exception names sort; sortType and view5
    // are never searched.
    missingId: {
      id = R.id.carFilter;
      // findViewById is generic, so a view with this id but of another class throws
      // ClassCastException at this assignment instead of reaching the null check.
      CardView carFilter = rootView.findViewById(id);
      if (carFilter == null) {
        break missingId;
      }

      id = R.id.content_loading;
      ProgressBar contentLoading = rootView.findViewById(id);
      if (contentLoading == null) {
        break missingId;
      }

      id = R.id.filter;
      LinearLayout filter = rootView.findViewById(id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.filterType;
      TextView filterType = rootView.findViewById(id);
      if (filterType == null) {
        break missingId;
      }

      id = R.id.head_filter;
      LinearLayout headFilter = rootView.findViewById(id);
      if (headFilter == null) {
        break missingId;
      }

      id = R.id.imageView16;
      ImageView imageView16 = rootView.findViewById(id);
      if (imageView16 == null) {
        break missingId;
      }

      id = R.id.list_view_icon;
      ImageView listViewIcon = rootView.findViewById(id);
      if (listViewIcon == null) {
        break missingId;
      }

      id = R.id.list_view_style;
      LinearLayout listViewStyle = rootView.findViewById(id);
      if (listViewStyle == null) {
        break missingId;
      }

      id = R.id.notFound;
      LinearLayout notFound = rootView.findViewById(id);
      if (notFound == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.search_clear;
      ImageView searchClear = rootView.findViewById(id);
      if (searchClear == null) {
        break missingId;
      }

      id = R.id.search_close;
      ImageView searchClose = rootView.findViewById(id);
      if (searchClose == null) {
        break missingId;
      }

      id = R.id.searchField;
      EditText searchField = rootView.findViewById(id);
      if (searchField == null) {
        break missingId;
      }

      id = R.id.sort;
      LinearLayout sort = rootView.findViewById(id);
      if (sort == null) {
        break missingId;
      }

      id = R.id.sortType;
      TextView sortType = rootView.findViewById(id);
      if (sortType == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = rootView.findViewById(id);
      if (view5 == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a CoordinatorLayout; any other root fails
      // here after all lookups succeed.
      return new FragmentSearchBinding((CoordinatorLayout) rootView, carFilter, contentLoading,
          filter, filterType, headFilter, imageView16, listViewIcon, listViewStyle, notFound,
          recycleView, searchClear, searchClose, searchField, sort, sortType, view5);
    }
    // getResourceName turns the raw integer id into the package-qualified entry name, so the error
    // shows which layout id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
