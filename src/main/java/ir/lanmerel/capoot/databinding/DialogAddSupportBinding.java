/*
 * Binds the add-support dialog layout: two spinners, subject and message fields, a send button and
 * two labels, under a ConstraintLayout root. inflate creates the layout and passes it to bind,
 * while bind can wrap any tree already inflated from this layout. bind looks up all seven views
 * and throws on the first missing one, so a returned instance has every field set. The fields are
 * public and final, so callers read them directly and cannot reassign them.
 */
package ir.lanmerel.capoot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ir.lanmerel.capoot.R;

public final class DialogAddSupportBinding implements ViewBinding {
  /**
   * The dialog's root, exposed through getRoot; for example, a dialog would typically use
   * getRoot() as its content view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Spinner depSpinner;

  @NonNull
  public final EditText message;

  @NonNull
  public final Spinner prioritySpinner;

  @NonNull
  public final Button send;

  @NonNull
  public final EditText subject;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView6;

  /**
   * Private, so instances come only from bind after all seven views have been found non-null.
   */
  private DialogAddSupportBinding(@NonNull ConstraintLayout rootView, @NonNull Spinner depSpinner,
      @NonNull EditText message, @NonNull Spinner prioritySpinner, @NonNull Button send,
      @NonNull EditText subject, @NonNull TextView textView10, @NonNull TextView textView6) {
    this.rootView = rootView;
    this.depSpinner = depSpinner;
    this.message = message;
    this.prioritySpinner = prioritySpinner;
    this.send = send;
    this.subject = subject;
    this.textView10 = textView10;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, leaving the root detached and without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, not the parent, which keeps
    // bind's cast valid. If attachToParent is true, the root is added manually, and parent must be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_add_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddSupportBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The seven lookups run in this order, and the first null ends the search. For example, if
      // send and textView6 are both absent, the exception names send.
      id = R.id.depSpinner;
      Spinner depSpinner = rootView.findViewById(id);
      if (depSpinner == null) {
        break missingId;
      }

      id = R.id.message;
      EditText message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.prioritySpinner;
      Spinner prioritySpinner = rootView.findViewById(id);
      if (prioritySpinner == null) {
        break missingId;
      }

      id = R.id.send;
      Button send = rootView.findViewById(id);
      if (send == null) {
        break missingId;
      }

      id = R.id.subject;
      EditText subject = rootView.findViewById(id);
      if (subject == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = rootView.findViewById(id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded. A root that is not a ConstraintLayout makes this
      // cast throw ClassCastException.
      return new DialogAddSupportBinding((ConstraintLayout) rootView, depSpinner, message,
          prioritySpinner, send, subject, textView10, textView6);
    }
    // Reached only by break, with id holding the failed lookup's id. It is turned into its
    // package:type/entry resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
