/*
 * Binds the club screen layout to typed references for its three text views, progress bar and
 * recycler view under a ConstraintLayout root. Both inflate overloads end in bind. bind finds each
 * child by id in a fixed order and either builds the instance or throws, naming the first missing
 * id, so an instance exists only when every view was found.
 */
package ir.lanmerel.capoot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ir.lanmerel.capoot.R;

public final class ActivityClubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView history;

  @NonNull
  public final TextView myGifts;

  @NonNull
  public final TextView myScore;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityClubBinding(@NonNull ConstraintLayout rootView, @NonNull TextView history,
      @NonNull TextView myGifts, @NonNull TextView myScore, @NonNull ProgressBar progress,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.history = history;
    this.myGifts = myGifts;
    this.myScore = myScore;
    this.progress = progress;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Hands back the exact view that bind received, for a caller to pass to setContentView or to
    // add to a container.
    return rootView;
  }

  @NonNull
  public static ActivityClubBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here because an attached inflate returns the parent, while bind needs the new
    // root. The parent still supplies layout params, and attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_club, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClubBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.history;
      TextView history = rootView.findViewById(id);
      if (history == null) {
        break missingId;
      }

      id = R.id.my_gifts;
      TextView myGifts = rootView.findViewById(id);
      if (myGifts == null) {
        break missingId;
      }

      id = R.id.my_score;
      TextView myScore = rootView.findViewById(id);
      if (myScore == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new ActivityClubBinding((ConstraintLayout) rootView, history, myGifts, myScore,
          progress, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
