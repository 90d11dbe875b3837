/*
 * Shows the cart rows from the caller's list and lets the user change quantities or remove items,
 * writing each change to the cart database. Plus and minus read the current quantity from the
 * row's text, then update the model, the row total and the database through saveQty. The
 * subclass's setTotalPrice then recomputes the overall sum. Delete removes the item from the list
 * and the database, clears its added flag and tells MainActivity the new count and the changed
 * item. The activity passed in must be a MainActivity, because delete casts it.
 */
package ir.lanmerel.capoot.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import ir.lanmerel.capoot.R;
import ir.lanmerel.capoot.activity.MainActivity;
import ir.lanmerel.capoot.database.DataSourceAdapter;
import ir.lanmerel.capoot.model.ProductItem;
import ir.lanmerel.capoot.utils.Utilities;

import java.util.ArrayList;

public abstract class ShoppingCartAdapter extends RecyclerView.Adapter<ShoppingCartAdapter.ShoppingHolder> {
    private DataSourceAdapter db;
    private Activity activity;
    /**
     * The caller's list, edited in place by delete. Holder positions index into it.
     */
    ArrayList<ProductItem> list;

    public ShoppingCartAdapter(Activity activity, ArrayList<ProductItem> list) {
        this.activity = activity;
        this.list = list;
        db = new DataSourceAdapter(activity);
    }

    @Override
    public ShoppingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShoppingHolder(LayoutInflater.from(activity).inflate(R.layout.list_cart_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ShoppingHolder holder, int position) {
        ProductItem item = list.get(position);
        holder.name.setText(item.getTitle());
        // The cat view shows the sku.
        holder.cat.setText(item.getSku());
        holder.price.setText(item.getPriceString());
        holder.total.setText(item.getTotalPriceString());

        // Without an image address the row's earlier load is cleared: a recycled row shows the
        // placeholder, not the previous item's picture.
        if (item.getImageAddress() != null) {
            Glide.with(activity)
                    .load(item.getImageAddress())
                    .placeholder(R.drawable.placeholder)
                    .centerInside()
                    .into(holder.image);

        } else
            Glide.with(activity).clear(holder.image);

        // String.valueOf keeps the int from being taken as a resource id.
        holder.qty.setText(String.valueOf(item.getQuantity()));

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    class ShoppingHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView name;
        TextView cat;
        TextView price;
        TextView total;
        TextView weightTxt;
        AppCompatTextView qty;
        View plus;
        View minus;
        View delete;

        ShoppingHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.shopping_cart_item_image);
            name = itemView.findViewById(R.id.shopping_cart_item_name);
            cat = itemView.findViewById(R.id.shopping_cart_item_cat);
            price = itemView.findViewById(R.id.shopping_cart_item_price);
            total = itemView.findViewById(R.id.shopping_cart_item_total);
            weightTxt = itemView.findViewById(R.id.shopping_cart_item_weight);
            qty = itemView.findViewById(R.id.qty_text);
            plus = itemView.findViewById(R.id.increase);
            minus = itemView.findViewById(R.id.decrease);
            delete = itemView.findViewById(R.id.shopping_cart_item_delete);

            plus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // no position while the row is being removed
                    if (getAdapterPosition() == RecyclerView.NO_POSITION)
                        return;
                    // The new quantity comes from the row's displayed text, not from the model.
                    // For example, text "3" becomes 4, which is then set on the item, shown in the
                    // total and saved. Text that is not numeric skips the change but still
                    // recomputes the total.
                    String qtyValue = qty.getText().toString().trim();
                    ProductItem item = list.get(getAdapterPosition());
                    if (Utilities.isNumeric(qtyValue)) {
                        int val = Integer.parseInt(qtyValue) + 1;
                        qty.setText(String.valueOf(val));
                        item.setQuantity(val);
                        total.setText(item.getTotalPriceString());
                        // saveQty calls setTotalPrice as well, so one plus tap recomputes the
                        // total twice.
                        saveQty(item, val);
                    }
                    setTotalPrice();
                }
            });
            minus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // no position while the row is being removed
                    if (getAdapterPosition() == RecyclerView.NO_POSITION)
                        return;
                    String qtyValue = qty.getText().toString().trim();
                    ProductItem item = list.get(getAdapterPosition());
                    if (Utilities.isNumeric(qtyValue)) {
                        int val = Integer.parseInt(qtyValue) - 1;
                        // The quantity never drops below 1. Starting from "1" the value 0 returns
                        // early, with nothing changed and no total recomputed.
                        if (val <= 0) return;
                        qty.setText(String.valueOf(val));
                        item.setQuantity(val);
                        total.setText(item.getTotalPriceString());
                        saveQty(item, val);
                    }
                    setTotalPrice();
                }
            });
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is captured before removal because after notifyItemRemoved the
                    // holder no longer maps to that index (a second tap finds none).
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION)
                        return;
                    ProductItem item = list.get(position);
                    // The item is removed by object before the adapter is notified at the captured
                    // index.
                    list.remove(item);
                    notifyItemRemoved(position);
                    db.deleteCartItem(item.getId());
                    item.setAdded(false);
                    // This cast requires the hosting activity to be a MainActivity.
                    MainActivity sca = (MainActivity) activity;
                    // The badge receives the number of rows left after removal.
                    sca.updateBadgeNumber(list.size());
                    sca.notifyBasketItemChanged(item);
                    setTotalPrice();
                }
            });
        }
    }

    /**
     * Writes the quantity to the model and to the database row, then refreshes the overall total.
     */
    private void saveQty(ProductItem item, int val) {
        item.setQuantity(val);
        db.updateCartStuff(item, val);
        setTotalPrice();
    }

    /**
     * Implemented by the subclass to compute and show the cart total. It is called after every
     * change.
     */
    public abstract void setTotalPrice();
}
