/*
 * Shows the user's orders in a pull-to-refresh list and lets them rate a courier, pay for an order
 * or confirm delivery, each through a dialog that sends a request via RequestManager. Every
 * response comes back to onResponseReceived, which branches on the request id. A successful rating
 * or status change triggers a fresh order fetch, and a payment link opens in a Custom Tab. Any
 * other id is treated as the order list: it is parsed with Gson, shown, and tallied into counts
 * pushed to MainActivity. The shared progressDialog is shown before each action request and
 * cancelled when its response or an error arrives.
 */
package ir.lanmerel.capoot.Fragments;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;

import ir.lanmerel.capoot.R;
import ir.lanmerel.capoot.activity.MainActivity;
import ir.lanmerel.capoot.activity.MyApplication;
import ir.lanmerel.capoot.adapter.OrderAdapter;
import ir.lanmerel.capoot.apis.RequestListener;
import ir.lanmerel.capoot.apis.RequestManager;
import ir.lanmerel.capoot.databinding.FragmentOrdersBinding;
import ir.lanmerel.capoot.dialogs.DelayedProgressDialog;
import ir.lanmerel.capoot.model.OrderItem;
import ir.lanmerel.capoot.utils.AppPreference;
import ir.lanmerel.capoot.utils.Utilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import org.json.JSONObject;

public class OrdersFragment extends Fragment implements RequestListener, SwipeRefreshLayout.OnRefreshListener {


