/*
 * Wraps the list_row layout, whose root is itself a single TextView, so rootView and listTitle
 * refer to the same object. bind does no ID lookup; it only rejects null and casts the root.
 */
package ir.lanmerel.capoot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ir.lanmerel.capoot.R;

public final class ListRowBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as the root, kept as a named field so callers can set text by name.
   */
  @NonNull
  public final TextView listTitle;

  private ListRowBinding(@NonNull TextView rootView, @NonNull TextView listTitle) {
    this.rootView = rootView;
    this.listTitle = listTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the inflater returns the TextView itself, which bind then
    // casts.
    View root = inflater.inflate(R.layout.list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowBinding bind(@NonNull View rootView) {
    // With no ID lookup to fail, this explicit check is the only guard against a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a TextView.
    TextView listTitle = (TextView) rootView;

    return new ListRowBinding((TextView) rootView, listTitle);
  }
}
