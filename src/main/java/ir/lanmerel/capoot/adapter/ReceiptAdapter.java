/*
 * Shows a read-only receipt: each ProductItem fills a list_receipt_row with its title, price and
 * quantity. The adapter keeps the list passed in by the caller and handles no clicks.
 */
package ir.lanmerel.capoot.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.lanmerel.capoot.R;
import ir.lanmerel.capoot.model.ProductItem;
import ir.lanmerel.capoot.utils.Utilities;

import java.util.ArrayList;

public class ReceiptAdapter extends RecyclerView.Adapter<ReceiptAdapter.OrderItemsViewHolder> {
    /**
     * The empty starting list is replaced by the constructor argument, so the adapter always reads
     * the caller's list object.
     */
    private ArrayList<ProductItem> products = new ArrayList<>();
    private LayoutInflater layoutInflater;

    public ReceiptAdapter(Activity activity, ArrayList<ProductItem> products) {
        layoutInflater = LayoutInflater.from(activity);
        this.products = products;
    }

    @Override
    public OrderItemsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderItemsViewHolder(layoutInflater.inflate(R.layout.list_receipt_row, parent, false));
    }

    @Override
    public void onBindViewHolder(OrderItemsViewHolder holder, int position) {
        ProductItem order = products.get(position);
        holder.name.setText(order.getTitle());
        // The price goes through Utilities.addMoneyDivider. The quantity is turned into text with
        // String.valueOf, because setText with a plain int would be read as a string resource id.
        holder.price.setText(Utilities.addMoneyDivider(order.getPrice()));
        holder.qty.setText(String.valueOf(order.getQuantity()));
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    class OrderItemsViewHolder extends RecyclerView.ViewHolder {

        // Views
        TextView name;
        TextView qty;
        TextView price;

        OrderItemsViewHolder(View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.list_orderitem_name);
            qty = itemView.findViewById(R.id.list_orderitem_qty);
            price = itemView.findViewById(R.id.list_orderitem_price);

        }
    }
}
