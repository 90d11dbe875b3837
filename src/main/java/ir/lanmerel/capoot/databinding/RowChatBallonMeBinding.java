/*
 * Binds the row_chat_ballon_me layout to typed fields. inflate builds the view tree from that
 * layout and hands its root to bind. bind looks up six child views by ID and wraps them, with the
 * root, in an object whose fields never change. bind can also be called directly on a tree
 * inflated elsewhere. Since the private constructor is reached only after every lookup succeeds,
 * an instance always holds six non-null views; otherwise bind throws a NullPointerException naming
 * the first ID it could not find.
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
import androidx.viewbinding.ViewBinding;

import ir.lanmerel.capoot.R;

public final class RowChatBallonMeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView14;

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

  private RowChatBallonMeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView14,
      @NonNull TextView message, @NonNull ProgressBar progress, @NonNull ImageView sendIcon,
      @NonNull TextView sender, @NonNull TextView title) {
    this.rootView = rootView;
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
  public static RowChatBallonMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false give a detached root that the caller must add to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChatBallonMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own top view instead
    // of parent; parent, when given, still supplies layout parameters, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.row_chat_ballon_me, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChatBallonMeBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the ID being sought, so the
    // code after the block can name it; checks run in field order, so only the first missing view
    // is reported.
    missingId: {
      id = R.id.imageView14;
      ImageView imageView14 = rootView.findViewById(id);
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

      // The cast requires the layout's root to be a LinearLayout, otherwise ClassCastException is
      // thrown.
      return new RowChatBallonMeBinding((LinearLayout) rootView, imageView14, message, progress,
          sendIcon, sender, title);
    }
    // Example: if imageView14 is found but message is not, id equals R.id.message here and
    // getResourceName turns it into that resource's full name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
