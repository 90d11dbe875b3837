/*
 * Binds the five views of the dialog_send_comment layout to public fields: two EditTexts, an
 * AppCompatRatingBar and two Buttons. Either inflate overload creates the tree from the layout and
 * passes its root to bind. bind resolves the five views by id in a fixed order. It throws a
 * NullPointerException naming the first id not found, so a returned object never holds a null
 * field.
 */
package ir.lanmerel.capoot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;

import ir.lanmerel.capoot.R;

public final class DialogSendCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText dialogCommentBody;

  @NonNull
  public final Button dialogCommentCancel;

  @NonNull
  public final EditText dialogCommentName;

  @NonNull
  public final AppCompatRatingBar dialogCommentRating;

  @NonNull
  public final Button dialogCommentSend;

  /**
   * Reached only from bind, after all five lookups have succeeded.
   */
  private DialogSendCommentBinding(@NonNull LinearLayout rootView,
      @NonNull EditText dialogCommentBody, @NonNull Button dialogCommentCancel,
      @NonNull EditText dialogCommentName, @NonNull AppCompatRatingBar dialogCommentRating,
      @NonNull Button dialogCommentSend) {
    this.rootView = rootView;
    this.dialogCommentBody = dialogCommentBody;
    this.dialogCommentCancel = dialogCommentCancel;
    this.dialogCommentName = dialogCommentName;
    this.dialogCommentRating = dialogCommentRating;
    this.dialogCommentSend = dialogCommentSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's root. The parent, if any, only supplies
    // layout params; attaching happens in the next step.
    View root = inflater.inflate(R.layout.dialog_send_comment, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendCommentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // If dialog_comment_rating is absent, the fourth lookup breaks out, dialog_comment_send is
    // never searched, and the message names dialog_comment_rating.
    missingId: {
      id = R.id.dialog_comment_body;
      EditText dialogCommentBody = rootView.findViewById(id);
      if (dialogCommentBody == null) {
        break missingId;
      }

      id = R.id.dialog_comment_cancel;
      Button dialogCommentCancel = rootView.findViewById(id);
      if (dialogCommentCancel == null) {
        break missingId;
      }

      id = R.id.dialog_comment_name;
      EditText dialogCommentName = rootView.findViewById(id);
      if (dialogCommentName == null) {
        break missingId;
      }

      id = R.id.dialog_comment_rating;
      AppCompatRatingBar dialogCommentRating = rootView.findViewById(id);
      if (dialogCommentRating == null) {
        break missingId;
      }

      id = R.id.dialog_comment_send;
      Button dialogCommentSend = rootView.findViewById(id);
      if (dialogCommentSend == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout. Any other root type raises ClassCastException rather
      // than the missing-view error.
      return new DialogSendCommentBinding((LinearLayout) rootView, dialogCommentBody,
          dialogCommentCancel, dialogCommentName, dialogCommentRating, dialogCommentSend);
    }
    // getResourceName turns the numeric id that failed into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
