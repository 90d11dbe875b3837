/*
 * Holds typed references to the views of the fragment_login layout, so callers reach them as
 * fields instead of repeating lookups. An instance is obtained only through inflate or bind.
 * inflate builds the layout and passes its root to bind; bind can also be handed a tree that is
 * already inflated. bind looks up each view by id in a fixed order, then either passes all of them
 * to the private constructor or throws with the resource name of the first id it could not find.
 * The root must be a NestedScrollView.
 */
package ir.lanmerel.capoot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.rengwuxian.materialedittext.MaterialEditText;

import ir.lanmerel.capoot.R;

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is private and reached only through getRoot, which returns
   * this same object already narrowed to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView forgetPassword;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final Button login;

  @NonNull
  public final MaterialEditText loginPasswordEdittext;

  @NonNull
  public final MaterialEditText loginPhone;

  @NonNull
  public final MaterialEditText loginUsername;

  @NonNull
  public final ImageView loginUsernameIcon;

  @NonNull
  public final ImageView passwordVisiblity;

  @NonNull
  public final Button register;

  /**
   * Private so that every instance comes from bind, which has already checked each argument for
   * null before calling it.
   */
  private FragmentLoginBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView forgetPassword, @NonNull ImageView imageView16,
      @NonNull ImageView imageView7, @NonNull Button login,
      @NonNull MaterialEditText loginPasswordEdittext, @NonNull MaterialEditText loginPhone,
      @NonNull MaterialEditText loginUsername, @NonNull ImageView loginUsernameIcon,
      @NonNull ImageView passwordVisiblity, @NonNull Button register) {
    this.rootView = rootView;
    this.forgetPassword = forgetPassword;
    this.imageView16 = imageView16;
    this.imageView7 = imageView7;
    this.login = login;
    this.loginPasswordEdittext = loginPasswordEdittext;
    this.loginPhone = loginPhone;
    this.loginUsername = loginUsername;
    this.loginUsernameIcon = loginUsernameIcon;
    this.passwordVisiblity = passwordVisiblity;
    this.register = register;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's own
    // layout_width and layout_height are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false and the view is added by hand below, so bind always receives
    // the layout root and not the parent; a given parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the view that was
    // absent. For example, if login_phone is not in the tree, the five lookups before it succeed,
    // the break fires at the sixth, and the exception names login_phone; later views are never
    // searched.
    missingId: {
      id = R.id.forget_password;
      TextView forgetPassword = rootView.findViewById(id);
      if (forgetPassword == null) {
        break missingId;
      }

      id = R.id.imageView16;
      ImageView imageView16 = rootView.findViewById(id);
      if (imageView16 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = rootView.findViewById(id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.login;
      Button login = rootView.findViewById(id);
      if (login == null) {
        break missingId;
      }

      id = R.id.login_PasswordEdittext;
      MaterialEditText loginPasswordEdittext = rootView.findViewById(id);
      if (loginPasswordEdittext == null) {
        break missingId;
      }

      id = R.id.login_phone;
      MaterialEditText loginPhone = rootView.findViewById(id);
      if (loginPhone == null) {
        break missingId;
      }

      id = R.id.login_username;
      MaterialEditText loginUsername = rootView.findViewById(id);
      if (loginUsername == null) {
        break missingId;
      }

      id = R.id.login_username_icon;
      ImageView loginUsernameIcon = rootView.findViewById(id);
      if (loginUsernameIcon == null) {
        break missingId;
      }

      id = R.id.password_visiblity;
      ImageView passwordVisiblity = rootView.findViewById(id);
      if (passwordVisiblity == null) {
        break missingId;
      }

      id = R.id.register;
      Button register = rootView.findViewById(id);
      if (register == null) {
        break missingId;
      }

      // The cast requires the root to be a NestedScrollView; any other root passes every lookup
      // and then fails here with ClassCastException.
      return new FragmentLoginBinding((NestedScrollView) rootView, forgetPassword, imageView16,
          imageView7, login, loginPasswordEdittext, loginPhone, loginUsername, loginUsernameIcon,
          passwordVisiblity, register);
    }
    // getResourceName gives the package-qualified form, the package followed by :id/ and the entry
    // name, so the message points at the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
