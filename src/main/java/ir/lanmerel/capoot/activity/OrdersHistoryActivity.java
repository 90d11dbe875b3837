/*
 * Lists the current user's orders in a pull-to-refresh RecyclerView and lets each row start a
 * courier rating or a payment. Every request goes through one RequestManager, and
 * onResponseReceived tells the replies apart by RequestId. A rating reply reloads the list on
 * success, and a payment-link reply opens the link and closes the screen. Any other reply is
 * parsed as the order list. orderItems is handed to the adapter once and refilled in place,
 * followed by notifyDataSetChanged. Any network error closes the screen after a toast.
 */
package ir.lanmerel.capoot.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ir.lanmerel.capoot.R;
import ir.lanmerel.capoot.adapter.OrderAdapter;
import ir.lanmerel.capoot.apis.ApiUtilities;
import ir.lanmerel.capoot.apis.RequestListener;
import ir.lanmerel.capoot.apis.RequestManager;
import ir.lanmerel.capoot.dialogs.DelayedProgressDialog;
import ir.lanmerel.capoot.model.OrderItem;
import ir.lanmerel.capoot.utils.AppPreference;
import ir.lanmerel.capoot.utils.FullAppCompatActivity;
import ir.lanmerel.capoot.utils.Utilities;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrdersHistoryActivity extends FullAppCompatActivity
        implements SwipeRefreshLayout.OnRefreshListener, RequestListener {
    /**
     * Built with this activity, which implements RequestListener; replies are handled in
     * onResponseReceived and onErrorReceived.
     */
    private RequestManager requestManager = new RequestManager(this);
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recycler;
    ArrayList<OrderItem> orderItems;
    private AppPreference appPreference;
    private OrderAdapter adapter;
    /**
     * One dialog shared by the rating and payment flows; it is shown when either request is sent
     * and cancelled when its reply arrives.
     */
    private DelayedProgressDialog progressDialog=new DelayedProgressDialog();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler);
        // The swipe layout's own spinner is used for loading instead of this loader.
        findViewById(R.id.loader).setVisibility(View.GONE);
        Utilities.setupCustomActivtyToolbar(Utilities.setToolbar(this, "سابقه ی سفارش"));
        appPreference = AppPreference.getInstance(this);
        orderItems = new ArrayList<>();
        ((TextView) findViewById(R.id.text)).setText("سفارشی ثبت نشده است.");
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipRefresh);
        swipeRefreshLayout.setOnRefreshListener(this);

        recycler = (RecyclerView) findViewById(R.id.recycleView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(linearLayoutManager);
        // OrderAdapter is subclassed inline so its row actions can reach this activity's dialogs,
        // progressDialog and requestManager.
        adapter = new OrderAdapter(this, orderItems) {

            @Override
            public void rateRequest(final OrderItem orderItem) {
                AlertDialog.Builder builder = new AlertDialog.Builder(OrdersHistoryActivity.this);
                builder.setTitle("ثبت امتیاز");
                View v = getLayoutInflater().inflate(R.layout.dialog_send_comment, null);
                builder.setView(v);
                final AppCompatRatingBar ratingBar = ((AppCompatRatingBar) v.findViewById(R.id.dialog_comment_rating));
                Button send = ((Button) v.findViewById(R.id.dialog_comment_send));
                Button cancel = ((Button) v.findViewById(R.id.dialog_comment_cancel));
                // The comment body is hidden, so only the star rating is collected and sent.
                v.findViewById(R.id.dialog_comment_body).setVisibility(View.GONE);
                final AlertDialog dialog = builder.create();
                send.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                        progressDialog.show(getSupportFragmentManager(),orderItem.getId());
                        // The float rating goes out as text, e.g. four stars gives "4.0" and three
                        // and a half gives "3.5".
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
            public void paymentRequest(final OrderItem orderItem) {
                AlertDialog.Builder builder = new AlertDialog.Builder(OrdersHistoryActivity.this);
                builder.setTitle("پرداخت");
                builder.setMessage("آیا قصد پرداخت صورتحساب این سفارش را دارید؟");
                builder.setNeutralButton("خیر",null);
                builder.setPositiveButton("پرداخت", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The gateway argument is always "mellat" here; the reply comes back as
                        // GET_PAYMENT_LINK.
                        requestManager.getOrderPaymentLink(orderItem.getId(),"mellat");
                        progressDialog.show(getSupportFragmentManager(),orderItem.getId());
                    }
                });
                builder.show();
            }
        };
        recycler.setAdapter(adapter);
        // The connection is checked only at start; when offline, only a toast is shown. A later
        // pull-to-refresh sends getOrders without this check.
        if (Utilities.isOnline(this)) {
            swipeRefreshLayout.setRefreshing(true);
            requestManager.getOrders(appPreference.getUserId());
        } else
            Toast.makeText(currentContext, getString(R.string.message_error_no_connection), Toast.LENGTH_SHORT).show();

    }

    /**
     * Keeps exactly one of the not-found message and the list visible.
     */
    private void listEmptyHandle(boolean isEmpty) {
        findViewById(R.id.notFound).setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        recycler.setVisibility(isEmpty ? View.GONE : View.VISIBLE);

    }


    @Override
    public void onRefresh() {
        // A failure here reaches onErrorReceived, which closes the screen rather than just
        // stopping the spinner.
        requestManager.getOrders(appPreference.getUserId());
    }

    @Override
    public void onResponseReceived(RequestManager.RequestId requestId, Object... response) {
        try {
            String res = response[0].toString();
            if (requestId == RequestManager.RequestId.RATE_CORIER) {
                progressDialog.cancel();
                JSONObject jsonObject = new JSONObject(res);
                Toast.makeText(currentContext, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                // The server message is toasted either way; the list reloads only when "error" is
                // false.
                if (!jsonObject.getBoolean("error")) {
                    requestManager.getOrders(appPreference.getUserId());
                }
            }else if(requestId==RequestManager.RequestId.GET_PAYMENT_LINK){
                progressDialog.cancel();
                JSONObject jsonObject = new JSONObject(res);
                // Any app that handles ACTION_VIEW for the link opens it, and this screen closes
                // right after handing off.
                Intent browerIntent = new Intent(Intent.ACTION_VIEW);
                browerIntent.setData(Uri.parse(jsonObject.getString("link")) );
                startActivity(browerIntent);
                finish();
            } else {
                swipeRefreshLayout.setRefreshing(false);
                orderItems.clear();
                ApiUtilities.parseOrders(orderItems, new JSONArray(res));
                adapter.notifyDataSetChanged();
                listEmptyHandle(orderItems.isEmpty());
            }
        } catch (Exception e) {
            // Only a list that won't parse is shown as empty; a rating or payment reply leaves it
            if (requestId != RequestManager.RequestId.RATE_CORIER && requestId != RequestManager.RequestId.GET_PAYMENT_LINK)
                listEmptyHandle(true);
            e.printStackTrace();
        }
    }

    @Override
    public void onErrorReceived(Throwable t) {
        Toast.makeText(this, "ارتباط شما با اینترنت برقرار نیست!لطفا مجددا تلاش کنید.", Toast.LENGTH_SHORT).show();
        // Every error ends the screen, whether it came from the first load, a refresh, a rating or
        // a payment request.
        finish();
    }
}
