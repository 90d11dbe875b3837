/*
 * Lists price inquiries, each row showing the inquiry's id string, status, date, time and product
 * count. Tapping a row passes the matching `PriceInquiresItem` to `onItemClicked`, which does
 * nothing here and is meant to be overridden by the caller.
 */
package ir.lanmerel.capoot.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ir.lanmerel.capoot.R;
import ir.lanmerel.capoot.model.PriceInquiresItem;

import java.util.ArrayList;

public class PriceInquiresAdapter extends RecyclerView.Adapter<PriceInquiresAdapter.OrderItemsViewHolder> {
    private final LayoutInflater layoutInflater;
    /**
     * Replaced by the constructor's list, which the adapter then reads directly, so later changes
     * to that list show up once the adapter is notified.
     */
    private ArrayList<PriceInquiresItem> priceInquiresItems = new ArrayList<>();


    public PriceInquiresAdapter(Activity activity, ArrayList<PriceInquiresItem> priceInquiresItems){
        layoutInflater=LayoutInflater.from(activity);
        this.priceInquiresItems=priceInquiresItems;
    }

    @NonNull
    @Override
    public PriceInquiresAdapter.OrderItemsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OrderItemsViewHolder(layoutInflater.inflate(R.layout.list_price_inquires_item, parent, false));
    }

    /**
     * Fills the five text views straight from the item's getters, with no formatting or visibility
     * changes.
     */
    @Override
    public void onBindViewHolder(@NonNull PriceInquiresAdapter.OrderItemsViewHolder holder, int position) {
        PriceInquiresItem priceInquiresItem= priceInquiresItems.get(position);
        holder.id.setText(priceInquiresItem.getIdStr());
        holder.status.setText(priceInquiresItem.getStatus());
        holder.date.setText(priceInquiresItem.getDate());
        holder.time.setText(priceInquiresItem.getTime());
        holder.count.setText(priceInquiresItem.getProductsCount());
    }

    @Override
    public int getItemCount() {
        return priceInquiresItems.size();
    }


    class  OrderItemsViewHolder extends RecyclerView.ViewHolder{

        TextView id,status,date,time,count;

        OrderItemsViewHolder(View itemView) {
            super(itemView);
            id = itemView.findViewById(R.id.price_inquires_id);
            status = itemView.findViewById(R.id.price_inquires_status);
            date =itemView.findViewById(R.id.price_inquires_date);
            time =itemView.findViewById(R.id.price_inquires_time);
            count =itemView.findViewById(R.id.price_inquires_count);

            // The clicked item is looked up by the holder's current adapter position, so it
            // follows the row even after items are inserted or removed.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClicked(priceInquiresItems.get(getAdapterPosition()));
                }
            });
        }
    }

    /**
     * Empty hook called with the tapped inquiry; an overriding subclass decides what a tap does.
     */
    public void onItemClicked(PriceInquiresItem priceInquiresItem) {

    }
}
