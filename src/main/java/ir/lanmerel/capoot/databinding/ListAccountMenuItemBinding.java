/*
 * Holds the views of one list_account_menu_item row: two image views and a title text under a
 * ConstraintLayout root. inflate creates the row, optionally adds it to a parent, and passes the
 * root to bind. bind resolves imageView3, menu_icon and menu_title in that order and returns a
 * holder only if all three are found.
 */
package ir.lanmerel.capoot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ir.lanmerel.capoot.R;

public final class ListAccountMenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final AppCompatImageView menuIcon;

  @NonNull
  public final TextView menuTitle;

  private ListAccountMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView3, @NonNull AppCompatImageView menuIcon,
      @NonNull TextView menuTitle) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.menuIcon = menuIcon;
    this.menuTitle = menuTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListAccountMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListAccountMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the row layout parameters from that
    // parent, while attachment is left to attachToParent.
    View root = inflater.inflate(R.layout.list_account_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListAccountMenuItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.menu_icon;
      // The view under menu_icon must be an AppCompatImageView. A view of another type under that
      // ID fails the assignment with ClassCastException.
      AppCompatImageView menuIcon = rootView.findViewById(id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.menu_title;
      TextView menuTitle = rootView.findViewById(id);
      if (menuTitle == null) {
        break missingId;
      }

      return new ListAccountMenuItemBinding((ConstraintLayout) rootView, imageView3, menuIcon,
          menuTitle);
    }
    // getResourceName turns the failed ID back into its package:type/name form, such as a
    // package-qualified id/menu_title, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
