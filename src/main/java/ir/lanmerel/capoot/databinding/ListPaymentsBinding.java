/*
 * Holds direct references to the children of one list_payments layout: a LinearLayout root with a
 * TextView and a RadioButton. Both inflate overloads build the tree and pass its root to bind,
 * which looks each child up once. bind can also wrap a tree that was inflated elsewhere.
 */
package ir.lanmerel.capoot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ir.lanmerel.capoot.R;

public final class ListPaymentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final RadioButton radio;

  private ListPaymentsBinding(@NonNull LinearLayout rootView, @NonNull TextView desc,
      @NonNull RadioButton radio) {
    this.rootView = rootView;
    this.desc = desc;
    this.radio = radio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets a non-null parent supply layout params, and the addView below does
    // the attaching. So attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.list_payments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPaymentsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a break leaves id naming the first absent child. Without
    // R.id.desc, the radio is never searched.
    missingId: {
      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.radio;
      RadioButton radio = rootView.findViewById(id);
      if (radio == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ListPaymentsBinding((LinearLayout) rootView, desc, radio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
