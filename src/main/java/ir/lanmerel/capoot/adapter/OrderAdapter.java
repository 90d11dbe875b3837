/*
 * Shows a user's orders, one card each, with id, price, payment method, date, optional duration
 * and status. Each card also has an action button whose text and click depend on rating, status
 * and payment method. `paymentRequest`, `rateRequest` and `delivery` are empty hooks that the
 * action buttons call. A card with sub-orders builds a nested `SubOrderAdapter` whose own
 * callbacks forward to these same hooks, so one subclass override covers both levels. Tapping the
 * card or its "more" view opens `OrderDetailsActivity` with the order in the "order" extra. Rows
 * scale in the first time each position beyond the highest one seen so far is bound.
 */
package ir.lanmerel.capoot.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.lanmerel.capoot.R;
import ir.lanmerel.capoot.activity.product.OrderDetailsActivity;
import ir.lanmerel.capoot.databinding.ListOrderRowBinding;
import ir.lanmerel.capoot.model.OrderItem;

import java.util.List;

public  class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.OrderViewHolder> {

    private List<OrderItem> orders;
    private LayoutInflater inflater;
    private Activity activity;
    /**
     * Highest position already animated; only positions above it animate. Because it starts at 0,
     * the first row is never animated.
     */
    private int lastPos = 0;

    public OrderAdapter(Activity activity, List<OrderItem> data){
        inflater=LayoutInflater.from(activity);
        this.activity=activity;
        this.orders =data;
    }

