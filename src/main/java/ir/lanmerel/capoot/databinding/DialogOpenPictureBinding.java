/*
 * Binds the dialog_open_picture layout to typed fields: a LinearLayout root plus eleven child
 * views. These include the dialogPhoto image, the confirm and delete LinearLayouts, two rotate
 * LinearLayouts, and several views known only by their IDs. inflate creates the view tree and
 * delegates to bind, which is also the entry point for a root built elsewhere. bind resolves the
 * IDs one after another and builds the binding only when all eleven are found. The first gap stops
 * the search and raises an exception naming that ID.
 */
package ir.lanmerel.capoot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ir.lanmerel.capoot.R;

/**
 * The constructor is private, so instances come only from bind, after every lookup has succeeded.
 */
public final class DialogOpenPictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ImageView01;

  @NonNull
  public final ImageView ImageView02;

  @NonNull
  public final ImageView ImageView03;

  @NonNull
  public final LinearLayout dialogConfirm;

  @NonNull
  public final LinearLayout dialogDelete;

  @NonNull
  public final ImageView dialogPhoto;

  @NonNull
  public final LinearLayout dialogRotateLeft;

  @NonNull
  public final LinearLayout dialogRotateRight;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final RelativeLayout relativeLayout2;

  /**
   * view1 is typed as plain View, so bind accepts any view class that carries this ID.
   */
  @NonNull
  public final View view1;

  private DialogOpenPictureBinding(@NonNull LinearLayout rootView, @NonNull ImageView ImageView01,
      @NonNull ImageView ImageView02, @NonNull ImageView ImageView03,
      @NonNull LinearLayout dialogConfirm, @NonNull LinearLayout dialogDelete,
      @NonNull ImageView dialogPhoto, @NonNull LinearLayout dialogRotateLeft,
      @NonNull LinearLayout dialogRotateRight, @NonNull ImageView imageView1,
      @NonNull RelativeLayout relativeLayout2, @NonNull View view1) {
    this.rootView = rootView;
    this.ImageView01 = ImageView01;
    this.ImageView02 = ImageView02;
    this.ImageView03 = ImageView03;
    this.dialogConfirm = dialogConfirm;
    this.dialogDelete = dialogDelete;
    this.dialogPhoto = dialogPhoto;
    this.dialogRotateLeft = dialogRotateLeft;
    this.dialogRotateRight = dialogRotateRight;
    this.imageView1 = imageView1;
    this.relativeLayout2 = relativeLayout2;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from its parent, and it is attached to
    // nothing until the caller adds getRoot() somewhere, such as a dialog's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so the returned view is the layout
    // root rather than the parent; attaching happens separately.
    View root = inflater.inflate(R.layout.dialog_open_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenPictureBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view for the error message.
    int id;
    missingId: {
      // The checks run in this fixed order, so when several views are missing, the reported ID is
      // the earliest here; for example, ImageView01 is reported before dialog_photo.
      id = R.id.ImageView01;
      // findViewById searches rootView and all its descendants, and the assignment casts the
      // result to ImageView. A view of another class with this ID therefore throws
      // ClassCastException instead of reaching the missing-ID path.
      ImageView ImageView01 = rootView.findViewById(id);
      if (ImageView01 == null) {
        break missingId;
      }

      id = R.id.ImageView02;
      ImageView ImageView02 = rootView.findViewById(id);
      if (ImageView02 == null) {
        break missingId;
      }

      id = R.id.ImageView03;
      ImageView ImageView03 = rootView.findViewById(id);
      if (ImageView03 == null) {
        break missingId;
      }

      id = R.id.dialog_confirm;
      LinearLayout dialogConfirm = rootView.findViewById(id);
      if (dialogConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_delete;
      LinearLayout dialogDelete = rootView.findViewById(id);
      if (dialogDelete == null) {
        break missingId;
      }

      id = R.id.dialog_photo;
      ImageView dialogPhoto = rootView.findViewById(id);
      if (dialogPhoto == null) {
        break missingId;
      }

      id = R.id.dialog_rotate_left;
      LinearLayout dialogRotateLeft = rootView.findViewById(id);
      if (dialogRotateLeft == null) {
        break missingId;
      }

      id = R.id.dialog_rotate_right;
      LinearLayout dialogRotateRight = rootView.findViewById(id);
      if (dialogRotateRight == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = rootView.findViewById(id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = rootView.findViewById(id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view; the root cast needs the layout root to
      // be a LinearLayout.
      return new DialogOpenPictureBinding((LinearLayout) rootView, ImageView01, ImageView02,
          ImageView03, dialogConfirm, dialogDelete, dialogPhoto, dialogRotateLeft,
          dialogRotateRight, imageView1, relativeLayout2, view1);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry, so
    // the message points at the layout entry rather than at a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
