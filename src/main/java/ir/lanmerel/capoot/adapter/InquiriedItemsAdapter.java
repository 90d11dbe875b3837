/*
 * Shows a list of products in a price inquiry. Each row carries a title, price, quantity and, when
 * the product has price options, a radio group of those options. Binding builds one radio button
 * per option and checks the one whose label matches the product's current label. Choosing an
 * option writes that option's price and label back into the shared `ProductItem`, then calls
 * `updateTotal`. Once `setEditable` has been called, rows created afterwards also get a delete
 * button, which keeps at least one product in the list.
 */
package ir.lanmerel.capoot.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import ir.lanmerel.capoot.R;
import ir.lanmerel.capoot.model.ClaimItem;
import ir.lanmerel.capoot.model.ProductItem;
import ir.lanmerel.capoot.utils.Utilities;

import java.util.ArrayList;

public class InquiriedItemsAdapter extends RecyclerView.Adapter<InquiriedItemsAdapter.OrderItemsViewHolder> {
    private final LayoutInflater layoutInflater;
    private ArrayList<ProductItem> products = new ArrayList<>();
    /**
     * Read only in the view holder constructor, so it affects holders created after `setEditable`,
     * not ones already built.
     */
    private boolean isEditable;


    public InquiriedItemsAdapter(Activity activity, ArrayList<ProductItem> products){
        layoutInflater=LayoutInflater.from(activity);
        this.products=products;
    }

    /**
     * Must be called before the list first creates its rows, since each holder decides once, when
     * built, whether to show and wire the delete button.
     */
    public void setEditable(){
        isEditable=true;
    }

    @NonNull
    @Override
    public InquiriedItemsAdapter.OrderItemsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OrderItemsViewHolder(layoutInflater.inflate(R.layout.list_inq_item_row, parent, false));
    }

    /**
     * A price above zero shows green with thousands separators plus the currency word; zero or
     * less shows red "not specified". For example, 0 gives the red text and 25000 gives the green
     * divided amount.
     */
    @Override
    public void onBindViewHolder(@NonNull InquiriedItemsAdapter.OrderItemsViewHolder holder, int position) {
        ProductItem order= products.get(position);
        holder.name.setText(order.getTitle());
        holder.price.setTextColor(Color.parseColor(order.getPrice()> 0 ? "#4CAF50" : "#ff4747"));
        if (order.getPrice()> 0)
            holder.price.setText(Utilities.addMoneyDivider(order.getPrice())+" تومان");
        else
            holder.price.setText("مشخص نشده");

        holder.qty.setText(order.getQuantityString());

        // Index of the option to check at the end; it stays 0 when no option label matches, so the
        // first option then wins.
        int chk=0;

        // Holders are recycled: the label shows again below only for a labelled product without
        // options.
        if (holder.label != null)
            holder.label.setVisibility(View.GONE);

        if(order.getPrices()!=null && order.getPrices().length>0) {
            holder.prices.setVisibility(View.VISIBLE);
            // Holders are recycled, so buttons from a previous binding, and the group's checked
            // id, must be dropped before new ones are added.
            holder.prices.clearCheck();
            holder.prices.removeAllViews();

            for(int i=0; i<order.getPrices().length; i++){
                ClaimItem claim = order.getPrices()[i];
                RadioButton rb=new RadioButton(holder.itemView.getContext());
                rb.setId(i);
                rb.setTypeface(holder.name.getTypeface());
                // button ids are derived from the product id plus the option index
                rb.setId(Integer.parseInt(order.getId())+i);
                rb.setText(claim.getLabel()+" (" + Utilities.addMoneyDividerCurrency(claim.getPrice())+")");
                holder.prices.addView(rb);
                // Case-insensitive match between the option label and the product's stored label
                // marks which option is the current choice.
                if(claim.getLabel().equalsIgnoreCase(order.getLabel())) {

                    chk=i;
                    rb.setChecked(true);
                    Log.d("hdb--", order.getLabel()+"is cec");
                }
                // The listener is attached after `setChecked`, so checking the matching option
                // during binding does not rewrite the price or call `updateTotal`.
                rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if(isChecked ){
                            holder.price.setText(Utilities.addMoneyDividerCurrency(claim.getPrice()));
                            // The option price is a string and must parse as an int, or this
                            // throws inside the click. From here on, the product itself carries
                            // the chosen price and label, so a later rebind shows them.
                            order.setPrice(Integer.parseInt(claim.getPrice()));
                            order.setLabel(claim.getLabel());
                            updateTotal();
                        }
                    }
                });

            }
        }
        else {

            if (order.getLabel() != null && holder.label!=null) {
                holder.label.setVisibility(View.VISIBLE);
                holder.label.setText(order.getLabel());

            }
            holder.prices.setVisibility(View.GONE);
            // a recycled row's buttons go too, or the check below could pick one of another product
            holder.prices.removeAllViews();
        }

        // Also runs when the group is hidden and empty. The matching option is already checked,
        // so this does nothing for it; when no label matched it checks the first option, whose
        // listener then takes its price and label.
        holder.prices.check(Integer.parseInt(order.getId())+chk);
    }

    /**
     * Does nothing here. It is called after an option is chosen and after a row is deleted, so an
     * overriding subclass can refresh a total at those points.
     */
    public void updateTotal() {
    }

    @Override
    public int getItemCount() {
        return products.size();
    }


    class  OrderItemsViewHolder extends RecyclerView.ViewHolder{

        TextView name,label,qty,price;
        RadioGroup prices;
        AppCompatImageView delete;

        OrderItemsViewHolder(View itemView) {
            super(itemView);
            name=itemView.findViewById(R.id.list_orderitem_name);
            label=itemView.findViewById(R.id.list_orderitem_label);
            qty=itemView.findViewById(R.id.list_orderitem_qty);
            price=itemView.findViewById(R.id.list_orderitem_price);
            prices=itemView.findViewById(R.id.list_orderitem_prices);
            delete=itemView.findViewById(R.id.list_orderitem_delete);
            // The delete button is shown and wired only if the adapter was editable when this
            // holder was built.
            delete.setVisibility(isEditable ? View.VISIBLE : View.GONE);
            if(isEditable)
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // no position while the row is being removed
                        if (getAdapterPosition() == RecyclerView.NO_POSITION)
                            return;
                        // A single remaining product cannot be deleted; a toast says at least one
                        // product is required to place an order.
                        if(products.size()>1) {
                            products.remove(getAdapterPosition());
                            notifyItemRemoved(getAdapterPosition());
                            updateTotal();
                        }
                        else
                            Toast.makeText(itemView.getContext(), "وجود حداقل یک محصول برای ثبت سفارش الزامی است!", Toast.LENGTH_SHORT).show();
                    }
                });
        }
    }
}
