/*
 * Binds the list_field_row layout, rooted in a ConstraintLayout, to a title TextView and a value
 * TextView. inflate builds the layout, and bind fills both fields or throws.
 */
package ir.lanmerel.capoot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ir.lanmerel.capoot.R;

public final class ListFieldRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView userMsgRowtitle;

  @NonNull
  public final TextView userMsgRowvalue;

  /**
   * Private; instances come only from bind, which has already checked that both views are present.
   */
  private ListFieldRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView userMsgRowtitle, @NonNull TextView userMsgRowvalue) {
    this.rootView = rootView;
    this.userMsgRowtitle = userMsgRowtitle;
    this.userMsgRowvalue = userMsgRowvalue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListFieldRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListFieldRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_field_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListFieldRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The title is looked up before the value, so when both are absent the exception names
      // user_msg_rowtitle.
      id = R.id.user_msg_rowtitle;
      TextView userMsgRowtitle = rootView.findViewById(id);
      if (userMsgRowtitle == null) {
        break missingId;
      }

      id = R.id.user_msg_rowvalue;
      TextView userMsgRowvalue = rootView.findViewById(id);
      if (userMsgRowvalue == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root class throws ClassCastException.
      return new ListFieldRowBinding((ConstraintLayout) rootView, userMsgRowtitle, userMsgRowvalue);
    }
    // Resolves the integer ID to its resource name, so the message identifies which layout entry
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
