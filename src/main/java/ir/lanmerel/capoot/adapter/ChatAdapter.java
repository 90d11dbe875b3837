/*
 * Renders a chat list in two balloon layouts, with null entries standing for loading rows that
 * show only a progress view. getItemViewType returns 2 for null entries and for messages without a
 * user, and 1 otherwise; onCreateViewHolder then inflates the matching balloon. Binding fills in
 * the elapsed time, the message with HTML tags removed, the sender and the sending state, and
 * hands taps to the subclass.
 */
package ir.lanmerel.capoot.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.lanmerel.capoot.R;
import ir.lanmerel.capoot.model.ChatItem;
import ir.lanmerel.capoot.utils.Utilities;

import java.util.ArrayList;

public abstract class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.MyViewHolder> {
    /**
     * Holds the caller's list itself, so entries added from outside need a matching notify call.
     */
    ArrayList<ChatItem> data = new ArrayList<>();
    Context context;
    private LayoutInflater inflater;

    public ChatAdapter(Context context, ArrayList<ChatItem> data) {
        inflater = LayoutInflater.from(context);
        this.data = data;
        this.context = context;
    }

    /**
     * Removes the entry and notifies only that position, so the rows below slide up; the position
     * must lie within the list.
     */
    public void delete(int position) {
        data.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // getItemViewType returns 2 for null entries and for messages without a user.
        if (viewType == 2)
            view = inflater.inflate(R.layout.row_chat_ballon_me, parent, false);
        else
            view = inflater.inflate(R.layout.row_chat_ballon, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // null entries (loading rows) and messages without a user use the "me" layout
        if (data.get(position) == null)
            return 2;
        if (data.get(position).getUser() == null)
            return 2;

        return 1;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final ChatItem item = data.get(position);

        if (item == null) {
            // Loading row: only the spinner shows, and the rest of the bind is skipped.
            holder.progress.setVisibility(View.VISIBLE);
            holder.layout.setVisibility(View.GONE);
            return;
        }
        // a holder recycled from a loading row shows the balloon again
        holder.progress.setVisibility(View.GONE);
        holder.layout.setVisibility(View.VISIBLE);

        // A message without a date gets empty text, so a recycled holder does not keep the
        // previous time.
        if (item.getDate() != null)
            holder.title.setText(Utilities.getPassedTime(item.getDate()));
        else
            holder.title.setText("");

        holder.message.setText(Utilities.removeHtmlTags(item.getMessage()));
        // A missing username gives empty text; otherwise a fixed label comes before the name.
        holder.sender.setText(item.getUsername() == null?"":"ارسال شده توسط "+item.getUsername());

        // The clock icon shows only while sending; a recycled holder drops it for a sent message.
        if (item.isSending())
            holder.sendIcon.setImageResource(R.drawable.ic_time);
        else
            holder.sendIcon.setImageDrawable(null);

        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClicked(item);
            }
        });
    }

    /**
     * Receives the bound message when its row is tapped; loading rows get no listener from this
     * bind.
     */
    public abstract void onClicked(ChatItem item);

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title, message, sender;
        LinearLayout layout;
        ImageView sendIcon;
        View progress;
        View view;

        MyViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            message = itemView.findViewById(R.id.message);
            sender = itemView.findViewById(R.id.sender);
            sendIcon = itemView.findViewById(R.id.send_icon);
            layout = itemView.findViewById(R.id.ballon);
            progress = itemView.findViewById(R.id.progress);
            view = itemView;
        }
    }
}
