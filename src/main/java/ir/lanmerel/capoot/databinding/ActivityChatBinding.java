/*
 * Holds typed references to the chat layout's root and five child views: the input field, the
 * new-message label, the progress bar, the message list and the send button. Both inflate
 * overloads end in bind, which looks the five up in a fixed order and builds the binding only when
 * all are found. The labelled block sends every failed lookup to one shared error path, where id
 * still holds the missing view's id.
 */
package ir.lanmerel.capoot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ir.lanmerel.capoot.R;

/**
 * Binding for activity_chat: the messages of one ticket and the input row; the toolbar is found
 * by id.
 */
public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText input;

  @NonNull
  public final TextView newChatMessage;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView send;

  private ActivityChatBinding(@NonNull LinearLayout rootView, @NonNull EditText input,
      @NonNull TextView newChatMessage, @NonNull ProgressBar progress,
      @NonNull RecyclerView recyclerView, @NonNull ImageView send) {
    this.rootView = rootView;
    this.input = input;
    this.newChatMessage = newChatMessage;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.send = send;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached so bind receives the layout root itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that after a break it names exactly the view that was not
    // found; if input and newChatMessage are found but progress is null, the exception names
    // progress.
    missingId: {
      id = R.id.input;
      EditText input = rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      id = R.id.newChatMessage;
      TextView newChatMessage = rootView.findViewById(id);
      if (newChatMessage == null) {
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

      id = R.id.send;
      ImageView send = rootView.findViewById(id);
      if (send == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed, so every field of the new binding is non-null.
      return new ActivityChatBinding((LinearLayout) rootView, input, newChatMessage, progress,
          recyclerView, send);
    }
    // Reached only through a break; a full pass returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
