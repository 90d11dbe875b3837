/*
 * Binds the message layout to typed fields: a ConstraintLayout root holding a WebView, a
 * NestedScrollView, and exit and timer text views. inflate produces the root, and bind looks up
 * the four children by id, throwing for the first missing one.
 */
package ir.lanmerel.capoot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import ir.lanmerel.capoot.R;

public final class ActivityMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView exit;

  /**
   * A WebView rather than a text view; bind fails with ClassCastException if the view with this id
   * is any other type.
   */
  @NonNull
  public final WebView message;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final AppCompatTextView timer;

  private ActivityMessageBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView exit,
      @NonNull WebView message, @NonNull NestedScrollView nestedScrollView,
      @NonNull AppCompatTextView timer) {
    this.rootView = rootView;
    this.exit = exit;
    this.message = message;
    this.nestedScrollView = nestedScrollView;
    this.timer = timer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the new root for bind. Attaching happens
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.exit;
      AppCompatTextView exit = rootView.findViewById(id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.message;
      WebView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.timer;
      AppCompatTextView timer = rootView.findViewById(id);
      if (timer == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, throwing ClassCastException for any other root type.
      return new ActivityMessageBinding((ConstraintLayout) rootView, exit, message, nestedScrollView,
          timer);
    }
    // Resolves the missing id to its resource name. For example, timer is reported when only that
    // view is absent, since exit, message and nestedScrollView are checked before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