    private OrderAdapter adapter;
    private AppPreference appPreference;
    private FragmentOrdersBinding binding;
    /**
     * The list given to the adapter in onCreateView; after that it is only cleared and refilled in
     * place, each time followed by notifyDataSetChanged, so the adapter and this fragment work on
     * the same contents.
     */
    ArrayList<OrderItem> orderItems;
    private RequestManager requestManager;
    /**
     * A single dialog instance is reused for every action request, shown with the order id as its
     * fragment tag and cancelled in the matching response branch or in onErrorReceived.
     */
    private DelayedProgressDialog progressDialog = new DelayedProgressDialog();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentOrdersBinding.inflate(inflater);
        appPreference = AppPreference.getInstance(getContext());
        // Registering this fragment as the listener routes every request result to
        // onResponseReceived or onErrorReceived.
        requestManager = new RequestManager(this);
        orderItems = new ArrayList<>();
        binding.swipRefresh.setOnRefreshListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter calls these three overrides for the tapped row, so each action runs with the
        // fragment's dialogs and requestManager.
        adapter = new OrderAdapter(getActivity(), orderItems) {
            @Override
            public void rateRequest(OrderItem orderItem) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("ثبت امتیاز");
                View v = getLayoutInflater().inflate(R.layout.dialog_send_comment, null);
                builder.setView(v);
                AppCompatRatingBar ratingBar = v.findViewById(R.id.dialog_comment_rating);
                Button send = v.findViewById(R.id.dialog_comment_send);
                Button cancel = v.findViewById(R.id.dialog_comment_cancel);
                // The comment body field is hidden, so only the star rating is collected and sent.
                v.findViewById(R.id.dialog_comment_body).setVisibility(View.GONE);
                AlertDialog dialog = builder.create();
                send.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                        progressDialog.show(getChildFragmentManager(), orderItem.getId());
                        // The float rating is sent as text, for example 4.0f becomes "4.0".
                        requestManager.rateCourier(orderItem.getId(), String.valueOf(ratingBar.getRating()));
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                    }
                });
                dialog.show();
            }

            @Override
            public void paymentRequest(OrderItem orderItem) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("پرداخت");
                // Pending orders offer a choice of method: item index 0 sends "cod" and index 1
                // sends "mellat". Any other status only gets a yes/no confirmation that always
                // uses "mellat".
                if (orderItem.getStatusEn().equalsIgnoreCase("wc-pending")) {
                    String items[] = new String[]{"پرداخت در محل", "پرداخت از طریق درگاه بانکی"};
                    builder.setItems(items, (dialogInterface, i) -> {
                        progressDialog.show(getChildFragmentManager(), orderItem.getId());
                        requestManager.getOrderPaymentLink(orderItem.getId(), i == 0 ? "cod" : "mellat");
                    });
                } else {
                    builder.setMessage("آیا قصد پرداخت صورتحساب این سفارش را دارید؟:");
                    builder.setNeutralButton("خیر", null);
                    builder.setPositiveButton("پرداخت", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            progressDialog.show(getChildFragmentManager(), orderItem.getId());
                            requestManager.getOrderPaymentLink(orderItem.getId(), "mellat");
                        }
                    });
                }
                builder.show();
            }

            @Override
            public void delivery(OrderItem orderItem) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
                dialog.setMessage(String.format("آیا از تحویل بار برای سفارش %s اطمینان دارید؟", orderItem.getId()));
                dialog.setTitle("تحویل بار");
                dialog.setNegativeButton("انصراف", null);
                dialog.setPositiveButton("تحویل بار", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        progressDialog.show(getChildFragmentManager(), orderItem.getId());
                        // Only the user id and order id are sent; the request carries no target
                        // status.
                        requestManager.changeOrderStatus(appPreference.getUserId(), orderItem.getId());
                    }
                });
                dialog.show();
            }
        };
        binding.recyclerView.setAdapter(adapter);
        // The initial fetch; its response lands in the final else branch of onResponseReceived.
        requestManager.getOrders(appPreference.getUserId());
        // An optional "inquiry" argument is converted by Utilities.getPassedTime and forwarded to
        // the main activity.
        if (getArguments() != null) {
            if (getArguments().get("inquiry") != null)
                updateInquiryStatus(Utilities.getPassedTime(getArguments().getString("inquiry")));
        }
        return binding.getRoot();
    }

    public void updateInquiryStatus(String time) {
        // The main activity is reached through a static reference, which may be null, so the
        // update is skipped in that case.
        if (MainActivity.mainActivity == null) return;
        MainActivity.mainActivity.updateInquiryStatus(time);
    }

    @Override
    public void onRefresh() {
        // The preference comes from MyApplication here rather than the fragment's own field.
        // notifyDataSetChanged only redraws the current rows; new data arrives later in
        // onResponseReceived.
        requestManager.getOrders(MyApplication.appPreference.getUserId());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResponseReceived(RequestManager.RequestId requestId, Object... response) {
        try {
            // Only the first response element is read; an empty array throws and is swallowed by
            // the catch below.
            String json = response[0].toString();
            Log.d("hdb--", json);
            if (requestId == RequestManager.RequestId.RATE_CORIER) {
                progressDialog.cancel();
                JSONObject jsonObject = new JSONObject(json);
                Toast.makeText(getContext(), jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                // On success the spinner is shown and the old rows are removed before the refetch,
                // so stale rows do not linger until the new list arrives.
                if (jsonObject.getBoolean("status")) {
                    binding.swipRefresh.setRefreshing(true);
                    orderItems.clear();
                    adapter.notifyDataSetChanged();
                    requestManager.getOrders(appPreference.getUserId());
                }
            } else if (requestId == RequestManager.RequestId.GET_PAYMENT_LINK) {
                progressDialog.cancel();
                JSONObject jsonObject = new JSONObject(json);
                // A false status shows the server message and stops. A successful response without
                // a "link" key does nothing.
                if (!jsonObject.getBoolean("status")) {
                    Toast.makeText(getActivity(), jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (jsonObject.has("link")) {
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.launchUrl(getActivity(), Uri.parse(jsonObject.getString("link")));
                }
            } else if (requestId == RequestManager.RequestId.CHANGE_ORDER_STATUS) {
                progressDialog.cancel();
                JSONObject jsonObject = new JSONObject(json);
                if (jsonObject.getBoolean("status")) {
                    binding.swipRefresh.setRefreshing(true);
                    orderItems.clear();
                    adapter.notifyDataSetChanged();
                    requestManager.getOrders(appPreference.getUserId());
                }
                // The message is shown whether the status change succeeded or not.
                if (jsonObject.has("message")) {
                    Toast.makeText(getContext(), jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } else {
                // Any id not handled above is treated as the order list response.
                binding.swipRefresh.setRefreshing(false);
                orderItems.clear();
                // Gson parses the body as a JSON array of OrderItem.
                orderItems.addAll(Arrays.asList(new Gson().fromJson(json, OrderItem[].class)));
                adapter.notifyDataSetChanged();
                // With an empty list only the not-found view is shown; the counters and
                // MainActivity updates below run only when there is at least one order.
                binding.notFound.setVisibility(orderItems.isEmpty() ? View.VISIBLE : View.GONE);
                if (!orderItems.isEmpty()) {
                    int onDeliveringCount = 0, pendingCount = 0, unPaid = 0;
                    for (OrderItem order : orderItems) {
                        Log.d("hdb---getStatusEn", order.getStatusEn());
                        // Top-level statuses are tested in order, so each order falls into at most
                        // one bucket and "on-shipment" takes precedence. A not-paid order adds its
                        // parsed price, for example "120000" adds 120000. A non-numeric price
                        // throws and ends the loop, and the exception is caught below.
                        if (order.getStatusEn().contains("on-shipment")) onDeliveringCount++;
                        else if (order.getStatusEn().contains("pending")) pendingCount++;
                        else if (order.getStatusEn().contains("not-paid")) {
                            unPaid += Integer.parseInt(order.price);
                            Log.d("hdb--", order.price + order.getStatusEn());
                        }
                        // Sub-orders are counted in addition to their parent, with separate
                        // checks, so a single sub-order can land in more than one bucket.
                        if (!order.getSubOrders().isEmpty()) {
                            int duration = 0;
                            HashSet<String> statuses = new HashSet<>();
                            for (OrderItem sub : order.getSubOrders()) {
                                statuses.add(sub.getStatus());
                                // Keeps the largest positive sub-order duration, so durations 2, 5
                                // and 0 give 5; if none is positive the order gets 0.
                                if (sub.getDurationNum() > 0 && sub.getDurationNum() > duration) {
                                    duration = sub.getDurationNum();
                                }
                                if (sub.getStatusEn().contains("on-shipment")) onDeliveringCount++;
                                if (sub.getStatusEn().contains("pending")) pendingCount++;
                                if (sub.getStatusEn().contains("not-paid")) {
                                    unPaid += Integer.parseInt(sub.price);
                                }
                            }
                            order.setDuration(duration);
                        }
                    }

                    // The on-shipment count becomes the orders badge, and the pending count and
                    // unpaid sum become messages on the main activity.
                    MainActivity.mainActivity.updateOrdersBadgeNumber(onDeliveringCount);
                    MainActivity.mainActivity.updatePendingOrdersMessage(pendingCount);
                    MainActivity.mainActivity.updateUnpaidOrdersMessage(unPaid);
                }
            }

        } catch (Exception e) {
            // Any parse or lookup failure is only printed; by then the progress dialog or spinner
            // has already been closed by the branch that ran.
            e.printStackTrace();
        }
    }

    @Override
    public void onErrorReceived(Throwable t) {
        // Every request failure closes the busy dialog and the refresh spinner, and shows the same
        // connectivity message, whatever the cause.
        progressDialog.cancel();
        binding.swipRefresh.setRefreshing(false);
        Toast.makeText(getContext(), "ارتباط شما با اینترنت برقرار نیست!لطفا مجددا تلاش کنید.", Toast.LENGTH_SHORT).show();
    }
}
