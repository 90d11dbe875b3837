/*
 * Binds the list_club_gift_item layout, rooted in a ConstraintLayout, to five text and image views
 * plus a plain View named view3. Inflation routes through bind, which looks up each ID once in a
 * fixed order and fails on the first absent one. A returned binding therefore always has all six
 * references set.
 */
package ir.lanmerel.capoot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ir.lanmerel.capoot.R;

public final class ListClubGiftItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView clubDate;

  @NonNull
  public final AppCompatTextView clubDesc;

  @NonNull
  public final AppCompatTextView clubGoalScore;

  @NonNull
  public final AppCompatImageView clubImg;

  @NonNull
  public final AppCompatTextView clubTitle;

  /**
   * Held as a plain View; no subclass is required for this ID.
   */
  @NonNull
  public final View view3;

  /**
   * Private so that only bind, after checking every lookup, constructs instances.
   */
  private ListClubGiftItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView clubDate, @NonNull AppCompatTextView clubDesc,
      @NonNull AppCompatTextView clubGoalScore, @NonNull AppCompatImageView clubImg,
      @NonNull AppCompatTextView clubTitle, @NonNull View view3) {
    this.rootView = rootView;
    this.clubDate = clubDate;
    this.clubDesc = clubDesc;
    this.clubGoalScore = clubGoalScore;
    this.clubImg = clubImg;
    this.clubTitle = clubTitle;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListClubGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListClubGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root for bind, while parent still
    // shapes its layout params.
    View root = inflater.inflate(R.layout.list_club_gift_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListClubGiftItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is club_date, club_desc, club_goal_score, club_img, club_title, then view3. For
    // example, if both club_img and view3 are absent, the break at club_img fires first and only
    // that ID is reported.
    missingId: {
      id = R.id.club_date;
      AppCompatTextView clubDate = rootView.findViewById(id);
      if (clubDate == null) {
        break missingId;
      }

      id = R.id.club_desc;
      AppCompatTextView clubDesc = rootView.findViewById(id);
      if (clubDesc == null) {
        break missingId;
      }

      id = R.id.club_goal_score;
      AppCompatTextView clubGoalScore = rootView.findViewById(id);
      if (clubGoalScore == null) {
        break missingId;
      }

      id = R.id.club_img;
      AppCompatImageView clubImg = rootView.findViewById(id);
      if (clubImg == null) {
        break missingId;
      }

      id = R.id.club_title;
      AppCompatTextView clubTitle = rootView.findViewById(id);
      if (clubTitle == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a ConstraintLayout.
      return new ListClubGiftItemBinding((ConstraintLayout) rootView, clubDate, clubDesc,
          clubGoalScore, clubImg, clubTitle, view3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never get a partly bound item.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
