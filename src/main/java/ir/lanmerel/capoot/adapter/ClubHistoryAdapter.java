/*
 * Lists club score history entries in the order-item row layout, reusing its name, quantity and
 * price views for the title, the type label and the amount.
 */
package ir.lanmerel.capoot.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.lanmerel.capoot.R;
import ir.lanmerel.capoot.model.ClubHistoryItem;

import java.util.ArrayList;

public class ClubHistoryAdapter extends RecyclerView.Adapter<ClubHistoryAdapter.OrderItemsViewHolder> {
    private final LayoutInflater layoutInflater;
    private ArrayList<ClubHistoryItem> clubHistoryItems = new ArrayList<>();

    public ClubHistoryAdapter(Activity activity, ArrayList<ClubHistoryItem> clubHistoryItems) {
        layoutInflater = LayoutInflater.from(activity);
        this.clubHistoryItems = clubHistoryItems;
    }

    @Override
    public OrderItemsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderItemsViewHolder(layoutInflater.inflate(R.layout.list_order_item_row, parent, false));
    }

    @Override
    public void onBindViewHolder(OrderItemsViewHolder holder, int position) {
        ClubHistoryItem clubHistoryItem = clubHistoryItems.get(position);
        holder.name.setText(clubHistoryItem.getTitle());
        // Type 1 colours the amount green and any other type red; the colour is set on every bind,
        // so a recycled row never keeps its old one.
        holder.amount.setTextColor(Color.parseColor(clubHistoryItem.getType() == 1 ? "#4CAF50" : "#ff4747"));
        holder.amount.setText(clubHistoryItem.getAmount());
        holder.type.setText(clubHistoryItem.getTypeStr());

    }

    @Override
    public int getItemCount() {
        return clubHistoryItems.size();
    }

    static class OrderItemsViewHolder extends RecyclerView.ViewHolder {
        TextView name, type, amount;

        OrderItemsViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.list_orderitem_name);
            // The quantity view carries the type label and the price view the amount.
            type = itemView.findViewById(R.id.list_orderitem_qty);
            amount = itemView.findViewById(R.id.list_orderitem_price);
        }
    }
}
