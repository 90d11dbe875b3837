/*
 * Shows the products of an order with title, price, optional label and quantity text. In editable
 * mode it adds a delete button per row. The shared list is modified in place by deletions, which
 * must leave at least one product. `setEditable` only affects rows created after it is called,
 * because each holder reads the flag once in its constructor.
 */
package ir.lanmerel.capoot.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import ir.lanmerel.capoot.R;
import ir.lanmerel.capoot.model.ProductItem;
import ir.lanmerel.capoot.utils.Utilities;

import java.util.ArrayList;

public class OrderItemsAdapter extends RecyclerView.Adapter<OrderItemsAdapter.OrderItemsViewHolder> {
    private final LayoutInflater layoutInflater;
    private ArrayList<ProductItem> products = new ArrayList<>();
    /**
     * Read only when a view holder is built, so `setEditable` must come before the list creates
     * its rows.
     */
    private boolean isEditable;


    public OrderItemsAdapter(Activity activity, ArrayList<ProductItem> products){
        layoutInflater=LayoutInflater.from(activity);
        this.products=products;
    }

    public void setEditable(){
        isEditable=true;
    }

    @NonNull
    @Override
    public OrderItemsAdapter.OrderItemsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OrderItemsViewHolder(layoutInflater.inflate(R.layout.list_order_item_row, parent, false));
    }

    /**
     * Price colour and text follow the same rule as the inquiry list: above zero shows green with
     * dividers and the currency word, otherwise red "not specified". For example, a price of 0
     * shows red.
     */
    @Override
    public void onBindViewHolder(@NonNull OrderItemsAdapter.OrderItemsViewHolder holder, int position) {
        ProductItem order= products.get(position);
        holder.name.setText(order.getTitle());
        holder.price.setTextColor(Color.parseColor(order.getPrice()> 0 ? "#4CAF50" : "#ff4747"));
        if (order.getPrice()> 0)
            holder.price.setText(Utilities.addMoneyDivider(order.getPrice())+" تومان");
        else
            holder.price.setText("مشخص نشده");

        // The label view may be absent from the layout. When present, it is shown only for a
        // non-null label and hidden otherwise, so a recycled row drops an old label.
        if(holder.label!=null){
            if(order.getLabel()!=null){
                holder.label.setVisibility(View.VISIBLE);
                holder.label.setText(order.getLabel());
            }else
                holder.label.setVisibility(View.GONE);
        }

        holder.qty.setText(order.getQuantityString());
    }

    @Override
    public int getItemCount() {
        return products.size();
    }


    class  OrderItemsViewHolder extends RecyclerView.ViewHolder{

        TextView name,label,qty,price;
        AppCompatImageView delete;

        OrderItemsViewHolder(View itemView) {
            super(itemView);
            name=itemView.findViewById(R.id.list_orderitem_name);
            label=itemView.findViewById(R.id.list_orderitem_label);
            qty=itemView.findViewById(R.id.list_orderitem_qty);
            price=itemView.findViewById(R.id.list_orderitem_price);
            delete=itemView.findViewById(R.id.list_orderitem_delete);
            delete.setVisibility(isEditable ? View.VISIBLE : View.GONE);
            if(isEditable)
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With only one product left, deletion is refused and a toast asks for at
                        // least one product. Otherwise the item is removed from the shared list
                        // and the view is told which row left.
                        if(products.size()>1) {
                            products.remove(getAdapterPosition());
                            notifyItemRemoved(getAdapterPosition());
                        }
                        else
                            Toast.makeText(itemView.getContext(), "وجود حداقل یک محصول برای ثبت سفارش الزامی است!", Toast.LENGTH_SHORT).show();
                    }
                });
        }
    }
}
