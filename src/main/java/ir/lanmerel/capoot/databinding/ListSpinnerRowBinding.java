/*
 * Wraps the list_spinner_row layout, whose root is a lone TextView exposed both by getRoot and as
 * text1, so both always name the same view. bind skips any ID search and only null-checks and
 * casts the root it is given.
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

public final class ListSpinnerRowBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Identical reference to rootView; setting its text changes the whole row.
   */
  @NonNull
  public final TextView text1;

  private ListSpinnerRowBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSpinnerRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSpinnerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the TextView root rather than the parent.
    View root = inflater.inflate(R.layout.list_spinner_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSpinnerRowBinding bind(@NonNull View rootView) {
    // Explicit guard, since no lookup here would otherwise fail on a null root; the message names
    // the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView makes this cast throw ClassCastException.
    TextView text1 = (TextView) rootView;

    return new ListSpinnerRowBinding((TextView) rootView, text1);
  }
}
