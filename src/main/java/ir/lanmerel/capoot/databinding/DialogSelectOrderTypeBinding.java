/*
 * Gives callers typed references to the views of the dialog_select_order_type layout, so they need
 * no lookups of their own. Both inflate overloads build the view tree from that layout and pass
 * its root to bind. bind looks up six child views by id in a fixed order and calls the private
 * constructor only after every lookup succeeds. If any view is absent, bind throws a
 * NullPointerException instead of returning, so each public field of a returned object is
 * non-null.
 */
package ir.lanmerel.capoot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ir.lanmerel.capoot.R;

public final class DialogSelectOrderTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imageOrderType01;

  @NonNull
  public final AppCompatImageView imageOrderType02;

  @NonNull
  public final AppCompatTextView textOrderTypeTitle01;

  @NonNull
  public final AppCompatTextView textOrderTypeTitle02;

  @NonNull
  public final ConstraintLayout typeBest;

  @NonNull
  public final ConstraintLayout typeFast;

  /**
   * Private, so bind is the only way to get an instance, and it passes only views it has already
   * null-checked.
   */
  private DialogSelectOrderTypeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imageOrderType01,
      @NonNull AppCompatImageView imageOrderType02,
      @NonNull AppCompatTextView textOrderTypeTitle01,
      @NonNull AppCompatTextView textOrderTypeTitle02,
      @NonNull ConstraintLayout typeBest,
      @NonNull ConstraintLayout typeFast) {
    this.rootView = rootView;
    this.imageOrderType01 = imageOrderType01;
    this.imageOrderType02 = imageOrderType02;
    this.textOrderTypeTitle01 = textOrderTypeTitle01;
    this.textOrderTypeTitle02 = textOrderTypeTitle02;
    this.typeBest = typeBest;
    this.typeFast = typeFast;
  }

  /**
   * Returns the same root bind received, typed as LinearLayoutCompat rather than the plain View
   * the interface declares.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectOrderTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectOrderTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. A non-null parent only supplies the root's layout params; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.dialog_select_order_type, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectOrderTypeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Checks stop at the first missing view. For a layout lacking both image_order_type_02 and
    // type_best, the error names image_order_type_02, and type_best is never searched.
    missingId: {
      id = R.id.image_order_type_01;
      AppCompatImageView imageOrderType01 = rootView.findViewById(id);
      if (imageOrderType01 == null) {
        break missingId;
      }

      id = R.id.image_order_type_02;
      AppCompatImageView imageOrderType02 = rootView.findViewById(id);
      if (imageOrderType02 == null) {
        break missingId;
      }

      id = R.id.text_order_type_title_01;
      AppCompatTextView textOrderTypeTitle01 = rootView.findViewById(id);
      if (textOrderTypeTitle01 == null) {
        break missingId;
      }

      id = R.id.text_order_type_title_02;
      AppCompatTextView textOrderTypeTitle02 = rootView.findViewById(id);
      if (textOrderTypeTitle02 == null) {
        break missingId;
      }

      id = R.id.type_best;
      ConstraintLayout typeBest = rootView.findViewById(id);
      if (typeBest == null) {
        break missingId;
      }

      id = R.id.type_fast;
      ConstraintLayout typeFast = rootView.findViewById(id);
      if (typeFast == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayoutCompat. findViewById
      // also matches rootView itself and descendants at any depth.
      return new DialogSelectOrderTypeBinding((LinearLayoutCompat) rootView, imageOrderType01,
          imageOrderType02, textOrderTypeTitle01, textOrderTypeTitle02, typeBest, typeFast);
    }
    // id still holds the id that failed, so the message reads like "ir.lanmerel.capoot:id/type_fast".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
