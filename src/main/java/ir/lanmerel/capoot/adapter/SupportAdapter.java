/*
 * Lists support conversations. Each row shows the title, a one-letter icon tinted from a fixed set
 * of colours, the date, the status, the message and an optional priority tag. Row taps go to the
 * abstract onClicked with the tapped item, and delete removes one row from the caller's list.
 */
package ir.lanmerel.capoot.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ir.lanmerel.capoot.R;
import ir.lanmerel.capoot.model.SupportItem;

import java.util.ArrayList;

public abstract class SupportAdapter extends RecyclerView.Adapter<SupportAdapter.MyViewHolder> {
    /**
     * The empty starting list is replaced by the constructor argument.
     */
    private ArrayList<SupportItem> data = new ArrayList<>();
    /**
     * The seven colour resources that tint the icon, picked by row position.
     */
    private int[] colors = {R.color.random_color01, R.color.random_color02, R.color.random_color03,
            R.color.random_color04, R.color.random_color05, R.color.random_color06, R.color.random_color07};

    private LayoutInflater inflater;

    protected SupportAdapter(Context context, ArrayList<SupportItem> data) {
        this.inflater = LayoutInflater.from(context);
        this.data = data;
    }

    public abstract void onClicked(SupportItem item);

    /**
     * The position must be a valid index into the list; the item is removed from the caller's list
     * itself.
     */
    public void delete(int position) {
        data.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder viewHolder = null;
        View view = inflater.inflate(R.layout.row_support_conversation, parent, false);
        viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        SupportItem item = data.get(position);
        holder.title.setText(item.getTitle());
        // The icon shows the first character of the title.
        holder.icon.setText(String.valueOf(item.getTitle().charAt(0)));
        // Positions 0 to 6 each get their own colour, and position 7 onward all use the first. For
        // example, position 9 gives colors[0].
        holder.icon.setSupportBackgroundTintList(ContextCompat.getColorStateList(holder.itemView.getContext(), (position + 1 > colors.length) ? colors[0] : colors[position]));
        holder.date.setText(item.getDate());
        holder.status.setText(item.getStatus());
        holder.message.setText(item.getMessage());
        // Hiding the tag when there is no priority keeps a recycled row from showing an old one.
        holder.priority.setVisibility(item.getPriority()==null ? View.GONE : View.VISIBLE);
        if (item.getPriority()!=null) {
            holder.priority.setText(item.getPriority());
            // getPriorityColor is used directly as a colour value, not as a resource id.
            holder.priority.setBackgroundColor(item.getPriorityColor());
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        AppCompatTextView title;
        AppCompatTextView status;
        AppCompatTextView priority;
        AppCompatTextView message;
        AppCompatTextView date;
        AppCompatTextView icon;
        View view;

        MyViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            status = itemView.findViewById(R.id.status);
            priority = itemView.findViewById(R.id.priority);
            message = itemView.findViewById(R.id.message);
            date = itemView.findViewById(R.id.date);
            icon = itemView.findViewById(R.id.icon);
            view = itemView;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The tapped item is looked up by the holder's current adapter position.
            onClicked(data.get(getAdapterPosition()));
        }
    }
}
