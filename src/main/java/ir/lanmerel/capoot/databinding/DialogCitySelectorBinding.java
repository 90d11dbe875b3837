/*
 * Binds the city-selector dialog layout: state and city spinners, confirm and cancel controls, two
 * labels and a divider, under a ConstraintLayout root. inflate creates the layout and passes it to
 * bind, and bind can also wrap a tree already inflated from this layout. bind looks up all seven
 * views in order and throws on the first missing one, so every field of a returned instance is
 * non-null.
 */
package ir.lanmerel.capoot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ir.lanmerel.capoot.R;

public final class DialogCitySelectorBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it is the same view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView rather than Button, so callers attach click handling to a TextView;
   * buttonConfirm is the same.
   */
  @NonNull
  public final TextView buttonCancel;

  @NonNull
  public final TextView buttonConfirm;

  @NonNull
  public final Spinner citySpinner;

  /**
   * A plain View, so the lookup accepts any view class that has this id.
   */
  @NonNull
  public final View line01;

  @NonNull
  public final Spinner stateSpinner;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  /**
   * Private; only bind builds instances, after all seven lookups have succeeded.
   */
  private DialogCitySelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonCancel, @NonNull TextView buttonConfirm,
      @NonNull Spinner citySpinner, @NonNull View line01, @NonNull Spinner stateSpinner,
      @NonNull TextView textView8, @NonNull TextView textView9) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonConfirm = buttonConfirm;
    this.citySpinner = citySpinner;
    this.line01 = line01;
    this.stateSpinner = stateSpinner;
    this.textView8 = textView8;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCitySelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCitySelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the layout root, which bind casts.
    // When attachToParent is true, parent must be non-null for the manual addView.
    View root = inflater.inflate(R.layout.dialog_city_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCitySelectorBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups run in this fixed order, and only the first missing view is reported. For example,
      // with city_spinner and state_spinner both absent, the message names city_spinner.
      id = R.id.button_cancel;
      TextView buttonCancel = rootView.findViewById(id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_confirm;
      TextView buttonConfirm = rootView.findViewById(id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.city_spinner;
      Spinner citySpinner = rootView.findViewById(id);
      if (citySpinner == null) {
        break missingId;
      }

      id = R.id.line01;
      View line01 = rootView.findViewById(id);
      if (line01 == null) {
        break missingId;
      }

      id = R.id.state_spinner;
      Spinner stateSpinner = rootView.findViewById(id);
      if (stateSpinner == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = rootView.findViewById(id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = rootView.findViewById(id);
      if (textView9 == null) {
        break missingId;
      }

      // Reached only when all seven views exist. If the layout root is not a ConstraintLayout, the
      // cast throws ClassCastException.
      return new DialogCitySelectorBinding((ConstraintLayout) rootView, buttonCancel, buttonConfirm,
          citySpinner, line01, stateSpinner, textView8, textView9);
    }
    // Only a break leads here, so id is the id that was not found. It is turned into its
    // package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
