/*
 * Binds the row_support_conversation layout, a LinearLayout holding six AppCompatTextView
 * children, to public final fields. inflate turns the layout into a view tree and passes its root
 * to bind. bind finds each child by ID in a fixed order and only then calls the private
 * constructor. A missing child stops binding at once with a NullPointerException that carries the
 * resource name of the absent ID. getRoot returns the root so callers can place it in a list or
 * another container.
 */
package ir.lanmerel.capoot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import ir.lanmerel.capoot.R;

public final class RowSupportConversationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final AppCompatTextView icon;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final AppCompatTextView priority;

  @NonNull
  public final AppCompatTextView status;

  @NonNull
  public final AppCompatTextView title;

  private RowSupportConversationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView date, @NonNull AppCompatTextView icon,
      @NonNull AppCompatTextView message, @NonNull AppCompatTextView priority,
      @NonNull AppCompatTextView status, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.date = date;
    this.icon = icon;
    this.message = message;
    this.priority = priority;
    this.status = status;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSupportConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the returned root has no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSupportConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value the inflated row rather than parent, which bind
    // needs as its root; parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.row_support_conversation, parent, false);
    // Requires parent to be non-null when true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSupportConversationBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return below and leaves id set to the lookup
    // that failed, so the error path knows which view to name.
    missingId: {
      id = R.id.date;
      // findViewById searches rootView and its descendants; the result is assigned to
      // AppCompatTextView without a check, so the matched view must be of that type.
      AppCompatTextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatTextView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.message;
      AppCompatTextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.priority;
      AppCompatTextView priority = rootView.findViewById(id);
      if (priority == null) {
        break missingId;
      }

      id = R.id.status;
      AppCompatTextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; the cast needs the root to be a
      // LinearLayout.
      return new RowSupportConversationBinding((LinearLayout) rootView, date, icon, message,
          priority, status, title);
    }
    // For example, a layout lacking the priority view but having date, icon and message leaves id
    // equal to R.id.priority, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
