/*
 * Wraps the dialog_request_product layout, whose root is a LinearLayoutCompat, with six typed
 * children. They are accept and cancel buttons, productName and productDesc edit texts, a
 * productBrand text view and a brandError text view. inflate builds the tree and delegates to
 * bind. bind looks each child up by ID in a fixed order and constructs the binding only when none
 * is missing.
 */
package ir.lanmerel.capoot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import ir.lanmerel.capoot.R;

public final class DialogRequestProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton accept;

  @NonNull
  public final AppCompatTextView brandError;

  @NonNull
  public final AppCompatButton cancel;

  @NonNull
  public final AppCompatTextView productBrand;

  @NonNull
  public final AppCompatEditText productDesc;

  @NonNull
  public final AppCompatEditText productName;

  private DialogRequestProductBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton accept, @NonNull AppCompatTextView brandError,
      @NonNull AppCompatButton cancel, @NonNull AppCompatTextView productBrand,
      @NonNull AppCompatEditText productDesc, @NonNull AppCompatEditText productName) {
    this.rootView = rootView;
    this.accept = accept;
    this.brandError = brandError;
    this.cancel = cancel;
    this.productBrand = productBrand;
    this.productDesc = productDesc;
    this.productName = productName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRequestProductBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached; the caller must add getRoot() to a dialog or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRequestProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root for bind, while the parent still
    // supplies layout params before the manual addView.
    View root = inflater.inflate(R.layout.dialog_request_product, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRequestProductBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view for the error message.
    int id;
    missingId: {
      // If several IDs are missing, the one reported is the earliest in this sequence, for example
      // accept before product_name.
      id = R.id.accept;
      AppCompatButton accept = rootView.findViewById(id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.brand_error;
      AppCompatTextView brandError = rootView.findViewById(id);
      if (brandError == null) {
        break missingId;
      }

      id = R.id.cancel;
      AppCompatButton cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.product_brand;
      AppCompatTextView productBrand = rootView.findViewById(id);
      if (productBrand == null) {
        break missingId;
      }

      id = R.id.product_desc;
      // The assignment casts to AppCompatEditText, so a plain text view at product_desc throws
      // ClassCastException rather than the missing-ID error.
      AppCompatEditText productDesc = rootView.findViewById(id);
      if (productDesc == null) {
        break missingId;
      }

      id = R.id.product_name;
      AppCompatEditText productName = rootView.findViewById(id);
      if (productName == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view. The root cast requires a
      // LinearLayoutCompat root.
      return new DialogRequestProductBinding((LinearLayoutCompat) rootView, accept, brandError,
          cancel, productBrand, productDesc, productName);
    }
    // For example, a missing brand_error produces a message ending in its resource name of the
    // form package:id/brand_error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
