/*
 * Shows the receipt for a finished order, identified by the "order_id" intent extra. onCreate
 * wires a ReceiptAdapter to a shared product list and requests the order details.
 * onResponseReceived parses the products from the reply, fills that list, sums price and quantity
 * into the totals views and refreshes the adapter. An optional "message" extra replaces the
 * thank-you text. Every failed request shows a toast: one for being offline, another otherwise.
 */
package ir.lanmerel.capoot.activity.product;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import ir.lanmerel.capoot.R;
import ir.lanmerel.capoot.adapter.ReceiptAdapter;
import ir.lanmerel.capoot.apis.RequestListener;
import ir.lanmerel.capoot.apis.RequestManager;
import ir.lanmerel.capoot.apis.exceptions.ConnectionFailedException;
import ir.lanmerel.capoot.model.ProductItem;
import ir.lanmerel.capoot.utils.FullAppCompatActivity;
import ir.lanmerel.capoot.utils.Utilities;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;

public class FinalReceiptActivity extends FullAppCompatActivity implements RequestListener {

    /**
     * Created with this activity as its listener, so every reply arrives in onResponseReceived or
     * onErrorReceived.
     */
    private final RequestManager requestManager = new RequestManager(this);
    private final ArrayList<ProductItem> productItems = new ArrayList<>();
    private ReceiptAdapter receiptAdapter;
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_final_receipt);
        // Without extras there is no order id to request, so the activity closes immediately.
        if(getIntent().getExtras() == null) {
            finish();
            return;
        }
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // The adapter keeps a reference to productItems, so filling that list later and calling
        // notifyDataSetChanged is enough to show the rows.
        recyclerView.setAdapter(receiptAdapter = new ReceiptAdapter(this, productItems));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        orderId = getIntent().getExtras().getString("order_id");
        requestManager.getOrderDetails(orderId);
    }

    @Override
    public void onResponseReceived(RequestManager.RequestId requestId, Object... response) {
        try {
            String jsonStr = response[0].toString();
            // The content is revealed and the spinner hidden before parsing. If the JSON then
            // fails, a toast says so and the screen stays visible with an empty list and the
            // default totals.
            findViewById(R.id.content).setVisibility(View.VISIBLE);
            findViewById(R.id.progress).setVisibility(View.GONE);
            TextView appreciate = findViewById(R.id.appreciate_message);
            JSONObject jsonObject = new JSONObject(jsonStr);
            if(getIntent().getExtras().getString("message") != null){
                appreciate.setText(getIntent().getExtras().getString("message"));
            }
            // The "products" field holds a JSON array string that Gson maps to ProductItem
            // objects, which are appended to the list the adapter already shows.
            productItems.addAll(new ArrayList<>(Arrays.asList(new Gson().fromJson(jsonObject.getString("products"), ProductItem[].class))));
            int totalPrice = 0, totalQty = 0;
            // For example, items with total prices 50000 and 30000 and quantities 1 and 2 give
            // totalPrice 80000 and totalQty 3.
            for (int i = 0; i < productItems.size(); i++) {
                totalPrice += productItems.get(i).getTotalPrice();
                totalQty += productItems.get(i).getQuantity();
            }
            AppCompatTextView totalPriceTv = findViewById(R.id.total_price);
            AppCompatTextView totalQtyTv = findViewById(R.id.total_qty);
            totalPriceTv.setText(Utilities.addMoneyDivider(totalPrice) + " تومان");
            totalQtyTv.setText(String.valueOf(totalQty));
            receiptAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(currentContext, "اطلاعات محصولی یافت نشد!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onErrorReceived(Throwable t) {
        t.printStackTrace();
        findViewById(R.id.progress).setVisibility(View.GONE);
        if (t instanceof ConnectionFailedException) {
            Toast.makeText(currentContext, "ارتباط با شبکه برقرار نیست!", Toast.LENGTH_SHORT).show();
        } else {
            // Any other error, such as the shop not answering, is told too: sent again at once,
            // the same request would fail again without end.
            Toast.makeText(currentContext, getString(R.string.internet_error), Toast.LENGTH_SHORT).show();
        }
    }
}
