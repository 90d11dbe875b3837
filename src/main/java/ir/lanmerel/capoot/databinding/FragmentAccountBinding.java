/*
 * Collects references to the eleven child views of the fragment_account layout, whose root is a
 * NestedScrollView. They include two RecyclerViews, several text and image views, a LinearLayout
 * and a plain View. inflate builds the tree and passes its root to bind. bind resolves each child
 * with findViewById in a fixed order and builds the object only when every lookup succeeds. A
 * missing child stops the lookups and becomes a NullPointerException carrying that id's resource
 * name, so code using a returned instance need not null-check its fields.
 */
package ir.lanmerel.capoot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ir.lanmerel.capoot.R;

public final class FragmentAccountBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final TextView label01;

  @NonNull
  public final AppCompatTextView label02;

  @NonNull
  public final AppCompatImageView profile;

  @NonNull
  public final LinearLayout rechargeWallet;

  @NonNull
  public final RecyclerView settingRecycler;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final RecyclerView userRecycler;

  @NonNull
  public final AppCompatTextView username;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View view10;

  @NonNull
  public final TextView walletBallance;

  /**
   * Private; bind calls it only after all eleven children have been found.
   */
  private FragmentAccountBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView imageView9, @NonNull TextView label01,
      @NonNull AppCompatTextView label02, @NonNull AppCompatImageView profile,
      @NonNull LinearLayout rechargeWallet, @NonNull RecyclerView settingRecycler,
      @NonNull TextView textView11, @NonNull RecyclerView userRecycler,
      @NonNull AppCompatTextView username, @NonNull View view10, @NonNull TextView walletBallance) {
    this.rootView = rootView;
    this.imageView9 = imageView9;
    this.label01 = label01;
    this.label02 = label02;
    this.profile = profile;
    this.rechargeWallet = rechargeWallet;
    this.settingRecycler = settingRecycler;
    this.textView11 = textView11;
    this.userRecycler = userRecycler;
    this.username = username;
    this.view10 = view10;
    this.walletBallance = walletBallance;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always gets the NestedScrollView root rather than the
    // parent. The parent, if given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    // Passing true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // With recharge_wallet absent, the lookups for imageView9 through profile succeed and the
    // fifth fails. The error then names recharge_wallet, and no later id is searched.
    missingId: {
      id = R.id.imageView9;
      ImageView imageView9 = rootView.findViewById(id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.label01;
      TextView label01 = rootView.findViewById(id);
      if (label01 == null) {
        break missingId;
      }

      id = R.id.label02;
      AppCompatTextView label02 = rootView.findViewById(id);
      if (label02 == null) {
        break missingId;
      }

      id = R.id.profile;
      AppCompatImageView profile = rootView.findViewById(id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.recharge_wallet;
      LinearLayout rechargeWallet = rootView.findViewById(id);
      if (rechargeWallet == null) {
        break missingId;
      }

      id = R.id.settingRecycler;
      RecyclerView settingRecycler = rootView.findViewById(id);
      if (settingRecycler == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = rootView.findViewById(id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.userRecycler;
      RecyclerView userRecycler = rootView.findViewById(id);
      if (userRecycler == null) {
        break missingId;
      }

      id = R.id.username;
      AppCompatTextView username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      id = R.id.view10;
      // Assigned to View, so any view type carrying this id passes; only a missing id fails this
      // step.
      View view10 = rootView.findViewById(id);
      if (view10 == null) {
        break missingId;
      }

      id = R.id.wallet_ballance;
      // Uses the same id name as DialogWalletChargeBinding, but the search covers only this root's
      // subtree, and the view is declared here as a TextView.
      TextView walletBallance = rootView.findViewById(id);
      if (walletBallance == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for any root that is not a NestedScrollView.
      return new FragmentAccountBinding((NestedScrollView) rootView, imageView9, label01, label02,
          profile, rechargeWallet, settingRecycler, textView11, userRecycler, username, view10,
          walletBallance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
