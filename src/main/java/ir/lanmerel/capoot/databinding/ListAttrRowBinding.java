/*
 * Wraps one list_attr_row view: a LinearLayout holding two TextViews for a key and a value.
 * inflate builds the row and hands it to bind, which looks up list_key, then list_value, and
 * builds the holder only when both exist.
 */
package ir.lanmerel.capoot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ir.lanmerel.capoot.R;

public final class ListAttrRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView listKey;

  @NonNull
  public final TextView listValue;

  private ListAttrRowBinding(@NonNull LinearLayout rootView, @NonNull TextView listKey,
      @NonNull TextView listValue) {
    this.rootView = rootView;
    this.listKey = listKey;
    this.listValue = listValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListAttrRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListAttrRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is the row itself and not the
    // parent.
    View root = inflater.inflate(R.layout.list_attr_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListAttrRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list_key;
      TextView listKey = rootView.findViewById(id);
      if (listKey == null) {
        break missingId;
      }

      // Reached only when list_key was found. If list_value is absent, the exception names
      // list_value.
      id = R.id.list_value;
      TextView listValue = rootView.findViewById(id);
      if (listValue == null) {
        break missingId;
      }

      // Both fields refer to views found under rootView, and the root cast needs a LinearLayout
      // top element.
      return new ListAttrRowBinding((LinearLayout) rootView, listKey, listValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
