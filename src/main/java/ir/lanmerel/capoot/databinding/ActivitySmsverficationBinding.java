/*
 * Gives typed access to the views of the SMS-verification screen layout, so callers do not repeat
 * findViewById lookups. Callers either inflate the layout through inflate, which passes the new
 * tree to bind, or hand an already inflated tree to bind directly. bind finds all six required
 * views before it builds an instance, so a half-filled binding is never returned. The layout root
 * must be a CoordinatorLayout, because bind casts it to that type.
 */
package ir.lanmerel.capoot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import ir.lanmerel.capoot.R;

public final class ActivitySmsverficationBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which the ViewBinding interface requires. It is
   * the same object that was passed to bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button resend;

  @NonNull
  public final TextView sendGuid;

  @NonNull
  public final TextView time;

  @NonNull
  public final EditText userVerficationCode;

  @NonNull
  public final LinearLayout usernameLayout;

  @NonNull
  public final Button validate;

  /**
   * Private, so every instance comes from bind and is built only after each lookup has returned a
   * non-null view.
   */
  private ActivitySmsverficationBinding(@NonNull CoordinatorLayout rootView, @NonNull Button resend,
      @NonNull TextView sendGuid, @NonNull TextView time, @NonNull EditText userVerficationCode,
      @NonNull LinearLayout usernameLayout, @NonNull Button validate) {
    this.rootView = rootView;
    this.resend = resend;
    this.sendGuid = sendGuid;
    this.time = time;
    this.userVerficationCode = userVerficationCode;
    this.usernameLayout = usernameLayout;
    this.validate = validate;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmsverficationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached to nothing;
    // the caller adds it, for example through setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmsverficationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root rather than the
    // parent, which is the view bind needs. The parent still supplies layout params, and attaching
    // is done by hand below. If attachToParent is true, parent must be non-null, or addView fails.
    View root = inflater.inflate(R.layout.activity_smsverfication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmsverficationBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups run in a fixed order, and only the first missing view is reported. For example, if
      // both time and validate are absent, the exception names time.
      id = R.id.resend;
      Button resend = rootView.findViewById(id);
      if (resend == null) {
        break missingId;
      }

      id = R.id.sendGuid;
      TextView sendGuid = rootView.findViewById(id);
      if (sendGuid == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.user_verfication_code;
      EditText userVerficationCode = rootView.findViewById(id);
      if (userVerficationCode == null) {
        break missingId;
      }

      id = R.id.username_layout;
      LinearLayout usernameLayout = rootView.findViewById(id);
      if (usernameLayout == null) {
        break missingId;
      }

      id = R.id.validate;
      Button validate = rootView.findViewById(id);
      if (validate == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed. It throws ClassCastException if the
      // layout root is not a CoordinatorLayout.
      return new ActivitySmsverficationBinding((CoordinatorLayout) rootView, resend, sendGuid, time,
          userVerficationCode, usernameLayout, validate);
    }
    // Reached only by a break out of the labeled block. getResourceName turns the numeric id into
    // its package:type/entry form, so the message names the view rather than giving a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
