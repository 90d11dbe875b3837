/*
 * Binds the login layout to typed references for its views. These are an app bar, username and
 * password edit texts with their container layouts, login and register buttons, LinearLayouts for
 * help, privacy and support, an image and a forget-password label. inflate creates the tree and
 * passes its root to bind, which resolves the children by id and throws on the first one missing.
 * Unlike the other children, coordinator is not looked up: bind reuses the root itself, so
 * coordinator and getRoot refer to the same ConstraintLayout.
 */
package ir.lanmerel.capoot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import ir.lanmerel.capoot.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Same object as rootView; bind assigns it from the root rather than by id, so no lookup can
   * fail for it.
   */
  @NonNull
  public final ConstraintLayout coordinator;

  @NonNull
  public final TextView forgetPassword;

  @NonNull
  public final LinearLayout help;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final Button login;

  @NonNull
  public final EditText loginPasswordEdittext;

  @NonNull
  public final EditText loginUserNameEdittext;

  @NonNull
  public final LinearLayout passLayout;

  @NonNull
  public final LinearLayout privacy;

  @NonNull
  public final Button register;

  @NonNull
  public final LinearLayout support;

  @NonNull
  public final LinearLayout usernameLayout;

  /**
   * Private and called only from bind once every view has been found, with the root passed twice,
   * as rootView and as coordinator.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout coordinator,
      @NonNull TextView forgetPassword, @NonNull LinearLayout help, @NonNull ImageView imageView11,
      @NonNull Button login, @NonNull EditText loginPasswordEdittext,
      @NonNull EditText loginUserNameEdittext, @NonNull LinearLayout passLayout,
      @NonNull LinearLayout privacy, @NonNull Button register, @NonNull LinearLayout support,
      @NonNull LinearLayout usernameLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.coordinator = coordinator;
    this.forgetPassword = forgetPassword;
    this.help = help;
    this.imageView11 = imageView11;
    this.login = login;
    this.loginPasswordEdittext = loginPasswordEdittext;
    this.loginUserNameEdittext = loginUserNameEdittext;
    this.passLayout = passLayout;
    this.privacy = privacy;
    this.register = register;
    this.support = support;
    this.usernameLayout = usernameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root, the same instance exposed as coordinator.
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that inflate returns the new root rather than the parent. The root is
    // attached by hand afterwards, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Casts the root directly instead of searching by id. A root that is not a ConstraintLayout
      // throws ClassCastException here, before the remaining lookups run.
      ConstraintLayout coordinator = (ConstraintLayout) rootView;

      id = R.id.forget_password;
      TextView forgetPassword = rootView.findViewById(id);
      if (forgetPassword == null) {
        break missingId;
      }

      id = R.id.help;
      LinearLayout help = rootView.findViewById(id);
      if (help == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = rootView.findViewById(id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.login;
      Button login = rootView.findViewById(id);
      if (login == null) {
        break missingId;
      }

      // Ids such as login_PasswordEdittext are case-sensitive and must match the layout exactly.
      id = R.id.login_PasswordEdittext;
      EditText loginPasswordEdittext = rootView.findViewById(id);
      if (loginPasswordEdittext == null) {
        break missingId;
      }

      id = R.id.login_UserNameEdittext;
      EditText loginUserNameEdittext = rootView.findViewById(id);
      if (loginUserNameEdittext == null) {
        break missingId;
      }

      id = R.id.pass_layout;
      LinearLayout passLayout = rootView.findViewById(id);
      if (passLayout == null) {
        break missingId;
      }

      id = R.id.privacy;
      LinearLayout privacy = rootView.findViewById(id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.register;
      Button register = rootView.findViewById(id);
      if (register == null) {
        break missingId;
      }

      id = R.id.support;
      LinearLayout support = rootView.findViewById(id);
      if (support == null) {
        break missingId;
      }

      id = R.id.username_layout;
      LinearLayout usernameLayout = rootView.findViewById(id);
      if (usernameLayout == null) {
        break missingId;
      }

      // Reached only after all twelve id lookups succeed.
      return new ActivityLoginBinding((ConstraintLayout) rootView, appBarLayout, coordinator,
          forgetPassword, help, imageView11, login, loginPasswordEdittext, loginUserNameEdittext,
          passLayout, privacy, register, support, usernameLayout);
    }
    // Turns the id of the first missing view into its resource name. Because appBarLayout is
    // checked first, a layout lacking it reports appBarLayout regardless of any later gaps.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
