/*
 * Binds a list of ProductItem rows into a row layout chosen by the caller. Each row shows the
 * title, an optional price, sku, label, quantity, cart marker and image, and a text filter narrows
 * the rows by title or sku. Two fields hold the data: listNofilter keeps the full data and list
 * holds what is shown. Both start as the same object, and publishResults swaps list on the main
 * thread. A row tap goes to onClicked. The basket button sends products with seller prices to
 * onAddCart; for other products it toggles them in the cart database itself, redraws the icon and
 * refreshes the basket through MainActivity.
 */
package ir.lanmerel.capoot.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import ir.lanmerel.capoot.R;
import ir.lanmerel.capoot.activity.MainActivity;
import ir.lanmerel.capoot.database.DataSourceAdapter;
import ir.lanmerel.capoot.model.ProductItem;

import java.util.ArrayList;
import java.util.List;

public class ProductsListAdapter extends RecyclerView.Adapter<ProductsListAdapter.ProductViewHolder> implements Filterable {

    private int lastPos = 0;
    /**
     * The shown list, which may be filtered. getItemCount, onBindViewHolder, both click handlers
     * and getList all read this field, so after a filter every position indexes into the filtered
     * list.
     */
    private List<ProductItem> list;
    /**
     * The full data. Filtering always starts from this list, so a shorter query after a longer one
     * can widen the results again.
     */
    private List<ProductItem> listNofilter;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Row layout inflated for every holder. It must contain the title and price views, because
     * name and price are used without null checks; the sku, label, quantity, added and basket
     * views may be missing.
     */
    private int layoutId;

    private DataSourceAdapter database;

    /**
     * When true the price text is never set and the price view is hidden. The three-argument
     * constructor leaves it false.
     */
    private boolean hidePrice;