    /**
     * Removes the order from the shared list and tells the view, so the rows after it shift up by
     * one.
     */
    public void delete(int position) {
        orders.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * The new order goes to the end, so its index is the new count minus one; for 3 orders it is
     * notified at index 3.
     */
    public void add(OrderItem stuff) {
        orders.add(stuff);
        notifyItemInserted(getItemCount() - 1);
    }

    /**
     * Empty hook, reached from an order's or sub-order's pay button; a subclass overrides it to
     * start payment.
     */
    public void paymentRequest(OrderItem orderItem){

    }

    public void rateRequest(OrderItem orderItem){

    }

    public void delivery(OrderItem orderItem){

    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
       View view = inflater.inflate(R.layout.list_order_row,parent,false);
        return new OrderViewHolder(view);
    }

    /**
     * The payment and English status strings must be non-null, since methods are called on them.
     * Each bind resets visibility, text and listeners, so a recycled card keeps nothing from its
     * previous order.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder holder, final int position) {
        setAnimation( holder.itemView, position);

        final OrderItem currentOrderItem= orders.get(position);

        Log.d("hdb---ppp", currentOrderItem.getPayment());

         holder.binding.orderIdLabel.setText("سفارش شماره : #"+currentOrderItem.getId());
         holder.binding.orderPrice.setText(currentOrderItem.getPrice());
         holder.binding.orderPayment.setText(currentOrderItem.getPaymentFa());
         holder.binding.orderDate.setText(currentOrderItem.getDate());


        if(currentOrderItem.getDuration()!=null) {
            holder.binding.orderDurationLabel.setVisibility(View.VISIBLE);
            holder.binding.orderDuration.setVisibility(View.VISIBLE);
            holder.binding.orderDuration.setText(currentOrderItem.getDuration());
        }
        else{
            holder.binding.orderDurationLabel.setVisibility(View.GONE);
            holder.binding.orderDuration.setVisibility(View.GONE);
        }

        holder.binding.orderStatus.setText(currentOrderItem.getStatus());
        holder.binding.orderStatus.setSelected(true);
        holder.binding.orderStatus.setVisibility(View.VISIBLE);

        holder.binding.orderMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(activity, OrderDetailsActivity.class);
                intent.putExtra("order",currentOrderItem);
                activity.startActivity(intent);
            }
        });

        // Button choice goes in order: first rating, when `isNotRated()` is false and status is
        // "wc-completed". Next is delivery confirmation, when status contains "on-shipment". Then
        // payment, when the order is "wc-pending", or paid cash on delivery ("cod") and not
        // "wc-cancelled". Otherwise the button is hidden. For example, a "cod" order in
        // "wc-processing" gets the pay-via-gateway text.
        boolean isCodPayment=currentOrderItem.getPayment().equalsIgnoreCase("cod");
        String statusEn=currentOrderItem.getStatusEn();
        if (!currentOrderItem.isNotRated() && statusEn.equalsIgnoreCase("wc-completed")) {
            holder.binding.orderB2.setText("به فروشنده امتیاز دهید");
            holder.binding.orderB2.setVisibility(View.VISIBLE);
            holder.binding.orderB2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rateRequest(currentOrderItem);
                }
            });
        }
        else
        if (statusEn.contains("on-shipment")){
            holder.binding.orderB2.setVisibility(View.VISIBLE);
            holder.binding.orderB2.setText("تایید تحویل بار");
            holder.binding.orderB2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    delivery(currentOrderItem);
                }
            });
        }
        else
            if (statusEn.equalsIgnoreCase("wc-pending") || (isCodPayment && !statusEn.equals("wc-cancelled"))) {
            holder.binding.orderB2.setText(isCodPayment ? "پرداخت از طریق درگاه" : "پرداخت کنید");
            holder.binding.orderB2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    paymentRequest(currentOrderItem);
                }
            });
            holder.binding.orderB2.setVisibility(View.VISIBLE);
        } else {
                // The old click listener is cleared too, so a hidden button from a recycled card
                // cannot fire for the previous order.
                holder.binding.orderB2.setOnClickListener(null);
                holder.binding.orderB2.setVisibility(View.GONE);
        }

        // The sub-order list must be non-null. A new nested adapter is built on every bind, with a
        // fresh linear layout manager, replacing whatever the recycled holder had.
        if (!currentOrderItem.getSubOrders().isEmpty()) {

            holder.binding.subOrder.setVisibility(View.VISIBLE);
            holder.adapter=new SubOrderAdapter(activity, currentOrderItem.getSubOrders()){
                @Override
                public void subPaymentRequest(OrderItem orderItem) {
                    OrderAdapter.this.paymentRequest(orderItem);
                }

                @Override
                public void subDelivery(OrderItem orderItem){
                    OrderAdapter.this.delivery(orderItem);
                }

                @Override
                public void subRateRequest(OrderItem orderItem){
                    OrderAdapter.this.rateRequest(orderItem);
                }
            };
            if(holder.adapter!=null) {
                holder.binding.subOrder.setLayoutManager(new LinearLayoutManager(activity));
                holder.binding.subOrder.setAdapter(holder.adapter);
                holder.adapter.notifyDataSetChanged();
            }
        }
        else
            holder.binding.subOrder.setVisibility(View.GONE);

    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    /**
     * Holds the row's view binding and the nested adapter created for its sub-orders, if any.
     */
    class OrderViewHolder extends RecyclerView.ViewHolder {

        SubOrderAdapter adapter;

        ListOrderRowBinding binding;

       OrderViewHolder(View itemView) {
            super(itemView);
            binding= ListOrderRowBinding.bind(itemView);
            itemView.setOnClickListener(view -> {
                // getAdapterPosition can be NO_POSITION (-1) during a removal animation, so the tap
                // is dropped then.
                if (getAdapterPosition() == RecyclerView.NO_POSITION)
                    return;
                Intent intent=new Intent(activity,OrderDetailsActivity.class);
                intent.putExtra("order", orders.get(getAdapterPosition()));
                activity.startActivity(intent);
            });
        }
    }

    /**
     * Scales from zero to full size over 300 ms around a point at the horizontal centre and 80%
     * down the view.
     */
    private void setAnimation(View viewToAnimate, int position) {
        if (position > lastPos) {
            ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.8f);
            anim.setDuration(300);
            viewToAnimate.startAnimation(anim);
            lastPos = position;
        }
    }


}
