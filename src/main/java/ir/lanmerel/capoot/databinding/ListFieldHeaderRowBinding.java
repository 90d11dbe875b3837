/*
 * Binds the list_field_header_row layout to a header TextView and an icon ImageView. The
 * LinearLayout root is exposed twice: through getRoot and as the public header01 field.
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
import androidx.viewbinding.ViewBinding;

import ir.lanmerel.capoot.R;

public final class ListFieldHeaderRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, so any change made through one is seen through the
   * other.
   */
  @NonNull
  public final LinearLayout header01;

  @NonNull
  public final TextView userMsgHeader;

  @NonNull
  public final ImageView userMsgIcon;

  private ListFieldHeaderRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout header01, @NonNull TextView userMsgHeader,
      @NonNull ImageView userMsgIcon) {
    this.rootView = rootView;
    this.header01 = header01;
    this.userMsgHeader = userMsgHeader;
    this.userMsgIcon = userMsgIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListFieldHeaderRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListFieldHeaderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_field_header_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListFieldHeaderRowBinding bind(@NonNull View rootView) {
    int id;
    // header01 needs no lookup and cannot be missing; only the two IDs that follow can reach the
    // error path.
    missingId: {
      // The root view itself is the header01 layout.
      LinearLayout header01 = (LinearLayout) rootView;

      // This is the first assignment to id and comes before any break, so id is always set when
      // the error path reads it.
      id = R.id.user_msg_header;
      TextView userMsgHeader = rootView.findViewById(id);
      if (userMsgHeader == null) {
        break missingId;
      }

      id = R.id.user_msg_icon;
      ImageView userMsgIcon = rootView.findViewById(id);
      if (userMsgIcon == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView parameter; both arguments end up as the
      // same LinearLayout.
      return new ListFieldHeaderRowBinding((LinearLayout) rootView, header01, userMsgHeader,
          userMsgIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
