/*
 * Shows the user's price inquiries, loading them once in onCreate and again on each
 * pull-to-refresh, and opens PriceInquiresActivity with the tapped item as a parcelable "item"
 * extra. The static instance is set in onCreate and cleared in onDestroy, so that
 * PriceInquiresActivity can call onRefresh after it removes an inquiry.
 */
package ir.lanmerel.capoot.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;

import ir.lanmerel.capoot.R;
import ir.lanmerel.capoot.adapter.PriceInquiresAdapter;
import ir.lanmerel.capoot.apis.RequestListener;
import ir.lanmerel.capoot.apis.RequestManager;
import ir.lanmerel.capoot.databinding.ActivityRecyclerBinding;
import ir.lanmerel.capoot.model.PriceInquiresItem;
import ir.lanmerel.capoot.utils.FullAppCompatActivity;
import ir.lanmerel.capoot.utils.Utilities;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;

public class PriceInquiresListActivity extends FullAppCompatActivity implements RequestListener, SwipeRefreshLayout.OnRefreshListener {

    private ActivityRecyclerBinding binding;
    /**
     * Points at the live screen between onCreate and onDestroy, and is null otherwise; callers
     * check it for null before use.
     */
    public static PriceInquiresListActivity instance;
    private PriceInquiresAdapter adapter;
    private RequestManager requestManager;
    private ArrayList<PriceInquiresItem> priceInquires = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        binding = ActivityRecyclerBinding.inflate(getLayoutInflater());
        requestManager = new RequestManager(this);
        setContentView(binding.getRoot());
        Utilities.setupCustomActivtyCloseToolbar(Utilities.setToolbar(this, "درخواست های اعلام قیمت"));
        binding.recycleView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PriceInquiresAdapter(this, priceInquires) {
            @Override
            public void onItemClicked(PriceInquiresItem priceInquiresItem) {
                Intent intent = new Intent(currentContext, PriceInquiresActivity.class);
                intent.putExtra("item", priceInquiresItem);
                startActivity(intent);
            }
        };
        binding.recycleView.setAdapter(adapter);
        binding.swipRefresh.setOnRefreshListener(this);
        // The user id comes from MyApplication's shared preference object.
        requestManager.getInquiryList(MyApplication.getAppPreference().getUserId());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }


    @Override
    public void onResponseReceived(RequestManager.RequestId requestId, Object... response) {
        try {
            String json = response[0].toString();
            JSONObject object = new JSONObject(json);
            // The list is cleared before the status check, so a reply with a false status empties
            // the screen and shows the not-found view.
            priceInquires.clear();
            if (object.getBoolean("status")) {
                PriceInquiresItem[] item = new Gson().fromJson(object.getString("items"), PriceInquiresItem[].class);
                priceInquires.addAll(Arrays.asList(item));
            }
            if (priceInquires.isEmpty()){
                // An empty list makes MainActivity update its inquiry status with null; this
                // relies on MainActivity.mainActivity being set.
                MainActivity.mainActivity.updateInquiryStatus(null);
            }
            binding.notFound.setVisibility(priceInquires.isEmpty() ? View.VISIBLE : View.GONE);
            adapter.notifyDataSetChanged();
            binding.loader.setVisibility(View.GONE);
            binding.swipRefresh.setRefreshing(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onErrorReceived(Throwable t) {
        Toast.makeText(this, getString(R.string.internet_error), Toast.LENGTH_SHORT).show();
        // A network error closes the screen, including one that happens during a pull-to-refresh.
        finish();
    }

    @Override
    public void onRefresh() {
        requestManager.getInquiryList(MyApplication.getAppPreference().getUserId());
    }
}
