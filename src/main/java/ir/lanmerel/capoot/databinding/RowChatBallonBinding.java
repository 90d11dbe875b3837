/*
 * Binds the row_chat_ballon layout, a LinearLayout root, to seven typed views: a nested
 * LinearLayout, two image views, a ProgressBar and three TextViews. The inflate overloads create
 * the tree and hand it to bind, which resolves each ID in order and throws a NullPointerException
 * naming the first absent view. A returned binding therefore always has every field set.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import ir.lanmerel.capoot.R;

public final class RowChatBallonBinding implements ViewBinding {
  /**
   * The outer LinearLayout, returned by getRoot; ballon is a separate LinearLayout found beneath
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ballon;

  /**
   * Requires the AppCompat class, whereas sendIcon below accepts any ImageView.
   */
  @NonNull
  public final AppCompatImageView imageView14;

  @NonNull
  public final TextView message;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView sendIcon;

  @NonNull
  public final TextView sender;

  @NonNull
  public final TextView title;

  private RowChatBallonBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ballon,
      @NonNull AppCompatImageView imageView14, @NonNull TextView message,
      @NonNull ProgressBar progress, @NonNull ImageView sendIcon, @NonNull TextView sender,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.ballon = ballon;
    this.imageView14 = imageView14;
    this.message = message;
    this.progress = progress;
    this.sendIcon = sendIcon;
    this.sender = sender;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChatBallonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChatBallonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the outer LinearLayout; attaching is done next
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.row_chat_ballon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChatBallonBinding bind(@NonNull View rootView) {
    // Holds the ID of the failed lookup when control leaves the labeled block.
    int id;
    missingId: {
      // Views are checked in field order, and the search stops at the first null, so only that
      // view is reported.
      id = R.id.ballon;
      LinearLayout ballon = rootView.findViewById(id);
      if (ballon == null) {
        break missingId;
      }

      id = R.id.imageView14;
      // findViewById infers AppCompatImageView from this variable, so a plain ImageView at
      // imageView14 throws ClassCastException instead of breaking out.
      AppCompatImageView imageView14 = rootView.findViewById(id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.send_icon;
      ImageView sendIcon = rootView.findViewById(id);
      if (sendIcon == null) {
        break missingId;
      }

      id = R.id.sender;
      TextView sender = rootView.findViewById(id);
      if (sender == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all seven views were found; a root other than a LinearLayout makes the
      // cast throw ClassCastException.
      return new RowChatBallonBinding((LinearLayout) rootView, ballon, imageView14, message,
          progress, sendIcon, sender, title);
    }
    // Converts the failed ID into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
