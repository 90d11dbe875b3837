/*
 * Binds the activity_register layout into an immutable holder of the root plus eleven public view
 * fields. inflate parses the layout and passes its root to bind. bind takes coordinaatorLogin from
 * the root itself rather than by id, then finds ten views by id in a fixed order and throws on the
 * first absent one. The four input fields are MaterialEditText views from an external library, so
 * the layout must declare that exact class for those ids or the lookup fails with
 * ClassCastException.
 */
package ir.lanmerel.capoot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.rengwuxian.materialedittext.MaterialEditText;

import ir.lanmerel.capoot.R;

public final class ActivityRegisterBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Same object as rootView, because bind assigns it from the cast root; changes made through
     * either reference affect one view.
     */
    @NonNull
    public final CoordinatorLayout coordinaatorLogin;

    @NonNull
    public final AppCompatImageView imageView10;

    @NonNull
    public final AppCompatImageView imageView14;

    @NonNull
    public final AppCompatImageView imageView15;

    @NonNull
    public final AppCompatImageView imageView17;

    @NonNull
    public final AppCompatButton login;

    /**
     * Typed as AppCompatImageView with no listener attached here; any toggling of the password
     * field's visibility is left to the caller.
     */
    @NonNull
    public final AppCompatImageView passVisiblity;

    @NonNull
    public final MaterialEditText registerMoaref;

    @NonNull
    public final MaterialEditText registerPassword;

    @NonNull
    public final MaterialEditText registerPhone;

    @NonNull
    public final MaterialEditText registerUsername;

    /**
     * rootView and coordinaatorLogin always receive the same instance from bind; the order of the
     * remaining parameters must match the call there.
     */
    private ActivityRegisterBinding(@NonNull CoordinatorLayout rootView,
            @NonNull CoordinatorLayout coordinaatorLogin, @NonNull AppCompatImageView imageView10,
            @NonNull AppCompatImageView imageView14, @NonNull AppCompatImageView imageView15,
            @NonNull AppCompatImageView imageView17, @NonNull AppCompatButton login,
            @NonNull AppCompatImageView passVisiblity, @NonNull MaterialEditText registerMoaref,
            @NonNull MaterialEditText registerPassword, @NonNull MaterialEditText registerPhone,
            @NonNull MaterialEditText registerUsername) {
        this.rootView = rootView;
        this.coordinaatorLogin = coordinaatorLogin;
        this.imageView10 = imageView10;
        this.imageView14 = imageView14;
        this.imageView15 = imageView15;
        this.imageView17 = imageView17;
        this.login = login;
        this.passVisiblity = passVisiblity;
        this.registerMoaref = registerMoaref;
        this.registerPassword = registerPassword;
        this.registerPhone = registerPhone;
        this.registerUsername = registerUsername;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that the layout's own root reaches bind; the parent, if given,
        // only supplies LayoutParams.
        View root = inflater.inflate(R.layout.activity_register, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The root is not looked up, so it is never reported as missing. This cast runs before
            // any child lookup and throws ClassCastException at once if the layout's root is not a
            // CoordinatorLayout.
            CoordinatorLayout coordinaatorLogin = (CoordinatorLayout) rootView;

            // From here on, each id is stored before its lookup, so on a break id names the first
            // absent view, in order from imageView10 to register_username.
            id = R.id.imageView10;
            AppCompatImageView imageView10 = rootView.findViewById(id);
            if (imageView10 == null) {
                break missingId;
            }

            id = R.id.imageView14;
            AppCompatImageView imageView14 = rootView.findViewById(id);
            if (imageView14 == null) {
                break missingId;
            }

            id = R.id.imageView15;
            AppCompatImageView imageView15 = rootView.findViewById(id);
            if (imageView15 == null) {
                break missingId;
            }

            id = R.id.imageView17;
            AppCompatImageView imageView17 = rootView.findViewById(id);
            if (imageView17 == null) {
                break missingId;
            }

            id = R.id.login;
            AppCompatButton login = rootView.findViewById(id);
            if (login == null) {
                break missingId;
            }

            id = R.id.passVisiblity;
            AppCompatImageView passVisiblity = rootView.findViewById(id);
            if (passVisiblity == null) {
                break missingId;
            }

            id = R.id.register_moaref;
            MaterialEditText registerMoaref = rootView.findViewById(id);
            if (registerMoaref == null) {
                break missingId;
            }

            id = R.id.register_password;
            MaterialEditText registerPassword = rootView.findViewById(id);
            if (registerPassword == null) {
                break missingId;
            }

            id = R.id.register_phone;
            MaterialEditText registerPhone = rootView.findViewById(id);
            if (registerPhone == null) {
                break missingId;
            }

            id = R.id.register_username;
            MaterialEditText registerUsername = rootView.findViewById(id);
            if (registerUsername == null) {
                break missingId;
            }

            // The first argument repeats the root cast already held in coordinaatorLogin, so both
            // fields end up referring to one CoordinatorLayout.
            return new ActivityRegisterBinding((CoordinatorLayout) rootView, coordinaatorLogin, imageView10,
                    imageView14, imageView15, imageView17, login, passVisiblity, registerMoaref,
                    registerPassword, registerPhone, registerUsername);
        }
        // For example, a missing register_phone produces "Missing required view with ID:
        // ir.lanmerel.capoot:id/register_phone".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
