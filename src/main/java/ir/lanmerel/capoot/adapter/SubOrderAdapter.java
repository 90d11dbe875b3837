/*
 * Lists orders, showing each order's id, its status and one action button. The button's text and
 * handler depend on the order's state and lead to subDelivery, subPaymentRequest or
 * subRateRequest, which are empty in this class. Tapping a row opens OrderDetailsActivity with the
 * order as an extra. delete and add change the caller's list and notify the adapter of that single
 * row.
 */
package ir.lanmerel.capoot.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.lanmerel.capoot.R;
import ir.lanmerel.capoot.activity.product.OrderDetailsActivity;
import ir.lanmerel.capoot.model.OrderItem;

import java.util.List;

public class SubOrderAdapter extends RecyclerView.Adapter<SubOrderAdapter.OrderViewHolder> {

    private Activity activity;
    private List<OrderItem> orders;
    private LayoutInflater inflater;

    private int lastPos = 0;

    public SubOrderAdapter(Activity activity, List<OrderItem> data) {
        this.inflater = LayoutInflater.from(activity);
        this.activity = activity;
        this.orders = data;
    }

    /**
     * The position must be a valid index into the list; the row is removed from the caller's list
     * itself.
     */
    public void delete(int position) {
        orders.remove(position);
        notifyItemRemoved(position);
    }

    public void add(OrderItem stuff) {
        orders.add(stuff);
        // After the append the count already includes the new order, so count minus one is its
        // index. For example, 3 orders become 4 and row 3 is inserted.
        notifyItemInserted(getItemCount() - 1);
    }

    @Override
    public SubOrderAdapter.OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.list_sub_order_item, parent, false);
        SubOrderAdapter.OrderViewHolder viewHolder = new SubOrderAdapter.OrderViewHolder(view);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(SubOrderAdapter.OrderViewHolder holder, int position) {
        OrderItem currentOrderItem = orders.get(position);
        // The order id follows a fixed text prefix.
        holder.name.setText("سفارش شماره #" + currentOrderItem.getId());
        holder.status.setText(currentOrderItem.getStatus());

        // Any order that is not completed, or that isNotRated() reports true for, takes the first
        // branch. The else branch runs only for a "wc-completed" order whose isNotRated() is
        // false.
        if (currentOrderItem.isNotRated() || !currentOrderItem.getStatusEn().equalsIgnoreCase("wc-completed")) {
            // This uses contains, not an exact match, so any status key holding this text gets the
            // delivery button.
            if (currentOrderItem.getStatusEn().contains("on-shipment")) {
                holder.button.setVisibility(View.VISIBLE);
                holder.button.setText("تحویل بار");
                holder.button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        subDelivery(currentOrderItem);
                    }
                });
            } else if (currentOrderItem.getStatusEn().equalsIgnoreCase("wc-pending")) {
                // The text is set here too, or a recycled row keeps its last action's text
                holder.button.setText("پرداخت کنید");
                holder.button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        subPaymentRequest(currentOrderItem);
                    }
                });
                holder.button.setVisibility(View.VISIBLE);
            } else {
                // Clearing the listener and hiding the button keeps a recycled row from showing
                // the previous order's action. This also covers a completed order with
                // isNotRated() true.
                holder.button.setOnClickListener(null);
                holder.button.setVisibility(View.GONE);

            }
        } else {
            // For example, status "wc-completed" with isNotRated() false shows this button.
            holder.button.setText("به فروشنده امتیاز دهید");
            holder.button.setVisibility(View.VISIBLE);
            holder.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    subRateRequest(currentOrderItem);
                }
            });
        }
    }

    /**
     * Action hook that is empty in this class; subRateRequest and subDelivery work the same way.
     */
    public void subPaymentRequest(OrderItem orderItem) {

    }

    public void subRateRequest(OrderItem orderItem) {

    }

    public void subDelivery(OrderItem orderItem) {

    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    private void setAnimation(View viewToAnimate, int position) {
        if (position > lastPos) {

            ScaleAnimation animation = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.8f);
            animation.setDuration(300);
            viewToAnimate.startAnimation(animation);
            lastPos = position;

        }
    }

    class OrderViewHolder extends RecyclerView.ViewHolder {

        TextView name;
        TextView status;
        TextView button;

        OrderViewHolder(View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.sub_order_id);
            status = itemView.findViewById(R.id.sub_order_seller);
            // The action button is a TextView; bind sets its text, visibility and listener for
            // each order.
            button = itemView.findViewById(R.id.sub_order_button);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // no position while the row is being removed or laid out anew
                    if (getAdapterPosition() == RecyclerView.NO_POSITION)
                        return;
                    Intent intent = new Intent(activity, OrderDetailsActivity.class);
                    // The order goes into the intent under the key "order", so OrderItem must be
                    // Serializable or Parcelable.
                    intent.putExtra("order", orders.get(getAdapterPosition()));
                    activity.startActivity(intent);
                }
            });
        }
    }
}
