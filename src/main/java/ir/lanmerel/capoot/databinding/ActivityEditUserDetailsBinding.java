/*
 * Binds the edit-user-details layout to one final field per view: a LinearLayout root holding a
 * heading text view, eight MaterialEditText fields and two Spinner pickers. The inflate overloads
 * create the tree and pass its root to bind. bind resolves every child through findViewById on
 * that root and its descendants. Lookups run in a fixed order, so when several ids are absent only
 * the first in that order appears in the exception. Callers read entered values through these
 * fields; nothing here copies or caches their contents.
 */
package ir.lanmerel.capoot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rengwuxian.materialedittext.MaterialEditText;

import ir.lanmerel.capoot.R;

public final class ActivityEditUserDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final MaterialEditText userManagementAddress1;

  @NonNull
  public final MaterialEditText userManagementAddress2;

  @NonNull
  public final Spinner userManagementCity;

  @NonNull
  public final MaterialEditText userManagementCompany;

  @NonNull
  public final MaterialEditText userManagementEmail;

  @NonNull
  public final MaterialEditText userManagementLastName;

  @NonNull
  public final MaterialEditText userManagementName;

  @NonNull
  public final MaterialEditText userManagementPhone;

  @NonNull
  public final MaterialEditText userManagementPostcode;

  @NonNull
  public final Spinner userManagementState;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the arguments are
   * stored without further checks.
   */
  private ActivityEditUserDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textView16, @NonNull MaterialEditText userManagementAddress1,
      @NonNull MaterialEditText userManagementAddress2, @NonNull Spinner userManagementCity,
      @NonNull MaterialEditText userManagementCompany, @NonNull MaterialEditText userManagementEmail,
      @NonNull MaterialEditText userManagementLastName,
      @NonNull MaterialEditText userManagementName, @NonNull MaterialEditText userManagementPhone,
      @NonNull MaterialEditText userManagementPostcode, @NonNull Spinner userManagementState) {
    this.rootView = rootView;
    this.textView16 = textView16;
    this.userManagementAddress1 = userManagementAddress1;
    this.userManagementAddress2 = userManagementAddress2;
    this.userManagementCity = userManagementCity;
    this.userManagementCompany = userManagementCompany;
    this.userManagementEmail = userManagementEmail;
    this.userManagementLastName = userManagementLastName;
    this.userManagementName = userManagementName;
    this.userManagementPhone = userManagementPhone;
    this.userManagementPostcode = userManagementPostcode;
    this.userManagementState = userManagementState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root passed to bind, typed as LinearLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityEditUserDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent; the result is detached and must be attached by the
    // caller, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditUserDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not the parent. Attaching
    // is done by hand below, and a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_edit_user_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditUserDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // textView16 is looked up first, so a layout missing both it and a later view reports
      // textView16.
      id = R.id.textView16;
      TextView textView16 = rootView.findViewById(id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.user_management_address1;
      MaterialEditText userManagementAddress1 = rootView.findViewById(id);
      if (userManagementAddress1 == null) {
        break missingId;
      }

      id = R.id.user_management_address2;
      MaterialEditText userManagementAddress2 = rootView.findViewById(id);
      if (userManagementAddress2 == null) {
        break missingId;
      }

      id = R.id.user_management_city;
      Spinner userManagementCity = rootView.findViewById(id);
      if (userManagementCity == null) {
        break missingId;
      }

      id = R.id.user_management_company;
      MaterialEditText userManagementCompany = rootView.findViewById(id);
      if (userManagementCompany == null) {
        break missingId;
      }

      // Resource ids are case-sensitive, so this constant must match the capitalised Email id in
      // the layout.
      id = R.id.user_management_Email;
      MaterialEditText userManagementEmail = rootView.findViewById(id);
      if (userManagementEmail == null) {
        break missingId;
      }

      id = R.id.user_management_lastName;
      MaterialEditText userManagementLastName = rootView.findViewById(id);
      if (userManagementLastName == null) {
        break missingId;
      }

      id = R.id.user_management_name;
      MaterialEditText userManagementName = rootView.findViewById(id);
      if (userManagementName == null) {
        break missingId;
      }

      id = R.id.user_management_phone;
      MaterialEditText userManagementPhone = rootView.findViewById(id);
      if (userManagementPhone == null) {
        break missingId;
      }

      id = R.id.user_management_postcode;
      MaterialEditText userManagementPostcode = rootView.findViewById(id);
      if (userManagementPostcode == null) {
        break missingId;
      }

      id = R.id.user_management_state;
      Spinner userManagementState = rootView.findViewById(id);
      if (userManagementState == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the given view is not a LinearLayout.
      return new ActivityEditUserDetailsBinding((LinearLayout) rootView, textView16,
          userManagementAddress1, userManagementAddress2, userManagementCity, userManagementCompany,
          userManagementEmail, userManagementLastName, userManagementName, userManagementPhone,
          userManagementPostcode, userManagementState);
    }
    // Converts the numeric id of the first missing view into its full resource name, in
    // package:type/entry form, before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
