/*
 * Shows a list of section headers and editable fields in a RecyclerView, picking the layout for
 * each entry by whether it is a FieldItem. Field rows show their value, or a prompt built from the
 * title when the value is empty. Tapping a field row stores its position in lastSelected and
 * passes the item to onEdit. Callers then write the edited value back through one of the update
 * methods, two of which rely on lastSelected from an earlier tap.
 */
package ir.lanmerel.capoot.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ir.lanmerel.capoot.R;
import ir.lanmerel.capoot.model.FieldHeaderItem;
import ir.lanmerel.capoot.model.FieldItem;

import java.util.ArrayList;

public class UserMngAdapter extends RecyclerView.Adapter<UserMngAdapter.UserMagViewholder> {

    private final int TYPE_ROW = 1;
    private final int TYPE_HEADER = 2;
    private Context context;
    private LayoutInflater layoutInflater;
    private ArrayList<FieldHeaderItem> items;
    private boolean disableClickable;

    /**
     * Stays -1 until a row is tapped, so updateLastSelected(String) and updateLastNextSelected
     * need a tap first or they index outside the list.
     */
    private int lastSelected = -1;


    public UserMngAdapter(Context context, ArrayList<FieldHeaderItem> items) {
        this.context = context;
        this.items = items;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * The two-argument constructor leaves disableClickable false, so its rows take taps.
     */
    public UserMngAdapter(Context context, ArrayList<FieldHeaderItem> items, boolean disableClickable) {
        this.context = context;
        this.items = items;
        layoutInflater = LayoutInflater.from(context);
        this.disableClickable = disableClickable;

    }

    @NonNull
    @Override
    public UserMagViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER)
            return new UserMngHeaderViewholder(layoutInflater.inflate(R.layout.list_field_header_row, parent, false));
        else {
            View view = layoutInflater.inflate(R.layout.list_field_row, parent, false);
            // When clicks are disabled, rows take neither touch nor focus, and onBindViewHolder
            // attaches no listener either.
            view.setClickable(!disableClickable);
            view.setFocusable(!disableClickable);
            return new UserMagViewholder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull UserMagViewholder holder, final int position) {

        // Headers only get their title; the value text, colour and tap listener apply to FieldItem
        // entries alone.
        final FieldHeaderItem item = items.get(position);
        holder.title.setText(item.getTitle());

        if (item instanceof FieldItem) {
            holder.value.setText(((FieldItem) item).getValue().isEmpty() ? String.format("برای وارد کردن %s کلیک کنید.", item.getTitle()) : ((FieldItem) item).getValue());
            holder.value.setTextColor(((FieldItem) item).getColor());

            // The listener keeps the position from this bind, so lastSelected is only correct
            // while the list has not shifted since the row was last bound.
            if (!disableClickable)
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        lastSelected = position;
                        onEdit((FieldItem) item);
                    }
                });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Any entry that is not a FieldItem, whatever its subclass, is drawn as a header.
        if (items.get(position) instanceof FieldItem)
            return TYPE_ROW;
        else
            return TYPE_HEADER;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class UserMagViewholder extends RecyclerView.ViewHolder {

        TextView title, value;

        UserMagViewholder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.user_msg_rowtitle);
            value = itemView.findViewById(R.id.user_msg_rowvalue);
        }
    }

    /**
     * Extends the row holder so onBindViewHolder can set the title through one type for both
     * layouts.
     */
    class UserMngHeaderViewholder extends UserMagViewholder {

        ImageView icon;

        UserMngHeaderViewholder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.user_msg_header);
            icon = itemView.findViewById(R.id.user_msg_icon);
        }
    }

    /**
     * Finds the first entry whose id matches ignoring case, updates it and stops. The match is
     * cast to FieldItem, so the id must belong to a row and not a header.
     */
    public void updateLastSelected(String id, String value) {

        for (int i = 0; i < items.size(); i++)
            if (items.get(i).getId().equalsIgnoreCase(id)) {
                FieldItem item = (FieldItem) items.get(i);
                item.setValue(value);

                // Redraws only the matched row, unlike the other two update methods, which redraw
                // the whole list.
                notifyItemChanged(items.indexOf(item));
                break;
            }
    }

    /**
     * Writes into the entry at the last tapped position, which must be a FieldItem.
     */
    public void updateLastSelected(String value) {

        FieldItem item = (FieldItem) items.get(lastSelected);
        item.setValue(value);

        notifyDataSetChanged();
    }

    /**
     * Writes into the entry just after the last tapped one, e.g. a tap at position 3 updates
     * position 4, which must exist and be a FieldItem.
     */
    public void updateLastNextSelected(String value) {

        FieldItem item = (FieldItem) items.get(lastSelected + 1);
        item.setValue(value);

        notifyDataSetChanged();
    }



    /**
     * Does nothing here; a subclass can override it to react to the tapped row.
     */
    public void onEdit(FieldItem item) {
    }
}
