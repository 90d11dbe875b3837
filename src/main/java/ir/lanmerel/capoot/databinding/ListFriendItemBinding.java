/*
 * Wraps one inflated list_friend_item layout and keeps direct references to its ConstraintLayout
 * root and four child views: three text views and one image view. Callers get an instance in one
 * of two ways. The inflate overloads inflate the layout and pass its root to bind, or a caller
 * runs bind on a view it already has. bind does every lookup once, so later code reads the public
 * fields without searching the tree again.
 */
package ir.lanmerel.capoot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ir.lanmerel.capoot.R;

public final class ListFriendItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView friendDate;

  @NonNull
  public final AppCompatTextView friendName;

  @NonNull
  public final AppCompatTextView friendStatus;

  @NonNull
  public final AppCompatImageView friendStatusIcon;

  private ListFriendItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView friendDate, @NonNull AppCompatTextView friendName,
      @NonNull AppCompatTextView friendStatus, @NonNull AppCompatImageView friendStatusIcon) {
    this.rootView = rootView;
    this.friendDate = friendDate;
    this.friendName = friendName;
    this.friendStatus = friendStatus;
    this.friendStatusIcon = friendStatusIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListFriendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListFriendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, so the parent only supplies layout params for
    // the root and attaching happens separately below; a null parent with attachToParent true
    // therefore fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.list_friend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListFriendItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      id = R.id.friend_date;
      AppCompatTextView friendDate = rootView.findViewById(id);
      if (friendDate == null) {
        break missingId;
      }

      id = R.id.friend_name;
      AppCompatTextView friendName = rootView.findViewById(id);
      if (friendName == null) {
        break missingId;
      }

      id = R.id.friend_status;
      AppCompatTextView friendStatus = rootView.findViewById(id);
      if (friendStatus == null) {
        break missingId;
      }

      id = R.id.friend_status_icon;
      AppCompatImageView friendStatusIcon = rootView.findViewById(id);
      if (friendStatusIcon == null) {
        break missingId;
      }

      // The cast requires the passed view itself to be a ConstraintLayout, not a wrapper around
      // one; any other root type throws ClassCastException here even after all four lookups
      // succeeded.
      return new ListFriendItemBinding((ConstraintLayout) rootView, friendDate, friendName,
          friendStatus, friendStatusIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
