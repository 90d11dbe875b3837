/*
 * Shows one price inquiry loaded from the server, lists its products with a running total and an
 * optional commission, and lets the user change the delivery filter, pull to refresh, cancel the
 * inquiry or go on to checkout. onCreate wires the listeners and sends the first getInquiryInfo
 * request, using the id from either a parcelable "item" extra or an "inq_id" string extra. Replies
 * come back to onResponseReceived keyed by RequestId. The fields inqId, time, productItems, total
 * and commission are shared by the listeners, the adapter callback and the response handling, and
 * time goes out with every info request, so the switch setting stays in force across refreshes.
 */
package ir.lanmerel.capoot.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.kcrimi.tooltipdialog.ToolTipDialog;

import ir.lanmerel.capoot.R;
import ir.lanmerel.capoot.adapter.InquiriedItemsAdapter;
import ir.lanmerel.capoot.apis.RequestListener;
import ir.lanmerel.capoot.apis.RequestManager;
import ir.lanmerel.capoot.databinding.ActivityPriceInquiresBinding;
import ir.lanmerel.capoot.dialogs.DelayedProgressDialog;
import ir.lanmerel.capoot.model.PriceInquiresItem;
import ir.lanmerel.capoot.model.ProductItem;
import ir.lanmerel.capoot.utils.AppPreference;
import ir.lanmerel.capoot.utils.FullAppCompatActivity;
import ir.lanmerel.capoot.utils.Utilities;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class PriceInquiresActivity extends FullAppCompatActivity implements RequestListener, SwipeRefreshLayout.OnRefreshListener {

    private ActivityPriceInquiresBinding binding;
    private InquiriedItemsAdapter orderItemsAdapter;
    private PriceInquiresItem priceInquiresItem;
    /**
     * -1 while the price switch is off and 0 while it is on; the value is sent with every
     * getInquiryInfo call and handed to CheckoutActivity.
     */
    private int time = -1;
    DelayedProgressDialog progressDialog = new DelayedProgressDialog();
    /**
     * The adapter is given this same list instance, so updateInfo clears and refills it in place
     * rather than replacing it; that is what lets notifyDataSetChanged show the new rows.
     */
    private ArrayList<ProductItem> productItems = new ArrayList<>();
    private int total;
    /**
     * Percentage taken from the "commission" key of an info reply; it stays 0 until such a reply
     * arrives, which keeps the commission row hidden.
     */
    private int commission = 0;
    String inqId;
    AppPreference appPreference;
    RequestManager requestManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPriceInquiresBinding.inflate(getLayoutInflater());
        requestManager = new RequestManager(this);
        appPreference = AppPreference.getInstance(this);
        setContentView(binding.getRoot());
        Utilities.setupCustomActivtyCloseToolbar(Utilities.setToolbar(this, "استعلام قیمت"));
        binding.recyclerViewItems.setLayoutManager(new LinearLayoutManager(this));
        (orderItemsAdapter = new InquiriedItemsAdapter(this, productItems) {
            @Override
            public void updateTotal() {
                total = 0;
                for (ProductItem prod : productItems) {
                    total += prod.getTotalPrice();
                }
                binding.layoutTotal.setText(Utilities.addMoneyDividerCurrency(total));
                if (commission > 0 && total > 0) {
                    binding.commissionLayout.setVisibility(View.VISIBLE);
                    // Integer arithmetic: with total 12,345 and commission 5, this gives 12,345 /
                    // 100 = 123, then 123 * 5 = 615. The row is only ever made visible here, never
                    // hidden again.
                    binding.inquiryComm.setText(Utilities.addMoneyDividerCurrency((total / 100) * commission));
                }
            }
        }).setEditable();
        binding.recyclerViewItems.setAdapter(orderItemsAdapter);
        binding.priceSwitch.setOnCheckedChangeListener(((compoundButton, b) -> {
            // Each toggle resends the info request with the new time and shows the progress dialog
            // until onResponseReceived or onErrorReceived cancels it.
            time = b ? 0 : -1;
            binding.priceSwitch.setText(!b ? "ارسال سریع و با تاخیر" : "فقط ارسال سریع");
            progressDialog.show(getSupportFragmentManager(), "");
            requestManager.getInquiryInfo(appPreference.getUserId(),inqId,time);
        }));
        binding.addOrder.setOnClickListener(view -> {
            Intent intent = new Intent(currentContext, CheckoutActivity.class);
            // Checkout receives the current list, including any edits made through the editable
            // adapter.
            intent.putParcelableArrayListExtra("products", productItems);
            intent.putExtra("inq_id", inqId);
            intent.putExtra("time", time);
            startActivity(intent);
            // Finishing here means Back from checkout does not return to this inquiry.
            finish();
        });
        binding.removeRequest.setOnClickListener(view -> {
            AlertDialog.Builder dialog = new AlertDialog.Builder(currentContext);
            dialog.setTitle("حذف درخواست");
            dialog.setMessage("آیا از لغو درخواست اطمینان دارید؟");
            dialog.setPositiveButton("بله ، حذف میکنم", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    progressDialog.show(getSupportFragmentManager(),"1");
                    requestManager.removePriceInquiry(appPreference.getUserId(),inqId);
                }
            });
            dialog.setNegativeButton("انصراف",null);
            dialog.show();
        });
        // If neither extra is present, no request is sent and inqId stays null until something
        // sets it.
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("item")) {
                priceInquiresItem = getIntent().getExtras().getParcelable("item");
                inqId = priceInquiresItem.getId();
                requestManager.getInquiryInfo(appPreference.getUserId(),inqId,time);
            }else if (getIntent().getExtras().containsKey("inq_id")){
                inqId = getIntent().getExtras().getString("inq_id");
                requestManager.getInquiryInfo(appPreference.getUserId(),inqId,time);
            }
        }
        binding.swipRefresh.setOnRefreshListener(this);
    }

    /**
     * Overwrites inqId with the server's ID, maps status "1" to the waiting text and any other
     * value to the finished text, and parses the "products" string as a JSON array with Gson. It
     * recomputes total but leaves the commission row to the caller.
     */
    private void updateInfo(JSONObject object) throws JSONException {
        inqId = object.getString("ID");
        binding.layoutTitle.setText("درخواست شماره " + object.getString("ID"));
        binding.layoutStatus.setText(object.getString("status").equalsIgnoreCase("1") ? "در انتظار اعلام قیمت" : "پایان اعلام قیمت");
        productItems.clear();
        productItems.addAll(new ArrayList<>(Arrays.asList(new Gson().fromJson(object.getString("products"), ProductItem[].class))));
        total = 0;
        for (ProductItem prod : productItems) {
            total += prod.getTotalPrice();
        }
        binding.layoutTotal.setText(Utilities.addMoneyDividerCurrency(total));
        orderItemsAdapter.notifyDataSetChanged();
        // The tour runs only while it is enabled and addOrder is still visible, that is, when no
        // non-empty customer phone has hidden it; it is posted to the main looper 300 ms later.
        if (appPreference.isInquiryTourEnabled() && binding.addOrder.getVisibility() == View.VISIBLE) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    ToolTipDialog dialog = new ToolTipDialog(currentContext, currentContext, R.style.ToolTipDialogTheme_Custom)
                            .title("ثبت سفارش")
                            .content("اگر قیمت های اعلام شده کامل هستند و قصد ثبت سفارش با قیمت های فعلی را دارید از این قسمت شروع کنید.")
                            .addPeekThroughView(binding.addOrder);
                    dialog.setOnDismissListener(dialog1 -> {
                        // Dismissing clears the tour flag, so the tooltip appears at most once
                        // until the flag is set again.
                        appPreference.setBoolean("IS_INQUIRY_TOUR_ENABLED", false);
                    });
                    dialog.show();
                }
            }, 300);


        }
    }

    @Override
    public void onResponseReceived(RequestManager.RequestId requestId, Object... response) {
        try {
            // Only cancels when the dialog is showing, because the first load and swipe refreshes
            // never show it.
            if (progressDialog.isVisible()) {
                progressDialog.cancel();
            }
            JSONObject object = new JSONObject(response[0].toString());
            if (requestId == RequestManager.RequestId.GET_INQUIRY_INFO) {
                binding.swipRefresh.setRefreshing(false);
                // An info reply carrying "message" ends the screen: the message is shown as a
                // toast and the activity closes without updating the views.
                if (object.has("message")) {
                    Toast.makeText(currentContext, object.getString("message"), Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }
                // A non-empty customer phone shows the contact row and hides addOrder, which also
                // stops the tour in updateInfo.
                if (object.has("customer_phone")){
                    String phone = object.getString("customer_phone").trim();
                    if (!phone.isEmpty()){
                        binding.customerLayout.setVisibility(View.VISIBLE);
                        binding.addOrder.setVisibility(View.GONE);
                        binding.inquiryPhone.setText(phone);
                    }
                }
                binding.progress.setVisibility(View.GONE);
                binding.swipRefresh.setVisibility(View.VISIBLE);
                binding.inquiryBottomLayout.setVisibility(View.VISIBLE);
                // Must run before the commission block, because that block reads the total
                // updateInfo has just computed.
                updateInfo(object);
                if (object.has("commission")){
                    commission = object.getInt("commission");
                    if (commission > 0 && total > 0) {
                        binding.commissionLayout.setVisibility(View.VISIBLE);
                        binding.inquiryComm.setText(Utilities.addMoneyDividerCurrency((total / 100) * commission));
                    }
                }
            }else if (requestId == RequestManager.RequestId.REMOVE_PRICE_INQUIRY){
                if (object.has("message"))
                    Toast.makeText(currentContext, object.getString("message"), Toast.LENGTH_SHORT).show();
                // On success this screen closes and, if the list screen is still alive, it reloads
                // through its static instance.
                if (object.getBoolean("status")) {
                    finish();
                    if (PriceInquiresListActivity.instance != null) {
                        PriceInquiresListActivity.instance.onRefresh();
                    }
                }

            }
            progressDialog.cancel();
        } catch (Exception e) {
            // Malformed JSON or a missing key is only printed, so the views keep their previous
            // state.
            e.printStackTrace();
        }
    }

    @Override
    public void onErrorReceived(Throwable t) {
        progressDialog.cancel();
        binding.swipRefresh.setRefreshing(false);
        // A first load that failed gives way to the list, whose pull-to-refresh tries again
        binding.progress.setVisibility(View.GONE);
        binding.swipRefresh.setVisibility(View.VISIBLE);
        Toast.makeText(this, getString(R.string.internet_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh reuses the current inqId and time without showing the progress dialog.
        requestManager.getInquiryInfo(appPreference.getUserId(),inqId,time);
    }
}
