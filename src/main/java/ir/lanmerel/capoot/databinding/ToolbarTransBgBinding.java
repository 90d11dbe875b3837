/*
 * Binds the toolbar_trans_bg layout, whose root is itself a Toolbar, to typed fields. inflate
 * creates that Toolbar and passes it to bind, which needs exactly one child lookup, the title
 * TextView. If the title is absent, bind throws a NullPointerException naming its ID instead of
 * building an instance.
 */
package ir.lanmerel.capoot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import ir.lanmerel.capoot.R;

public final class ToolbarTransBgBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private ToolbarTransBgBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarTransBgBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarTransBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the Toolbar root instead of parent.
    View root = inflater.inflate(R.layout.toolbar_trans_bg, parent, false);
    // True needs a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarTransBgBinding bind(@NonNull View rootView) {
    // The toolbar field is the root itself, so toolbar and rootView end up as the same object; the
    // cast throws ClassCastException when the root is not a Toolbar.
    Toolbar toolbar = (Toolbar) rootView;

    int id = R.id.toolbar_title;
    // Only this child has to be found.
    TextView toolbarTitle = rootView.findViewById(id);
    if (toolbarTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ToolbarTransBgBinding((Toolbar) rootView, toolbar, toolbarTitle);
  }
}
