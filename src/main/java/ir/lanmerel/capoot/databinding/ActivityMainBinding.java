/*
 * Holds typed references to the main layout's root LinearLayout, its AppBarLayout and the
 * unpaid-message TextView. Both inflate overloads end in bind, which finds those two children in
 * order and builds the binding only when both exist. If either is missing, the labelled block
 * jumps to one error path that names the missing id in a NullPointerException.
 */
package ir.lanmerel.capoot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import ir.lanmerel.capoot.R;

/**
 * Binding for activity_main. The toolbar, the ViewPager (viewPager) and the bottom navigation
 * (bnve) are in the layout too; MainActivity finds them by id.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout3;

  @NonNull
  public final TextView unpaidMessage;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout3,
      @NonNull TextView unpaidMessage) {
    this.rootView = rootView;
    this.appBarLayout3 = appBarLayout3;
    this.unpaidMessage = unpaidMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind always receives the layout root; addView below needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the view that was not found; if
    // appBarLayout3 is present but unpaidMessage is absent, the message names unpaidMessage.
    missingId: {
      id = R.id.appBarLayout3;
      AppBarLayout appBarLayout3 = rootView.findViewById(id);
      if (appBarLayout3 == null) {
        break missingId;
      }

      id = R.id.unpaidMessage;
      TextView unpaidMessage = rootView.findViewById(id);
      if (unpaidMessage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityMainBinding((LinearLayout) rootView, appBarLayout3, unpaidMessage);
    }
    // Reached only through a break; a full pass returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
