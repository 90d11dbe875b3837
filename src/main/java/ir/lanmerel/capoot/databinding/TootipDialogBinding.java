/*
 * Binds the tootip_dialog layout, a RelativeLayout root holding arrows, title, subtitle and
 * content views, to typed fields. inflate creates the tree from that layout and passes its root to
 * bind. bind looks up seven children by ID in a fixed order and reuses the root itself as an
 * eighth field. It calls the private constructor only after every lookup succeeds. If a child is
 * absent, it throws a NullPointerException naming the first missing ID, so an instance never holds
 * a null view.
 */
package ir.lanmerel.capoot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ir.lanmerel.capoot.R;

public final class TootipDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bottomArrow;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tooltipContent;

  @NonNull
  public final LinearLayout tooltipDialogBox;

  @NonNull
  public final RelativeLayout tooltipDialogContentView;

  @NonNull
  public final TextView tooltipSubtitle;

  @NonNull
  public final ImageView tooltipTopArrow;

  private TootipDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bottomArrow,
      @NonNull RelativeLayout container, @NonNull TextView title, @NonNull TextView tooltipContent,
      @NonNull LinearLayout tooltipDialogBox,
      @NonNull RelativeLayout tooltipDialogContentView, @NonNull TextView tooltipSubtitle,
      @NonNull ImageView tooltipTopArrow) {
    this.rootView = rootView;
    this.bottomArrow = bottomArrow;
    this.container = container;
    this.title = title;
    this.tooltipContent = tooltipContent;
    this.tooltipDialogBox = tooltipDialogBox;
    this.tooltipDialogContentView = tooltipDialogContentView;
    this.tooltipSubtitle = tooltipSubtitle;
    this.tooltipTopArrow = tooltipTopArrow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TootipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a root with no parent and no attaching; the caller adds it to a window or hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TootipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's RelativeLayout root rather than parent; parent only
    // provides layout parameters.
    View root = inflater.inflate(R.layout.tootip_dialog, parent, false);
    // attachToParent true needs a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TootipDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id set to the ID being sought; the
    // statements after the block use it to build the error, so only the first missing view in this
    // order is reported.
    missingId: {
      id = R.id.bottom_arrow;
      ImageView bottomArrow = rootView.findViewById(id);
      if (bottomArrow == null) {
        break missingId;
      }

      id = R.id.container;
      // findViewById searches rootView and its descendants, and the result must be a
      // RelativeLayout for this assignment to hold.
      RelativeLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tooltip_content;
      TextView tooltipContent = rootView.findViewById(id);
      if (tooltipContent == null) {
        break missingId;
      }

      id = R.id.tooltip_dialog_box;
      LinearLayout tooltipDialogBox = rootView.findViewById(id);
      if (tooltipDialogBox == null) {
        break missingId;
      }

      // The root itself fills this field, so no lookup runs and id keeps the value from the
      // previous step; this field can never be the one reported missing, and the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout tooltipDialogContentView = (RelativeLayout) rootView;

      id = R.id.tooltip_subtitle;
      TextView tooltipSubtitle = rootView.findViewById(id);
      if (tooltipSubtitle == null) {
        break missingId;
      }

      id = R.id.tooltip_top_arrow;
      ImageView tooltipTopArrow = rootView.findViewById(id);
      if (tooltipTopArrow == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root is passed both as rootView and,
      // already cast, as tooltipDialogContentView.
      return new TootipDialogBinding((RelativeLayout) rootView, bottomArrow, container, title,
          tooltipContent, tooltipDialogBox, tooltipDialogContentView, tooltipSubtitle,
          tooltipTopArrow);
    }
    // Example: if bottom_arrow through tooltip_dialog_box are found but tooltip_subtitle is not,
    // id equals R.id.tooltip_subtitle here and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
