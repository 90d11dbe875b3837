/*
 * Shows one order, passed in as the "order" parcelable extra: its status and total as field rows,
 * its products in a horizontal list, any sub-orders, and the details fetched from the server.
 * onCreate builds the views and requests the details. onResponseReceived then dispatches on the
 * request id: order details fill the lists and may start a delivery countdown and offer a payment
 * button. A status change confirms delivery and closes the screen, and a payment link opens in a
 * Custom Tab. Any other reply replaces the shopping cart with the order's products. The countdown
 * timer is shared state that onDestroy cancels.
 */
package ir.lanmerel.capoot.activity.product;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import ir.lanmerel.capoot.R;
import ir.lanmerel.capoot.activity.MainActivity;
import ir.lanmerel.capoot.activity.MyApplication;
import ir.lanmerel.capoot.adapter.ProductsListAdapter;
import ir.lanmerel.capoot.adapter.SubOrderAdapter;
import ir.lanmerel.capoot.adapter.UserMngAdapter;
import ir.lanmerel.capoot.apis.RequestListener;
import ir.lanmerel.capoot.apis.RequestManager;
import ir.lanmerel.capoot.database.DataSourceAdapter;
import ir.lanmerel.capoot.databinding.ActivityOrderDetailsBinding;
import ir.lanmerel.capoot.dialogs.DelayedProgressDialog;
import ir.lanmerel.capoot.model.FieldHeaderItem;
import ir.lanmerel.capoot.model.FieldItem;
import ir.lanmerel.capoot.model.OrderItem;
import ir.lanmerel.capoot.model.ProductItem;
import ir.lanmerel.capoot.utils.FullAppCompatActivity;
import ir.lanmerel.capoot.utils.Utilities;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailsActivity extends FullAppCompatActivity implements RequestListener {

    private ActivityOrderDetailsBinding binding;
    private RequestManager requestManager = new RequestManager(this);
    private ProductsListAdapter productsListAdapter;
    /**
     * Shared with productsListAdapter, so products added from the details reply appear after
     * notifyDataSetChanged.
     */
    private ArrayList<ProductItem> productItems = new ArrayList<>();
    /**
     * Declared as FieldHeaderItem so that FieldItem rows can be stored in it. It starts with the
     * status and total rows, and the "attrs" entries from the reply are appended after them.
     */
    private ArrayList<FieldHeaderItem> fieldItems = new ArrayList<>();
    private OrderItem orderItem;
    private UserMngAdapter mngAdapter;
    private CountDownTimer countDown;
    /**
     * Remaining countdown in milliseconds. It is set from the delivery time difference and reduced
     * by 1000 on every tick.
     */
    private long time;
    /**
     * One dialog instance serves both the status-change and the payment-link requests, and the
     * matching reply branches cancel it.
     */
    private DelayedProgressDialog progressDialog = new DelayedProgressDialog();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOrderDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Without extras there is no order to show, so the activity finishes before any orderItem
        // access.
        if(getIntent().getExtras() != null) {
            orderItem = getIntent().getExtras().getParcelable("order");
        } else {
            finish();
            return;
        }
        fieldItems.add(new FieldItem("status", "وضعیت سفارش", orderItem.getStatus()));
        fieldItems.add(new FieldItem("total", "مجموع سفارش", orderItem.getPrice()));

        // Only orders whose English status contains "on-shipment" get the delivery-confirmation
        // button. Confirming shows the progress dialog and sends changeOrderStatus with the stored
        // user id, and the reply is handled in the CHANGE_ORDER_STATUS branch.
        if (orderItem.getStatusEn().contains("on-shipment")) {
            binding.changeOrderStatus.setVisibility(View.VISIBLE);
            binding.orderChangeTitle.setText("تایید تحویل بار");
            binding.changeOrderStatus.setOnClickListener(v -> {
                AlertDialog.Builder dialog = new AlertDialog.Builder(currentContext);
                dialog.setMessage(String.format("آیا از تحویل بار برای سفارش %s اطمینان دارید؟", orderItem.getId()));
                dialog.setTitle("تحویل بار");
                dialog.setNegativeButton("انصراف", null);
                dialog.setPositiveButton("تحویل بار", (dialogInterface, which) -> {
                    progressDialog.show(getSupportFragmentManager(), orderItem.getId());
                    requestManager.changeOrderStatus(MyApplication.appPreference.getUserId(), orderItem.getId());
                });
                dialog.show();
            });
        }
        Utilities.setupCustomActivtyCloseToolbar(Utilities.setToolbar(this, "جزئیات سفارش " + orderItem.getId()));
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // The product row is horizontal with reverseLayout set, so items are laid out starting
        // from the right edge.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true));
        recyclerView.setAdapter(productsListAdapter = new ProductsListAdapter(this, productItems, R.layout.list_prod_orders));

        RecyclerView fieleRecyclerView = findViewById(R.id.fieldRecyclerView);
        fieleRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        fieleRecyclerView.setAdapter(mngAdapter = new UserMngAdapter(this, fieldItems, true));

        // The sub-order list stays hidden unless the order carries at least one sub-order.
        if(!orderItem.getSubOrders().isEmpty()) {
            binding.subOrders.setVisibility(View.VISIBLE);
            binding.subOrders.setLayoutManager(new LinearLayoutManager(this));
            SubOrderAdapter subOrderAdapter = new SubOrderAdapter(this, orderItem.getSubOrders());
            binding.subOrders.setAdapter(subOrderAdapter);
        }
        requestManager.getOrderDetails(orderItem.getId());
    }

    @Override
    public void onResponseReceived(RequestManager.RequestId requestId, Object... response) {
        try {
            Log.d("hdb-order-dtails", response[0].toString());
            String jsonStr = response[0].toString();
            // Each reply is routed by the id of the request that produced it.
            if (requestId == RequestManager.RequestId.GET_ORDER_DETAILS) {
                findViewById(R.id.content).setVisibility(View.VISIBLE);
                findViewById(R.id.loader).setVisibility(View.GONE);
                JSONObject jsonObject = new JSONObject(jsonStr);
                // Products and "attrs" rows are appended to the lists the adapters already hold,
                // and the two notify calls below redraw them.
                productItems.addAll(new ArrayList<>(Arrays.asList(new Gson().fromJson(jsonObject.getString("products"), ProductItem[].class))));
                JSONArray attrs = jsonObject.getJSONArray("attrs");
                for (int i = 0; i < attrs.length(); i++) {
                    JSONObject object = attrs.getJSONObject(i);
                    fieldItems.add(new FieldItem(object.getString("id"), object.getString("title"), object.getString("value")));
                }
                mngAdapter.notifyDataSetChanged();
                productsListAdapter.notifyDataSetChanged();
                if (jsonObject.has("duration")) {
                    // The server's "duration" is multiplied by 1000 to get milliseconds. diff is
                    // now minus that instant, so a negative diff means the delivery time is still
                    // ahead, and the suffix word is chosen to match.
                    long duration = jsonObject.getLong("duration") * 1000;
                    binding.deliveryDateLayout.setVisibility(View.VISIBLE);
                    long diff = System.currentTimeMillis() - duration;
                    Log.d("hdb---", diff + ">" + duration);

                    String humanTime = Utilities.getPassedTime(Math.abs(diff));
                    binding.deliveryDate.setText(humanTime + (diff < 0 ? "دیگر" : "پیش"));
                    time = Math.abs(diff);
                    if (diff < 0) {
                        // A countdown starts only for a future delivery time. Each tick splits
                        // time into hours, minutes and seconds. For example, 3,725,000 ms gives 1
                        // hour, leaves 125,000 ms, gives 2 minutes and 5 seconds, and shows "01 :
                        // 02 : 05".
                        countDown = new CountDownTimer(Math.abs(diff), 1000) {
                            public void onTick(long millisUntilFinished) {
                                long currentTime = time;
                                long diffHours = currentTime / (60 * 60 * 1000);
                                currentTime -= diffHours * 60 * 60 * 1000;
                                long diffMin = currentTime / (60 * 1000);
                                long diffSecond = (currentTime - diffMin * 60 * 1000) / 1000;

                                binding.deliveryDate.setText(checkDigit(diffHours) + " : " + checkDigit(diffMin) + " : " + checkDigit(diffSecond));
                                // time is decremented here by hand rather than read from
                                // millisUntilFinished, so the display depends on ticks arriving
                                // once per second.
                                time = time - 1000;
                            }

                            public void onFinish() {
                                binding.deliveryDate.setText("بزودی تحویل خواهد شد.");
                            }
                        }.start();
                    }
                }
                // Delivery rows get their own adapter. Its onEdit only reacts to the
                // "driver_phone" row, opening the dialer with that value as a tel: number.
                if (jsonObject.has("delivery")) {
                    binding.deliveryRecyclerView.setVisibility(View.VISIBLE);
                    ArrayList<FieldHeaderItem> deliveryItems = new ArrayList<>();
                    JSONArray deliveries = jsonObject.getJSONArray("delivery");
                    for (int i = 0; i < deliveries.length(); i++) {
                        JSONObject object = deliveries.getJSONObject(i);
                        deliveryItems.add(new FieldItem(object.getString("id"), object.getString("title"), object.getString("value")));
                    }
                    binding.deliveryRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                    UserMngAdapter delAdapter = new UserMngAdapter(this, deliveryItems, false){
                        @Override
                        public void onEdit(FieldItem item) {
                            if(item.getId().equalsIgnoreCase("driver_phone")){
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                intent.setData(Uri.parse("tel:" + item.getValue()));
                                OrderDetailsActivity.this.startActivity(intent);
                            }
                        }
                    };
                    binding.deliveryRecyclerView.setAdapter(delAdapter);
                }
                Log.d("hdb--check", orderItem.getStatusEn());
                // The payment button appears when a "payment" field exists and either the payment
                // is "cod" while the status contains "processing", or the status contains
                // "pending". It reuses the delivery-confirmation button, replacing its title, icon
                // and click listener.
                if (jsonObject.has("payment") && ((jsonObject.getString("payment").equalsIgnoreCase("cod") && orderItem.getStatusEn().contains("processing")) || orderItem.getStatusEn().contains("pending"))) {
                    binding.changeOrderStatus.setVisibility(View.VISIBLE);
                    binding.orderChangeTitle.setText("پرداخت از طریق درگاه");
                    binding.orderStatusIcon.setImageResource(R.drawable.ic_payment);
                    binding.changeOrderStatus.setOnClickListener(v -> {
                        progressDialog.show(getSupportFragmentManager(), orderItem.getId());
                        // The payment link is requested with the "mellat" gateway name, and the
                        // reply arrives in the GET_PAYMENT_LINK branch.
                        requestManager.getOrderPaymentLink(orderItem.getId(), "mellat");
                    });
                }
            } else if (requestId == RequestManager.RequestId.CHANGE_ORDER_STATUS) {
                // On success the main screen's order list is refreshed if that activity exists,
                // and this screen closes. Any server message is still shown as a toast either way.
                progressDialog.cancel();
                JSONObject jsonObject = new JSONObject(jsonStr);
                if (jsonObject.getBoolean("status")) {
                    if (MainActivity.mainActivity != null) {
                        MainActivity.mainActivity.updateOrders();
                    }
                    finish();
                }
                if (jsonObject.has("message")) {
                    Toast.makeText(currentContext, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } else if (requestId == RequestManager.RequestId.GET_PAYMENT_LINK) {
                progressDialog.cancel();
                JSONObject jsonObject = new JSONObject(jsonStr);
                // A false status shows the server message. A true status opens the "link" field in
                // a Custom Tab, and nothing happens when that field is missing.
                if (!jsonObject.getBoolean("status")) {
                    Toast.makeText(currentContext, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                } else {
                    if(jsonObject.has("link")){
                        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                        customTabsIntent.launchUrl(currentContext, Uri.parse(jsonObject.getString("link")));
                    }
                }
            } else {
                // Handles replies to every other request id by treating the body as an array of
                // cart products.
                DataSourceAdapter dataSourceAdapter = new DataSourceAdapter(OrderDetailsActivity.this);
                // throws JSONException when the response is not an array
                new JSONArray(jsonStr);
                // A non-empty array first clears the whole cart, then adds each product with its
                // own quantity. A single failed insert is only printed, and the remaining products
                // are still added.
                ArrayList<ProductItem> cartProductItems = new ArrayList<>(Arrays.asList(new Gson().fromJson(jsonStr, ProductItem[].class)));
                if (cartProductItems.size() > 0) {
                    dataSourceAdapter.deleteAllCartItems();
                    for (int i = 0; i < cartProductItems.size(); i++) {
                        try {
                            dataSourceAdapter.addShoppingCartItem(cartProductItems.get(i), cartProductItems.get(i).getQuantity());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    Toast.makeText(currentContext, "محصولات با موفقیت اضافه شد!", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(currentContext, "باعرض پوزش ، محصولات این سفارش در حال حاضر قابل سفارش نیستند!", Toast.LENGTH_SHORT).show();
                }
                // Reached only when the body parsed as an array. A JSONException skips this line
                // and leaves the progress dialog showing.
                progressDialog.cancel();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onErrorReceived(Throwable t) {
        t.printStackTrace();
        progressDialog.cancel();
        findViewById(R.id.loader).setVisibility(View.GONE);
        Toast.makeText(currentContext, getString(R.string.internet_error), Toast.LENGTH_SHORT).show();
    }

    /**
     * Pads single-digit values to two characters for the countdown display, so 5 becomes "05" and
     * 12 stays "12".
     */
    public String checkDigit(long number) {
        return number <= 9 ? "0" + number : String.valueOf(number);
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops ticks from writing to the binding after the activity is
        // destroyed.
        if(countDown != null) {
            countDown.cancel();
            countDown = null;
        }
        super.onDestroy();
    }
}
