/*
 * Gives typed access to the views of the fragment_main layout, whose root is a CoordinatorLayout.
 * inflate creates the layout and forwards the root to bind. bind resolves each child by id in a
 * fixed sequence and stops at the first one it cannot find, reporting that view's resource name;
 * otherwise it passes every reference to the private constructor. The resulting object holds only
 * these references: it keeps no other state and registers no listeners, so views are changed
 * through the fields directly.
 */
package ir.lanmerel.capoot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import ir.lanmerel.capoot.R;

public final class FragmentMainBinding implements ViewBinding {
  /**
   * Only the root is private; getRoot returns this same object, typed as CoordinatorLayout so
   * callers need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Every lookup starts at the root and searches the whole tree, so a field such as announceLayout
   * is found wherever it sits in the hierarchy; nesting in the layout can change without touching
   * this class, as long as the id and view class stay the same.
   */
  @NonNull
  public final ConstraintLayout announceLayout;

  @NonNull
  public final TextView announceMore;

  @NonNull
  public final TextView announceTime;

  @NonNull
  public final TextView announceTitle;

  @NonNull
  public final RecyclerView brandsRecycler;

  @NonNull
  public final AppCompatImageView clearText;

  @NonNull
  public final AppCompatImageView closeMessage;

  @NonNull
  public final AppCompatImageView filter;

  @NonNull
  public final AppCompatTextView messageBody;

  @NonNull
  public final AppCompatTextView messageButton;

  @NonNull
  public final ConstraintLayout messageLayout;

  @NonNull
  public final AppCompatTextView messageTitle;

  @NonNull
  public final RecyclerView productsRecycler;

  @NonNull
  public final LinearLayoutCompat requestLayout;

  @NonNull
  public final AppCompatEditText searchField;

  @NonNull
  public final AppCompatTextView submitRequest;

  /**
   * Resolved through R.id.swipRefresh, the same id FragmentOrdersBinding uses; there it belongs to
   * the layout root, while here it is searched for like any other view.
   */
  @NonNull
  public final SwipeRefreshLayout swipRefresh;

  private FragmentMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout announceLayout, @NonNull TextView announceMore,
      @NonNull TextView announceTime, @NonNull TextView announceTitle,
      @NonNull RecyclerView brandsRecycler, @NonNull AppCompatImageView clearText,
      @NonNull AppCompatImageView closeMessage, @NonNull AppCompatImageView filter,
      @NonNull AppCompatTextView messageBody, @NonNull AppCompatTextView messageButton,
      @NonNull ConstraintLayout messageLayout, @NonNull AppCompatTextView messageTitle,
      @NonNull RecyclerView productsRecycler, @NonNull LinearLayoutCompat requestLayout,
      @NonNull AppCompatEditText searchField, @NonNull AppCompatTextView submitRequest,
      @NonNull SwipeRefreshLayout swipRefresh) {
    this.rootView = rootView;
    this.announceLayout = announceLayout;
    this.announceMore = announceMore;
    this.announceTime = announceTime;
    this.announceTitle = announceTitle;
    this.brandsRecycler = brandsRecycler;
    this.clearText = clearText;
    this.closeMessage = closeMessage;
    this.filter = filter;
    this.messageBody = messageBody;
    this.messageButton = messageButton;
    this.messageLayout = messageLayout;
    this.messageTitle = messageTitle;
    this.productsRecycler = productsRecycler;
    this.requestLayout = requestLayout;
    this.searchField = searchField;
    this.submitRequest = submitRequest;
    this.swipRefresh = swipRefresh;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a detached root: no parent, no attachment. The result still has to be
    // added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is always the layout root that bind expects;
    // attaching, when requested, happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every lookup, so when a lookup returns null the break exits with id
    // still naming that view. For example, if only message_body is absent, the first eight lookups
    // succeed, the ninth breaks, and the exception names message_body; the ids after it are never
    // searched.
    missingId: {
      id = R.id.announce_layout;
      // findViewById is generic, so a view with this id but of another class fails with
      // ClassCastException at this assignment instead of taking the break.
      ConstraintLayout announceLayout = rootView.findViewById(id);
      if (announceLayout == null) {
        break missingId;
      }

      id = R.id.announce_more;
      TextView announceMore = rootView.findViewById(id);
      if (announceMore == null) {
        break missingId;
      }

      id = R.id.announce_time;
      TextView announceTime = rootView.findViewById(id);
      if (announceTime == null) {
        break missingId;
      }

      id = R.id.announce_title;
      TextView announceTitle = rootView.findViewById(id);
      if (announceTitle == null) {
        break missingId;
      }

      id = R.id.brandsRecycler;
      RecyclerView brandsRecycler = rootView.findViewById(id);
      if (brandsRecycler == null) {
        break missingId;
      }

      id = R.id.clear_text;
      AppCompatImageView clearText = rootView.findViewById(id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.close_message;
      AppCompatImageView closeMessage = rootView.findViewById(id);
      if (closeMessage == null) {
        break missingId;
      }

      id = R.id.filter;
      AppCompatImageView filter = rootView.findViewById(id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.message_body;
      AppCompatTextView messageBody = rootView.findViewById(id);
      if (messageBody == null) {
        break missingId;
      }

      id = R.id.message_button;
      AppCompatTextView messageButton = rootView.findViewById(id);
      if (messageButton == null) {
        break missingId;
      }

      id = R.id.message_layout;
      ConstraintLayout messageLayout = rootView.findViewById(id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.message_title;
      AppCompatTextView messageTitle = rootView.findViewById(id);
      if (messageTitle == null) {
        break missingId;
      }

      id = R.id.productsRecycler;
      RecyclerView productsRecycler = rootView.findViewById(id);
      if (productsRecycler == null) {
        break missingId;
      }

      id = R.id.request_layout;
      LinearLayoutCompat requestLayout = rootView.findViewById(id);
      if (requestLayout == null) {
        break missingId;
      }

      id = R.id.search_field;
      AppCompatEditText searchField = rootView.findViewById(id);
      if (searchField == null) {
        break missingId;
      }

      id = R.id.submit_request;
      AppCompatTextView submitRequest = rootView.findViewById(id);
      if (submitRequest == null) {
        break missingId;
      }

      id = R.id.swipRefresh;
      SwipeRefreshLayout swipRefresh = rootView.findViewById(id);
      if (swipRefresh == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a CoordinatorLayout; any other root
      // reaches this point and throws ClassCastException.
      return new FragmentMainBinding((CoordinatorLayout) rootView, announceLayout, announceMore,
          announceTime, announceTitle, brandsRecycler, clearText, closeMessage, filter, messageBody,
          messageButton, messageLayout, messageTitle, productsRecycler, requestLayout, searchField,
          submitRequest, swipRefresh);
    }
    // The resource name adds the package and the id type to the entry name, which makes the
    // message identify the exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