    public ProductsListAdapter(Context context, List<ProductItem> data, int layoutId) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Both fields refer to the caller's list object itself, so until the first filter the
        // caller's later edits to it show up here.
        this.list = listNofilter = data;
        // The cart database is opened once per adapter and is used only by the basket button.
        this.database = new DataSourceAdapter(context);
        this.layoutId=layoutId;
    }

    public ProductsListAdapter(Context context, List<ProductItem> data, int layoutId,boolean hidePrice){
        this(context,data,layoutId);
        this.hidePrice=hidePrice;
    }


    @Override
    public ProductsListAdapter.ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(layoutId, parent, false);
        ProductsListAdapter.ProductViewHolder viewHolder = new ProductsListAdapter.ProductViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ProductsListAdapter.ProductViewHolder holder, int position) {
        ProductItem currentProduct = list.get(position);
        holder.name.setText(currentProduct.getTitle());
// The price colour depends on getTime(): a value of zero or less picks the first colour, and any
// positive value picks the second.
if(!hidePrice){
    holder.price.setText(currentProduct.getPriceString());

    holder.price.setTextColor(Color.parseColor(currentProduct.getTime() <= 0 ? "#86959C" : "#10B861"));
}

        if(holder.sku!=null)
        holder.sku.setText(currentProduct.getSku());


        // The else belongs to the inner if. When a layout has a label view, a product without a
        // label hides it, so a recycled row does not keep the previous label.
        if (holder.label != null) if (currentProduct.getLabel() != null) {
            holder.label.setVisibility(View.VISIBLE);
            holder.label.setText(currentProduct.getLabel());
            // The label is compared with one fixed text, ignoring case. A match gets the green
            // rounded background and any other label gets the accent background.
            holder.label.setBackgroundResource(currentProduct.getLabel().equalsIgnoreCase("شرکتی") ? R.drawable.round_rect_green : R.drawable.round_rect_accent_dk);

        } else {
            holder.label.setVisibility(View.GONE);
        }
        // This marker is optional in the layout. It is shown only while the product is in the
        // cart.
        View added = holder.itemView.findViewById(R.id.added);
        if (added != null)
            holder.itemView.findViewById(R.id.added).setVisibility(!currentProduct.isAdded() ? View.GONE : View.VISIBLE);
        if (holder.quantity != null)
            holder.quantity.setText(currentProduct.getQuantityString());


        if(hidePrice){
            holder.price.setVisibility(View.GONE);
        }

        // holder.status caches the cart state last drawn on this row, and the icon is redrawn only
        // when the product's state differs. A new holder starts at false, so binding a product
        // that is not in the cart leaves the button as it was inflated.
        if (holder.status != currentProduct.isAdded()){
            cartIconUpdate(currentProduct, holder.addToBasket, currentProduct.isAdded());
            holder.status = currentProduct.isAdded();
        }
        // With a null image address the row's earlier load is cleared, so a recycled row shows the
        // placeholder and not the previous product's image.
        if (currentProduct.getImageAddress() != null) {
            Glide.with(context)
                    .load(currentProduct.getImageAddress())
                    .placeholder(R.drawable.placeholder)
                    .centerInside()
                    .into(holder.image);
        } else
            Glide.with(context).clear(holder.image);
    }




    @Override
    public int getItemCount() {
        // Counts the shown list, so the count drops after a narrowing filter.
        return list.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                String charString = charSequence.toString();
                List<ProductItem> shown;

                // Queries shorter than two characters, including an empty one, bring back the full
                // list. For example "a" shows everything, while "ab" starts filtering.
                if (charString.isEmpty() || charString.length() < 2) {
                    shown = listNofilter;
                } else {
                    ArrayList<ProductItem> filteredList = new ArrayList<>();
                    for (ProductItem row : listNofilter) {
                        // A row matches when the query appears anywhere in its title or its sku.
                        // The match ignores case, so "AB" matches a sku of "xab1".
                        if (row.getTitle().toLowerCase().contains(charString.toLowerCase()) || (row.getSku()).toLowerCase().contains(charString.toLowerCase()))
                            filteredList.add(row);
                    }

                    // The adapter's list is replaced in publishResults, on the main thread with
                    // its notify.
                    shown = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = shown;
                return filterResults;
            }

            // Runs on the main thread. It replaces the list reference and redraws every row,
            // because the filtered set can differ anywhere.
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                list = (List<ProductItem>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    private void setAnimation(View viewToAnimate, int position) {
        if (position > lastPos) {
            ScaleAnimation animation = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.8f);
            animation.setDuration(300);
            viewToAnimate.startAnimation(animation);
            lastPos = position;
        }
    }

    /**
     * Returns the list currently shown, which may be filtered. It is the same object the adapter
     * reads.
     */
    public List<ProductItem> getList() {
        return list;
    }

    class ProductViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView price;
        TextView sku;
        TextView label;
        TextView quantity;
        TextView regularPrice;
        ImageView image;
        ImageView addToBasket;
        /**
         * The cart state last drawn on addToBasket. onBindViewHolder and the basket click both
         * update it.
         */
        boolean status;

        /**
         * Views missing from the layout come back null from findViewById.
         */
        ProductViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.list_prod_title);
            price = itemView.findViewById(R.id.list_prod_price);
            sku = itemView.findViewById(R.id.list_prod_sku);
            label = itemView.findViewById(R.id.list_prod_label);
            quantity = itemView.findViewById(R.id.list_prod_quantity);
            regularPrice = itemView.findViewById(R.id.list_prod_regular_price);
            image = itemView.findViewById(R.id.list_prod_image);
            addToBasket = itemView.findViewById(R.id.add_to_basket);

            // The click handler reads the current adapter position, so it follows the row after a
            // filter or a move; there is none while a change waits for its layout pass.
            itemView.setOnClickListener(view -> {
                if (getAdapterPosition() != RecyclerView.NO_POSITION)
                    onClicked(list.get(getAdapterPosition()));
            });

            if (addToBasket != null)
                addToBasket.setOnClickListener(view -> {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION)
                        return;
                    ProductItem currentProduct = list.get(getAdapterPosition());
                    // A product with sellers' prices goes in or out through the seller's choice
                    if (currentProduct.getPrices() != null) {
                        onAddCart(currentProduct, 1);
                        return;
                    }

                    // Products without seller prices toggle directly. One not yet added goes into
                    // the cart with quantity 1; one already added is deleted by id.
                    if (!currentProduct.isAdded())
                        database.addShoppingCartItem(currentProduct, 1);
                    else
                        database.deleteCartItem(currentProduct.getId());

                    // The added flag is read back from the database instead of being assumed from
                    // the toggle. Icon and status then follow the stored state, so the next bind
                    // does not redraw.
                    currentProduct.setAdded(database.isStuffInCart(currentProduct.getId()));

                   cartIconUpdate(currentProduct, addToBasket, currentProduct.isAdded());
                    status = currentProduct.isAdded();

                   // The basket summary is refreshed through the static MainActivity.mainActivity
                   // field.
                   MainActivity.mainActivity.updateBasket();
                });
        }
    }
    /**
     * Tap hook that is empty in this class; onAddCart below works the same way.
     */
    public void onClicked(ProductItem currentProduct) {
    }

    public void onAddCart(ProductItem currentProduct, int quantity) {

    }

    /**
     * Also writes the state into the product's added flag, so the model and the icon agree. A
     * layout without a basket view returns before the product is touched.
     */
    private void cartIconUpdate(final ProductItem currentProduct, ImageView addToBasket, final boolean status) {
        if(addToBasket==null)
            return;
        if (status) {
            currentProduct.setAdded(true);
            addToBasket.setBackgroundResource(R.drawable.rect_remove_basket);
            addToBasket.setImageResource(R.drawable.ic_delete);
        } else {
            currentProduct.setAdded(false);
            addToBasket.setBackgroundResource(R.drawable.rect_add_basket);
            addToBasket.setImageResource(R.drawable.ic_add);
        }
    }
}
