/*
 * Binds the no-connection layout, a ConstraintLayout root with two buttons, an image and a text
 * view, to typed fields. Both inflate overloads end in bind. bind finds the four children by id in
 * order and either builds the instance or throws, naming the first id not found.
 */
package ir.lanmerel.capoot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ir.lanmerel.capoot.R;

public final class ActivityNoConnectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final Button setting;

  @NonNull
  public final TextView textView2;

  /**
   * Private and reached only from bind, after all four lookups returned non-null views.
   */
  private ActivityNoConnectionBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull ImageView imageView12, @NonNull Button setting, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.button = button;
    this.imageView12 = imageView12;
    this.setting = setting;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the new root comes back for bind. It is then added to parent by
    // hand when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_no_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoConnectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Looked up first, so a layout missing both button and setting reports button.
      id = R.id.button;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = rootView.findViewById(id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.setting;
      Button setting = rootView.findViewById(id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      return new ActivityNoConnectionBinding((ConstraintLayout) rootView, button, imageView12,
          setting, textView2);
    }
    // getResourceName turns the numeric id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
